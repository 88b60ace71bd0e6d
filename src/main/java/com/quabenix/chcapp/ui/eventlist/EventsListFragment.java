/*
 * Shows a paged list of events for the event type id passed in its arguments, with a date picker
 * that limits the list to events since a chosen date. The first time the view is seen, page 1 is
 * loaded unfiltered. Scrolling near the end bumps mPage, appends a null footer row and asks the
 * presenter, which calls back onLoadMoreListEvent or onLoadMoreEventFilter to fetch that page.
 * Results arrive in loadListEvent, which drops the footer and appends the rows; errors drop the
 * footer and roll mPage back. mDatetime holds the active date filter and is null when none is set.
 */
package com.quabenix.chcapp.ui.eventlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.utils.NetworkUtils;
import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.DateTimeModel;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.others.adapter.EventListAdapter;
import com.quabenix.chcapp.others.dialog.DatePickerDiaLog;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class EventsListFragment extends BaseSightFragment implements EventListContract.EventListView,
        ACRecyclerView.OnItemListener, DatePickerDiaLog.OnClickViewListener, ACRecyclerView.OnLoadMoreListener,
        ItemListener {
    @BindView(R.id.fragEventsList_tvDate)
    TextView tvDate;
    @BindView(R.id.fragEventsList_rvEvents)
    RecyclerView rvEvents;
    @Inject
    EventListPresenterImp mPresenter;
    @BindView(R.id.fragEventsList_tvEmpty)
    TextView tvEmpty;
    private Unbinder unbinder;
    private EventListAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<EventModel> mEventLists = new ArrayList<>();
    private boolean isRefresh;
    /**
     * The page last requested. It is reset to 1 for each new query and incremented by the scroll
     * listener before a load-more.
     */
    private int mPage = 1;
    private int mMaxPage = 1;
    /**
     * Load-more starts once the last visible row is within this many rows of the end of the list.
     */
    private int mThresholdLoadMore = 3;
    /**
     * Total reported by the server for the current query. Scrolling stops asking for pages once
     * the item count reaches it.
     */
    private int totalSize;
    private String mDatetime;

    public static EventsListFragment newInstance(String id, String title) {
        Bundle args = new Bundle();
        args.putString("event_type_id", id);
        args.putString("title", title);
        EventsListFragment fragment = new EventsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        initialize();
        return view;
    }

    private void initialize() {
        mLayoutManager = new LinearLayoutManager(getContext());
        rvEvents.setLayoutManager(mLayoutManager);
        rvEvents.addOnScrollListener(onScrollListener);

        mAdapter = new EventListAdapter(mEventLists);
        rvEvents.setAdapter(mAdapter);
        mAdapter.setmItemListener(this);
    }

    @OnClick(R.id.fragEventsList_tvDate)
    public void onViewClicked() {
        DatePickerDiaLog log = new DatePickerDiaLog(getContext(), this);
        log.show();
        log.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Always restarts at page 1. "0" selects the unfiltered request, and any other string is sent
     * as the since date. datetime must not be null, because equals is called on it.
     */
    private void getData(String datetime) {
        showLoading();
        mPage = 1;
        if (datetime.equals("0")) {
            mPresenter.getListEvent(getArguments().getString("event_type_id"), mPage);
        } else {
            mPresenter.getListEventFilter(getArguments().getString("event_type_id"), datetime, mPage);
        }
    }

    @Override
    public void loadListEvent(ArrayList<EventModel> list, int total) {
        if (list.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvEvents.setVisibility(View.GONE);
        }else {
            tvEmpty.setVisibility(View.GONE);
            rvEvents.setVisibility(View.VISIBLE);
        }

        // Set by the date picker callbacks, so a new query replaces the old rows instead of being
        // appended to them.
        if (isRefresh) {
            isRefresh = false;
            mAdapter.getmData().clear();
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
        // The footer is the null row that the scroll listener appended as the last entry, and
        // removing it before appending keeps the new page in order. notifyItemRemoved takes the
        // size after removal, which equals the footer's former index: 21 entries with the footer
        // at 20 leave size 20.
        if (mAdapter.isLoading()){
            mAdapter.getmData().remove(mAdapter.getmData().size() - 1);
            mAdapter.setLoading(false);
            mAdapter.notifyItemRemoved(mAdapter.getmData().size());
        }
        totalSize = total;
        // insertStart is read before addAll so the range notification covers only the new rows: 20
        // existing rows plus 20 new ones give an insert at 20 with length 20.
        int insertStart = mEventLists.size();
        mEventLists.addAll(list);
        mAdapter.notifyItemRangeInserted(insertStart, list.size());
        hideLoading();
    }

    @Override
    public void onLoadMoreListEvent(String datetime) {
        mPresenter.getListEvent(getArguments().getString("event_type_id"), mPage);
    }

    @Override
    public void onLoadMoreEventFilter(String datetime) {
        mPresenter.getListEventFilter(getArguments().getString("event_type_id"), datetime, mPage);
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        getData("0");
    }

    @Override
    public void onItemClicked(View view, int position) {
    }

    @Override
    public void onClickShowAll(DateTimeModel dateTimeModel) {
        // Clearing mDatetime sends later load-more pages through the presenter's empty-date branch
        // to the unfiltered fetch.
        isRefresh = true;
        mPage = 1;
        mDatetime = null;
        tvDate.setText(getString(R.string.upcoming_events));
        getData(dateTimeModel.toString());
    }

    @Override
    public void onClickDone(DateTimeModel dateTimeModel) {
        isRefresh = true;
        mPage = 1;
        // The chosen date is kept in mDatetime so that load-more pages keep the same filter.
        mDatetime = dateTimeModel.toString();
        getData(mDatetime);
        tvDate.setText(AppUtils.convertTime(mDatetime, "MMMM yyyy"));
    }

    @Override
    public void onItemViewClicked(View view, int position) {
        addFragment(EventDetailFragment.newInstance(getArguments().getString("event_type_id"),mEventLists.get(position).getId()) , true, true);
        getTrackingMixpanel().viewEvent(AppUtils.convertTime(mEventLists.get(position).getStartDate(),"MM'/'dd'/'yyyy"), mEventLists.get(position).getTitle(), getArguments().getString("title"));
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadMore(mDatetime);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        int lastVisibleItems, totalItemCount;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalItemCount = mLayoutManager.getItemCount();
            lastVisibleItems = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            // Example: with 20 rows and the last visible row at position 17, 20 <= 17 + 3 holds,
            // so page 2 is requested if the server total exceeds 20. isLoading blocks a second
            // request while a footer is showing.
            if (totalItemCount <= (lastVisibleItems + mThresholdLoadMore) && mAdapter != null
                    && !mAdapter.isLoading() && totalItemCount < totalSize
                    && NetworkUtils.isNetworkConnected(getContext())) {
                mPage++;
                // setLoading(true) comes after the presenter call and is still in time, because
                // the response is delivered through the main thread only after this handler
                // returns.
                mAdapter.getmData().add(null);
                mAdapter.notifyItemInserted(mAdapter.getmData().size() - 1);
                mPresenter.onLoadMore(mDatetime);
                mAdapter.setLoading(true);
            }
        }
    };

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        resetLoadMore();
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        resetLoadMore();
    }

    /**
     * A failed load-more takes its footer row away and steps mPage back, so the next scroll asks
     * for the same page again.
     */
    private void resetLoadMore() {
        if (mAdapter.isLoading()) {
            mAdapter.getmData().remove(mAdapter.getmData().size() - 1);
            mAdapter.setLoading(false);
            mAdapter.notifyItemRemoved(mAdapter.getmData().size());
            mPage--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
        unbinder.unbind();
    }
}
