/*
 * Shows a three-column photo grid that loads further pages as the user scrolls, reloads from page
 * 1 on pull-to-refresh, and opens a slide view on tap. Paging state lives in four fields. page is
 * the number last requested, and loading blocks a second scroll request while one is pending.
 * refresh tells loadListGallery to replace rather than append, and isLoadMore stops scroll
 * requests once a page comes back empty. Both error callbacks undo a failed scroll's page step.
 */
package com.quabenix.chcapp.ui.home.homegallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.others.adapter.GalleryFavoriteAdapter;
import com.quabenix.chcapp.others.interfaces.FavoritePhotoListener;
import com.quabenix.chcapp.others.view.GridSpacingItemDecoration;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GalleryFragment extends BaseSightFragment
    implements GalleryContract.GalleryView, SwipeRefreshLayout.OnRefreshListener, FavoritePhotoListener {


  @Inject
  GalleryPresenterImp mPresenter;

  @BindView(R.id.fragGalleryFavorite_rvGalleryLists)
  RecyclerView rvGalleryLists;
  @BindView(R.id.fragGalleryFavorite_srlRefresh)
  SwipeRefreshLayout srlRefresh;

  private GalleryFavoriteAdapter mAdapter;
  private ArrayList<GalleryModel> mGalleries = new ArrayList<>();

  private int page;
  private boolean refresh;
  private boolean loading;
  private boolean isLoadMore;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_photo_favorite, container, false);
    unbinder = ButterKnife.bind(this, view);
    ((MainActivity) getActivity()).getActivityComponent().inject(this);
    mPresenter.onAttach(this);
    return view;
  }

  private void init() {
    page = 1;
    // The first request goes out with refresh false, so its page is appended to the empty list.
    getData(true);
    loading = false;
    refresh = false;
    // Only here is isLoadMore set to true; an empty page turns it off in loadListGallery.
    isLoadMore = true;
    srlRefresh.setOnRefreshListener(this);
    setupList();
  }

  private void setupList() {
    int spacing = getResources().getDimensionPixelSize(R.dimen._4dp);
    final GridLayoutManager mLinearLayoutManager = new GridLayoutManager(getContext(), 3);
    rvGalleryLists.addItemDecoration(new GridSpacingItemDecoration(3, spacing, false));
    rvGalleryLists.setLayoutManager(mLinearLayoutManager);
    mAdapter = new GalleryFavoriteAdapter(mGalleries);
    rvGalleryLists.setAdapter(mAdapter);
    mAdapter.setListener(this);
    rvGalleryLists.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // This is one past the last visible position: with the first visible item at 4 and 6
        // children attached it is 10, so a list of 10 items triggers the next page.
        int lastVisibleItem = mLinearLayoutManager.getChildCount() + mLinearLayoutManager.findFirstVisibleItemPosition();
        if (lastVisibleItem >= totalItemCount && !loading
            && isLoadMore) {
          // page is bumped before the call so the request asks for the next page. loading and
          // refresh are set after the call, which still comes before the reply because results
          // arrive through the main-thread scheduler.
          page++;
          getData(true);
          loading = true;
          refresh = false;
        }
      }
    });
  }

  private void getData(boolean showSwipe) {
    if (showSwipe) {
      showLoading();
    }
    mPresenter.getListGallery(page);
  }

  @Override
  public void loadListGallery(List<GalleryModel> data, List<String> data2) {
    // A refresh drops the old items first, so sizeBefore is then 0 and the adapter is fully reset
    // below.
    if (refresh) {
      mGalleries.clear();
    }
    loading = false;
    int sizeBefore = mGalleries.size();
    mGalleries.addAll(data);
    if (refresh) {
      mAdapter.setGalleries(mGalleries);
      mAdapter.notifyDataSetChanged();
    } else {
      // Appends only: with 20 items shown and 10 received, positions 20 to 29 are announced.
      mAdapter.notifyItemRangeInserted(sizeBefore, data.size());
    }
    hideLoading();
    srlRefresh.setRefreshing(false);
    // An empty page stops further scroll loads.
    isLoadMore = (data.size() != 0);
  }

  @Override
  protected void onViewCreatedFirstSight(View view) {
    super.onViewCreatedFirstSight(view);
    init();
  }

  @Override
  public void onRefresh() {
    page = 1;
    // getData(false) skips showLoading, and the swipe layout's spinner is stopped in the callbacks
    // instead.
    getData(false);
    loading = false;
    // refresh = true makes the reply replace the list, and clearing loading lets scroll requests
    // resume.
    refresh = true;
  }

  @Override
  public void errorNetWork() {
    super.errorNetWork();
    // This is the same rollback as in loadError. If a scroll asked for page 3 and failed, page
    // returns to 2 and the next scroll asks for 3 again; a failed refresh leaves page at 1.
    if (loading) {
      page--;
      loading = false;
    }
    srlRefresh.setRefreshing(false);
  }

  @Override
  public void loadError(String message) {
    // A failed scroll fetch steps page back and clears loading, so the next scroll asks again.
    super.loadError(message);
    if (loading) {
      page--;
      loading = false;
    }
    srlRefresh.setRefreshing(false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    mPresenter.onDetach();
  }

  @Override
  public void onItemLongClicked(int position) {

  }

  @Override
  public void onItemClicked(int position, boolean isFavorite) {
    getTrackingMixpanel().viewPhoto("photos", "Gallery", mGalleries.get(position).getUrl(), "");
    // Passes the whole loaded list with the tapped position, not just the tapped item.
    addFragment(ImageSlideFragment.newInstance(mGalleries, position,
        22, false), true, true);
  }
}
