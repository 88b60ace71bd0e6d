/*
 * Shows a paged news list. The first sight of the view, pull-to-refresh and scrolling to the end
 * each ask the presenter for a page. The presenter calls back into loadNews or errorNetWork on the
 * main thread. Each page is appended to mNews, the list the adapter reads, so that list and the
 * adapter's notifications must change together. Tapping a row logs the view and opens the row's
 * link in a browser.
 */
package com.quabenix.chcapp.ui.home.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.NewModel;
import com.quabenix.chcapp.others.viewholder.NewsHolder;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.BrowserUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BaseSightFragment implements NewsContract.NewsView, ACRecyclerView.OnItemListener, ACRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fragNews_rvNews)
    ACRecyclerView rvNews;

    @Inject
    NewsPresenterImp mPresenter;

    /**
     * Backing list handed to the adapter in initialize; loadNews appends to it and onItemClicked
     * reads from it by position.
     */
    private List<NewModel> mNews = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        return view;
    }

    private void initialize() {
        rvNews.setAdapter(NewsHolder.class, mNews);
        rvNews.setOnItemListener(this);
        rvNews.setLoadMore(this);
        rvNews.setRefresh(this);
    }

    @Override
    public void loadNews(List<NewModel> models,int total) {
        rvNews.handleDataResponseByTotalItems(total);
        // The count is read before the append, so it is the first new position; with 10 rows shown
        // and 10 arriving, rows 10 to 19 are announced as inserted.
        int start = rvNews.getAdapter().getItemCount();
        mNews.addAll(models);
        rvNews.notifyItemRangeInserted(start, models.size());
        hideLoading();
    }

    @Override
    public void errorNetWork() {
        hideLoading();
        rvNews.setRefreshing(false);
        AppUtils.alertErrorNetWork(getContext());
    }

    @Override
    public void onItemClicked(View view, int position) {
        getTrackingMixpanel().viewNews(mNews.get(position).getTitle(), AppUtils.convertTime(mNews.get(position).getDate(), "MM'/'dd'/'yyyy"));
        BrowserUtils.launchUrl(getContext(), mNews.get(position).getUrl());
    }

    @Override
    public void onLoadMore() {
        mPresenter.getNews(rvNews.getPage());
    }

    @Override
    public void onRefresh() {
        mPresenter.getNews(1);

    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        showLoading();
        // The reply comes back through the main-thread scheduler, so it is handled after this
        // method returns and after initialize has set the adapter.
        mPresenter.getNews(rvNews.getPage());
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before unbind nulls rvNews; unbind throws
        // IllegalStateException on a second call, so this must run once for each onCreateView.
        mPresenter.onDetach();
        unbinder.unbind();
    }
}
