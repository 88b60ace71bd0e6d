/*
 * Shows the user's saved songs in a list and lets them play, reorder, remove or open a song, while
 * keeping the player's track list in the same order as the screen. The presenter fetches the list
 * (getPlaylist) and saves a new order (sortPlaylist), calling back loadPlaylist and sortSuccess;
 * sortSuccess refetches, so a saved sort ends in loadPlaylist. Player events arrive over EventBus
 * from onStart until onDestroyView, and order changes go out as the sort-list broadcast carrying a
 * MusicPlayModel list and the playing index. mMusics backs the adapter and is changed in place,
 * while lastPosition (the marked row, -1 for none) and trackPosition (the row getting progress)
 * must stay valid indexes into it.
 */
package com.quabenix.chcapp.ui.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.IsRefreshPlaylistEventBus;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.NextTarckMyPlayListEventBus;
import com.quabenix.chcapp.data.local.PlaylistTrackDurationEventBus;
import com.quabenix.chcapp.data.local.ShowActionEventBus;
import com.quabenix.chcapp.data.network.model.IDPlaylistModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.OptionModel;
import com.quabenix.chcapp.others.adapter.PlaylistAdapter;
import com.quabenix.chcapp.others.interfaces.DragListener;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.others.interfaces.SimpleItemTouchHelperCallback;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.dialogoption.OptionsDialogFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaylistFragment extends BaseSightFragment implements PlaylistContract.PlaylistView, DragListener, ItemListener, PlaylistAdapter.ItemMoveListener,
        SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {
    /**
     * Filled by the activity component's inject call in onCreateView, before onAttach.
     */
    @Inject
    public PlaylistPresenterImp presenter;
    @BindView(R.id.fragPlaylist_imvFilter)
    ImageView imvFilter;
    @BindView(R.id.fragPlaylist_tvSongs)
    public TextView tvSongs;
    @BindView(R.id.fragPlaylist_srlMyPlaylist)
    SwipeRefreshLayout srlMyPlaylist;
    @BindView(R.id.fragPlaylist_tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.fragPlaylist_rvSongs)
    RecyclerView rvSongs;
    @BindView(R.id.fragPlaylist_imvShuffle)
    ImageView imvShuffle;
    @BindView(R.id.fragPlaylist_tvAction)
    TextView tvAction;
    @BindView(R.id.fragPlaylist_frmAction)
    FrameLayout frmAction;

    private Unbinder unbinder;
    /**
     * Holds mMusics itself rather than a copy, so edits to mMusics show after a notify call.
     */
    public PlaylistAdapter mPlaylistAdapter;
    //Intent
    private Intent shuffleIntent;

    /**
     * Created on the first filter tap of a reorder session, then detached and nulled on Done.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelper.Callback callback;

    public ArrayList<MusicModel> mMusicsTemp;
    public ArrayList<MusicModel> mMusics = new ArrayList<>();
    /**
     * The player's copy of the list, kept in the same order as mMusics; it is null until
     * loadPlaylist or handlerAction first creates it.
     */
    private List<MusicPlayModel> mPlayModelList;
    /**
     * Row shown as playing, or -1 when none is marked.
     */
    private int lastPosition = -1;
    /**
     * Row that receives progress updates; removing it sets this to -1, which stops those updates.
     */
    private int trackPosition;
    /**
     * Row whose options menu was opened last; read by both result handlers.
     */
    private int positionRemove;
    private int mCurrentTime;
    /**
     * Set on the first row tap and never cleared in this class.
     */
    private boolean isPlaying;
    /**
     * True from the filter tap until the next loadPlaylist; blocks progress updates and play-state
     * changes while rows move.
     */
    private boolean isSorting;
    private boolean isRefresh;
    /**
     * True while the marked row is playing, so the next tap on the same row pauses it; false means
     * that tap resumes it.
     */
    private boolean isCheckClick = true;
    /**
     * Order key of the playing song, saved when reordering starts so handlerAction can find its
     * new row.
     */
    private String orderId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        unbinder = ButterKnife.bind(this, view);
        //inject
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // The presenter is set by the inject call just above, so onAttach must come after it.
        presenter.onAttach(this);
        isCheckClick = true;
        // Needs the views bound by ButterKnife.bind above.
        initialize();
        return view;

    }

    /**
     * Hides the shuffle, filter and action controls until songs load, and connects the adapter to
     * mMusics with this fragment as item and move listener.
     */
    private void initialize() {
        setView(false);
        frmAction.setVisibility(View.GONE);
        mPlaylistAdapter = new PlaylistAdapter(mMusics);
        mPlaylistAdapter.setItemListener(this);
        mPlaylistAdapter.setItemMoveListener(this);
        rvSongs.setHasFixedSize(true);
        rvSongs.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSongs.setAdapter(mPlaylistAdapter);
        srlMyPlaylist.setOnRefreshListener(this);
        // Action name for the shuffle broadcast sent from onViewClicked.
        shuffleIntent = new Intent("setShuffle");
    }

    /**
     * Shuffle and filter appear together; loadPlaylist passes whether the list has songs.
     */
    private void setView(boolean isShow) {
        imvShuffle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        imvFilter.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends reorder mode only when the action label reads Done; with any other label it just hides
     * the action bar.
     */
    private void handlerAction() {
        if (tvAction.getText().toString().equalsIgnoreCase(getString(R.string.done))) {
            // Detached and cleared so the next filter tap builds a new touch helper.
            if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
            callback = null;
            mItemTouchHelper = null;
            imvFilter.setVisibility(View.VISIBLE);
            imvShuffle.setVisibility(View.VISIBLE);
            tvAction.setText(getString(R.string.play));
            // Rows switch back from drag handling to tap handling.
            mPlaylistAdapter.setDragListener(null);
            mPlaylistAdapter.setItemListener(this);
            mPlaylistAdapter.notifyDataSetChanged();
            //send list
            List<String> list = new ArrayList<>();
            mPlayModelList = new ArrayList<>();
            // Builds the ordered ID list for the server and the player's list from the rows in
            // their new order.
            for (int i = 0; i < mMusics.size(); i++) {
                list.add(mMusics.get(i).getId());
                MusicModel musicModel = mMusics.get(i);
                mPlayModelList.add(new MusicPlayModel(musicModel.getMp3(), musicModel.getSongTitle(), musicModel.getOrder(), musicModel.getArtist()));
            }
            IDPlaylistModel idPlaylistModel = new IDPlaylistModel(list);
            mMusicsTemp = new ArrayList<>();
            mMusicsTemp.addAll(mMusics);
            // Finds the playing song's new row by the order key saved at the filter tap; for
            // example, a song moved from row 0 to row 3 gives lastPosition and trackPosition 3.
            // With no break, the last matching row wins.
            if (isPlaying) {
                for (int i = 0; i < mMusics.size(); i++) {
                    if (orderId.equals(mMusics.get(i).getOrder())) {
                        lastPosition = i;
                        trackPosition = i;
                    }
                }
            }
            // The player gets the new order at once, before the server call.
            updateTrackListMedia();
            showLoading();
            //gọi api call
            presenter.sortPlaylist(getToken(), idPlaylistModel);
            // Turns pull-to-refresh back on after the filter tap turned it off.
            srlMyPlaylist.setEnabled(true);
        }
        frmAction.setVisibility(View.GONE);

    }

    /**
     * Sends the same intent through the local broadcast manager and as a normal broadcast, so
     * receivers registered either way get it. track_index is lastPosition, so it is -1 when no row
     * is marked. The Serializable cast holds because mPlayModelList is only ever created as an
     * ArrayList.
     */
    private void updateTrackListMedia() {
        Intent intent = new Intent("com.rml.chc.BROAD_CAST_SORT_LIST");
        intent.putExtra("track_index", lastPosition);
        intent.putExtra("track_list", (Serializable) mPlayModelList);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Runs on the main thread, as the list's row updates must. Progress updates are skipped while
     * sorting because rows are moving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeStart(PlaylistTrackDurationEventBus playlistTrackDurationEventBus) {
        if (!isSorting) {
            if (trackPosition >= 0) {
                mCurrentTime = playlistTrackDurationEventBus.getTrackCurrentPosition();
                // Stores the progress on that row's model and redraws only that row.
                mMusics.get(trackPosition).setTrackCurrentPosition(mCurrentTime);
                mPlaylistAdapter.notifyItemChanged(trackPosition);
            }
        }
    }

    /**
     * With true, clears the mark on lastPosition and turns shuffle off if it is on; with false,
     * does nothing. The mark is kept while the activity's handleDuration is 24, the value
     * onItemViewClicked sets on a row tap.
     */
    public void setLastPosition(boolean isChangeLastPosition) {
        if (isChangeLastPosition) {
            if (lastPosition >= 0 && mMusics.size() > 0) {
                if (((MainActivity) getActivity()).handleDuration != 24) {
                    mMusics.get(lastPosition).setIsPlay(3);
                    mMusics.get(lastPosition).setTint(false);
                    mMusics.get(lastPosition).setTrackCurrentPosition(0);
                    mPlaylistAdapter.notifyItemChanged(lastPosition);
                    lastPosition = -1;
                }
            }
            if (imvShuffle.isSelected()) {
                // performClick runs the shuffle branch of onViewClicked, which deselects the
                // button and broadcasts shuffle-off with the list in screen order.
                imvShuffle.performClick();
            }
        }
    }

    @OnClick({R.id.fragPlaylist_imvShuffle, R.id.fragPlaylist_imvFilter, R.id.fragPlaylist_tvAction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragPlaylist_imvShuffle:
                // Toggles shuffle and tells both the activity and the shuffle broadcast receivers.
                imvShuffle.setSelected(!imvShuffle.isSelected());
                ((MainActivity) getActivity()).setShuffle(imvShuffle.isSelected());
                shuffleIntent.putExtra("shuffle", imvShuffle.isSelected());
                // Only turning shuffle off attaches the list in screen order and both positions.
                if (!imvShuffle.isSelected()) {
                    shuffleIntent.putExtra("originalList", mMusics);
                    shuffleIntent.putExtra("lastPosition", lastPosition);
                    shuffleIntent.putExtra("track_index", trackPosition);
                }
                getContext().sendBroadcast(shuffleIntent);
                break;
            // Enters reorder mode: the action bar shows Done, rows get drag handling and lose tap
            // handling.
            case R.id.fragPlaylist_imvFilter:
                frmAction.setVisibility(View.VISIBLE);
                imvFilter.setVisibility(View.GONE);
                tvAction.setText(getString(R.string.done));
                mPlaylistAdapter.setDragListener(this);
                mPlaylistAdapter.setItemListener(null);
                // The touch helper is created once per reorder session, because handlerAction
                // nulls callback when the session ends.
                if (callback == null) {
                    callback = new SimpleItemTouchHelperCallback(mPlaylistAdapter);
                    mItemTouchHelper = new ItemTouchHelper(callback);
                    mItemTouchHelper.attachToRecyclerView(rvSongs);
                }
                // Row indexes change while dragging, so the playing row is reset to state 3 and
                // its order key saved for handlerAction to match afterwards; trackPosition must be
                // a valid row here.
                if (isPlaying) {
                    mMusics.get(trackPosition).setIsPlay(3);
                    mMusics.get(trackPosition).setTrackCurrentPosition(0);
                    orderId = mMusics.get(trackPosition).getOrder();
                }
                isSorting = true;
                mPlaylistAdapter.notifyDataSetChanged();
                // Pull-to-refresh is off during sorting so a reload cannot swap the rows while
                // they are being dragged.
                srlMyPlaylist.setEnabled(false);
                srlMyPlaylist.setRefreshing(false);
                break;
            case R.id.fragPlaylist_tvAction:
                handlerAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMoveListener(int fromPosition, int toPosition) {

    }

    /**
     * Moves the playing mark when the player changes track; the event position indexes the
     * player's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetViewHeadPhone(NextTarckMyPlayListEventBus nextTarckHeadPhoneEventBus) {
        // With no row marked, the event position is used as the old row too.
        if (lastPosition == -1) {
            lastPosition = nextTarckHeadPhoneEventBus.getPosition();
        }
        mMusics.get(lastPosition).setTrackCurrentPosition(0);
        mMusics.get(lastPosition).setIsPlay(3);
        mMusics.get(lastPosition).setTint(false);
        // When shuffle is on, the player's index is turned back into a screen row through the
        // order key: if player item 2 has the same order as mMusics row 5, trackPosition becomes
        // 5.
        if (imvShuffle.isSelected()) {
            for (int i = 0; i < mMusics.size(); i++) {
                if (mPlayModelList.get(nextTarckHeadPhoneEventBus.getPosition()).getOrderID().equalsIgnoreCase(mMusics.get(i).getOrder())) {
                    trackPosition = i;
                }
            }
        } else {
            trackPosition = nextTarckHeadPhoneEventBus.getPosition();
        }
        // During sorting only the tint moves; the play state stays as the filter tap set it.
        if (!isSorting) {
            mMusics.get(trackPosition).setIsPlay(1);
        }
        mMusics.get(trackPosition).setTint(true);
        // The new row counts as playing, so tapping it next pauses.
        isCheckClick = true;
        lastPosition = trackPosition;
        mPlaylistAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the list with the loading indicator shown whenever this event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsRefresh(IsRefreshPlaylistEventBus isRefreshPlaylistEventBus) {
        showLoading();
        reFreshPlayList();

    }

    /**
     * Forwards the event's flag to setLastPosition(boolean).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLastPosition(ChangePositionEventBus changePositionEventBus) {
        setLastPosition(changePositionEventBus.isChangeLastPosition());
    }

    /**
     * True marks lastPosition as playing and tinted, hiding the action bar outside sort mode;
     * false clears both. lastPosition must be a valid row here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAction(ShowActionEventBus showActionEventBus) {
        if(showActionEventBus.isShow()){
            mMusics.get(lastPosition).setTint(true);
            if (!isSorting) {
                mMusics.get(lastPosition).setIsPlay(1);
                frmAction.setVisibility(View.GONE);
            }
            isCheckClick = true;
        }else {
            //ẩn đi
            mMusics.get(lastPosition).setTint(false);
            mMusics.get(lastPosition).setIsPlay(3);
        }
        mPlaylistAdapter.notifyItemChanged(lastPosition);

    }

    /**
     * Rebuilds mPlayModelList in place with one MusicPlayModel per row, read from mMusics; the
     * argument supplies only the count.
     */
    private void addToPlayModeList(ArrayList<MusicModel> musicModels) {
        if (mPlayModelList.size() > 0) {
            mPlayModelList.clear();
        }
        for (int i = 0; i < musicModels.size(); i++) {
            MusicModel musicModel = mMusics.get(i);
            mPlayModelList.add(new MusicPlayModel(musicModel.getMp3(), musicModel.getSongTitle(), musicModel.getOrder(), musicModel.getArtist()));
        }
    }

    /**
     * Applies a fetched list: toggles the empty view, rebuilds the player's list and broadcasts
     * it, then restores the playing mark.
     */
    @Override
    public void loadPlaylist(ArrayList<MusicModel> musicModelArrayList) {
        if (musicModelArrayList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvSongs.setVisibility(View.GONE);
            tvSongs.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvSongs.setVisibility(View.VISIBLE);
            tvSongs.setVisibility(View.VISIBLE);
        }
        isRefresh = false;
        // Shuffle and filter appear only when there are songs.
        setView(musicModelArrayList.size() != 0);
        mMusicsTemp = new ArrayList<>();
        mPlayModelList = new ArrayList<>();
        // Outside sorting, the marked row is moved by the change in list size: 10 rows becoming 12
        // with lastPosition 4 gives 6; a result below 0 or at least the new size clears it.
        if (isPlaying) {
            if (!isSorting) {
                if (lastPosition != -1) {
                    int diff = musicModelArrayList.size() - mMusics.size();
                    lastPosition += diff;
                    if (lastPosition < 0 || lastPosition >= musicModelArrayList.size()) {
                        // The shift left the list, so no row is marked.
                        lastPosition = -1;
                    } else if (((MainActivity) getActivity()).mService.isPlaying()) {
                        musicModelArrayList.get(lastPosition).setIsPlay(1);
                        musicModelArrayList.get(lastPosition).setTint(true);
                    }
                    trackPosition = lastPosition;
                }
            }
        }
        // The reload that follows a saved sort ends sort mode, so progress updates resume.
        if (isSorting) {
            isSorting = false;
        }
        // Clearing and refilling keeps the same list object the adapter holds.
        mMusics.clear();
        mMusics.addAll(musicModelArrayList);
        mMusicsTemp.addAll(musicModelArrayList);
        //add vào playlist play
        addToPlayModeList(mMusics);
        // The player gets the fresh list after every load.
        updateTrackListMedia();
        //Xử lý trường hợp sort
        if (lastPosition != -1) {
            if (isCheckClick) {
                // Skipped when lastPosition is one less than positionRemove, e.g. positionRemove 3
                // with lastPosition 2. mMusics and musicModelArrayList now hold the same model
                // objects, so marking either one marks the shown row.
                if (positionRemove - 1 != lastPosition) {
                    if(((MainActivity) getActivity()).mService.isPlaying()){
                        mMusics.get(lastPosition).setTrackCurrentPosition(mCurrentTime);
                        musicModelArrayList.get(lastPosition).setIsPlay(1);
                        musicModelArrayList.get(lastPosition).setTint(true);
                        frmAction.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The singular format is used for 0 or 1 songs, the plural for two or more.
        if (mMusics.size() == 1 || mMusics.size() == 0) {
            tvSongs.setText(String.format(getString(R.string.song), mMusics.size()
            ));
        } else {
            tvSongs.setText(String.format(getString(R.string.songs), mMusics.size()
            ));
        }
        srlMyPlaylist.setRefreshing(false);
        // One full redraw after all the row changes above.
        mPlaylistAdapter.notifyDataSetChanged();
        hideLoading();
    }


    /**
     * The server accepted the new order, so the list is fetched again.
     */
    @Override
    public void sortSuccess() {
        reFreshPlayList();
        hideLoading();
    }

    /**
     * Starts the drag through the touch helper and disables the action frame until onStopDrag.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
        frmAction.setEnabled(false);
    }

    /**
     * On each drop, sends the player the new order with the first tinted row as track_index; if no
     * row is tinted, the extra is left out. It goes out on both broadcast channels, like
     * updateTrackListMedia.
     */
    @Override
    public void onStopDrag(RecyclerView.ViewHolder viewHolder, ArrayList<MusicModel> musicModels) {
        //update for media
        addToPlayModeList(musicModels);
        Intent intent = new Intent("com.rml.chc.BROAD_CAST_SORT_LIST");
        for (int i = 0; i < musicModels.size(); i++) {
            if (musicModels.get(i).isTint()) {
                intent.putExtra("track_index", i);
                break;
            }
        }
        intent.putExtra("track_list", (Serializable) mPlayModelList);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        getActivity().sendBroadcast(intent);
        frmAction.setEnabled(true);
    }

    /**
     * The more button opens the options dialog for that row; a tap on any other view plays or
     * pauses the row.
     */
    @Override
    public void onItemViewClicked(View view, int position) {
        if (view.getId() == R.id.itemPlaylist_imvMore) {
            // Kept for onActivityResult and onFragmentForResult, which act on this row later.
            positionRemove = position;
            List<OptionModel> optionModels = new ArrayList<>();
            optionModels.add(new OptionModel(R.drawable.ic_watch_video, getString(R.string.watch_video)));
            optionModels.add(new OptionModel(R.drawable.ic_remove_from_playlist, getString(R.string.remove_from_play_list)));
            OptionsDialogFragment optionsDialogFragment = OptionsDialogFragment.newInstance(10, optionModels, mMusics.get(position));
            // Request code 11 is the value onActivityResult treats as a removal.
            optionsDialogFragment.setTargetFragment(this, 11);
            optionsDialogFragment.show(Objects.requireNonNull(getFragmentManager()), PlaylistFragment.class.getSimpleName());
        } else {
            // Row tap: this fragment is also a subscriber to the event posted next, so its
            // setLastPosition may clear lastPosition before the checks below.
            trackPosition = position;
            EventBus.getDefault().post(new ChangePositionEventBus(true));
            ((MainActivity) Objects.requireNonNull(getActivity())).handleDuration = 24;
            ((MainActivity) getActivity()).enableHeadPhone(true);
            ((MainActivity) Objects.requireNonNull(getActivity())).isAllPlayerMusic = true;
            ((MainActivity) Objects.requireNonNull(getActivity())).removeCallbacks();
            frmAction.setVisibility(View.GONE);
            isPlaying = true;
            // Three cases: the same row toggles pause and resume through isCheckClick, another row
            // moves the mark and restarts the playlist from the tapped row, and no marked row
            // starts from the tapped row.
            if (lastPosition != -1) {
                if (lastPosition == position) {
                    if (isCheckClick) {
                        isPlaying = true;
                        mMusics.get(position).setTint(false);
                        mMusics.get(position).setIsPlay(3);
                        isCheckClick = false;
                        ((MainActivity) getActivity()).enableHeadPhone(false);
                    } else {
                        frmAction.setVisibility(View.GONE);
                        mMusics.get(position).setTint(true);
                        mMusics.get(position).setIsPlay(1);
                        isCheckClick = true;
                    }
                    // The player service may not exist yet, so play/pause is sent only when it
                    // does.
                    if (((MainActivity) getActivity()).mService != null) {
                        ((MainActivity) getActivity()).mService.onPlayPause();
                    }
                } else {

                    isCheckClick = true;
                    mMusics.get(lastPosition).setTint(false);
                    mMusics.get(lastPosition).setIsPlay(3);
                    mMusics.get(lastPosition).setTrackCurrentPosition(0);
                    mMusics.get(position).setIsPlay(1);
                    mMusics.get(position).setTint(true);
                    // The player's list is rebuilt from the current rows before playback starts at
                    // this index.
                    addToPlayModeList(mMusics);
                    AppUtils.playPlaylist(position, mMusics.get(position).getSongTitle(), mPlayModelList, getActivity());
                    lastPosition = position;
                }
            } else {
                isCheckClick = true;
                mMusics.get(position).setTint(true);
                mMusics.get(position).setIsPlay(1);
                addToPlayModeList(mMusics);
                AppUtils.playPlaylist(position, mMusics.get(position).getSongTitle(), mPlayModelList, getActivity());
                lastPosition = position;
            }
            // Removing the item animator stops the full redraw from animating every row.
            rvSongs.setItemAnimator(null);
            mPlaylistAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Request code 11 removes row positionRemove; any other code opens the video detail for that
     * row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            mMusics.remove(positionRemove);
            // Removing the same index from both lists keeps them aligned.
            mPlayModelList.remove(positionRemove);
            if (mMusics.size() == 1 || mMusics.size() == 0) {
                tvSongs.setText(String.format(getString(R.string.song), mMusics.size(
                )));
            } else {
                tvSongs.setText(String.format(getString(R.string.songs), mMusics.size(
                )));
            }
            // Removing the marked or progress row stops the activity's callbacks and clears both
            // positions.
            if (positionRemove == lastPosition || positionRemove == trackPosition) {
                ((MainActivity) getActivity()).removeCallbacks();
                lastPosition = -1;
                trackPosition = -1;
            } else {
                // Removing an earlier row shifts both positions down by one: removing row 1 with
                // lastPosition 4 gives 3.
                if (positionRemove < lastPosition || positionRemove < trackPosition) {
                    trackPosition--;
                    lastPosition--;
                }
            }
            // The player gets the shortened list.
            updateTrackListMedia();
            mPlaylistAdapter.notifyDataSetChanged();
            // With no rows left, shuffle, filter and the action bar are hidden.
            if (mMusics.size() == 0) {
                setView(false);
                frmAction.setVisibility(View.GONE);
            }
            if (mMusics.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvSongs.setVisibility(View.GONE);
                tvSongs.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvSongs.setVisibility(View.VISIBLE);
                tvSongs.setVisibility(View.VISIBLE);
            }
        } else {
            YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(mMusics.get(positionRemove), 11);
            // Result code 60 brings the detail's result back through onFragmentForResult.
            ytMusicDetailFragment.setFragmentForResult(60, this);
            addFragment(ytMusicDetailFragment, true, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times while registration lasts until onDestroyView, so it registers
        // only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            //register here
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        if (!TextUtils.isEmpty(getToken())) {
            showLoading();
            reFreshPlayList();
        }
    }

    /**
     * Fetches with a token; without one, empties the list, hides the controls and stops the
     * loading and refresh indicators.
     */
    public void reFreshPlayList() {
        if (!TextUtils.isEmpty(getToken())) {
            presenter.getPlaylist(getToken(getActivity()));
        } else {
            hideLoading();
            mMusics.clear();
            setView(false);
            frmAction.setVisibility(View.GONE);
            mPlaylistAdapter.notifyDataSetChanged();
            srlMyPlaylist.setRefreshing(false);
        }
    }

    /**
     * Replays a row tap on positionRemove; tvSongs is not the more button, so the play branch
     * runs.
     */
    @Override
    public void onFragmentForResult(int requestCode, Bundle data) {
        onItemViewClicked(tvSongs, positionRemove);
        ((MainActivity) getActivity()).clickHeadPhone();


    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        reFreshPlayList();
    }

    @Override
    public void loadError(String s) {
        super.loadError(s);
        isRefresh = false;
        srlMyPlaylist.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        isRefresh = false;
        srlMyPlaylist.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
        unbinder.unbind();
        ((MainActivity) getActivity()).enableHeadPhone(false);
        if (EventBus.getDefault().isRegistered(this)) {
            //unregister here
            EventBus.getDefault().unregister(this);
        }
    }
}
