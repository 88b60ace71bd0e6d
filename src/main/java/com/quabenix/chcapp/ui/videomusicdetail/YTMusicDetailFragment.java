/*
 * Shows one video from one of three kinds of arguments in an embedded YouTube player, with
 * portrait and landscape layouts, language switching, favorite, playlist, share and give actions,
 * and hand-off of playback to a Cast device. initialize passes the arguments to the presenter's
 * checkType, which calls back into typeCityWorship, typeServiceVideo or typeOther; each fills the
 * texts, sets mIdVideo and calls initYoutube. When the player reports ready, onReady loads
 * mIdVideo, enables the controls and either builds a new Chromecast context or, if the host
 * already has a cast playing, moves playback onto the host's cast player. Cast state,
 * mini-controller views and playback flags are shared through public fields of the host, which is
 * cast to MainActivity everywhere. onDestroyView undoes what onStart, onReady and
 * setStatusPlayPauseMiniController registered, and sends results back to the target fragment or
 * result listener.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicDataModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.SetStatusNotificationEvenbus;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.others.chromecast.PlaybackControllerBroadcastReceiver;
import com.quabenix.chcapp.others.interfaces.ChromeCastYoutubePlayerListener;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.OnClickPopUpListener;
import com.quabenix.chcapp.others.interfaces.YoutubeCustomListener;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.others.view.CustomNestedScrollView;
import com.quabenix.chcapp.others.view.Tag;
import com.quabenix.chcapp.others.view.TagView;
import com.quabenix.chcapp.others.view.YoutubeCustomController;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.favorite.FavoriteFragment;
import com.quabenix.chcapp.ui.videomusicdetail.chromecast.ChromeCastFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.snackbar.Snackbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the custom player controls, the language
 * popup and tags, Cast connection events, the cast player hand-off and results from the
 * ChromeCastFragment it opens.
 */
