/*
 * Shows a paged, expandable list of donation history entries plus an HTML notice, driven by the
 * injected presenter. onCreateView binds views, injects and attaches the presenter, then asks for
 * page 1. Each successful page reaches loadListHistory and is followed by loadNoticeHistory, which
 * hides the loading indicator. Reaching the bottom of the scroll view requests the next page while
 * fewer entries are held than the reported total, and pull-to-refresh restarts at page 1. The
 * fields mPage, isLoading and mHistories hold the paging state shared by these callbacks, and the
 * error callbacks roll back a failed page request.
 */
package com.quabenix.chcapp.ui.more.history;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.adapter.DonationHistoryAdapter;
import com.quabenix.chcapp.others.view.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.quabenix.chcapp.others.view.expandablerecyclerview.listeners.OnGroupClickListener;
import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DonationHistoryFragment extends BaseFragment implements DonationHistoryContract.HistoryView,
        ACRecyclerView.OnItemListener, GroupExpandCollapseListener,
        OnGroupClickListener, SwipeRefreshLayout.OnRefreshListener,
        ViewTreeObserver.OnScrollChangedListener {

    private DonationHistoryAdapter mAdapter;

    @Inject
    DonationHistoryPresenterImp mPresenter;
    /**
     * Remembers the last expanded group so onGroupExpanded can close it when another one opens;
     * cleared on refresh because the old groups are discarded.
     */
    private ExpandableGroup expandedGroup;
    @BindView(R.id.actionbarBackMore_imgBack)
    ImageView ivBack;
    @BindView(R.id.actionbarBackMore_tvTitle)
    TextView tvTitle;
    @BindView(R.id.actionbarBackMore_imvOption)
    ImageView ivOption;
    @BindView(R.id.fragDonationHistory_nsvContent)
    NestedScrollView nsvContent;
    @BindView(R.id.fragDonationHistory_tvNotice)
    HtmlTextView tvNotice;
    @BindView(R.id.fragDonationHistory_rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.fragDonationHistory_srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.fragDonationHistory_tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.fragDonationHistory_frmLine)
    FrameLayout frmLine;

    private Unbinder unbinder;
    private boolean isRefresh;
    private boolean isLoading;
    private List<ExpandableGroup> mHistories = new ArrayList<>();
    /**
     * mTotalItemsSize starts at 1 so the held count of 0 is below it until the first response
     * replaces it with the server total.
     */
    private int          mPage            = 1;
    private int          mTotalItemsSize  = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_donation_history, container, false);

        // Binding comes first because initialize() and every callback use the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        ((MainActivity) getActivity()).getActivityComponent().inject(this);

        // The presenter is attached before initialize() sends the first request, so its responses
        // have a view to report to.
        mPresenter.onAttach(this);
        
        initialize();

        return view;
    }

    private void initialize() {
        tvTitle.setText(R.string.history);
        tvTitle.setGravity(Gravity.CENTER);
        ivOption.setVisibility(View.INVISIBLE);

        ivBack.setImageResource(R.drawable.ic_close);
        int mSize = getResources().getDimensionPixelSize(R.dimen._19dp);
        ivBack.setPadding(mSize, mSize, mSize, mSize);

        showLoading();
        mPresenter.getListHistory(getToken(), mPage);

        // Nested scrolling is off so the RecyclerView scrolls with the outer NestedScrollView,
        // whose scroll position drives paging in onScrollChanged.
        rvHistory.setNestedScrollingEnabled(false);
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));

        srlRefresh.setOnRefreshListener(this);
        nsvContent.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @OnClick({R.id.actionbarBackMore_imgBack, R.id.actionbarBackMore_imvOption})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbarBackMore_imgBack:
                getActivity().onBackPressed();
                break;
            case R.id.actionbarBackMore_imvOption:
                break;
        }
    }

    @Override
    public void onItemClicked(View view, int index) {

    }

    @Override
    public void loadListHistory(List<ExpandableGroup> histories, int totalItems) {

        if (histories.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
        }

        mTotalItemsSize = totalItems;
        isLoading = false;

        // A running pull-to-refresh means this response is page 1 again, so the old entries and
        // the remembered expanded group are dropped before appending.
        if (srlRefresh.isRefreshing()) {
            mHistories.clear();
            expandedGroup = null;
            srlRefresh.setRefreshing(false);
        }
        // Change animations are turned off so rows changed by expanding or collapsing are rebound
        // in place without a cross-fade.
        RecyclerView.ItemAnimator a = rvHistory.getItemAnimator();
        if(a instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) a).setSupportsChangeAnimations(false);
        }
        // The new page is appended to everything held so far and a fresh adapter is built over the
        // whole list; after two pages of 10 it receives 20 groups.
        mHistories.addAll(histories);
        mAdapter = new DonationHistoryAdapter(mHistories);
        mAdapter.setOnGroupExpandCollapseListener(this);
        mAdapter.setOnGroupClickListener(this);
        rvHistory.setAdapter(mAdapter);
    }

    @Override
    public void loadNoticeHistory(String notice) {
        frmLine.setVisibility(View.VISIBLE);
        tvNotice.setHtml(notice);
        
        // The notice arrives after each successful list response, so this is where the indicator
        // shown before each request is hidden.
        hideLoading();
    }

    @Override
    public void onGroupExpanded(ExpandableGroup group) {
        // Opening a different group collapses the previous one if it is still expanded, so
        // normally one group stays open at a time.
        if (expandedGroup != null && !expandedGroup.equals(group) && mAdapter.isGroupExpanded(expandedGroup)) {
            mAdapter.toggleGroup(expandedGroup);
        }
        expandedGroup = group;
    }

    @Override
    public void onGroupCollapsed(ExpandableGroup group) {

    }

    @Override
    public boolean onGroupClick(int flatPos) {
        // For the position equal to the last group index, fullScroll with FOCUS_BACKWARD is posted
        // so it runs after the click is handled and moves the content to its top.
        if (flatPos == mAdapter.getGroups().size() - 1)
            nsvContent.post(() -> nsvContent.fullScroll(View.FOCUS_BACKWARD));

        return false;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Only the page number resets here; the list is cleared when the response arrives and
        // loadListHistory sees the refresh still running.
        mPage     = 1;
        mPresenter.getListHistory(getToken(), mPage);
    }

    @Override
    public void onScrollChanged() {
        // unbind nulls nsvContent, so the guard covers any callback that arrives after it.
        if (nsvContent != null) {
            // diff is the furthest scrollY possible: with content 2400 px tall in a 1800 px
            // viewport, diff is 600 and scrollY reaches 600 at the bottom.
            int diff = (nsvContent.getChildAt(0).getMeasuredHeight() - nsvContent.getMeasuredHeight());

            // Load the next page once the bottom of the content is reached
            if ((nsvContent.getScrollY() == diff) && mHistories.size() < mTotalItemsSize && !isLoading) {
                // With a total of 25, pages 2 and 3 are fetched as the bottom is reached; after 25
                // entries no more requests go out.
                mPage ++;
                showLoading();
                mPresenter.getListHistory(getToken(), mPage);
                // isLoading blocks repeat requests while the view sits at the bottom and further
                // scroll events fire; loadListHistory or resetPaging clears it.
                isLoading = true;
            }
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        srlRefresh.setRefreshing(false);
        resetPaging();
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        srlRefresh.setRefreshing(false);
        resetPaging();
    }

    private void resetPaging() {
        if (isLoading) {
            isLoading = false;
            // A failed next-page request is undone so the same page is asked for again on the next
            // bottom scroll. If the list already arrived, isLoading is false, so a failed notice
            // request leaves mPage unchanged.
            if (mPage > 1) mPage--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled before the presenter detaches.
        // The view has left the window by now, so the listener is removed from the window's observer.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this);
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
