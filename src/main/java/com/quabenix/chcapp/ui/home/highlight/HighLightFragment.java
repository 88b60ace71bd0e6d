/*
 * Shows a two-column grid of music videos fetched page by page through an injected presenter, and
 * opens a detail screen on tap. The list view supplies the page number for the first load,
 * pull-to-refresh and load-more alike. The presenter's callbacks append each page to a list shared
 * with the adapter, then stop the loading and refresh indicators, including on errors.
 */
package com.quabenix.chcapp.ui.home.highlight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.others.adapter.HighLightAdapter;
import com.quabenix.chcapp.others.view.GridSpacingItemDecoration;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HighLightFragment extends BaseSightFragment
    implements HighLightContract.HighLightView, SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnItemListener,
    ACRecyclerView.OnLoadMoreListener {

  @BindView(R.id.fragHighLight_rvHighLightLists)
  ACRecyclerView rvHighLightLists;

  @Inject
  HighLightPresenterImp mPresenter;

  private HighLightAdapter mAdapter;
  /**
   * Backing list handed to the adapter in initialize; pages are appended here, and click positions
   * index straight into it.
   */
  private ArrayList<MusicModel> mHighLightLists = new ArrayList<>();
  Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_high_light, container, false);
    unbinder = ButterKnife.bind(this, view);
    ((MainActivity) getActivity()).getActivityComponent().inject(this);
    // Runs after the injection on the line above, because mPresenter is null until then; attaching
    // lets the presenter call back into this view.
    mPresenter.onAttach(this);
    return view;
  }

  private void initialize() {
    int spacing = getResources().getDimensionPixelSize(R.dimen._10dp);
    mAdapter = new HighLightAdapter(mHighLightLists);
    // The column count given here matches the grid of 2 set on the next line, so the spacing lines
    // up with the columns.
    rvHighLightLists.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
    rvHighLightLists.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rvHighLightLists.setRefresh(this);
    rvHighLightLists.setLoadMore(this);
    rvHighLightLists.setAdapter(mAdapter);
    rvHighLightLists.setOnItemListener(this);
    mAdapter.setOnItemListener(this);
  }

  @Override
  public void onRefresh() {
    mPresenter.getListHighLight(rvHighLightLists.getPage());
  }

  @Override
  public void onItemClicked(View view, int position) {
    // The position indexes mHighLightLists directly, so the adapter must show that same list in
    // the same order.
    getTrackingMixpanel().viewHighLightVideo("HighLight", mHighLightLists.get(position).getVideoTitle(),
        AppUtils.convertTime(mHighLightLists.get(position).getPublishDate(), "d MMM yyyy"));
    addFragment(YTMusicDetailFragment.newInstance(mHighLightLists.get(position), 0), true, true);
  }

  @Override
  protected void onViewCreatedFirstSight(View view) {
    super.onViewCreatedFirstSight(view);
    initialize();
    showLoading();
    mPresenter.getListHighLight(rvHighLightLists.getPage());
  }

  @Override
  public void loadListHighLight(List<MusicModel> data, int total) {
    // An empty page passes the list's current page number to handleDataResponse, and any non-empty
    // page passes Integer.MAX_VALUE; for example, 10 items received on page 2 give
    // Integer.MAX_VALUE, while 0 items give 2.
    int pageLoad = (data.size() == 0) ? rvHighLightLists.getPage() : Integer.MAX_VALUE;
    rvHighLightLists.handleDataResponse(pageLoad);
    // Read before addAll, so start is the old count when the adapter mirrors the list: with 10
    // items shown and 10 received, positions 10 to 19 are inserted.
    int start = rvHighLightLists.getAdapter().getItemCount();
    mHighLightLists.addAll(data);
    rvHighLightLists.notifyItemRangeInserted(start, data.size());
    mAdapter.notifyDataSetChanged();
    hideLoading();
    rvHighLightLists.setRefreshing(false);
  }

  @Override
  public void onLoadMore() {
    mPresenter.getListHighLight(rvHighLightLists.getPage());
  }

  @Override
  public void loadError(String message) {
    super.loadError(message);
    rvHighLightLists.setRefreshing(false);
  }

  @Override
  public void errorNetWork() {
    super.errorNetWork();
    rvHighLightLists.setRefreshing(false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Unbinding nulls rvHighLightLists, and detaching ends the link made in onCreateView.
    mPresenter.onDetach();
  }
}