public class YTMusicDetailFragment extends BaseFragment implements YTMusicDetailContract.YTMusicDetailContractView, YoutubeCustomListener,
        OnClickPopUpListener, TagView.OnTagClickItemListener, ChromecastConnectionListener, ChromeCastYoutubePlayerListener,
        FragmentResultListener {

    /**
     * Landscape-bar icons; handleLandScape copies the visibility of tvAddPlayList and tvFavorite
     * onto the first two, and the share icon is shown only when mUrlShare is non-empty.
     */
    @BindView(R.id.fragVideoMusicDetail_ivAddToPlaylistLS)
    ImageView ivAddToPlaylistLS;
    @BindView(R.id.fragVideoMusicDetail_ivFavoriteLS)
    ImageView ivFavoriteLS;
    @BindView(R.id.fragVideoMusicDetail_ivShareLS)
    ImageView ivShareLS;
    /**
     * Injected through the host's activity component in onCreateView, attached there and detached
     * in onDestroyView; initialize calls into it, so injection must happen first.
     */
    @Inject
    YTMusicDetailPresenterImp mPresenter;
    @BindView(R.id.fragYTDetail_llLandScape)
    LinearLayout llLandScape;
    /**
     * Portrait control bar under the player; its buttons forward clicks to the matching buttons of
     * youtubeCustomController, which reports back through onCurrentTime, onDuration,
     * onVideoProcess, onPlayChanged and onVolumeChanged. It is hidden in landscape and while
     * casting.
     */
    @BindView(R.id.customMedia_llController)
    LinearLayout llControllerPT;
    @BindView(R.id.fragVideoMusicDetail_tvChromePlayingOn)
    TextView tvChromePlayingOn;
    @BindView(R.id.fragVideoMusicDetail_tvChromeCastName)
    TextView tvChromeCastName;
    @BindView(R.id.fragVideoMusicDetail_ivCastLS)
    ImageView ivCast;
    /**
     * Set up with CastButtonFactory in onCreateView; the ivCast click opens its route dialog.
     */
    @BindView(R.id.fragVideoMusicDetail_mrCast)
    MediaRouteButton mediaRouteButton;
    @BindView(R.id.fragVideoMusicDetail_tvGive)
    TextView tvGive;
    @BindView(R.id.fragVideoMusicDetail_tvChords)
    TextView tvChords;
    @BindView(R.id.fragVideoMusicDetail_tvLyrics)
    TextView tvLyrics;
    @BindView(R.id.fragVideoMusicDetail_ivThumbnail)
    ImageView ivThumbnail;
    /**
     * Scrolling is turned off in landscape so the full-height player stays in place, and back on
     * in portrait.
     */
    @BindView(R.id.fragVideoMusicDetail_nsvScroll)
    CustomNestedScrollView nsvScroll;
    @BindView(R.id.customMedia_ivFullscreen)
    ImageView ivFullScreenPT;
    @BindView(R.id.customMedia_ivVolume)
    ImageView ivVolumePT;
    @BindView(R.id.customMedia_ivPlayPause)
    ImageView ivPlayPausePT;
    @BindView(R.id.customMedia_sbProgress)
    SeekBar sbProgressPT;
    @BindView(R.id.customMedia_tvCurrentTime)
    TextView tvCurrentTimePT;
    @BindView(R.id.customMedia_tvDuration)
    TextView tvDurationPT;
    @BindView(R.id.fragVideoMusicDetail_cdLayoutPlaceSnackBar)
    CoordinatorLayout placeSnackBar;
    /**
     * The fragment's own cast mini controller, shown by updateUIChromeCast; the host has fields
     * with the same names, and both are updated together.
     */
    @BindView(R.id.viewMiniController_ctlContent)
    ConstraintLayout ctlContentCast;
    @BindView(R.id.viewMiniController_ivPlayPause)
    ImageView ivPlayPauseCast;
    @BindView(R.id.viewMiniControllerCast_tvSubTitle)
    TextView tvSubTitleCast;
    @BindView(R.id.viewMiniControllerCast_tvTitle)
    TextView tvTitleCast;
    /**
     * Added as a lifecycle observer and initialized in initYoutube; made INVISIBLE while casting
     * so its space is kept.
     */
    @BindView(R.id.fragVideoMusicDetail_viewYoutube)
    YouTubePlayerView youtubeView;
    /**
     * Cover and spinner stay over the player until onReady hides them.
     */
    @BindView(R.id.fragVideoMusicDetail_frmBlack)
    FrameLayout frmBlack;
    @BindView(R.id.fragVideoMusicDetail_pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.fragVideoMusicDetail_frmAppBar)
    FrameLayout frmAppBar;
    @BindView(R.id.fragVideoMusicDetail_vLine)
    FrameLayout vLine;
    @BindView(R.id.fragVideoMusicDetail_frmLyricsChords)
    FrameLayout frmLyricsChords;
    /**
     * adjustIcons counts the visible children of this row to decide whether tvPlaceholder takes up
     * a slot.
     */
    @BindView(R.id.fragVideoMusicDetail_frmAction)
    FlexboxLayout frmAction;
    @BindView(R.id.fragVideoMusicDetail_frmLineBottom)
    FrameLayout frmLineBottom;
    @BindView(R.id.fragVideoMusicDetail_tvAddToPlaylist)
    TextView tvAddPlayList;
    @BindView(R.id.fragVideoMusicDetail_tvLanguage)
    TextView tvLanguage;
    /**
     * One tag per language from loadListLanguage; tags are enabled only once the player is ready.
     */
    @BindView(R.id.fragVideoMusicDetail_tagLanguage)
    TagView tagLanguage;
    @BindView(R.id.fragVideoMusicDetail_tvDescription)
    TextView tvDescription;
    @BindView(R.id.fragVideoMusicDetail_ivClose)
    ImageView ivClose;
    @BindView(R.id.fragVideoMusicDetail_tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.fragYTDetail_tvAuthorLS)
    TextView tvAuthorLs;
    @BindView(R.id.fragVideoMusicDetail_tvSwitchAudioBelow)
    TextView tvSwitchAudioBelow;
    @BindView(R.id.fragVideoMusicDetail_tvSwitchAudio)
    TextView tvSwitchAudio;
    @BindView(R.id.fragVideoMusicDetail_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragYTDetail_tvTitleLS)
    TextView tvTitleLs;
    @BindView(R.id.fragVideoMusicDetail_tvFavorite)
    TextView tvFavorite;
    /**
     * Made INVISIBLE by adjustIcons when exactly two action buttons are visible, so it occupies
     * space without being drawn.
     */
    @BindView(R.id.fragVideoMusicDetail_tvPlaceholder)
    TextView tvPlaceholder;
    @BindView(R.id.fragVideoMusicDetail_tvShare)
    TextView tvShare;
    /**
     * Returned by ButterKnife.bind; unbinding in onDestroyView nulls the bound views, which is why
     * several callbacks check the views for null.
     */
    private Unbinder unbinder;

    /**
     * isFullScreen is set by handleLandScape and cleared by handlePortrait, and is read by the
     * timer, header clicks and addToPlaylist; isPortrait starts false and is updated only in
     * onConfigurationChanged.
     */
    private boolean isCastSession, isPortrait, isAddToPlaylist, isFullScreen, isSearch;
    private PlayerConstants.PlayerState mState;
    /**
     * Built by handlerOrientation, enabled in onConfigurationChanged, disabled once it hands
     * rotation back to the sensor and again in onDestroyView.
     */
    private OrientationEventListener mOrientationEventListener;
    /**
     * Created in registerBroadcastReceiver when the player is ready and then passed into each
     * Chromecast context built by initChromecast.
     */
    private PlaybackControllerBroadcastReceiver playbackControllerBroadcastReceiver;
    /**
     * Set only on the service-video path; addFavorite reads its id and content type for every type
     * other than 11, 0 and 1.
     */
    private MusicDataModel mServiceData;
    /**
     * Values handed to the tracker on cast and share; date is the publish date formatted as
     * month/day/year with slashes.
     */
    private String subContentType, date, trackLanguage, videoTitle;
    /**
     * lastPosition is the selected index into both mLanguages and mVideoStreams and starts at 0;
     * uiOptions holds the immersive system UI flags built in initialize.
     */
    private int lastPosition, uiOptions;
    /**
     * isRemoveNotification pairs pauseAudio with showNotificationMusic so the notification is
     * restored only if this fragment removed it; isStopChromeCast makes the next cast click
     * rebuild the context; isChromeConnnect is kept by updateUIChromeCast; isClickViewNow stops
     * onDestroyView from sending a second playlist result.
     */
    private boolean isFavorite, isRemoveNotification, isStopChromeCast, isChromeConnnect, isClickViewNow;
    private String mUrlShare;
    /**
     * Becomes true in onReady; header clicks and tag clicks are ignored before that.
     */
    boolean isInitialized;
    /**
     * The inflated view's context, cast to MainActivity throughout, so the fragment works only
     * inside that activity.
     */
    Context mActivity;
    MusicModel mMusicModel;
    /**
     * Filled only on the service-video path; playVideo and setSelectTagLanguage use the same index
     * into it and into mLanguages, so the two lists are expected to line up.
     */
    List<VideoStreamModel> mVideoStreams;
    YoutubeCustomController youtubeCustomController;
    /**
     * loadListLanguage appends to this list without clearing it.
     */
    List<LanguageModel> mLanguages = new ArrayList<>();
    /**
     * Auto-hides the player overlay 5000 ms after each start; the 1000 ms ticks do nothing.
     * Handlers restart it after each interaction or layout change.
     */
    CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The controller exists only after the player initializes, and the timer can finish
            // before that.
            if (youtubeCustomController == null) return;
            // In full screen the app bar and the controller bar hide as well; in portrait only the
            // overlay buttons do.
            if (isFullScreen) {
                frmAppBar.setVisibility(View.GONE);
                youtubeCustomController.llController.setVisibility(View.GONE);
            }
            youtubeCustomController.ivPlay.setVisibility(View.GONE);
            youtubeCustomController.ivForwards.setVisibility(View.GONE);
            youtubeCustomController.ivBackwards.setVisibility(View.GONE);
        }
    };
    /**
     * YouTube video id loaded locally and on the cast player; typeServiceVideo and playVideo
     * derive it with AppUtils.getYoutubeID, while setSelectTagLanguage and setFirstTagLanguage
     * store getVideo() as given.
     */
    String mIdVideo;
    /**
     * The local player, set in onReady and null before it; updateUIChromeCast and playVideo call
     * into it.
     */
    YouTubePlayer youTubePlayer;
    /**
     * The player and listener last attached by setStatusPlayPauseMiniController, kept so the
     * listener can be removed on the next call or in onDestroyView.
     */
    private YouTubePlayer mCastStatusPlayer;
    private AbstractYouTubePlayerListener mCastStatusListener;
    /**
     * mUrlImage is the thumbnail shown while casting; mIDVideoDetail is compared with and copied
     * to the host's mIDVideoDetail.
     */
    String mUrlImage, mIDVideoDetail;
    /**
     * Read from the arguments in initialize and overwritten by typeCityWorship and typeOther; it
     * chooses the favorite id source, landscape margin and several visibilities.
     */
    int type;

    /**
     * Carries no "type" key, so initialize reads type as 0 for fragments built here.
     */
    public static YTMusicDetailFragment newInstance(String content_type, String id, boolean is_search) {
        YTMusicDetailFragment youtubeMusicDetail1Fragment = new YTMusicDetailFragment();
        Bundle data = new Bundle();
        data.putString("content_type", content_type);
        data.putString("id", id);
        data.putBoolean("is_search", is_search);
        youtubeMusicDetail1Fragment.setArguments(data);
        return youtubeMusicDetail1Fragment;
    }

    /**
     * Passes the model under "all_music" and an explicit type; is_favorites and is_search fall
     * back to false.
     */
    public static YTMusicDetailFragment newInstance(MusicModel mMusicModel, int type) {
        YTMusicDetailFragment mDetailSubFragment = new YTMusicDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("all_music", mMusicModel);
        data.putInt("type", type);
        mDetailSubFragment.setArguments(data);
        return mDetailSubFragment;
    }

    /**
     * Same as the two-argument form plus the favorites and search flags read in initialize.
     */
    public static YTMusicDetailFragment newInstance(MusicModel mMusicModel, int type, boolean is_favorites, boolean is_search) {
        YTMusicDetailFragment mDetailSubFragment = new YTMusicDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("all_music", mMusicModel);
        data.putInt("type", type);
        data.putBoolean("is_favorites", is_favorites);
        data.putBoolean("is_search", is_search);
        mDetailSubFragment.setArguments(data);
        return mDetailSubFragment;
    }

    /**
     * The list is cast to Serializable, so it must be a serializable List implementation such as
     * ArrayList or this throws ClassCastException.
     */
    public static YTMusicDetailFragment newInstance(List<VideoStreamModel> mVideoStreams, MusicDataModel dataModel, int type) {
        YTMusicDetailFragment mDetailSubFragment = new YTMusicDetailFragment();
        Bundle data = new Bundle();
        data.putSerializable("service_video", (Serializable) mVideoStreams);
        data.putSerializable("data", dataModel);
        data.putInt("type", type);
        mDetailSubFragment.setArguments(data);
        return mDetailSubFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_music_detail, container, false);
        // Views must be bound before anything below touches them, including the presenter
        // callbacks that initialize triggers.
        unbinder = ButterKnife.bind(this, view);
        mActivity = view.getContext();
        ((MainActivity) mActivity).getActivityComponent().inject(this);
        // Attaching here lets checkType call back into the view during initialize.
        mPresenter.onAttach(this);
        // Lets the activity rotate freely while this screen is shown; onDestroyView locks portrait
        // again.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        CastButtonFactory.setUpMediaRouteButton(mActivity, mediaRouteButton);
        // When the host's mChromeCast equals 40, its mini controller is hidden and
        // stopChromeCastVideoLive(true) is called before this video starts.
        if (((MainActivity) mActivity).mChromeCast == 40) {
            ((MainActivity) mActivity).ctlContentCast.setVisibility(View.GONE);
            ((MainActivity) mActivity).ivPlayPauseCast.setSelected(false);
            ((MainActivity) mActivity).stopChromeCastVideoLive(true);
        }
        // Runs last, after binding, injection and presenter attachment.
        initialize();
        return view;
    }


    private void initialize() {
        // Full screen and cast stay disabled until onReady enables them, so neither runs without a
        // player.
        ivFullScreenPT.setEnabled(false);
        ivCast.setEnabled(false);
        ivShareLS.setVisibility(View.GONE);
        tvLanguage.setVisibility(View.GONE);
        // Lays content out behind hidden status and navigation bars, with sticky immersive mode
        // bringing bars back only briefly on swipe.
        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        Bundle bundle = getArguments();
        // getInt returns 0 when the key is missing, as with the content-type factory.
        type = bundle.getInt("type");
        isFavorite = bundle.getBoolean("is_favorites", false);
        // Both flags are read before checkType because the type callbacks consult isFavorite.
        isSearch = bundle.getBoolean("is_search", false);
        tagLanguage.setVisibility(View.GONE);
        tagLanguage.setEnabled(false);
        // The presenter answers synchronously or later through typeCityWorship, typeServiceVideo
        // or typeOther.
        mPresenter.checkType(type, bundle);
        // Only builds the listener; it is not enabled until the first configuration change.
        handlerOrientation();
    }

    private void initYoutube() {
        // Background audio is paused first so it does not play over the video.
        pauseAudio();
        // Lets the player view follow the fragment's lifecycle.
        getLifecycle().addObserver(youtubeView);
        // Replaces the stock player UI with view_youtube_custom and returns the view the custom
        // controller drives.
        View youtubeControlSimple = youtubeView.inflateCustomPlayerUI(R.layout.view_youtube_custom);
        youtubeView.initialize(youTubePlayer -> {
            // The controller is both stored in the field and registered as a player listener, so
            // every other method reaches the player's UI through it.
            youTubePlayer.addListener(youtubeCustomController = new YoutubeCustomController(getActivity(), youtubeControlSimple, youTubePlayer, youtubeView));
            // The tracker records the current second, used when playback is handed to the cast
            // player.
            youTubePlayer.addListener(youtubeCustomController.localPlayerStateTracker);
            youtubeCustomController.setOnHeaderClickListener(this);
            youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // If the fragment is no longer visible when the player becomes ready, nothing
                    // below runs: the video is not loaded, isInitialized stays false and the
                    // controls stay disabled.
                    if (!isVisible()) return;
                    // A player that becomes ready in landscape gets the landscape layout now,
                    // since no configuration change will arrive to apply it.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        handleLandScape();
                    } else {
                        // In portrait the in-player bar is hidden because llControllerPT replaces
                        // it; the seek listener below is attached only on this path.
                        youtubeCustomController.llController.setVisibility(View.GONE);
                        sbProgressPT.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                // A progress of 100 is treated as the end and clicks the portrait
                                // play/pause button, whether the change came from the user or from
                                // onVideoProcess.
                                if (seekBar.getProgress() == 100) {
                                    ivPlayPausePT.performClick();
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // At the end the current-time label takes the duration text
                                // without its slash, e.g. "/3:20" becomes "3:20".
                                if (seekBar.getProgress() == 100) {
                                    tvCurrentTimePT.setText(tvDurationPT.getText().toString().replace("/", ""));
                                }
                                // Seek position is duration times progress over 100; with duration
                                // 200 and progress 25 the player seeks to 50.
                                float progress = youtubeCustomController.duration * seekBar.getProgress() / 100f;
                                youtubeCustomController.localYouTubePlayer.seekTo(progress);
                                // Every play/pause icon shows playing unless the drag ended at
                                // 100.
                                youtubeCustomController.ivPlayPause.setSelected(seekBar.getProgress() != 100);
                                youtubeCustomController.ivPlay.setSelected(seekBar.getProgress() != 100);
                                ivPlayPausePT.setSelected(seekBar.getProgress() != 100);
                                sbProgressPT.setProgress(seekBar.getProgress());
                            }
                        });
                    }
                    // Published to the field only now, so methods that use youTubePlayer see null
                    // until the player is ready.
                    YTMusicDetailFragment.this.youTubePlayer = youTubePlayer;
                    frmBlack.setVisibility(View.GONE);
                    pbLoading.setVisibility(View.GONE);
                    // Starts mIdVideo from second 0.
                    youTubePlayer.loadVideo(mIdVideo, 0);
                    isInitialized = true;
                    tagLanguage.setEnabledTag(isInitialized);
                    ivFullScreenPT.setEnabled(true);
                    ivCast.setEnabled(true);
                    // Starts the auto-hide countdown for the overlay controls.
                    countDownTimer.start();
                    // Must come before initChromecast, which passes this receiver into the
                    // Chromecast context, and after the controller exists, because the receiver
                    // binds to it.
                    registerBroadcastReceiver();
                    // With no cast playing, a fresh Chromecast context is built; otherwise a
                    // session is already active, so this video's data is copied into the host's
                    // cast fields and the video is loaded on the host's cast player instead.
                    if (!((MainActivity) mActivity).isPlayingCast) {
                        initChromecast();
                    } else {
                        ((MainActivity) mActivity).mChromeCast = 10;
                        ((MainActivity) mActivity).mContentType = type;
                        ((MainActivity) mActivity).mUrlImageChromeCast = mUrlImage;
                        ((MainActivity) mActivity).mSubTitileCast = tvTitle.getText().toString();
                        ((MainActivity) mActivity).VideoStreamChromeCast = mVideoStreams;
                        ((MainActivity) mActivity).mMusicDataChromeCast = (MusicDataModel) getArguments().getSerializable("data");
                        ((MainActivity) mActivity).mMusicChromeCast = mMusicModel;
                        ((MainActivity) mActivity).mLanguagesChromeCast = mLanguages;
                        ((MainActivity) mActivity).isPlayingCast = true;
                        ((MainActivity) mActivity).isCastYoutube = true;
                        // Switches to the cast layout, which also pauses the local player.
                        updateUIChromeCast(true);
                        ((MainActivity) mActivity).mChromecastYouTubePlayerContext.addChromecastConnectionListener(YTMusicDetailFragment.this);
                        // Attaches this fragment's state listener, then the host's own, to the
                        // same cast player.
                        setStatusPlayPauseMiniController(((MainActivity) mActivity).mChromeCastYoutube);
                        ((MainActivity) mActivity).setStatusPlayPauseMiniController(((MainActivity) mActivity).mChromeCastYoutube);
                        // A target registered with request code 33 is told to refresh with a
                        // "setRefresh" extra.
                        if (getTargetRequestCode() == 33) {
                            Intent intent = new Intent();
                            intent.putExtra("data", "setRefresh");
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        }
                        // The host keeps the id of the detail being cast; it is updated only when
                        // it differs.
                        if (!mIDVideoDetail.equalsIgnoreCase(((MainActivity) mActivity).mIDVideoDetail)) {
                            ((MainActivity) mActivity).mIDVideoDetail = mIDVideoDetail;
                        }
                        ((MainActivity) mActivity).setInFoMiniController();
                        // The cast player resumes from the local tracker's current second, which
                        // is close to 0 right after loadVideo.
                        setTitleMiniControllerCast();
                        ((MainActivity) mActivity).mChromeCastYoutube.loadVideo(mIdVideo, (int) youtubeCustomController.localPlayerStateTracker.getCurrentSecond());
                        ((MainActivity) mActivity).setStatusPlayPauseMiniController();
                    }
                }
            });
        }, true);
    }

    /**
     * ButterKnife routes clicks on every listed view here; the switch dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.fragVideoMusicDetail_tvShare, R.id.fragVideoMusicDetail_ivShareLS, R.id.viewMiniControllerCast_ivClose, R.id.customMedia_ivPlayPause,
            R.id.fragVideoMusicDetail_ivCastLS, R.id.customMedia_ivFullscreen, R.id.fragVideoMusicDetail_frmVideoContainer,
            R.id.fragVideoMusicDetail_tvChords, R.id.fragVideoMusicDetail_tvLyrics, R.id.customMedia_ivVolume, R.id.viewMiniController_ctlContent,
            R.id.viewMiniController_ivPlayPause, R.id.fragVideoMusicDetail_tvSwitchAudioBelow, R.id.fragVideoMusicDetail_ivAddToPlaylistLS,
            R.id.fragVideoMusicDetail_tvAddToPlaylist, R.id.fragVideoMusicDetail_tvGive, R.id.fragVideoMusicDetail_tvSwitchAudio,
            R.id.fragVideoMusicDetail_tvFavorite, R.id.fragVideoMusicDetail_ivFavoriteLS, R.id.fragVideoMusicDetail_tvLanguage,
            R.id.fragVideoMusicDetail_ivClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // After the mini-controller close button stopped casting, the Chromecast context is
            // rebuilt before the route dialog is shown, and the cast is tracked with title,
            // language, date and sub content type.
            case R.id.fragVideoMusicDetail_ivCastLS:
                if (isStopChromeCast) {
                    isStopChromeCast = false;
                    initChromecast();
                }
                mediaRouteButton.showDialog();
                getTrackingMixpanel().cast(videoTitle, trackLanguage, date, subContentType);
                break;
            case R.id.fragVideoMusicDetail_ivClose:
                getActivity().onBackPressed();
                break;
            // Stops casting through the host and marks the context so the next cast click rebuilds
            // it.
            case R.id.viewMiniControllerCast_ivClose:
                isStopChromeCast = true;
                ((MainActivity) mActivity).stopChromecastYoutube();
                break;
            // The spinner stays until getGiveLinkSuccess or getGiveLinkFail hides it.
            case R.id.fragVideoMusicDetail_tvGive:
                showLoading();
                mPresenter.getGiveLink();
                break;
            case R.id.fragVideoMusicDetail_tvSwitchAudio:
            case R.id.fragVideoMusicDetail_tvSwitchAudioBelow:
                // Both switch-audio buttons send the presenter the type, model, search flag and
                // streams it needs to choose the audio source.
                mPresenter.switchAudio(type, mMusicModel, isSearch, mVideoStreams);
                break;
            case R.id.fragVideoMusicDetail_tvAddToPlaylist:
            case R.id.fragVideoMusicDetail_ivAddToPlaylistLS:
                // Without a token the user is logged out instead. These buttons are hidden on the
                // service-video path, where mMusicModel stays null.
                if (!TextUtils.isEmpty(getToken())) {
                    getTrackingMixpanel().addPlaylistCityWorship(mMusicModel.getSongTitle(), AppUtils.convertTime(mMusicModel.getPublishDate(), "MM'/'dd'/'yyyy"),
                            mMusicModel.getArtist());
                    mPresenter.addToPlaylist(getToken(), mMusicModel.getId());
                } else {
                    logOut(getActivity());
                }
                break;
            case R.id.fragVideoMusicDetail_tvFavorite:
            case R.id.fragVideoMusicDetail_ivFavoriteLS:
                if (!TextUtils.isEmpty(getToken())) {
                    mPresenter.checkFavoriteMixpanelTracking(type);
                    showLoading();
                    // Types 11, 0 and 1 favorite the MusicModel's id and content type; any other
                    // type, such as 30, uses mServiceData's.
                    mPresenter.addFavorite(getToken(getActivity()), type == 11 || type == 0 ||
                            type == 1 ? mMusicModel.getId() : mServiceData.getIdService(), type == 11
                            || type == 0 || type == 1 ? mMusicModel.getContentType() : mServiceData.getContentType());
                } else {
                    logOut(getActivity());
                }
                break;
            case R.id.fragVideoMusicDetail_tvLanguage:
                // Opens the language popup with lastPosition highlighted; a choice comes back
                // through onClickPopUp.
                initViewPopLanguage(tvLanguage, mLanguages, lastPosition, this);
                break;
            case R.id.fragVideoMusicDetail_frmVideoContainer:
                // In landscape a tap on the video toggles the app bar; in portrait it does nothing
                // here.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    frmAppBar.setVisibility(frmAppBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.customMedia_ivVolume:
                // The portrait volume button clicks the controller's mute button, which reports
                // back through onVolumeChanged.
                if (youtubeCustomController != null) youtubeCustomController.ivMute.performClick();
                break;
            case R.id.viewMiniController_ctlContent:
                // Results from the cast screen come back to onFragmentForResult with code 30.
                ChromeCastFragment mChromeCastFragment = ChromeCastFragment.newInstance(mLanguages, tvTitle.getText().toString(), mUrlImage, false);
                mChromeCastFragment.setFragmentForResult(30, this);
                addFragment(mChromeCastFragment, true, true);
                break;
            case R.id.viewMiniController_ivPlayPause:
                // Both mini-controller icons are flipped separately, so they agree only if they
                // agreed before the click.
                ivPlayPauseCast.setSelected(!ivPlayPauseCast.isSelected());
                ((MainActivity) mActivity).ivPlayPauseCast.setSelected(!((MainActivity) mActivity).ivPlayPauseCast.isSelected());
                // isPlayingCast decides whether the click pauses or plays, and is then flipped to
                // match.
                if (((MainActivity) mActivity).isPlayingCast) {
                    ((MainActivity) mActivity).mChromeCastYoutube.pause();
                } else {
                    ((MainActivity) mActivity).mChromeCastYoutube.play();
                }
                ((MainActivity) mActivity).isPlayingCast = !((MainActivity) mActivity).isPlayingCast;
                break;
            case R.id.customMedia_ivFullscreen:
                if (youtubeCustomController != null) {
                    youtubeCustomController.llController.setVisibility(View.VISIBLE);
                    // The controller bar is made visible before its full-screen button is clicked.
                    youtubeCustomController.ivFullScreen.performClick();
                }
                break;
            case R.id.customMedia_ivPlayPause:
                if (youtubeCustomController != null)
                    youtubeCustomController.ivPlayPause.performClick();
                break;
            case R.id.fragVideoMusicDetail_tvChords:
                // Opens the chords URL with ACTION_VIEW; setLayoutViewLyricsAndChords hides this
                // button when the URL is empty.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMusicModel.getLyrics().getChordsUrl())));
                break;
            case R.id.fragVideoMusicDetail_tvLyrics:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMusicModel.getLyrics().getLyricsUrl())));
                break;
            case R.id.fragVideoMusicDetail_tvShare:
            case R.id.fragVideoMusicDetail_ivShareLS:
                // Shares mUrlShare and then tracks the share.
                share(mUrlShare);
                getTrackingMixpanel().share(videoTitle, subContentType, date);
                break;
        }
    }

    /**
     * Pauses the background service once per removal: the guard reads the host's
     * isRemoveNotification, while the fragment's own flag records that this fragment did the
     * removal for showNotificationMusic. The notification is first switched to paused, media is
     * paused, then foreground is dropped with the notification removed.
     */
    private void pauseAudio() {
        // Any exception from the service calls is swallowed, and the host's isMusicDetail is set
        // to true either way.
        try {
            if (((MainActivity) mActivity).mService != null && !((MainActivity) mActivity).isRemoveNotification) {
                isRemoveNotification = true;
                ((MainActivity) mActivity).mService.startInForeground(MediaPlayerService.PlaybackStatus.PAUSED, true);
                ((MainActivity) mActivity).mService.pauseMediaInVideo();
                ((MainActivity) mActivity).mService.stopForeground(true);
            }
        } catch (Exception ignored) {
        }
        ((MainActivity) mActivity).isMusicDetail = true;
    }


    /**
     * Builds a Chromecast context on the shared CastContext's session manager, with the playback
     * receiver and this fragment as connection listener, and stores it on the host so it outlives
     * this screen.
     */
    final void initChromecast() {
        ((MainActivity) mActivity).mChromecastYouTubePlayerContext =
                new ChromecastYouTubePlayerContext(
                        CastContext.getSharedInstance(getContext()).getSessionManager(),
                        playbackControllerBroadcastReceiver,
                        this
                );
    }

    final void registerBroadcastReceiver() {
        // The method reference binds to the controller now, so this must run after the controller
        // is created, as it does in onReady.
        playbackControllerBroadcastReceiver = new PlaybackControllerBroadcastReceiver(youtubeCustomController::togglePlayback);

        // Listens for the toggle-playback and stop-session actions; the receiver is unregistered
        // in onDestroyView.
        IntentFilter intentFilter = new IntentFilter("com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.example.TOGGLE_PLAYBACK");
        intentFilter.addAction("com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.example.STOP_CAST_SESSION");
        getContext().registerReceiver(playbackControllerBroadcastReceiver, intentFilter);
    }

    /**
     * Coming back in landscape reapplies the immersive flags and clicks the controller's
     * play/pause button, which toggles playback.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            if (youtubeCustomController != null && youtubeCustomController.ivFullScreen != null) {
                youtubeCustomController.ivPlayPause.performClick();
            }
        }
    }

    /**
     * Delivered on the main thread while registered between onStart and onDestroyView; it reruns
     * pauseAudio, which acts only if the host's notification flag is still clear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsNotification(SetStatusNotificationEvenbus event) {
        pauseAudio();
    }

    @Override
    public void addFailed(String message) {
        hideLoading();
    }

    /**
     * Appends the languages, adds one tag per language, then lets the presenter choose the
     * selected tag from whether a cast is running, the id and languages the host last cast, and
     * this detail's id.
     */
    @Override
    public void loadListLanguage(List<LanguageModel> list) {
        mLanguages.addAll(list);
        tagLanguage.setChangeFont(true);
        for (LanguageModel languageModel : list) {
            tagLanguage.addTag(new Tag(languageModel.getLanguage(), 6));
        }
        tagLanguage.setmOnTagClickItemListener(this);
        mPresenter.checkTagSelectLanguage(((MainActivity) mActivity).isCastYoutube, ((MainActivity) mActivity).mIDVideoDetail, ((MainActivity) mActivity).mLanguagesChromeCast, mIDVideoDetail);
    }

    private void setLayoutShare(boolean isShare) {
        tvShare.setVisibility(isShare ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the view from a MusicModel, calls initYoutube, then sets the actions; the switch-audio
     * step further down always ends with tvSwitchAudio hidden and tvSwitchAudioBelow shown, even
     * when isFavorite first showed tvSwitchAudio.
     */
    @Override
    public void typeCityWorship(MusicModel mMusicModel, int type) {
        this.type = type;
        this.mMusicModel = mMusicModel;
        this.mIDVideoDetail = this.mMusicModel.getId();
        videoTitle = mMusicModel.getSongTitle();
        mUrlImage = mMusicModel.getSlide().getUrlImage();
        subContentType = this.mMusicModel.getContentType();
        date = AppUtils.convertTime(mMusicModel.getPublishDate(), "MM'/'dd'/'yyyy");
        tvTitle.setText(this.mMusicModel.getSongTitle());
        tvAuthor.setText(this.mMusicModel.getArtist());
        tvTitleLs.setText(this.mMusicModel.getSongTitle());
        tvAuthorLs.setText(this.mMusicModel.getArtist());
        mIdVideo = this.mMusicModel.getYoutubeID();
        initYoutube();
        tvDescription.setText(this.mMusicModel.getDescription());
        if (isFavorite) {
            tvFavorite.setVisibility(View.GONE);
            ivFavoriteLS.setVisibility(View.GONE);
            tvSwitchAudio.setVisibility(View.VISIBLE);
        }
        mUrlShare = this.mMusicModel.getShare();
        setLayoutShare(!TextUtils.isEmpty(mUrlShare));
        setLayoutViewLyricsAndChords();
        tvSwitchAudioBelow.setVisibility(View.VISIBLE);
        tvSwitchAudio.setVisibility(View.GONE);
        tvGive.setVisibility(View.GONE);
        // adjustIcons runs last because it counts the final visibilities.
        adjustIcons();
    }

    /**
     * Shows the lyrics/chords frame and hides whichever link is empty, centering the remaining
     * button; when both are empty the frame is hidden. getLyrics() must be non-null.
     */
    private void setLayoutViewLyricsAndChords() {
        frmLyricsChords.setVisibility(View.VISIBLE);
        // Despite the names, the first params belong to tvLyrics and the second to tvChords, so a
        // missing chords link centers the lyrics button and vice versa.
        FrameLayout.LayoutParams paramsTextView = (FrameLayout.LayoutParams) tvLyrics.getLayoutParams();
        FrameLayout.LayoutParams paramsTextViewLyrics = (FrameLayout.LayoutParams) tvChords.getLayoutParams();
        // Counts missing links; e.g. chords empty and lyrics present gives 1, so the frame stays
        // with only lyrics centered.
        int count = 0;
        if (TextUtils.isEmpty(mMusicModel.getLyrics().getChordsUrl())) {
            paramsTextView.gravity = Gravity.CENTER;
            paramsTextView.setMarginStart(0);
            tvChords.setVisibility(View.GONE);
            count++;
        }
        if (TextUtils.isEmpty(mMusicModel.getLyrics().getLyricsUrl())) {
            paramsTextViewLyrics.gravity = Gravity.CENTER;
            paramsTextViewLyrics.setMarginEnd(0);
            tvLyrics.setVisibility(View.GONE);
            count++;
        }
        if (count == 2) {
            frmLyricsChords.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the screen from the service-video arguments; with a null or empty stream list only
     * adjustIcons runs, so the player is never initialized and isInitialized stays false.
     */
    @Override
    public void typeServiceVideo() {
        mVideoStreams = (List<VideoStreamModel>) getArguments().getSerializable("service_video");
        if (mVideoStreams != null && mVideoStreams.size() > 0) {
            mServiceData = (MusicDataModel) getArguments().getSerializable("data");
            mUrlShare = mServiceData.getUrlShare();
            mUrlImage = mServiceData.getUrlImage();
            String title = mServiceData.getTitle();
            videoTitle = mServiceData.getTitle();
            String content_type = mServiceData.getName();
            String subTitle = mServiceData.getSubTitle();
            String description = mServiceData.getDescription();
            // mIDVideoDetail and isFavorite come from the service data, replacing the flag read
            // from the arguments.
            mIDVideoDetail = mServiceData.getIdService();
            subContentType = mServiceData.getContentType();
            isFavorite = mServiceData.isFavovite();
            date = AppUtils.convertTime(mServiceData.getPublishedDate(), "MM'/'dd'/'yyyy");
            tvTitle.setText(title);
            tvAddPlayList.setVisibility(View.GONE);
            ivAddToPlaylistLS.setVisibility(View.GONE);
            // The give button appears only when the service data says so; playlist buttons are
            // always hidden on this path.
            tvGive.setVisibility(mServiceData.getGive() ? View.VISIBLE : View.GONE);
            if (mVideoStreams.size() > 0) {
                tvLanguage.setText(mVideoStreams.get(0).getLanguage());
                trackLanguage = mVideoStreams.get(0).getLanguage();
            }
            tvAuthor.setText(subTitle);
            tvDescription.setText(description);
            tagLanguage.setVisibility(View.VISIBLE);
            // The first stream's language labels the selector; the presenter builds the language
            // list from the streams and the service name.
            mPresenter.getListLanguage(mVideoStreams, content_type);
            llLandScape.setPadding((int) getResources().getDimension(R.dimen._60dp), 0, 0, 0);
            // The first stream's video URL is reduced to a YouTube id before the player loads it.
            mIdVideo = AppUtils.getYoutubeID(mVideoStreams.get(0).getVideo());
            initYoutube();
            setLayoutFavoriteAndListen();
            // Favorite buttons are hidden when the service data is already a favorite.
            if (isFavorite) {
                tvFavorite.setVisibility(View.GONE);
                ivFavoriteLS.setVisibility(View.GONE);
            }
            tvTitleLs.setText(title);
            tvAuthorLs.setText(subTitle);
            setLayoutShare(!TextUtils.isEmpty(mUrlShare));
        }
        // Runs even when the stream list is empty.
        adjustIcons();
    }

    private void setLayoutFavoriteAndListen() {
    }

    @Override
    public void addSuccess() {

    }

    /**
     * Fills the view from a MusicModel for the remaining types, using the video title and showing
     * the publish date in "d MMM yyyy" form where the author would go.
     */
    @Override
    public void typeOther(MusicModel mMusicModel, int type) {
        this.type = type;
        this.mMusicModel = mMusicModel;
        mUrlImage = this.mMusicModel.getSlide().getUrlImage();
        this.mIDVideoDetail = this.mMusicModel.getId();
        videoTitle = mMusicModel.getVideoTitle();
        subContentType = this.mMusicModel.getContentType();
        date = AppUtils.convertTime(mMusicModel.getPublishDate(), "MM'/'dd'/'yyyy");
        setLayoutFavoriteAndListen();
        mIdVideo = this.mMusicModel.getYoutubeID();
        ivAddToPlaylistLS.setVisibility(View.GONE);
        tvAddPlayList.setVisibility(View.GONE);
        tvGive.setVisibility(View.GONE);
        tvTitle.setText(this.mMusicModel.getVideoTitle());
        tvDescription.setText(this.mMusicModel.getDescription());
        tvAuthor.setText(AppUtils.convertTime(this.mMusicModel.getPublishDate(), "d MMM yyyy"));
        initYoutube();
        // Type 1 shows tvSwitchAudio unless it is a favorite, type 0 hides it, and other types
        // keep the layout's visibility.
        if (this.type == 1 && !isFavorite) {
            tvSwitchAudio.setVisibility(View.VISIBLE);
        } else if (this.type == 0) {
            tvSwitchAudio.setVisibility(View.GONE);
        }
        if (isFavorite) {
            tvFavorite.setVisibility(View.GONE);
            ivFavoriteLS.setVisibility(View.GONE);
            if (this.type == 0) {
                ivAddToPlaylistLS.setVisibility(View.GONE);
            }
        }
        // The share button appears only when the model has a share URL.
        mUrlShare = this.mMusicModel.getShare();
        tvTitleLs.setText(this.mMusicModel.getVideoTitle());
        tvAuthorLs.setText(AppUtils.convertTime(this.mMusicModel.getPublishDate(), "d MMM yyyy"));
        setLayoutShare(!TextUtils.isEmpty(mUrlShare));
        adjustIcons();
    }

    /**
     * Counts visible children of frmAction after hiding tvPlaceholder, so the placeholder is not
     * counted; with exactly two visible, e.g. share and favorite, the placeholder becomes
     * INVISIBLE and takes a slot, while one or three leave it gone.
     */
    private void adjustIcons() {
        tvPlaceholder.setVisibility(View.GONE);
        int count = 0;
        for (int i = 0; i < frmAction.getChildCount(); i++) {
            if (frmAction.getChildAt(i).getVisibility() == View.VISIBLE)
                count++;
        }
        if (count == 2) {
            tvPlaceholder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void addSuccessFavorite() {
        hideLoading();
        // Snackbar shows for 3000 ms in the coordinator layout.
        Snackbar addToFavoriteSnackBar = Snackbar.make(placeSnackBar, getString(R.string.added_item_to_favorites), 3000);
        AppUtils.initSnackBar(addToFavoriteSnackBar, 2);
        // "View now" pauses local playback if it is playing, restores the music notification, then
        // opens FavoriteFragment with 1.
        addToFavoriteSnackBar.setAction(getString(R.string.view_now), view -> {
            if (youtubeCustomController != null && youtubeCustomController.playing) {
                youtubeCustomController.ivPlayPause.performClick();
            }
            showNotificationMusic();
            addFragment(FavoriteFragment.newInstance(1), true, true);
        });
        addToFavoriteSnackBar.show();
        // Immersive flags are reapplied in landscape after the snackbar is shown.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void addSuccessPlaylist() {
        // Makes onDestroyView send a result unless the exit came from view-now, search or
        // favorites.
        isAddToPlaylist = true;
        hideLoading();
        Snackbar addSnackBar = Snackbar.make(placeSnackBar, getString(R.string.add_audio), 3000);
        AppUtils.initSnackBar(addSnackBar, 0);
        // The presenter receives the search flag to decide how "view now" leaves this screen.
        addSnackBar.setAction(getString(R.string.view_now), v -> mPresenter.checkAddtoPlaylist(isSearch));
        addSnackBar.show();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Tracks the listen, sets the host's handleDuration to 27, posts ChangePositionEventBus(true),
     * starts the list from index 0, clears the back stack, which removes this fragment, and calls
     * the host's clickHeadPhone.
     */
    @Override
    public void switchAudioWorship(List<MusicPlayModel> list) {
        getTrackingMixpanel().listenWorshipVideo(tvTitle.getText().toString(), AppUtils.convertTime(mMusicModel.getPublishDate(),
                "MM'/'dd'/'yyyy"));
        ((MainActivity) mActivity).handleDuration = 27;
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        AppUtils.playMusic(0, list, getActivity());
        clearAllBackStack();
        ((MainActivity) mActivity).clickHeadPhone();
        ((MainActivity) mActivity).isPLayer = true;
    }

    /**
     * Same hand-off to audio as switchAudioWorship, tracked with song title, date and artist.
     */
    @Override
    public void switchAudioAllMusic(List<MusicPlayModel> list) {
        getTrackingMixpanel().listentCityWorship(mMusicModel.getSongTitle(), AppUtils.convertTime(mMusicModel.getPublishDate(),
                "MM'/'dd'/'yyyy"), mMusicModel.getArtist());
        ((MainActivity) mActivity).handleDuration = 27;
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        AppUtils.playMusic(0, list, getActivity());
        clearAllBackStack();
        ((MainActivity) mActivity).clickHeadPhone();
        ((MainActivity) mActivity).isPLayer = true;
    }

    @Override
    public void switchAudioOther() {
    }

    /**
     * The alert has an empty title.
     */
    @Override
    public void unavailableLinkAudio() {
        AppUtils.alertDialog(getContext(), "", getString(R.string.unavailable_link));
    }

    /**
     * popBackStack is asynchronous, so code 60 reaches the result listener before this fragment's
     * view is destroyed.
     */
    @Override
    public void playMusicList() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 60);
        getActivity().getSupportFragmentManager().popBackStack();
        callBackFragmentResult(bundle);
        ((MainActivity) mActivity).isPLayer = true;
    }

    /**
     * Leaves full screen through the controller first, reports code 100, then goes back.
     */
    @Override
    public void addToPlaylist() {
        if (youtubeCustomController != null && isFullScreen) {
            youtubeCustomController.ivFullScreen.performClick();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("code", 100);
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    @Override
    public void addToPlaylistSearch() {
        // Marks the exit so onDestroyView does not also send the playlist result.
        isClickViewNow = true;
        Bundle bundle = new Bundle();
        bundle.putInt("code", 100);
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    /**
     * The three tracking methods report the favorited item's title and publish date, the last one
     * also the artist.
     */
    @Override
    public void trackingFavoriteWorship() {
        getTrackingMixpanel().favoriteWorshipVideo(mMusicModel.getVideoTitle(), AppUtils.convertTime(mMusicModel.getPublishDate(),
                "d MMM yyyy"));
    }

    @Override
    public void trackingFavoriteHighLight() {
        getTrackingMixpanel().favoriteHighLightVideo(mMusicModel.getVideoTitle(), AppUtils.convertTime(mMusicModel.getPublishDate(),
                "d MMM yyyy"));
    }

    @Override
    public void trackingFavoriteMusicAll() {
        getTrackingMixpanel().addFavoriteCityWorship(mMusicModel.getSongTitle(), AppUtils.convertTime(mMusicModel.getPublishDate(),
                "d MMM yyyy"), mMusicModel.getArtist());
    }

    /**
     * Unchecks index 0, checks position, and selects that stream's video and language; position
     * must be valid in mLanguages and mVideoStreams, and the tag at index 0 is not cleared here.
     */
    @Override
    public void setSelectTagLanguage(int position) {
        mLanguages.get(0).setCheck(false);
        mLanguages.get(0).setTextColor(false);
        mLanguages.get(position).setCheck(true);
        mLanguages.get(position).setTextColor(true);
        lastPosition = position;
        mIdVideo = mVideoStreams.get(position).getVideo();
        trackLanguage = mVideoStreams.get(position).getLanguage();
        tagLanguage.setSelect(position);
    }

    /**
     * Selects the first stream; mVideoStreams must be non-empty.
     */
    @Override
    public void setFirstTagLanguage() {
        mIdVideo = mVideoStreams.get(0).getVideo();
        tagLanguage.setSelect(0);
    }

    /**
     * Counterpart of pauseAudio: brings the notification back in paused state only when the
     * service is not playing and this fragment removed it, clearing the flag so it happens once.
     */
    private void showNotificationMusic() {
        if (((MainActivity) mActivity).mService != null) {
            if (!((MainActivity) mActivity).mService.isPlaying() && isRemoveNotification) {
                isRemoveNotification = false;
                ((MainActivity) mActivity).mService.startInForeground(MediaPlayerService.PlaybackStatus.PAUSED, false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times; the check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so later callbacks and listeners find them null.
        unbinder.unbind();
        // Detaches the controller's own listener registration.
        if (youtubeCustomController != null)
            youtubeCustomController.removeListener(youtubeCustomController);
        // Sends "data" true only when a playlist add happened here and the exit was not view-now,
        // search or favorites.
        if (isAddToPlaylist && !isClickViewNow && !isSearch && !isFavorite) {
            Bundle data = new Bundle();
            data.putBoolean("data", true);
            callBackFragmentResult(data);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Type 30 or a favorites entry notifies the target with a null intent, if a target is set.
        if (30 == type || isFavorite) {
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        }
        // Only type 0 clears the host's isMusicDetail.
        if (type == 0)
            ((MainActivity) mActivity).isMusicDetail = false;
        // Restores the notification if this fragment removed it, then resets the host's flag so a
        // later pauseAudio can act again.
        showNotificationMusic();
        ((MainActivity) mActivity).isRemoveNotification = false;
        ((MainActivity) mActivity).ivBack.setVisibility(View.GONE);
        // Returns the activity to portrait after unspecified orientation was allowed here.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mPresenter.onDetach();
        // Stops the pending auto-hide so it cannot act after the views are gone.
        countDownTimer.cancel();
        // Removes the cast-status listener so the cast player stops calling into this fragment.
        if (mCastStatusPlayer != null) {
            mCastStatusPlayer.removeListener(mCastStatusListener);
            mCastStatusPlayer = null;
        }
        // Always created in initialize, so it is non-null here.
        mOrientationEventListener.disable();
        // Clears immersive flags and the fullscreen window flag set by the landscape layout.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The receiver exists only if the player reached onReady.
        if (playbackControllerBroadcastReceiver != null) {
            getContext().unregisterReceiver(playbackControllerBroadcastReceiver);
        }
    }

    @Override
    public void loadError(String mes) {
        hideLoading();
        AppUtils.alertDialog(getContext(), "", mes);
    }

    /**
     * Switches layout on rotation, shows tvLanguage in landscape for type 30, records the
     * orientation and re-enables the listener so it can hand rotation back to the sensor.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handleLandScape();
        } else {
            handlePortrait();
        }
        if (type == 30)
            tvLanguage.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        mOrientationEventListener.enable();
    }

    /**
     * Lays the player out full screen: scroll reset and locked, landscape bar shown, portrait bar
     * hidden, player set to the display height, immersive flags set, and the auto-hide countdown
     * started.
     */
    final void handleLandScape() {
        if (youtubeCustomController != null)
            youtubeCustomController.setIconsLandscape(getContext());
        nsvScroll.scrollTo(0, 0);
        llLandScape.setVisibility(View.VISIBLE);
        llControllerPT.setVisibility(View.GONE);
        isFullScreen = true;
        // Types 30 and 11 indent the landscape bar by 120dp, all others by 90dp.
        AppUtils.setMargins(llLandScape, (int) (getResources().getDimension(type == 30 ||
                type == 11 ? R.dimen._120dp : R.dimen._90dp)), 0, 0, 0);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frmAppBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_40));
        AppUtils.setMargins(youtubeView, 0, 0, 0, 0);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height comes from the default display's metrics so the player fills the screen.
        param.height = displayMetrics.heightPixels;
        youtubeView.setLayoutParams(param);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getActivity().getWindow().getDecorView();
        countDownTimer.start();
        nsvScroll.setEnableScrolling(false);
        decorView.setSystemUiVisibility(uiOptions);
        // Before the player is ready there is no controller; onReady calls this again in that
        // case.
        if (youtubeCustomController == null)
            return;
        youtubeCustomController.llController.setVisibility(View.VISIBLE);
        // Marks the controller as full screen only if it was not, keeping its icon in step.
        if (!youtubeCustomController.fullscreen) {
            youtubeCustomController.fullscreen = !youtubeCustomController.fullscreen;
            youtubeCustomController.ivFullScreen.setSelected(youtubeCustomController.fullscreen);
        }
        youtubeCustomController.ivPlayPause.setImageResource(R.drawable.selector_play_pause_white);
        youtubeCustomController.ivMute.setImageResource(R.drawable.selector_mute_video);
        youtubeCustomController.ivPlayPause.setImageResource(R.drawable.selector_play_pause_white);
        youtubeCustomController.ivMute.setImageResource(R.drawable.selector_mute_video);
        if (isFavorite) {
            ivFavoriteLS.setVisibility(View.GONE);
            ivAddToPlaylistLS.setVisibility(View.GONE);
        }
        // The landscape playlist and favorite icons end up mirroring the text buttons, overriding
        // the favorites step just before.
        ivAddToPlaylistLS.setVisibility(tvAddPlayList.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        ivFavoriteLS.setVisibility(tvFavorite.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // Hides the lyrics/chords frame when chords are visible, or lyrics are visible and type is
        // 11.
        if (tvChords.getVisibility() == View.VISIBLE || (tvLyrics.getVisibility() == View.VISIBLE && type == 11)) {
            frmLyricsChords.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mUrlShare)) {
            ivShareLS.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the portrait layout: landscape bar hidden, app bar and portrait bar shown, system
     * UI and fullscreen flags cleared, and the countdown restarted from 5000 ms.
     */
    private void handlePortrait() {
        if (youtubeCustomController != null)
            youtubeCustomController.setIconsPortrait(getContext());
        llLandScape.setVisibility(View.GONE);
        isFullScreen = false;
        countDownTimer.cancel();
        countDownTimer.start();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        frmAppBar.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frmAppBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_bg));
        // The player is pushed down by the app bar's layout height so it sits below the bar.
        param.setMargins(0, frmAppBar.getLayoutParams().height, 0, 0);
        youtubeView.setLayoutParams(param);
        llControllerPT.setVisibility(View.VISIBLE);
        // Without a controller the remaining steps are skipped.
        if (youtubeCustomController == null)
            return;
        youtubeCustomController.llController.setVisibility(View.GONE);

        // Clears the controller's full-screen state only if it was set.
        if (youtubeCustomController.fullscreen) {
            youtubeCustomController.fullscreen = !youtubeCustomController.fullscreen;
            youtubeCustomController.ivFullScreen.setSelected(youtubeCustomController.fullscreen);
        }
        nsvScroll.setEnableScrolling(true);
        ivAddToPlaylistLS.setVisibility(View.GONE);
        ivFavoriteLS.setVisibility(View.GONE);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only type 11 with both lyrics and chords links shows the frame again; mMusicModel must
        // be set for that type.
        if (type == 11 && (!TextUtils.isEmpty(mMusicModel.getLyrics().getChordsUrl())
                && !TextUtils.isEmpty(mMusicModel.getLyrics().getLyricsUrl()))) {
            frmLyricsChords.setVisibility(View.VISIBLE);
        }
        ivShareLS.setVisibility(View.GONE);
    }

    /**
     * Ignored until the player is ready. If the overlay play button and app bar are both visible
     * the countdown is cancelled, otherwise it is restarted.
     */
    @Override
    public void onHeaderYoutubeClicked() {
        if (!isInitialized) {
            return;
        }
        if (youtubeCustomController.ivPlay.getVisibility() != View.GONE && frmAppBar.getVisibility() != View.GONE) {
            countDownTimer.cancel();
        } else {
            countDownTimer.start();
        }
        // In full screen, with overlay buttons hidden but both bars showing, one tap hides the two
        // bars and stops; otherwise both bars and the overlay buttons are toggled. E.g. everything
        // visible: the first check fails and all five views are hidden.
        if (isFullScreen) {
            if (youtubeCustomController.ivPlay.getVisibility() == View.GONE && youtubeCustomController.llController.getVisibility() == View.VISIBLE && frmAppBar.getVisibility() == View.VISIBLE) {
                youtubeCustomController.llController.setVisibility(View.GONE);
                frmAppBar.setVisibility(View.GONE);
                return;
            }
            youtubeCustomController.llController.setVisibility(youtubeCustomController.llController.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            frmAppBar.setVisibility(frmAppBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            int controlsVisibility = youtubeCustomController.ivPlay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
            youtubeCustomController.ivPlay.setVisibility(controlsVisibility);
            youtubeCustomController.ivForwards.setVisibility(controlsVisibility);
            youtubeCustomController.ivBackwards.setVisibility(controlsVisibility);
        } else {
            // In portrait only the overlay buttons are toggled.
            int controlsVisibility = youtubeCustomController.ivPlay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
            youtubeCustomController.ivPlay.setVisibility(controlsVisibility);
            youtubeCustomController.ivForwards.setVisibility(controlsVisibility);
            youtubeCustomController.ivBackwards.setVisibility(controlsVisibility);
        }
    }

    @Override
    public void onCurrentTime(String time) {
        // Controller callbacks can arrive after unbind has nulled the views.
        if (tvCurrentTimePT != null) {
            tvCurrentTimePT.setText(time);
        }
    }

    @Override
    public void onDuration(String duration) {
        tvDurationPT.setText(duration);
    }

    @Override
    public void onVideoProcess(float percent) {
        if (sbProgressPT != null) {
            // The controller's percent and duration are converted to a seek-bar position by
            // AppUtils.percentSeekBar.
            sbProgressPT.setProgress(AppUtils.percentSeekBar(percent, youtubeCustomController.duration));
        }
    }

    /**
     * Mirrors the play state onto the portrait play/pause icon.
     */
    @Override
    public void onPlayChanged(boolean isPlaying) {
        if (ivPlayPausePT != null) {
            ivPlayPausePT.setSelected(isPlaying);
        }
    }

    /**
     * Mirrors the mute state onto the portrait volume icon.
     */
    @Override
    public void onVolumeChanged(boolean isMute) {
        if (ivVolumePT != null) {
            ivVolumePT.setSelected(isMute);
        }
    }

    private void handlerOrientation() {
        // The angle is in degrees and is -1 when the device lies flat, which matches neither
        // range; 0–30, 330 and up, and 150–210 count as held upright, 90–120 and 240–300 as held
        // sideways, and the gaps do nothing.
        mOrientationEventListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int i) {
                // Hand rotation back to the sensor once the device is held in the orientation currently shown
                if (AppUtils.checkRotate(getActivity())) {
                    // E.g. an angle of 10 while the screen is portrait requests sensor rotation
                    // and disables the listener until the next configuration change.
                    if ((i >= 0 && i <= 30) || i >= 330 || (i >= 150 && i <= 210)) {
                        if (isPortrait) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            mOrientationEventListener.disable();
                        }
                    } else if (((i >= 90 && i <= 120) || (i >= 240 && i <= 300))) {
                        // E.g. an angle of 100 while the screen is landscape does the same.
                        if (!isPortrait) {
                            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                            mOrientationEventListener.disable();
                        }
                    }
                }
            }
        };
    }

    /**
     * Sends the presenter the stream at the chosen index and the index itself.
     */
    @Override
    public void onClickPopUp(int pos) {
        mPresenter.checkLinkVideo(mVideoStreams.get(pos), pos);
    }

    @Override
    public void playVideo(String Url, int lastPosition) {
        // Acts only when the chosen index differs from lastPosition and the player is ready; the
        // same index or no player does nothing.
        if (this.lastPosition != lastPosition && youTubePlayer != null) {
            // The chosen stream's URL is reduced to an id and played from 0 seconds.
            mIdVideo = AppUtils.getYoutubeID(mVideoStreams.get(lastPosition).getVideo());
            youTubePlayer.loadVideo(mIdVideo, 0);
            // E.g. moving from 0 to 2 unchecks language 0, checks language 2, clears the old tag,
            // selects the new one and labels tvLanguage with language 2.
            mLanguages.get(this.lastPosition).setCheck(false);
            mLanguages.get(this.lastPosition).setTextColor(false);
            mLanguages.get(lastPosition).setCheck(true);
            mLanguages.get(lastPosition).setTextColor(true);
            if (this.lastPosition != lastPosition) {
                tagLanguage.clearOldSelected(this.lastPosition);
            }
            tagLanguage.setSelect(lastPosition);
            tvLanguage.setText(mLanguages.get(lastPosition).getLanguage());
            // Updated last so the earlier steps can still read the previous index.
            this.lastPosition = lastPosition;
            // While casting, the local player is paused and the new language is loaded on the cast
            // player from 0.
            if (isChromeConnnect) {
                youTubePlayer.pause();
                ((MainActivity) mActivity).mChromeCastYoutube.loadVideo(mIdVideo, 0);
            }
        }
    }

    @Override
    public void onTagClick(int position) {
        // Taps before the player is ready are ignored.
        if (!isInitialized)
            return;
        onClickPopUp(position);
    }

    /**
     * Shows loading and pauses the local player while a cast session connects.
     */
    @Override
    public void onChromecastConnecting() {
        showLoading();
        if (youTubePlayer != null)
            youTubePlayer.pause();
    }

    /**
     * Copies this video's data into the host's cast fields and forces portrait. Any exception in
     * the whole hand-off is swallowed.
     */
    @Override
    public void onChromecastConnected(@NonNull ChromecastYouTubePlayerContext chromecastYouTubePlayerContext) {
        try {
            ((MainActivity) mActivity).mChromeCast = 10;
            ((MainActivity) mActivity).mContentType = type;
            ((MainActivity) mActivity).mUrlImageChromeCast = mUrlImage;
            ((MainActivity) mActivity).mSubTitileCast = tvTitle.getText().toString();
            ((MainActivity) mActivity).VideoStreamChromeCast = mVideoStreams;
            ((MainActivity) mActivity).mMusicDataChromeCast = (MusicDataModel) getArguments().getSerializable("data");
            ((MainActivity) mActivity).mMusicChromeCast = mMusicModel;
            ((MainActivity) mActivity).mLanguagesChromeCast = mLanguages;
            ((MainActivity) mActivity).isPlayingCast = true;
            ((MainActivity) mActivity).isCastYoutube = true;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // If the host already has a cast player, the context is initialized again and the
            // video is moved onto the player it returns; otherwise the controller starts the cast
            // player with this fragment as listener, which returns through
            // chromeCastYoutubePlayer.
            if (((MainActivity) mActivity).mChromeCastYoutube != null) {
                chromecastYouTubePlayerContext.initialize(youTubePlayer -> {
                    updateUIChromeCast(true);
                    // Attaches this fragment's listener to the new cast player before storing it
                    // on the host.
                    setStatusPlayPauseMiniController(youTubePlayer);
                    try {
                        ((MainActivity) mActivity).mChromeCastYoutube = youTubePlayer;
                    } catch (Exception e) {
                        System.out.print("error cast" + e.getMessage());
                    }
                    ((MainActivity) mActivity).setStatusPlayPauseMiniController(youTubePlayer);
                    // A target registered with request code 33 is told to refresh.
                    if (getTargetRequestCode() == 33) {
                        Intent intent = new Intent();
                        intent.putExtra("data", "setRefresh");
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    }
                    if (!mIDVideoDetail.equalsIgnoreCase(((MainActivity) mActivity).mIDVideoDetail)) {
                        ((MainActivity) mActivity).mIDVideoDetail = mIDVideoDetail;
                    }
                    // After 4000 ms the host's mini controller is filled in and the video is
                    // loaded on the cast player at the local tracker's current second, then
                    // loading is hidden.
                    new Handler().postDelayed(() -> {
                        ((MainActivity) mActivity).setInFoMiniController();
                        setTitleMiniControllerCast();
                        ((MainActivity) mActivity).mChromeCastYoutube.loadVideo(mIdVideo, (int) youtubeCustomController.localPlayerStateTracker.getCurrentSecond());
                        ((MainActivity) mActivity).setStatusPlayPauseMiniController();
                        hideLoading();
                    }, 4000);
                });
            } else {
                ((MainActivity) mActivity).mIDVideoDetail = mIDVideoDetail;
                // The host's detail id is set before the controller starts casting.
                youtubeCustomController.initializeCastPlayer(chromecastYouTubePlayerContext, mIdVideo, this);
                hideLoading();
            }
        } catch (Exception ignored) {
        }
    }

    final void setStatusPlayPauseMiniController(YouTubePlayer youTubePlayer) {
        // Each call replaces the listener this fragment added before, and onDestroyView removes it.
        // Every state change is forwarded to a target registered with request code 33.
        if (mCastStatusPlayer != null) mCastStatusPlayer.removeListener(mCastStatusListener);
        mCastStatusPlayer = youTubePlayer;
        youTubePlayer.addListener(mCastStatusListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(@NonNull PlayerConstants.PlayerState state) {
                super.onStateChange(state);
                // Only PLAYING counts as playing; paused, buffering and ended states all show the
                // play icon.
                boolean isPlaying = state == PlayerConstants.PlayerState.PLAYING;
                if (getTargetRequestCode() == 33) {
                    Intent intent = new Intent();
                    // The state enum travels as a serializable extra.
                    intent.putExtra("state", state);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                // After unbind the icon is null, so the host's isPlayingCast is updated only while
                // this view is bound.
                if (ivPlayPauseCast != null) {
                    ivPlayPauseCast.setSelected(isPlaying);
                    ((MainActivity) mActivity).isPlayingCast = isPlaying;
                }
            }
        });
    }

    /**
     * Returns to local playback: the local player reloads the video at the cast tracker's current
     * second, a snackbar reports the end of casting and the host's mini controller is hidden.
     */
    @Override
    public void onChromecastDisconnected() {
        try {
            updateUIChromeCast(false);
            // If the host's tracker was never set, the exception is printed and only the
            // hideLoading step runs.
            youTubePlayer.loadVideo(mIdVideo, (int) ((MainActivity) getActivity()).mChromecastPlayerStateTracker.getCurrentSecond());
            Snackbar snackbar = Snackbar.make(placeSnackBar, getString(R.string.message_end_cast), 3000);
            AppUtils.popupSnackBar(snackbar);
            ((MainActivity) mActivity).ctlContentCast.setVisibility(View.GONE);
            ((MainActivity) mActivity).isPlayingCast = false;
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
        hideLoading();
    }

    /**
     * Called once the controller has a cast player: stores it and its tracker on the host,
     * attaches both status listeners and the tracker, then switches to the cast layout; the
     * tracker later gives the resume second on disconnect.
     */
    @Override
    public void chromeCastYoutubePlayer(YouTubePlayer youTubePlayer, YouTubePlayerTracker playerStateTracker) {
        try {
            // Stops the auto-hide countdown while casting.
            countDownTimer.cancel();
            ((MainActivity) mActivity).mChromeCastYoutube = youTubePlayer;
            setStatusPlayPauseMiniController(((MainActivity) mActivity).mChromeCastYoutube);
            ((MainActivity) mActivity).setStatusPlayPauseMiniController(youTubePlayer);
            ((MainActivity) mActivity).mChromecastPlayerStateTracker = playerStateTracker;
            ((MainActivity) mActivity).mChromeCastYoutube.addListener(((MainActivity) mActivity).mChromecastPlayerStateTracker);
            ((MainActivity) mActivity).setStatusPlayPauseMiniController();
            updateUIChromeCast(true);
        } catch (Exception e) {
            System.out.print("error cast" + e.getMessage());
        }
    }

    /**
     * isCast true switches to cast mode; false restores the local player layout.
     */
    final void updateUIChromeCast(boolean isCast) {
        isChromeConnnect = isCast;
        if (isCast) {
            // While casting, the cast icon is tinted blue, the local player is paused and made
            // INVISIBLE, and the thumbnail is loaded from mUrlImage; youTubePlayer must already be
            // set.
            ivCast.setColorFilter(ContextCompat.getColor(getContext(), R.color.bluePrimary), android.graphics.PorterDuff.Mode.MULTIPLY);
            youTubePlayer.pause();
            llControllerPT.setVisibility(View.GONE);
            ctlContentCast.setVisibility(View.VISIBLE);
            youtubeView.setVisibility(View.INVISIBLE);
            ivThumbnail.setVisibility(View.VISIBLE);
            tvChromeCastName.setVisibility(View.VISIBLE);
            tvChromePlayingOn.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mUrlImage).into(ivThumbnail);
            setTitleMiniControllerCast();
            ((MainActivity) mActivity).ctlContentCast.setVisibility(View.VISIBLE);
            ((MainActivity) mActivity).setInFoMiniController();
            // The device label is built from R.string.chromecast with the host's cast title text.
            tvChromeCastName.setText(String.format(getString(R.string.chromecast), ((MainActivity) mActivity).tvTitleCast.getText().toString()));
            tvTitleCast.setText(((MainActivity) mActivity).tvTitleCast.getText().toString());
            // Casting locks portrait; leaving cast mode hands rotation back to the sensor.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Both play/pause icons are reset, the cast icon is tinted white, and the portrait
            // controls and player come back.
            ivCast.setEnabled(true);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            ivPlayPauseCast.setSelected(false);
            ((MainActivity) mActivity).ivPlayPauseCast.setSelected(false);
            ivCast.setColorFilter(ContextCompat.getColor(getContext(), R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            llControllerPT.setVisibility(View.VISIBLE);
            tvChromeCastName.setVisibility(View.GONE);
            tvChromePlayingOn.setVisibility(View.GONE);
            ivThumbnail.setVisibility(View.GONE);
            ctlContentCast.setVisibility(View.GONE);
            youtubeView.setVisibility(View.VISIBLE);
            ((MainActivity) mActivity).ctlContentCast.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the host's stored subtitle when present; otherwise takes title and author from this
     * screen and stores them on the host, so later calls reuse them. Nothing happens once the view
     * is unbound.
     */
    final void setTitleMiniControllerCast() {
        String mSubTitileCast = ((MainActivity) mActivity).mSubTitileCast;
        if (tvSubTitleCast != null) {
            if (!TextUtils.isEmpty(mSubTitileCast)) {
                tvSubTitleCast.setText(mSubTitileCast);
            } else {
                ((MainActivity) mActivity).mTitleCast = tvTitle.getText().toString();
                ((MainActivity) mActivity).mSubTitileCast = tvAuthor.getText().toString();
                tvTitleCast.setText(tvTitle.getText().toString());
                tvSubTitleCast.setText(tvAuthor.getText().toString());
            }
        }
    }

    @Override
    public void onFragmentForResult(int code, Bundle bundle) {
        // Code 30 comes from ChromeCastFragment with the chosen language's index; the video
        // switches through playVideo, the local player is paused and the route chooser's dialog
        // factory is called.
        if (code == 30) {
            playVideo(bundle.getString("url_video"), bundle.getInt("pos"));
            youTubePlayer.pause();
            mediaRouteButton.getDialogFactory().onCreateChooserDialogFragment();
        }
    }

    /**
     * Opens the URI that getURLWithIDToken builds from the link, then hides loading.
     */
    @Override
    public void getGiveLinkSuccess(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, getURLWithIDToken(link)));
        hideLoading();
    }

    /**
     * Shows an error alert and hides loading.
     */
    @Override
    public void getGiveLinkFail() {
        AppUtils.alertDialog(getContext(), getString(R.string.error), getString(R.string.something_went_wrong_link));
        hideLoading();
    }
}
