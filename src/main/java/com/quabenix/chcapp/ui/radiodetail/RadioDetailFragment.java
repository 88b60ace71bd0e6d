/*
 * Shows one radio item's title, DJ, HTML description, top image and share link, and drives
 * playback through MainActivity's service. The screen has two entry paths. Opened with a single id
 * string, init hands the id to the presenter, and loadDetail appends a one-entry playlist and
 * plays it. Opened with an id list, a position and a track list, the presenter builds a playlist
 * and calls loadMusicPlaylist, which fetches detail for that position and plays from it. EventBus
 * events deliver position, duration, pause state and next/previous requests between onStart and
 * onDestroyView. handlerNextPrev tells loadRadioDetail which way to move the service after a
 * fetch.
 */
package com.quabenix.chcapp.ui.radiodetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.NextPreviousTrackRadioEventBus;
import com.quabenix.chcapp.data.local.OnPauseRadioDetailEvenBus;
import com.quabenix.chcapp.data.local.RadioFinishTimeEventBus;
import com.quabenix.chcapp.data.local.RadioTrackDurationEventBus;
import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RadioDetailFragment extends BaseFragment implements RadioDetailContract.RadioDetailView,
        SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.actionbarBack_tvTitle)
    TextView           tvTitle;
    @BindView(R.id.fragRadioDetail_ivTop)
    ImageView          ivmTop;
    @BindView(R.id.fragRadioDetail_tvDJ)
    TextView           tvDJ;
    @BindView(R.id.fragRadioDetail_tvLyrics)
    HtmlTextView       tvLyrics;
    @BindView(R.id.viewPlayMusic_sbProgress)
    SeekBar            sbProgress;
    @BindView(R.id.viewPlayMusic_ivPlay)
    ImageView          ivPlay;
    @BindView(R.id.viewPlayMusic_ivPrevious)
    ImageView          imvPrevious;
    @BindView(R.id.viewPlayMusic_ivNext)
    ImageView          imvNext;
    @BindView(R.id.viewPlayMusicCurrentTime)
    TextView           tvCurrentTime;
    @BindView(R.id.viewPlayMusicDuration)
    TextView           tvDuration;
    @BindView(R.id.fragRadioDetail_tvShare)
    TextView           tvShare;
    @BindView(R.id.viewPlayMusic_tvTimeLive)
    TextView           tvTimeLive;
    @BindView(R.id.viewPlayMusic_ctlContent)
    ConstraintLayout   ctlPlayMusic;
    @BindView(R.id.fragDetailRadio_line)
    FrameLayout        frmLine;
    @Inject
    RadioDetailPresenterImp mPresenter;
    private Unbinder           unbinder;
    private RadioModel         mRadioModel;
    private List<MusicPlayModel> musicPlayLists;

    /**
     * Flipped on each play tap; onPrevious and onNext force it back to false and mark ivPlay
     * selected.
     */
    private boolean isPlayer = false;
    /**
     * Last duration from RadioFinishTimeEventBus, truncated to int; the seek bar's 0..100 percent
     * is converted to and from a position with it.
     */
    private int mDuration;

    private String radioId;

    /**
     * Set to true in setTimeFinish when the duration is 1 or less, and not set back to false in
     * this class; setVisibleCurrentTime checks it to restore the time views.
     */
    private boolean isLiveRadio;

    /**
     * Filled only in loadMusicPlaylist, so onNext and onPrevious need that path to have run before
     * they index into it.
     */
    private ArrayList<Integer> idList;

    private int trackCurrentPosition;

    private List<RadioModel> trackLists;

    /**
     * Index into idList, kept in 0..size-1 by the wraparound in onNext and onPrevious.
     */
    private int positionRadio;

    /**
     * 0 means no step yet, 1 means the last fetch came from onPrevious, and 2 means it came from
     * onNext.
     */
    private int handlerNextPrev = 0;

    private boolean isHome;

    /**
     * The lists start empty so loadDetail can append to musicPlayLists without a null check.
     */
    public RadioDetailFragment() {
        musicPlayLists = new ArrayList<>();
        trackLists = new ArrayList<>();
    }

    /**
     * No "radioID" is stored, so radioId stays null and checkRadioID takes the playlist path.
     * trackList must be a Serializable list such as an ArrayList for the cast to succeed.
     */
    public static RadioDetailFragment newInstance(RadioModel responseRadio, ArrayList<Integer> ignoredIdHomeList,
                                                  int pos, List<RadioModel> trackList) {
        RadioDetailFragment fragment = new RadioDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("radio", responseRadio);
        args.putIntegerArrayList("radio_id_list", ignoredIdHomeList);
        args.putInt("pos", pos);
        args.putSerializable("track_list", (Serializable) trackList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id and flag are stored, so there is no id list for onNext and onPrevious to step
     * through.
     */
    public static RadioDetailFragment newInstance(String responseRadio, boolean isHome) {
        RadioDetailFragment fragment = new RadioDetailFragment();
        Bundle args = new Bundle();
        args.putString("radioID", responseRadio);
        args.putBoolean("is_home", isHome);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Views are bound before init touches them, and inject must run before onAttach because it
     * sets mPresenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        setActionBarTitle(view, "");

        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        init();
        return view;
    }

    /**
     * Controls stay disabled until the first RadioFinishTimeEventBus enables them, and the loading
     * state lasts until loadRadioDetail hides it.
     */
    private void init() {
        isHome = getArguments().getBoolean("is_home", false);
        setEnableView(false);
        sbProgress.setMax(100);
        ivPlay.setSelected(true);
        showLoading();
        radioId = getArguments().getString("radioID");
        mPresenter.checkRadioID(radioId, (List<RadioModel>) getArguments().getSerializable("track_list"));
        sbProgress.setOnSeekBarChangeListener(this);

    }

    @OnClick({R.id.viewPlayMusic_ivPlay, R.id.viewPlayMusic_ivPrevious, R.id.viewPlayMusic_ivNext,
            R.id.fragRadioDetail_tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewPlayMusic_ivPlay: {
                // The old value of isPlayer is written before it flips, so the selected state is
                // the opposite of the new isPlayer.
                ivPlay.setSelected(isPlayer);
                isPlayer = !isPlayer;
                ((MainActivity) getActivity()).mService.onPlayPause();
                break;
            }
            case R.id.viewPlayMusic_ivPrevious:
                onPrevious();
                break;
            case R.id.viewPlayMusic_ivNext:
                onNext();
                break;
            case R.id.fragRadioDetail_tvShare: {
                // mRadioModel is set by loadDetail, and the share view is hidden while the model
                // has no share URL.
                share(mRadioModel.getShareUrl());
                getTrackingMixpanel().share(mRadioModel.getTitle(), "CityRadio", mRadioModel.getPublishedAt());
                break;
            }
            default:
                break;
        }
        AppUtils.preventTwoClick(view);
    }

    private void setEnableView(boolean enable) {
        imvNext.setEnabled(enable);
        ivPlay.setEnabled(enable);
        imvPrevious.setEnabled(enable);
        sbProgress.setEnabled(enable);
    }

    /**
     * Resets the time display, disables controls, records direction 1 and steps back one id with
     * wraparound, then waits for loadRadioDetail to move the service.
     */
    public void onPrevious() {
        showLoading();
        setVisibleCurrentTime();
        setStateFirstTime();
        setEnableView(false);
        handlerNextPrev = 1;
        if (isPlayer) {
            ivPlay.setSelected(true);
            isPlayer = !isPlayer;
        }
        ((MainActivity) getActivity()).removeCallbacks();
        positionRadio--;
        // With 3 ids and positionRadio 0, the decrement gives -1, which becomes 2, and
        // idList.get(2) is fetched.
        if (positionRadio < 0) {
            positionRadio = idList.size() - 1;
            mPresenter.getRadioDetail(idList.get((idList.size() - 1)).toString());
            return;
        }
        mPresenter.getRadioDetail(idList.get(positionRadio).toString());
    }

    /**
     * Resets the display and seek bar, records direction 2 and steps forward one id with
     * wraparound.
     */
    public void onNext() {
        showLoading();
        setVisibleCurrentTime();
        setStateFirstTime();
        setEnableView(false);
        sbProgress.setProgress(0);
        handlerNextPrev = 2;
        if (isPlayer) {
            ivPlay.setSelected(true);
            isPlayer = !isPlayer;
        }
        ((MainActivity) getActivity()).removeCallbacks();
        positionRadio++;
        // With 3 ids and positionRadio 2, the increment gives 3, and 3 % 3 returns to index 0.
        positionRadio = positionRadio % idList.size();
        mPresenter.getRadioDetail(idList.get(positionRadio).toString());

    }

    /**
     * A slider value that is not a URL loads a white color drawable instead. The playlist entry
     * and playback only happen on the single-id path, where radioId is non-null.
     */
    private void loadDetail(RadioModel mRadioModel) {
        this.mRadioModel = mRadioModel;
        tvDJ.setText(String.format("By %s", mRadioModel.getDj()));
        tvLyrics.setHtml(mRadioModel.getDescription());
        tvTitle.setText(mRadioModel.getTitle());
        if (AppUtils.isURL(mRadioModel.getSlider())) {
            Glide.with(getContext()).load(mRadioModel.getSlider()).into(ivmTop);
        } else {
            Glide.with(getContext()).load(ContextCompat.getDrawable(getContext(), R.color.white)).into(ivmTop);
        }
        if (radioId != null) {
            musicPlayLists.add(new MusicPlayModel(mRadioModel.getSource(), mRadioModel.getTitle(), mRadioModel.getDj()));
            // Playback starts at index 0 of musicPlayLists.
            AppUtils.playMusic(0, musicPlayLists, getActivity());
        }
        getTrackingMixpanel().viewCityRadio(mRadioModel.getTitle(), mRadioModel.getPublishedAt(), mRadioModel.getDj());
    }

    /**
     * Guarded because the bound views are null after onDestroyView unbinds them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeStart(RadioTrackDurationEventBus event) {
        if (tvDuration != null && sbProgress != null) {
            // The event position is shown as a percent of mDuration, which fits the seek bar's max
            // of 100.
            sbProgress.setProgress(AppUtils.percentSeekBar(event.getTrackCurrentPosition(), mDuration));
            tvCurrentTime.setText(AppUtils.nextTimeString(event.getTrackCurrentPosition(), mDuration));
        }
    }

    /**
     * Enables the controls once the player reports a duration. On the home path, previous and next
     * stay disabled and are dimmed to half alpha.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeFinish(RadioFinishTimeEventBus event) {
        setEnableView(true);
        if (isHome) {
            imvPrevious.setEnabled(false);
            imvNext.setEnabled(false);
            imvNext.setAlpha(0.5f);
            imvPrevious.setAlpha(0.5f);
        }
        mDuration = (int) event.getDuration();
        // A duration above 1 is shown as a finite track. Anything else, for example 0 or -1,
        // switches to the live layout: a full, disabled seek bar and only the live label.
        if (sbProgress != null && tvDuration != null && event.getDuration() > 1) {
            tvDuration.setText(AppUtils.getTrackDurationString((int) event.getDuration()));
            setVisibleCurrentTime();
        } else {
            isLiveRadio = true;
            sbProgress.setMax(100);
            sbProgress.setProgress(100);
            sbProgress.setEnabled(false);
            tvCurrentTime.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            tvTimeLive.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirrors the service's pause state onto the play button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPause(OnPauseRadioDetailEvenBus event) {
        if (ivPlay != null) {
            ivPlay.setSelected(event.isPause());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextPreviousNotifcation(NextPreviousTrackRadioEventBus event) {
        // On the home path there is no id list to step through, so notification next and previous
        // requests are ignored.
        if (!isHome) {
            if (event.isNext()) {
                onNext();
            } else {
                onPrevious();
            }
        }

    }

    /**
     * Only undoes the live layout; for a finite track it changes nothing.
     */
    private void setVisibleCurrentTime() {
        if (isLiveRadio) {
            tvCurrentTime.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            tvTimeLive.setVisibility(View.GONE);
        }
    }

    private void setStateFirstTime() {
        tvDuration.setText("/00:00");
        tvCurrentTime.setText("00:00");
    }

    /**
     * The service is moved only after the new detail arrives. handlerNextPrev is not reset here,
     * so it keeps its last value for later loads.
     */
    @Override
    public void loadRadioDetail(RadioModel responseRadio) {
        if (handlerNextPrev == 1) {
            ((MainActivity) getActivity()).mService.onPrevious(false);
        } else if (handlerNextPrev == 2) {
            ((MainActivity) getActivity()).mService.onNext(false);
        }

        loadDetail(responseRadio);
        // TextUtils.isEmpty treats null and "" alike, and the divider line is hidden together with
        // the share view.
        if (TextUtils.isEmpty(responseRadio.getShareUrl())) {
            tvShare.setVisibility(View.GONE);
            frmLine.setVisibility(View.GONE);
        } else {
            tvShare.setVisibility(View.VISIBLE);
            frmLine.setVisibility(View.VISIBLE);
        }
        hideLoading();
    }

    /**
     * Reads the id list and start position from the arguments. Playback of the built playlist
     * starts at once, while the detail for the same position arrives asynchronously. pos must be a
     * valid index into both the id list and the playlist.
     */
    @Override
    public void loadMusicPlaylist(List<MusicPlayModel> musicPlayList) {
        idList = getArguments().getIntegerArrayList("radio_id_list");
        positionRadio = getArguments().getInt("pos");
        mPresenter.getRadioDetail(idList.get(positionRadio).toString());
        AppUtils.playMusic(positionRadio, musicPlayList, getActivity());
    }

    /**
     * Tears down in order: unbind views, detach the presenter, stop events, then reset
     * MainActivity's duration marker, callbacks and network popup flag.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDetach();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        ((MainActivity) getActivity()).handleDuration = -1;
        ((MainActivity) getActivity()).removeCallbacks();
        ((MainActivity) getActivity()).isShowPopupNetwork = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object is registered twice, so the registration is checked first.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic updates alike, because fromUser is not checked.
        tvCurrentTime.setText(AppUtils.timeStringChange(progress, mDuration));
    }

    /**
     * Stops MainActivity's posted callbacks while the user drags; onStopTrackingTouch restarts
     * them with post().
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        ((MainActivity) getActivity()).removeCallbacks();
    }

    /**
     * Converts the released percent back to a position through mDuration, seeks the service there,
     * then resumes the callbacks.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((MainActivity) getActivity()).mService.seekTo(AppUtils.msCurrentSeekBar(seekBar.getProgress(), mDuration));
        ((MainActivity) getActivity()).post();

    }
}
