/*
 * Lists worship items page by page and links each one to the music player held by MainActivity.
 * Pages arrive in loadWorshipVideos, which appends them to mVideoWorships and asks the presenter
 * for matching tracks; those tracks collect in mMusicPlayLists. Playback state comes in through
 * EventBus events that move a tint and a progress value between rows, tracked by mLastPosition and
 * mTrackPosition. While the activity's handleDuration equals 25, the value playMusicHeadPhone
 * sets, this list broadcasts its playlist and adopts positions chosen elsewhere. handlerPlayMusic
 * uses one index for both lists.
 */
package com.quabenix.chcapp.ui.home.worship;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.AllMusicSetLastPositionEventBus;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.NextTrackWorshipEventBus;
import com.quabenix.chcapp.data.local.WorshipTrackDurationEventBus;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.viewholder.WorshipHolder;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorshipFragment extends BaseSightFragment implements WorshipContract.WorshipView, ACRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnItemListener, FragmentResultListener {

    @Inject
    WorshipPresenterImp mPresenter;
    @BindView(R.id.fragWorship_rvWorship)
    ACRecyclerView rvWorship;
    /**
     * Backing list of the adapter; its indices are the positions every event handler and presenter
     * call use.
     */
    private ArrayList<MusicModel> mVideoWorships = new ArrayList<>();
    private Unbinder unbinder;
    private ArrayList<MusicPlayModel> mMusicPlayLists = new ArrayList<>();
    private int mPosition;
    /**
     * Index of the tinted, playing row, or -1 when no row is marked.
     */
    private int mLastPosition = -1;
    /**
     * True right after this list starts a track, so the next track-change event clears the old row
     * by mLastPosition; after that it is false, and the old row is found through mPosition
     * instead.
     */
    private boolean isNextPrevious = true;
    private int mTrackPosition;
    private boolean isRefresh;
    private int mCurrentTime;
    private int mDuration;
    private int mPositionItemView;
    /**
     * Unlike isRefresh, which setProgressPlay also clears, this flag is reset only by onLoadMore,
     * and it is the value handlerRefreshMusic receives.
     */
    private boolean isRefreshTemp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_worship, container, false);
        unbinder = ButterKnife.bind(this, v);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return v;
    }

    private void initialize() {
        rvWorship.setLoadMore(this);
        rvWorship.setRefresh(this);
        rvWorship.setAdapter(WorshipHolder.class, mVideoWorships);
        // Only taps on the play frame inside each row are reported to onItemClicked.
        Integer[] id = {R.id.itemMusic_frmPlay};
        rvWorship.setOnItemListener(this, id, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetViewHeadPhone(NextTrackWorshipEventBus event) {
        // Example: with row 2 playing and an event for position 3, row 2's progress resets to 0
        // and loses its tint, row 3 gains the tint, and both mLastPosition and mTrackPosition
        // become 3 before the list redraws.
        int previousPosition = mPosition;
        mPosition = event.getPosition();
        if (isNextPrevious) {
            mVideoWorships.get(mLastPosition).setTrackCurrentPosition(0);
            mVideoWorships.get(mLastPosition).setTint(false);
            mVideoWorships.get(event.getPosition()).setTint(true);
            mLastPosition = event.getPosition();
            mTrackPosition = mLastPosition;
            isNextPrevious = false;
        } else {
            mLastPosition = event.getPosition();
            mTrackPosition = event.getPosition();
            mVideoWorships.get(mLastPosition).setTint(true);
            mVideoWorships.get(previousPosition).setTint(false);
            mVideoWorships.get(previousPosition).setTrackCurrentPosition(0);
        }
        rvWorship.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeStart(WorshipTrackDurationEventBus event) {
        // mCurrentTime is stored first so any progress callback that follows writes this time into
        // a row.
        mCurrentTime = event.getTrackCurrentPosition();
        mPresenter.handlerSetProgress(isNextPrevious, mVideoWorships.size(), mTrackPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLastPosition(ChangePositionEventBus event) {
        // Clears this list's mark when the player is driven from elsewhere. playMusicHeadPhone
        // sets handleDuration to 25 before it posts this event, so this check ignores its own
        // post.
        if (mLastPosition >= 0 && 25 != ((MainActivity) getActivity()).handleDuration) {
            mVideoWorships.get(mLastPosition).setTrackCurrentPosition(0);
            mVideoWorships.get(mLastPosition).setTint(false);
            rvWorship.notifyItemChanged(mLastPosition);
            mLastPosition = -1;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPositionProgress(AllMusicSetLastPositionEventBus event) {
        // Adopts a position chosen elsewhere only while this list drives the player.
        if (25 == ((MainActivity) getActivity()).handleDuration) {
            mLastPosition = event.getPosition();
            mTrackPosition = event.getPosition();
        }
    }

    private void handlerPlayMusic(int position) {
        mTrackPosition = position;
        isNextPrevious = true;
        ((MainActivity) getActivity()).isAllPlayerMusic = true;
        ((MainActivity) getActivity()).removeCallbacks();
        // Tapping the row that is already marked toggles play and pause on the activity's service
        // instead of restarting the track.
        if (mLastPosition == position) {
            ((MainActivity) getActivity()).mService.onPlayPause();
        } else {
            if (mLastPosition != -1) {
                // The old row is cleared before the new one is tinted and its track started from
                // mMusicPlayLists.
                mVideoWorships.get(mLastPosition).setTrackCurrentPosition(0);
                mVideoWorships.get(mLastPosition).setTint(false);
                mVideoWorships.get(position).setTint(true);
                AppUtils.playMusic(position, mMusicPlayLists, getActivity());
                mLastPosition = position;
            } else {
                mLastPosition = position;
                mVideoWorships.get(position).setTint(true);
                AppUtils.playMusic(position, mMusicPlayLists, getActivity());
            }
        }
        // With no item animator, the rebinds that follow show no change animation.
        rvWorship.getRecyclerView().setItemAnimator(null);
        rvWorship.notifyDataSetChanged();
    }

    @Override
    public void removeCallBack() {
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Any exception from the list lookup or the presenter ends in an error toast.
        try {
            mPresenter.onItemClicked(view, position, mVideoWorships.get(position).getStreamingMp3());
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onViewCreatedFirstSight(View v) {
        super.onViewCreatedFirstSight(v);
        initialize();
        showLoading();
        mPresenter.getWorshipVideos(rvWorship.getPage());
    }

    @Override
    public void loadWorshipVideos(ArrayList<MusicModel> musicModels, int mPage) {
        rvWorship.handleDataResponse(mPage == 0 ? rvWorship.getPage() : Integer.MAX_VALUE);
        if (isRefresh) {
            mMusicPlayLists.clear();
        }
        // Read before addAll, so it is the first new index: with 10 rows and 5 new ones, rows 10
        // to 14 are announced.
        int insertStart = rvWorship.getAdapter().getItemCount();
        mVideoWorships.addAll(musicModels);
        rvWorship.notifyItemRangeInserted(insertStart, musicModels.size());
        hideLoading();
        mPresenter.handlerRefreshMusic(isRefreshTemp, mLastPosition, mVideoWorships.size());
        if (musicModels.size() > 0) {
            mPresenter.getListMusicPlays(musicModels);
        }
    }

    @Override
    public void loadMusicPlays(List<MusicPlayModel> musicPlays) {
        mMusicPlayLists.addAll(musicPlays);
        updateMusicPlaylist();
    }

    @Override
    public void playMusicHeadPhone(int position) {
        ((MainActivity) getActivity()).handleDuration = 25;
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        handlerPlayMusic(position);
        // The publish date is formatted as MM/dd/yyyy for this analytics event and as d MMM yyyy
        // in playYTVideo.
        getTrackingMixpanel().listentWorshipIcon(mVideoWorships.get(position).getVideoTitle(), AppUtils.convertTime(mVideoWorships.get(position).getPublishDate(), "MM'/'dd'/'yyyy"));
    }

    @Override
    public void playYTVideo(int position) {
        getTrackingMixpanel().viewWorshipVideo("Worship", mVideoWorships.get(position).getVideoTitle(), AppUtils.convertTime(mVideoWorships.get(position).getPublishDate(), "d MMM yyyy"));
        // Remembered so that onFragmentForResult knows which row to play when the detail screen
        // returns.
        mPositionItemView = position;
        YTMusicDetailFragment fragment = YTMusicDetailFragment.newInstance(mVideoWorships.get(position), 1);
        fragment.setFragmentForResult(60, this);
        addFragment(fragment, true, true);
    }

    @Override
    public void unavailabelLinkAudio() {
        AppUtils.alertDialog(getContext(), "", getString(R.string.unavailable_link));
    }

    @Override
    public void updateMusicPlaylist() {
        // The track list and the marked index are sent both as a local and as an app-wide
        // broadcast, and only while this list drives the player.
        if (((MainActivity) getActivity()).handleDuration == 25) {
            Intent intent = new Intent("com.rml.chc.BROAD_CAST_SORT_LIST");
            intent.putExtra("track_list", mMusicPlayLists);
            intent.putExtra("track_index", mLastPosition);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void setProgressPlay() {
        isRefresh = false;
        // Writes the latest time from setTimeStart into the marked row and keeps its tint.
        mVideoWorships.get(mLastPosition).setTrackCurrentPosition(mCurrentTime);
        mVideoWorships.get(mLastPosition).setTint(true);
        rvWorship.getRecyclerView().setItemAnimator(null);
        rvWorship.notifyItemChanged(mLastPosition);
    }

    @Override
    public void onNextPreviousInMusic() {
        // Uses mTrackPosition, which setLastPosition does not reset, whereas
        // onNextPreviousMiniPlayer writes to mLastPosition.
        mVideoWorships.get(mTrackPosition).setTrackCurrentPosition(mCurrentTime);
        rvWorship.notifyItemChanged(mTrackPosition);
    }

    @Override
    public void onNextPreviousMiniPlayer() {
        mVideoWorships.get(mLastPosition).setTrackCurrentPosition(mCurrentTime);
        rvWorship.notifyItemChanged(mLastPosition);
    }

    @Override
    public void onLoadMore() {
        // Clearing both flags makes the next page a plain append.
        isRefresh = false;
        isRefreshTemp = false;
        mPresenter.getWorshipVideos(rvWorship.getPage());
    }

    @Override
    public void onRefresh() {

        isRefresh = true;
        isRefreshTemp = true;
        // Other receivers learn that a refresh began through an app-wide broadcast with action
        // setRefresh.
        getContext().sendBroadcast(new Intent("setRefresh").putExtra("setRefresh", true));

        mPresenter.getWorshipVideos(rvWorship.getPage());
    }

    @Override
    public void onFragmentForResult(int resultCode, Bundle data) {

        // resultCode and data are ignored: the remembered row's audio plays if it has a link, and
        // otherwise the unavailable-link alert appears.
        if (!TextUtils.isEmpty(mVideoWorships.get(mPositionItemView).getStreamingMp3())) {
            playMusicHeadPhone(mPositionItemView);
            ((MainActivity) getActivity()).clickHeadPhone();
        } else {
            unavailabelLinkAudio();
        }

    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // Both list spinners stop, so the list can be pulled or scrolled again after a failure.
        rvWorship.getAdapter().setLoading(false);
        rvWorship.setRefreshing(false);
    }

    @Override
    public void loadError(String msg) {
        super.loadError(msg);
        rvWorship.getAdapter().setLoading(false);
        rvWorship.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, hence the check; registration lasts from
        // onStart until onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDetach();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
