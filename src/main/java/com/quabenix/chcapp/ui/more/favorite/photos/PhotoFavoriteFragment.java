/*
 * Shows favourite photos in a three-column grid that loads more entries as the user scrolls, and
 * reloads from page one on swipe-refresh or after a removal. The fragment asks the injected
 * presenter for a page, and the presenter answers through loadPhotos, loadError or errorNetWork;
 * the page, loading and refresh fields carry state between each request and its answer. A long
 * press switches the adapter into selection mode. Taps then toggle grid positions in mIndexs, and
 * removePhotos turns those positions into ids for the presenter. Entering or leaving selection
 * mode is reported to the host through a bundle holding the isRemove flag.
 */
package com.quabenix.chcapp.ui.more.favorite.photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotoFavoriteFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        PhotoFavoriteContract.PhotoFavoriteView,FavoritePhotoListener {


    @Inject
     PhotoFavoritePresenterImp mPresenter;


    @BindView(R.id.fragGalleryFavorite_rvGalleryLists)
    RecyclerView rvGalleryLists;
    @BindView(R.id.fragGalleryFavorite_srlRefresh)
    SwipeRefreshLayout srlRefresh;

    private Unbinder unbinder;
    private GalleryFavoriteAdapter adapter;


    /**
     * True while a next-page request started by scrolling is pending; it blocks further page
     * requests and tells the error handlers to step page back.
     */
    private boolean loading;
    private int page;
    /**
     * Total count reported by the server; scrolling stops asking for pages once the list holds
     * this many items.
     */
    private int totalSize;
    private ArrayList<GalleryModel> mGalleries = new ArrayList<>();
    /**
     * Selected grid positions as strings, in the order they were checked; each is an index into
     * mGalleries.
     */
    private ArrayList<String> mIndexs = new ArrayList<>();
    /**
     * Set when the next answer must replace the list rather than append to it.
     */
    private boolean refresh;
    @BindView(R.id.fragGalleryFavorite_tvEmpty)
    TextView tvEmpty;
    private boolean isLoadMore;
    private boolean isRemove;
    private String ids="";
    public PhotoFavoriteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_favorite, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // Attach before initialize, because initialize sends the first request through the
        // presenter.
        mPresenter.onAttach(this);
        // init View
        initialize();
        return view;
    }

    private void initialize() {
        page=1;
        // The first page is requested before the RecyclerView is set up; the answer is delivered
        // through the main thread's queue, so setupList below runs first.
        getData(true);
        loading=false;
        refresh = false;
        isLoadMore = true;

        srlRefresh.setOnRefreshListener(this);

        // set up RecyclerView
        setupList();
    }

    private void setupList() {
        int spanCount = 3; // 3 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen._4dp);
        final GridLayoutManager mLinearLayoutManager = new GridLayoutManager(getContext(), spanCount);
        rvGalleryLists.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, false));
        rvGalleryLists.setLayoutManager(mLinearLayoutManager);
        adapter = new GalleryFavoriteAdapter(mGalleries);
        rvGalleryLists.setAdapter(adapter);
        adapter.setListener(this);
        rvGalleryLists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = mLinearLayoutManager.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                // True when the last visible cell reaches the end of the loaded list, e.g. first
                // visible 12 plus 8 children gives 20 >= 20 items.
                if (pastVisiblesItems + visibleItemCount >= totalItemCount) {
                    // Requests only if no page request is pending and fewer items are loaded than
                    // the server total, e.g. 20 of 45 loaded asks for page 2.
                    if (!loading && totalItemCount < totalSize) {
                        page += 1;
                        getData(true);
                        loading = true;
                        refresh = false;
                    }
                }
            }
        });
    }

    /**
     * Maps selected positions to photo ids, e.g. positions "0" and "4" holding ids 7 and 12 give
     * "7,12" with no trailing comma, and sends the request only when something is selected.
     */
    public void removePhotos() {
        ids = "";
        if(mIndexs.size()>0){
            for (int i = 0; i < mIndexs.size(); i++) {
                if(i ==mIndexs.size()-1)
                    ids += String.valueOf(mGalleries.get(Integer.parseInt(mIndexs.get(i))).getId());
                else
                    ids += String.valueOf(mGalleries.get(Integer.parseInt(mIndexs.get(i))).getId())+",";
            }
            mPresenter.removePhotos(getToken(getActivity()),ids);

        }

    }

    /**
     * isShow chooses whether to show the loading indicator; swipe-refresh passes false because its
     * own spinner is already showing.
     */
    private void getData(boolean isShow) {
        if (isShow)
            showLoading();
        mPresenter.getPhotos(getToken(getActivity()),page);
    }

    @Override
    public void onRefresh() {
        // Swipe-refresh restarts from page one and marks the answer to replace the list.
        this.page = 1;
        getData(false);
        loading = false;
        refresh = true;
    }

    @Override
    public void loadPhotos(List<GalleryModel> galleryModels, List<String> galleryUrl, int totalSize) {
        // A refresh answer replaces the list; leaving selection mode here drops positions that
        // would point into the old list.
        if (refresh){
            mGalleries.clear();

            if(isRemove) { // true reset
                mIndexs.clear();
                ids="";
                resetRemove();
            }


        }


        loading = false;
        // Without refresh the page is appended, e.g. page 2 after 20 items makes 40.
        mGalleries.addAll(galleryModels);
        tvEmpty.setVisibility(mGalleries.size()==0?View.VISIBLE:View.GONE);
        adapter.setGalleries(mGalleries);
        adapter.notifyDataSetChanged();
        hideLoading();
        srlRefresh.setRefreshing(false);
        // Stored last; the scroll listener reads it to decide whether more pages exist.
        this.totalSize = totalSize;

    }

    @Override
    public void removeSuccess() {
        // After a removal the list reloads from page one, and the refresh flag makes that answer
        // replace it.
        page = 1;

        if (mIndexs.size()>0){
            // Reports how many photos were removed before the selection is cleared.
            getTrackingMixpanel().removeFavoritePhoto(mIndexs.size());
            mIndexs.clear();
        }
        getData(true);
        loading = false;
        refresh = true;
        resetRemove();
    }

    @Override
    public void onItemClicked(int position,boolean isCheck) {
        if(!isRemove) {
            addFragment(ImageSlideFragment.newInstance(mGalleries, position, 22,true), true, true);
        }else {
            if (isCheck){
                mIndexs.add(String.valueOf(position));
            }else {
                // Removes by value, the string form of the position, not by list index.
                mIndexs.remove(String.valueOf(position));
            }

            if(mIndexs.size()==0){
                // reset remove
                resetRemove();
            }

        }


    }
    /**
     * Ends selection mode, tells the host through the fragment result and takes the adapter out of
     * selection mode.
     */
    private void resetRemove(){
        isRemove = false;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRemove",isRemove);
        callBackFragmentResult(bundle);
        adapter.setRemoved(false);
    }
    @Override
    public void onItemLongClicked(int position) {
        isRemove = true;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRemove",isRemove);
        callBackFragmentResult(bundle);
        adapter.setRemoved(isRemove);

    }

    @Override
    public void loadError(String error) {
        super.loadError(error);
        srlRefresh.setRefreshing(false);
        if (loading) {
            loading = false;
            page -= 1;
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        srlRefresh.setRefreshing(false);
        if (loading) {
            loading = false;
            page -= 1;
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the view bindings and detaches the presenter from this view.
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDetach();
    }

}
