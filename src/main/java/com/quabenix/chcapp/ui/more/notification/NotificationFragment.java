/*
 * Shows a paged list of notifications fetched through NotificationPresenterImp. onCreateView binds
 * the views, injects and attaches the presenter, then initialize requests the first page at offset
 * 0. Scrolling to the end adds a null loading row and asks for the next page at the count already
 * loaded. Pull-to-refresh asks for offset 0 again and swaps the list when the answer comes.
 * loadNotifications and both error callbacks remove the loading row and clear the adapter's
 * loading flag, which stops further page requests while set. onDestroyView detaches the presenter
 * and unbinds the views.
 */
package com.quabenix.chcapp.ui.more.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.NotificationModel;
import com.quabenix.chcapp.others.adapter.NotificationAdapter;
import com.quabenix.chcapp.others.constant.AppConstant;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the push notifications sent to the app, newest first, with pull-to-refresh, paging and a
 * Remove action on each row (NotificationAdapter).
 */
public class NotificationFragment extends BaseFragment implements NotificationContract.NotificationView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    NotificationPresenterImp mPresenter;

    @BindView(R.id.fragNotification_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragNotification_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragNotification_srlNotification)
    SwipeRefreshLayout srlNotification;
    @BindView(R.id.fragNotification_rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.fragNotification_tvEmpty)
    TextView tvEmpty;
    private Unbinder unbinder;

    private LinearLayoutManager mLayoutManager;
    private NotificationAdapter mAdapter;
    /**
     * The adapter's list; a null entry at the end is the loading row while the next page loads.
     */
    private List<NotificationModel> mNotifications = new ArrayList<>();
    /**
     * isRefresh makes the next loadNotifications replace the list rather than append to it;
     * isLastPage stops the scroll listener once a page comes back short.
     */
    private boolean isRefresh, isLastPage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // mPresenter stays null until the inject call just above, so injection must come before
        // this attach and before the first request in initialize.
        mPresenter.onAttach(this);
        initialize();
        return view;
    }

    private void initialize() {
        mLayoutManager = new LinearLayoutManager(getContext());
        rvNotification.setLayoutManager(mLayoutManager);
        mAdapter = new NotificationAdapter(mNotifications);
        rvNotification.setAdapter(mAdapter);
        rvNotification.addOnScrollListener(onScrollListener);
        srlNotification.setOnRefreshListener(this);

        showLoading();
        // The adapter's loading flag keeps the scroll listener from asking for a second page while
        // the first is still in flight.
        mAdapter.setLoading(true);
        mPresenter.getNotifications(0);
    }

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Fires once the last row is visible. With 20 rows shown, position 19 >= 19 triggers
            // it. The loading flag stops repeated scroll events from queuing duplicate requests.
            if (!mAdapter.isLoading() && !isLastPage && mLayoutManager.findLastVisibleItemPosition() >= mNotifications.size() - 1) {
                mAdapter.setLoading(true);
                mNotifications.add(null);
                // Posting delays the insert notification until after this scroll callback has
                // returned, instead of changing the adapter in the middle of the callback.
                recyclerView.post(() -> mAdapter.notifyItemInserted(mNotifications.size() - 1));
                // The offset leaves out the loading row. With 20 rows loaded plus the null, size
                // is 21 and offset 20 is sent.
                mPresenter.getNotifications(mNotifications.size() - 1);
            }
        }
    };

    @Override
    public void loadNotifications(List<NotificationModel> notifications) {
        if (isRefresh) {
            isRefresh = false;
            srlNotification.setRefreshing(false);
            // The list is cleared here, not in onRefresh, so the old rows stay on screen until the
            // fresh first page arrives.
            mNotifications.clear();
        }
        // Removes the loading row if one is there. remove(null) deletes only the first null and
        // changes nothing after the first load or a refresh.
        mNotifications.remove(null);
        mNotifications.addAll(notifications);
        // A page shorter than LIMIT_PAGE means no more pages. If LIMIT_PAGE were 20, a page of 7
        // sets isLastPage. A page of exactly 20 leaves paging open, so one more request may come
        // back empty.
        isLastPage = notifications.size() < AppConstant.LIMIT_PAGE;
        mAdapter.setLoading(false);
        mAdapter.notifyDataSetChanged();
        // The empty text depends on the whole list, not on the page just received.
        tvEmpty.setVisibility(mNotifications.isEmpty() ? View.VISIBLE : View.GONE);
        hideLoading();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Reset so that paging can start again after the refreshed first page.
        isLastPage = false;
        mAdapter.setLoading(true);
        mPresenter.getNotifications(0);
    }

    @OnClick(R.id.fragNotification_ivBack)
    public void onViewClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        stopLoadingRows();
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        stopLoadingRows();
    }

    /**
     * Shared by both error paths. It stops the refresh spinner, drops the loading row and clears
     * the loading flag, so scrolling to the end can ask for the page again.
     */
    private void stopLoadingRows() {
        srlNotification.setRefreshing(false);
        isRefresh = false;
        // The adapter is notified only when a loading row was actually removed.
        if (mNotifications.remove(null)) {
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setLoading(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetach();
        unbinder.unbind();
    }
}
