/*
 * Shows the user's favourite videos in a paged, swipe-to-refresh list backed by mVideos, a list
 * the adapter shares. The presenter fetches pages and calls loadVideoFavourite, which appends to
 * mVideos. A tapped row goes to checkContentType, whose type* or playMusic* callback opens a
 * detail screen or starts playback. Detail screens report back through onFragmentForResult, which
 * passes mVideos and the tapped position to the presenter. A removal calls removeFavourite and, on
 * success, reloads from page 1. Paging relies on mPage, mTotalSize and the adapter's loading flag,
 * and error callbacks roll those back.
 */
package com.quabenix.chcapp.ui.more.favorite.videos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.utils.NetworkUtils;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicDataModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.MusicPlaylistSelectedEventBus;
import com.quabenix.chcapp.data.local.PopUpMiniPlayerEventBus;
import com.quabenix.chcapp.data.network.model.FavoriteVideoModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.others.adapter.VideoFavouriteAdapter;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FavouriteVideosFragment extends BaseSightFragment implements FavouriteVideosContract.FavouriteVideosView, VideoFavouriteAdapter.VideoFavouriteListener, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    private Unbinder unbinder;
    private RecyclerView.LayoutManager mLayoutManager;
    @BindView(R.id.fragFavouriteVideo_rvVideos)
    RecyclerView rvVideo;
    @BindView(R.id.fragFavourite_frmUndo)
    FrameLayout frmUndo;

    private VideoFavouriteAdapter mAdapter;
    private Handler mHandler = new Handler();
    /**
     * mPosition is the last tapped row, forwarded with detail results; mPositionRemove is where
     * addSuccess reinserts the removed item.
     */
    private int mPosition, mPositionRemove;
    private boolean isRefresh;
    /**
     * Holds the last removed item so addSuccess can put it back at mPositionRemove.
     */
    private FavoriteVideoModel mVideoTemp;
    /**
     * mTotalSize is replaced on every loadVideoFavourite by the server's total, and the scroll
     * listener stops paging once the loaded count reaches it.
     */
    private int mPage = 1, mTotalSize = 1;
    /**
     * The adapter gets this same list, so changes here appear once notifyDataSetChanged runs.
     */
    List<FavoriteVideoModel> mVideos = new ArrayList<>();

    @Inject
    FavouriteVideosPresenterImp mPresenter;

    @BindView(R.id.fragFavouriteVideo_srlVideo)
    SwipeRefreshLayout srlVideo;

    @BindView(R.id.fragFavourite_tvEmpty)
    TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_video, container, false);
        // Binding must come first, because initialize later uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // Injection above sets mPresenter, so onAttach here would fail without it.
        mPresenter.onAttach(this);
        return view;
    }

    private void initialize() {
        mLayoutManager = new LinearLayoutManager(getContext());

        srlVideo.setOnRefreshListener(this);
        rvVideo.setLayoutManager(mLayoutManager);
        mAdapter = new VideoFavouriteAdapter(mVideos);
        mAdapter.setmListener(this);
        rvVideo.setAdapter(mAdapter);

        // The loading flag is not set for this first request, so a failure here leaves mPage at 1.
        mPresenter.getVideoFavourite(getToken(getActivity()), mPage);
        rvVideo.addOnScrollListener(onScrollListener);
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        showLoading();
        initialize();
    }

    @Override
    public void onItemRemoveListener(int position) {
        // The list is read before the size check below, so position must already be a valid index.
        getTrackingMixpanel().removeFavoriteVideo(mVideos.get(position).getVideoTitles());
        showLoading();
        if(mVideos.size()>0) {
            mPositionRemove = position;
            // Closes the row's swipe state before the request goes out.
            mAdapter.mItemManger.closeItem(position);
            mPresenter.removeFavourite(getToken(getActivity()), mVideos.get(position).getContentType(), mVideos.get(position).getId());
            // Saved after the request is sent; addSuccess relies on it and on mPositionRemove.
            mVideoTemp = mVideos.get(position);
        }
    }

    // Loads the next page once the list is scrolled close to its end
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        // Kept between scroll events; lastVisibleItems keeps its old value if the manager is not
        // linear.
        int totalItemCount, lastVisibleItems;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalItemCount = mLayoutManager.getItemCount();
            if (mLayoutManager instanceof LinearLayoutManager) {
                lastVisibleItems = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
            }
            // Example: with 20 items, a last visible index of 17 gives 20 <= 20 and triggers a
            // load, while index 16 gives 20 <= 19 and does not.
            if (totalItemCount <= (lastVisibleItems + 3)) {
                // The adapter's loading flag blocks a second request while one is pending, and
                // loadVideoFavourite or the error callbacks clear it. Paging stops once the loaded
                // count reaches mTotalSize.
                if (mAdapter != null && !mAdapter.isLoading() && totalItemCount < mTotalSize && NetworkUtils.isNetworkConnected(getContext())) {
                    // Incremented before the request; resetPagingAfterError decrements it if the
                    // request fails.
                    mPage++;
                    showLoading();
                    mPresenter.getVideoFavourite(getToken(), mPage);
                    mAdapter.setLoading(true);
                    // Swipe-refresh stays off during a page load so a refresh cannot clear the
                    // list mid-load; loadVideoFavourite and resetPagingAfterError turn it back on.
                    srlVideo.setEnabled(false);
                }
            }
        }
    };

    @Override
    public void onClickItemListener(int position) {
        mPosition = position;
        mPresenter.checkContentType(mVideos.get(position), position);
    }

    @Override
    public void removeSuccess() {
        // The list is reloaded from page 1 instead of dropping the row locally; the spinner stays
        // until loadVideoFavourite hides it.
        onRefresh();
        showLoading();
    }

    @Override
    public void removeFailed(String error) {
        hideLoading();
        AppUtils.alertDialog(getContext(), getString(R.string.error), error);
    }

    @Override
    public void addSuccess() {
        hideLoading();
        // mPositionRemove must still be no greater than the list size, or add throws.
        mVideos.add(mPositionRemove, mVideoTemp);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addFailed(String error) {
        hideLoading();
        AppUtils.alertDialog(getContext(), getString(R.string.error), error);
    }

    @Override
    public void typeCityWorship(MusicModel mModel) {
        // The publish date is formatted with literal slashes, for example 03/07/2021.
        getTrackingMixpanel().viewCityWorship(mModel.getSongTitle(), "Favorite", AppUtils.convertTime(mModel.getPublishDate(), "MM'/'dd'/'yyyy"), mModel.getArtist());
        YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(mModel, 11, true, false);
        // Each detail screen registers this fragment with its own code (61, 62 or 63), and
        // onFragmentForResult passes whatever code comes back to the presenter.
        ytMusicDetailFragment.setFragmentForResult(62, this);
        ytMusicDetailFragment.setTargetFragment(this, 31);
        addFragment(ytMusicDetailFragment, true, true);
    }

    @Override
    public void typeOther(MusicModel mModel) {
        // A content type of exactly "worshipVideos" passes 1; any other value, null included,
        // passes 0.
        YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(mModel, TextUtils.equals("worshipVideos", mModel.getContentType()) ? 1 : 0, true, false);
        ytMusicDetailFragment.setFragmentForResult(63, this);
        ytMusicDetailFragment.setTargetFragment(this, 31);
        addFragment(ytMusicDetailFragment, true, true);
    }

    @Override
    public void loadVideoFavourite(List<FavoriteVideoModel> videoModels , int totalSize) {
        // On a refresh the old rows are cleared only when the new page arrives, so the list never
        // shows empty while waiting.
        if (isRefresh) {
            isRefresh = false;
            srlVideo.setRefreshing(false);
            mVideos.clear();
        }
        mAdapter.setLoading(false);
        srlVideo.setEnabled(true);
        mTotalSize = totalSize;
        mVideos.addAll(videoModels);
        // The empty message reflects the whole accumulated list, not just this page.
        tvEmpty.setVisibility(mVideos.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.setmVideos(mVideos);
        mAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void typeServicePackages(List<VideoStreamModel> mLanguages, String imageSrc, String language, String image_src, String value, String languages, String videoTitles, String urlHigh, String imageSrc1, String thumbnailUrl) {
        // Arguments go into MusicDataModel by position, so its constructor order must match this
        // call.
        YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(mLanguages, new MusicDataModel(
                imageSrc1,
                urlHigh,
                language,
                languages,
                30,
                imageSrc, image_src, value, videoTitles, true, thumbnailUrl), 30);
        ytMusicDetailFragment.setFragmentForResult(61, this);
        ytMusicDetailFragment.setTargetFragment(this, 31);
        addFragment(ytMusicDetailFragment, true, true);
    }


    @Override
    public void playMusicService(List<MusicPlayModel> mLanguages, List<LanguageModel> data, int languagePosition) {
        ((MainActivity) getActivity()).isPLayer = true;
        ((MainActivity) getActivity()).handleDuration = -1;
        ((MainActivity) getActivity()).isLanguage = true;
        ((MainActivity) getActivity()).tvLanguage.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tvLanguage.setText(data.get(languagePosition).getLanguage());
        ((MainActivity) getActivity()).mLanguages = data;
        ((MainActivity) getActivity()).lastPositionLanguages = languagePosition;
        ((MainActivity) getActivity()).handleDuration = -1;
        // Playback starts at the list's first entry, and then the event asks for the mini player
        // to show.
        AppUtils.playMusic(0, mLanguages, getActivity());
        EventBus.getDefault().post(new PopUpMiniPlayerEventBus(true));
    }

    @Override
    public void playMusicCityWorhsip(List<MusicPlayModel> mLanguages) {
        ((MainActivity) getActivity()).handleDuration = 27;
        AppUtils.playMusic(0, mLanguages, getActivity());
        EventBus.getDefault().post(new PopUpMiniPlayerEventBus(true));
    }

    @Override
    public void playMusicOther(List<MusicPlayModel> mMusicPLays) {
        ((MainActivity) getActivity()).handleDuration = 27;
        AppUtils.playMusic(0, mMusicPLays, getActivity());
        EventBus.getDefault().post(new PopUpMiniPlayerEventBus(true));
    }

    @Override
    public void addToPlayList() {
        // Goes back once, then again if more than one back-stack entry remains, before switching
        // tabs and posting the playlist event.
        getActivity().onBackPressed();
        if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>1){
            getActivity().onBackPressed();
        }
        ((MainActivity) getActivity()).selectTabCityWorship();
        EventBus.getDefault().post(new MusicPlaylistSelectedEventBus());
    }

    @Override
    public void onRefresh() {
        // The flag makes the next loadVideoFavourite clear mVideos before appending page 1.
        isRefresh = true;
        mPage = 1;
        mPresenter.getVideoFavourite(getToken(), mPage);
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        // Passes the shared list and the last tapped row, so the presenter sees the current data.
        mPresenter.onFragmentForResult(requestCode, mVideos, mPosition, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception is swallowed, such as when the activity is null or not a MainActivity.
        try{
            ((MainActivity) getActivity()).isMusicDetail = true;
        }catch (Exception e){}
    }

    @Override
    public void loadError(String error) {
        super.loadError(error);
        resetPagingAfterError();
        srlVideo.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        resetPagingAfterError();
        srlVideo.setRefreshing(false);
    }

    /**
     * mPage rolls back only while a scroll-triggered load is pending. A failed page 3 leaves mPage
     * at 2, so the next scroll retries page 3, and refresh failures leave mPage at 1.
     */
    private void resetPagingAfterError() {
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.setLoading(false);
            mPage--;
        }
        srlVideo.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops any posted handler work so it cannot run against views that are being unbound.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.onDetach();
    }
}
