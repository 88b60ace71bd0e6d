/*
 * Shows a paged, pull-to-refresh list of music tracks, optionally filtered by a tag id, and keeps
 * the row of the playing track highlighted with its progress. The presenter fetches pages and
 * answers through loadListMusics and loadMusicPlays, and scrolling near the end requests the next
 * page behind a null footer row. EventBus events from the player update lastPosition,
 * mTrackPosition and idMusic, which together locate the playing row. MainActivity.handleDuration
 * equal to 23, which onItemPlayClicked sets, marks playback as started from this list, and several
 * handlers act only in that case. Events are registered for in onStart and unregistered in
 * onDestroyView.
 */
package com.quabenix.chcapp.ui.allmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.utils.NetworkUtils;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.AllMusicSetLastPositionEventBus;
import com.quabenix.chcapp.data.local.AllMusicTrackDurationEventBus;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.IdTagsCityWorshipEventBus;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.NextTrackMusicEventBus;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.OptionModel;
import com.quabenix.chcapp.others.adapter.MusicAdapter;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.dialogoption.OptionsDialogFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.music.MusicFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMusicFragment extends BaseSightFragment implements AllMusicContract.AllMusicView,
        SwipeRefreshLayout.OnRefreshListener, FragmentResultListener,
        ItemListener, MusicAdapter.ItemChildMusicListener {

    /**
     * Row last opened in the detail view; switchAudio plays it again.
     */
    private int mPositionItemView;
    /**
     * Row whose options dialog was last opened; setTabSelected reads its track.
     */
    private int mPositionMore;

    @BindView(R.id.fragAllMusic_rvMusics)
    RecyclerView rvMusics;
    @BindView(R.id.fragAllMusic_srlMusic)
    SwipeRefreshLayout srlMusic;
    @BindView(R.id.fragAllMusic_tvNotFound)
    TextView tvNotFound;

    private RecyclerView.LayoutManager mLayoutManager;
    private MusicAdapter mMusicAdapter;

    private Unbinder unbinder;
    /**
     * Index in mMusics of the highlighted playing row, or -1 for none; several handlers index
     * mMusics with it directly, so any value set must be a valid row.
     */
    private int lastPosition = -1;
    /**
     * Id of the track last played; handlerPlayMusic compares it to choose between pause/resume and
     * a new track, and the presenter uses it to find the row again after the list grows.
     */
    private String idMusic;
    /**
     * Latest track progress from AllMusicTrackDurationEventBus; it is written into a row by
     * setProgressPlay, setPositionFilter and the next/previous callbacks.
     */
    private int mCurrentTime;
    /**
     * Position carried by the previous NextTrackMusicEventBus, so its highlight can be cleared on
     * the next event.
     */
    private int mPosition;
    private int mTrackPosition;
    /**
     * Tag filter; when non-empty, paging and refresh call filterIDTags instead of getListMusics.
     */
    private String idTags;

    private ArrayList<MusicModel> mMusics = new ArrayList<>();
    /**
     * Playable entries built by the presenter from each loaded page; cleared on refresh and filter
     * change so the pages are appended again from the start.
     */
    private ArrayList<MusicPlayModel> mMusicPlayLists = new ArrayList<>();
    /**
     * Set before page 1 is requested again, so the next loadListMusics replaces the list instead
     * of appending.
     */
    private boolean isRefresh;
    /**
     * True once the user starts a track here; the next NextTrackMusicEventBus clears the
     * lastPosition row and sets it false.
     */
    private boolean isNextPrevious = true;
    /**
     * Page last requested; loadError rolls it back when a next-page load fails.
     */
    private int mPage = 1;
    /**
     * 1 while a tag filter is active; only then can tvNotFound show for an empty list.
     */
    private int mFilter;

    @Inject
    AllMusicPresenterImp mPresenter;
    /**
     * Paging continues while mPage < mMaxPage; loadListMusics sets 1 when the server reports 0
     * pages, which stops paging, and Integer.MAX_VALUE otherwise.
     */
    private int mMaxPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_music, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // mPresenter is only set by the injection just before, so onAttach must follow it.
        mPresenter.onAttach(this);
        return view;
    }

    /**
     * Called once from onViewCreatedFirstSight, before the first request, so the adapter and
     * scroll listener exist when results arrive.
     */
    private void init() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mMusicAdapter = new MusicAdapter(mMusics);

        rvMusics.setLayoutManager(mLayoutManager);
        mMusicAdapter.setmItemListener(this);
        mMusicAdapter.setmItemChildMusicListener(this);
        srlMusic.setOnRefreshListener(this);
        rvMusics.setAdapter(mMusicAdapter);
        rvMusics.addOnScrollListener(onScrollListener);
    }

    /**
     * Requests the next page when the last visible row is within 3 of the end. Example: 10 items
     * with row 7 visible gives 10 <= 10, so page mPage + 1 is loaded; setLoading(true) blocks
     * further requests until loadListMusics or loadError clears it.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        int lastVisibleItems;
        int totalItemCount;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalItemCount = mLayoutManager.getItemCount();
            lastVisibleItems = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();

            if (totalItemCount <= (lastVisibleItems + 3) &&
                    mMusicAdapter != null && !mMusicAdapter.isLoading()
                    && mPage < mMaxPage && NetworkUtils.isNetworkConnected(getContext())) {
                // Raised before the request; loadError lowers it again if that page fails.
                mPage = mPage + 1;
                // The null entry is the loading footer that loadListMusics or loadError removes as
                // the last element.
                mMusicAdapter.getmData().add(null);
                mMusicAdapter.notifyItemInserted(mMusicAdapter.getmData().size() - 1);
                if (!TextUtils.isEmpty(idTags))
                    mPresenter.filterIDTags(idTags, mPage);
                else
                    mPresenter.getListMusics(mPage, 10);

                mMusicAdapter.setLoading(true);
            }
        }
    };

    /**
     * Moves the highlight to the row the player reports. The first event after a user start clears
     * the lastPosition row; later events clear the row of the previous event. The event's position
     * must index mMusics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetViewHeadPhone(NextTrackMusicEventBus eventBus) {
        ((MainActivity) getActivity()).mPlayMusicFilter = 0;
        // Keeps the previous event's position before the field is overwritten; the else branch
        // clears that row.
        int mPosition = this.mPosition;
        this.mPosition = eventBus.getPosition();
        if (isNextPrevious) {
            if (lastPosition >= 0 && lastPosition < mMusics.size()) {
                mMusics.get(lastPosition).setTrackCurrentPosition(0);
                mMusics.get(lastPosition).setTint(false);
            }
            mMusics.get(eventBus.getPosition()).setTint(true);
            lastPosition = eventBus.getPosition();
            mTrackPosition = eventBus.getPosition();
            isNextPrevious = false;
            idMusic = mMusics.get(eventBus.getPosition()).getId();
        } else {
            if (mPosition >= 0 && mPosition < mMusics.size()) {
                mMusics.get(mPosition).setTint(false);
                mMusics.get(mPosition).setTrackCurrentPosition(0);
            }
            lastPosition = eventBus.getPosition();
            mTrackPosition = eventBus.getPosition();
            mMusics.get(lastPosition).setTint(true);
            idMusic = mMusics.get(lastPosition).getId();
        }
        mMusicAdapter.notifyDataSetChanged();
    }

    /**
     * MAIN_ORDERED queues the call on the main thread instead of running it inside post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void setTimeStart(AllMusicTrackDurationEventBus eventBus) {
        mCurrentTime = eventBus.getTrackCurrentPosition();
        // After a refresh the playing track may not be in the list yet.
        if (lastPosition < 0) return;
        mPresenter.handlerSetProgress(isNextPrevious, mMusics.size(), mTrackPosition);
    }

    /**
     * Takes the player's index only while playback came from this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPositionProgress(AllMusicSetLastPositionEventBus eventBus) {
        if (23 == ((MainActivity) getActivity()).handleDuration) {
            this.lastPosition = eventBus.getPosition();
            this.mTrackPosition = eventBus.getPosition();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLastPosition(ChangePositionEventBus eventBus) {
        setLastPosition(eventBus.isChangeLastPosition());
    }

    /**
     * Switches the tag filter: page 1 is reloaded with isRefresh so the results replace the list,
     * and an empty tag returns to the unfiltered list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIdTags(IdTagsCityWorshipEventBus eventBus) {
        showLoading();
        idTags = eventBus.getIdTags();
        mPage = 1;
        isRefresh = true;
        mMusicPlayLists.clear();
        ((MainActivity) getActivity()).removeCallback();
        if (!TextUtils.isEmpty(eventBus.getIdTags())) {
            mPresenter.filterIDTags(idTags, mPage);
            mFilter = 1;
        } else {
            mFilter = 0;
            mPresenter.getListMusics(mPage, 10);
        }
    }

    /**
     * Clears the progress and highlight of the playing row and forgets it, unless handleDuration
     * is 23; onItemPlayClicked sets 23 before posting ChangePositionEventBus(true), so its own
     * post does not clear this list's row.
     */
    public void setLastPosition(boolean isChangeLastPosition) {
        if (isChangeLastPosition && lastPosition >= 0
                && ((MainActivity) getActivity()).handleDuration != 23) {
            mMusics.get(lastPosition).setTrackCurrentPosition(0);
            mMusics.get(lastPosition).setTint(false);
            mMusicAdapter.notifyItemChanged(lastPosition);
            lastPosition = -1;
        }
    }

    /**
     * Tapping the playing row again (same index and id) toggles pause through the service; any
     * other row moves the highlight and starts playback at that index in mMusicPlayLists, the same
     * index used for mMusics.
     */
    private void handlerPlayMusic(int position) {
        ((MainActivity) getActivity()).isAllPlayerMusic = true;
        isNextPrevious = true;
        if (lastPosition == position && idMusic.equalsIgnoreCase(mMusics.get(position).getId())) {
            ((MainActivity) getActivity()).mService.onPlayPause();
        } else {
            if (lastPosition != -1 && lastPosition < mMusics.size()) {
                mMusics.get(lastPosition).setTrackCurrentPosition(0);
                mMusics.get(lastPosition).setTint(false);
                mMusics.get(position).setTint(true);
                AppUtils.playMusic(position, mMusicPlayLists, getActivity());
                lastPosition = position;
            } else {
                lastPosition = position;
                mMusics.get(position).setTint(true);
                AppUtils.playMusic(position, mMusicPlayLists, getActivity());
            }
        }
        // Removing the item animator lets the full notify redraw rows without change animations.
        rvMusics.setItemAnimator(null);
        mMusicAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadListMusics(ArrayList<MusicModel> dataMusic, int maxPage) {
        if (isRefresh) {
            isRefresh = false;
            srlMusic.setRefreshing(false);
            mMusics.clear();
            lastPosition = -1;
            mTrackPosition = -1;
            mPosition = 0;
            // The clear also dropped any loading footer.
            mMusicAdapter.setLoading(false);
            mMusicAdapter.notifyDataSetChanged();
        }

        if (mMusicAdapter.isLoading()) {
            // The footer is the last element, so the size after removal is its old index: 11
            // entries with the footer at 10 leave size 10 and notifyItemRemoved(10).
            mMusicAdapter.getmData().remove(mMusicAdapter.getmData().size() - 1);
            mMusicAdapter.setLoading(false);
            mMusicAdapter.notifyItemRemoved(mMusicAdapter.getmData().size());
        }

        mMaxPage = (maxPage == 0) ? 1 : Integer.MAX_VALUE;
        mMusics.addAll(dataMusic);
        mMusicAdapter.notifyDataSetChanged();
        // Lets the presenter re-find the playing track by idMusic in the grown list, before the
        // playlist and its index are broadcast.
        mPresenter.setLastPosition(mMusics, idMusic);
        // An empty page adds nothing to the playlist, so no presenter call is made.
        if (dataMusic.size() > 0)
            mPresenter.getListMusicPlays(dataMusic);
        rvMusics.setVisibility((mMusics.size() == 0) ? View.GONE : View.VISIBLE);
        // Visible only when a filter is active and nothing matched; an empty unfiltered list shows
        // neither view.
        tvNotFound.setVisibility((mFilter != 1 || mMusics.size() != 0) ? View.GONE : View.VISIBLE);
        hideLoading();
    }

    @Override
    public void loadMusicPlays(List<MusicPlayModel> dataMusicPlays) {
        mMusicPlayLists.addAll(dataMusicPlays);
        updateMusicPlaylist();
    }

    /**
     * Writes progress into the lastPosition row; setTimeStart returns early while lastPosition is
     * -1.
     */
    @Override
    public void setProgressPlay() {
        isRefresh = false;
        mMusics.get(lastPosition).setTrackCurrentPosition(mCurrentTime);
        mMusics.get(lastPosition).setTint(true);
        rvMusics.setItemAnimator(null);
        mMusicAdapter.notifyItemChanged(lastPosition);
    }

    /**
     * Next/previous started in this list updates the mTrackPosition row.
     */
    @Override
    public void onNextPreviousInMusic() {
        mMusics.get(mTrackPosition).setTrackCurrentPosition(mCurrentTime);
        mMusicAdapter.notifyItemChanged(mTrackPosition);
    }

    /**
     * Next/previous from the mini player updates the lastPosition row instead.
     */
    @Override
    public void onNextPreviousMiniPlayer() {
        mMusics.get(lastPosition).setTrackCurrentPosition(mCurrentTime);
        mMusicAdapter.notifyItemChanged(lastPosition);
    }

    /**
     * Sends the whole playlist and the playing index both through LocalBroadcastManager and as a
     * system broadcast, so receivers registered either way get it; nothing is sent unless
     * handleDuration is 23.
     */
    @Override
    public void updateMusicPlaylist() {
        if (((MainActivity) getActivity()).handleDuration == 23) {
            Intent i = new Intent("com.rml.chc.BROAD_CAST_SORT_LIST");
            i.putExtra("track_list", mMusicPlayLists);
            i.putExtra("track_index", lastPosition);
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(i);
            getActivity().sendBroadcast(i);
        }
    }

    /**
     * Logs the add-to-playlist action for the mPositionMore track and flags the parent to reload
     * its playlists; the parent must be a MusicFragment or the cast throws.
     */
    @Override
    public void setTabSelected() {
        getTrackingMixpanel().addPlaylistCityWorship(mMusics.get(mPositionMore).getSongTitle(),
                AppUtils.convertTime(mMusics.get(mPositionMore).getPublishDate(), "MM'/'dd'/'yyyy"),
                mMusics.get(mPositionMore).getArtist());
        ((MusicFragment) (getParentFragment())).isRefreshMyPlayLists = true;
    }

    @Override
    public void setTabPlaylistSelected() {
        // Any exception, such as a parent of another type, is ignored.
        try {
            ((MusicFragment) (getParentFragment())).setTabPlaylistSelected();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void switchAudio() {
        // Replays the row last opened in the detail view, then MainActivity.clickHeadPhone runs.
        onItemPlayClicked(mPositionItemView);
        ((MainActivity) getActivity()).clickHeadPhone();
    }

    @Override
    public void removeCallBack() {
    }

    /**
     * The presenter passes the index where the playing track now sits; both positions are set to
     * it, its progress and highlight restored, then MainActivity.post runs.
     */
    @Override
    public void setPositionFilter(int lastPosition) {
        this.lastPosition = lastPosition;
        this.mTrackPosition = lastPosition;
        isRefresh = false;
        mMusics.get(lastPosition).setTrackCurrentPosition(mCurrentTime);
        mMusics.get(this.lastPosition).setTint(true);
        rvMusics.setItemAnimator(null);
        mMusicAdapter.notifyItemChanged(this.lastPosition);
        ((MainActivity) getActivity()).post();
    }

    @Override
    public void loadError(String error) {
        // If a next page was loading, its footer is removed and mPage lowered, so scrolling asks
        // for that page again: a failed page 3 leaves mPage 2 and the next scroll requests 3.
        super.loadError(error);
        srlMusic.setRefreshing(false);
        if (mMusicAdapter.isLoading()) {
            mMusicAdapter.getmData().remove(mMusicAdapter.getmData().size() - 1);
            mMusicAdapter.setLoading(false);
            mMusicAdapter.notifyItemRemoved(mMusicAdapter.getmData().size());
            mPage = mPage - 1;
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        srlMusic.setRefreshing(false);
    }

    /**
     * First load of page 1, unfiltered, once the view is first shown.
     */
    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        init();
        showLoading();
        mPresenter.getListMusics(mPage, 10);
    }

    @Override
    public void onRefresh() {
        // Also sends a system-wide "setRefresh" intent before reloading page 1.
        isRefresh = true;
        mPage = 1;
        getContext().sendBroadcast(new Intent("setRefresh").putExtra("setRefresh", true));
        mMusicPlayLists.clear();
        // The refresh keeps this list's own tag filter (the Word filter's tags are not its own).
        if (!TextUtils.isEmpty(idTags)) {
            mPresenter.filterIDTags(idTags, mPage);
            mFilter = 1;
        } else {
            mFilter = 0;
            mPresenter.getListMusics(mPage, 10);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of request code 100 from the detail view and 11 from the options dialog are
        // handled by the presenter.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentForResult(int reqCode, Bundle result) {
        mPresenter.onFragmentForResult(reqCode, result);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, once the views are unbound and the presenter detached, stops later
        // events from reaching handlers that use rvMusics or mPresenter.
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens the detail view with request code 100, logs the view, then clicks the row's own view.
     */
    @Override
    public void onItemViewClicked(View view, int position) {
        mPositionItemView = position;
        MusicModel item = mMusics.get(position);
        YTMusicDetailFragment fragment = YTMusicDetailFragment.newInstance(mMusics.get(position), 11);
        fragment.setFragmentForResult(100, this);
        addFragment(fragment, true, true);
        getTrackingMixpanel().viewCityWorship(item.getSongTitle(), "CityWorship",
                AppUtils.convertTime(item.getPublishDate(), "MM'/'dd'/'yyyy"),
                item.getArtist());
        rvMusics.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Runs only for tracks with an mp3 link; any exception on the way shows a generic error toast.
     */
    @Override
    public void onItemPlayClicked(int position) {
        try {
            if (!TextUtils.isEmpty(mMusics.get(position).getMp3())) {
                ((MainActivity) getActivity()).removeCallbacks();
                ((MainActivity) getActivity()).mPlayMusicFilter = 0;
                mTrackPosition = position;
                ((MainActivity) getActivity()).handleDuration = 23;
                EventBus.getDefault().post(new ChangePositionEventBus(true));
                // Runs before idMusic is updated, so it compares against the previous track; on a
                // first play lastPosition differs from position, so the null idMusic is never
                // read.
                handlerPlayMusic(position);
                idMusic = mMusics.get(position).getId();
                getTrackingMixpanel().listentCityWorshipicon(mMusics.get(position).getSongTitle(),
                        AppUtils.convertTime(mMusics.get(position).getPublishDate(), "MM'/'dd'/'yyyy"));
            } else {
                AppUtils.alertDialog(getContext(), "", getString(R.string.unavailable_link));
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the options for one row: share only with share text, add-to-playlist with a flag for
     * an empty token, copy link with the video, and lyrics or chords only for valid URLs. The
     * dialog reports back to this fragment under request code 11.
     */
    @Override
    public void onItemMoreClicked(int position) {
        mPositionMore = position;
        List<OptionModel> list = new ArrayList<>();
        String lyrics = mMusics.get(position).getLyrics().getLyricsUrl();
        String chords = mMusics.get(position).getLyrics().getChordsUrl();
        if (!TextUtils.isEmpty(mMusics.get(position).getShare()))
            list.add(new OptionModel(R.drawable.ic_share, getString(R.string.share)));
        list.add(new OptionModel(R.drawable.ic_addplaylist, getString(R.string.add_to_play_plist), TextUtils.isEmpty(getToken())));
        list.add(new OptionModel(R.drawable.ic_copy_link, getString(R.string.copy_link),
                mMusics.get(position).getVideo()));
        if (AppUtils.isURL(lyrics))
            list.add(new OptionModel(R.drawable.ic_view_lyrics, getString(R.string.view_lyrics), lyrics));
        if (AppUtils.isURL(chords))
            list.add(new OptionModel(R.drawable.ic_view_chords, getString(R.string.view_chords), chords));

        OptionsDialogFragment dialog = OptionsDialogFragment.
                newInstance(11, list, mMusics.get(position));
        dialog.setTargetFragment(this, 11);
        dialog.show(getFragmentManager(), "PlaylistFragment");
    }
}
