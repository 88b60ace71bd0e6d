/*
 * Runs the app's main five-tab screen and a mini audio player that controls a bound
 * MediaPlayerService. A ViewPager holds the tab fragments, and onTabUnselected records a short tab
 * history that setOldTab walks back through. Local broadcasts from the service update play and
 * pause state, the track list and the duration. A Handler then polls the playback position every
 * 100 ms and forwards progress to the screen chosen by handleDuration through EventBus. The class
 * also drives a cast mini controller in two modes (mChromeCast 40 through RemoteMediaClient, 10
 * through the cast YouTube player), routes shared links and notification taps into detail
 * fragments via the presenter, and runs the fingerprint prompt and the app-version check.
 */
package com.quabenix.chcapp.ui.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.AllMusicTrackDurationEventBus;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.DetailServiceDurationEventBus;
import com.quabenix.chcapp.data.local.HomeTabSelectedEventBus;
import com.quabenix.chcapp.data.local.IdTagsCityWorshipEventBus;
import com.quabenix.chcapp.data.local.IdTagsServiceEventBus;
import com.quabenix.chcapp.data.local.IsRefreshPlaylistEventBus;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.LiveSessionDurationEventBus;
import com.quabenix.chcapp.data.local.MusicDataModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.MusicPlaylistSelectedEventBus;
import com.quabenix.chcapp.data.local.NextPreviousTrackRadioEventBus;
import com.quabenix.chcapp.data.local.NextTarckMyPlayListEventBus;
import com.quabenix.chcapp.data.local.NextTrackMusicEventBus;
import com.quabenix.chcapp.data.local.NextTrackWorshipEventBus;
import com.quabenix.chcapp.data.local.OnPauseRadioDetailEvenBus;
import com.quabenix.chcapp.data.local.PlaylistFinishTimeEventBus;
import com.quabenix.chcapp.data.local.PlaylistTrackDurationEventBus;
import com.quabenix.chcapp.data.local.RadioFinishTimeEventBus;
import com.quabenix.chcapp.data.local.RadioTrackDurationEventBus;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.local.ShowActionEventBus;
import com.quabenix.chcapp.data.local.VideoCastModel;
import com.quabenix.chcapp.data.local.WorshipTrackDurationEventBus;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.ResAppVersionModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.others.adapter.ViewPagerAdapter;
import com.quabenix.chcapp.others.dialog.UpdateAppDialog;
import com.quabenix.chcapp.others.interfaces.FingerPrintListener;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.OnClickConfirmListener;
import com.quabenix.chcapp.others.interfaces.OnClickPopUpListener;
import com.quabenix.chcapp.others.interfaces.OnTrackListener;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.others.view.NotScrollViewPager;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicView;
import com.quabenix.chcapp.ui.base.BaseActivity;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.events.EventsFragment;
import com.quabenix.chcapp.ui.home.HomeFragment;
import com.quabenix.chcapp.ui.home.feed.FeedFragment;
import com.quabenix.chcapp.ui.home.filter.FilterFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.more.MoreFragment;
import com.quabenix.chcapp.ui.more.announcements.AnnouncementsFragment;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.more.messages.MessagesFragment;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailFragment;
import com.quabenix.chcapp.ui.more.profile.ProfileSettingFragment;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;
import com.quabenix.chcapp.ui.music.filter.FilterCityWorshipFragment;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog;
import com.quabenix.chcapp.ui.radio.RadioFragment;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;
import com.quabenix.chcapp.ui.search.SearchFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.VideoMusicDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.chromecast.ChromeCastFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.NetworkUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity acts as its own listener for the pager, tabs, seek bar, language popup, fragment
 * results, fingerprint flow and authentication dialog, so each callback below reads and writes the
 * shared fields declared here.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener
        , MainContract.MainView, SeekBar.OnSeekBarChangeListener, OnClickPopUpListener
        , TabLayout.OnTabSelectedListener, FragmentResultListener, FingerPrintListener
        , AuthenticateDialog.OnClickViewListener, AuthenticateDialog.ShareListener, OnTrackListener {

    @BindView(R.id.playMusicMini_imgPrev)
    ImageView imvPrev;
    @BindView(R.id.actMain_viewPager)
    public NotScrollViewPager viewPager;
    @BindView(R.id.actMain_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewMain_cdLayoutPlaceSnackBar)
    public CoordinatorLayout placeSnackBar;
    @BindView(R.id.actMain_viewMusicMini)
    public ConstraintLayout viewMusicMini;
    @BindView(R.id.playMusicMini_tvTitle)
    TextView tvTitleSong;
    @BindView(R.id.viewMusicMini_ivBg)
    FrameLayout flBackGround;
    @BindView(R.id.bottomSheetPicker_llContent)
    LinearLayout llContent;
    @BindView(R.id.bottomSheetPicker_dp)
    DatePicker datePicker;
    @BindView(R.id.actionbarMain_avSound)
    public AVLoadingMusicView avSound;
    @BindView(R.id.actionbarMain_frmHeadPhone)
    public FrameLayout frmHeadPhone;
    @BindView(R.id.actionbarMain_ivBack)
    public ImageView ivBack;
    @BindView(R.id.actionbarMain_ivHeadPhone)
    public ImageView imvHeadPhone;
    @BindView(R.id.actionbarMain_ivFilterCityWorship)
    public ImageView imvFilterCityWorship;
    @BindView(R.id.actionbarMain_tvTitle)
    public
    TextView tvTitle;
    @BindView(R.id.actionbarMain_ivFilterService)
    public ImageView imvFilterService;
    @BindView(R.id.playMusicMini_tvLanguage)
    public TextView tvLanguage;
    @BindView(R.id.actionbarMain_ivSearch)
    public ImageView imvSearch;
    @BindView(R.id.playMusicMini_sbProcess)
    SeekBar sbProcess;
    @BindView(R.id.playMusicMini_tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.playMusicMini_tvDuration)
    TextView tvDuration;
    @BindView(R.id.playMusicMini_imgPlay)
    public ImageView imvPlay;
    @BindView(R.id.playMusicMini_imvNext)
    ImageView imvNext;
    @BindView(R.id.viewMiniController_ctlContent)
    public ConstraintLayout ctlContentCast;
    @BindView(R.id.viewMiniController_ivPlayPause)
    public ImageView ivPlayPauseCast;
    @BindView(R.id.viewMiniControllerCast_ivClose)
    public ImageView ivClose;
    @BindView(R.id.viewMiniControllerCast_tvTitle)
    public TextView tvTitleCast;
    @BindView(R.id.viewMiniControllerCast_tvSubTitle)
    TextView tvSubTitleCast;
    @BindView(R.id.actMain_tvVerification)
    TextView tvVerification;
    @Inject
    public MainPresenterImp mPresenter;
    @Inject
    public Notification notification;
    /**
     * Null until onServiceConnected runs; the binding starts either in initialize, when the
     * service is already running, or in playAudio.
     */
    public MediaPlayerService mService;
    /**
     * Used by the live-video cast branches (mChromeCast 40) to stop or toggle remote playback, and
     * by callbackOnStatusCast to mirror its state.
     */
    public RemoteMediaClient mRemoteMediaClient;
    /**
     * Replaced as a whole by the ACTION_ADD_TRACK and BROAD_CAST_SORT_LIST broadcasts; it starts
     * as the launching intent's "track_list" extra, which can be null.
     */
    public List<MusicPlayModel> mTrackLists;
    public String mIdTags;
    public String mIdTagsCityWorship;
    public String sharedLiveId;
    public String mTitleCast;
    public String mSubTitileCast;
    public String mIDIWorshipServiceDetail;
    public String mUrlImageChromeCast;
    public String mLongServiceImage = "";
    public String mIDVideoDetail;
    /**
     * Set to 1 once the City Worship filter is opened; nexTrack and previousTrack then pass true
     * to the service's onNext and onPrevious.
     */
    public int mPlayMusicFilter;
    /**
     * 40 selects the RemoteMediaClient live path and 10 the cast YouTube path in stopChromeCast;
     * the close and toggle clicks treat every value other than 40 as the YouTube path.
     */
    public int mChromeCast = 0;
    public int tabIndex;
    public int positionTabNew;
    /**
     * Sub-tab inside Home; 1 shows the service filter and search icons, and 2 shows the City
     * Worship filter when isTabCityWorship is set.
     */
    public int positionTabHome;
    public int mTrackPosition;
    public int mLastTrackIndex;
    public int mPositionMusicServiceDetail;
    public int mContentType;
    public int positionLiveSession;
    public int lastPositionLanguages;
    public boolean isHomeTabService;
    public boolean isSearch;
    public boolean isShuffle;
    public boolean isShowPopupNetwork;
    public boolean isFilter;
    public boolean isShareLive;
    public boolean isRemoveNotification;
    public boolean isLanguage;
    public boolean isLiveRadio;
    public boolean isPLayer;
    public boolean isError;
    public boolean isMusicDetail;
    public boolean isEventDetail;
    /**
     * True means the mini player is hidden and the next headphone click will show it;
     * clickHeadPhone flips it, and setVisibleMiniPlayer forces it back to true.
     */
    public boolean isShow = true;
    public boolean isPlayingCast;
    public boolean isCastYoutube;
    public boolean isTabCityWorship = true;
    public boolean isAllPlayerMusic;
    public boolean isPlayMusicLiveSession;
    public boolean isFirstPlayer = true;
    public String orderId;
    public ViewPagerAdapter mViewPagerAdapter;
    private String songTitle;
    private long mDuration;
    public YouTubePlayer mChromeCastYoutube;
    public YouTubePlayerTracker mChromecastPlayerStateTracker;
    public SessionManagerListener<CastSession> mSessionManagerListener;
    /**
     * Chooses which screen receives progress and track events; -1 means none, and the codes are
     * labelled where setCurrentTime switches on them.
     */
    public int handleDuration = -1;
    private String notificationID;
    private String announcementTitle;
    public List<LanguageModel> mLanguages;
    /**
     * Created with the activity on the main thread, so mUpdateTrackTime runs there and may touch
     * views.
     */
    private Handler mCurrentTimeHandler = new Handler();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab indices stored as strings, oldest first, capped at four entries by onTabUnselected.
     */
    private ArrayList<String> mBackIndexs = new ArrayList<>();
    private ServiceConnection mServiceConnection;
    /**
     * Tracks whether mServiceConnection is bound, so unbindService is only called while a binding
     * exists.
     */
    private boolean serviceBound;
    public BottomSheetBehavior sheetBehavior;
    public LiveModel mLive = new LiveModel();
    public ArrayList<String> mIDTagsService;
    public ArrayList<String> mIDTagsCityWorship;
    public ChromecastYouTubePlayerContext mChromecastYouTubePlayerContext;
    public List<LiveModel> mLives = new ArrayList<>();
    public MusicModel mMusicChromeCast = new MusicModel();
    public MusicDataModel mMusicDataChromeCast = new MusicDataModel();
    public List<VideoStreamModel> VideoStreamChromeCast = new ArrayList<>();
    public List<LanguageModel> mLanguagesChromeCast = new ArrayList<>();

    /**
     * @function keep the cast play/pause button in sync with the remote player
     */
    RemoteMediaClient.Callback callbackOnStatusCast = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();
            // Both can be null, since the client is only set for live casting and the view is only
            // present while the layout is bound.
            if (mRemoteMediaClient != null && ivPlayPauseCast != null) {
                ivPlayPauseCast.setSelected(mRemoteMediaClient.isPlaying());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // llContent is injected by ButterKnife.bind, so this must run after it.
        sheetBehavior = BottomSheetBehavior.from(llContent);
        // Injection supplies mPresenter and notification, which onAttach and initTabLayout use
        // straight away.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        announcementTitle = getString(R.string.announcements);

        // Tabs are built before initialize registers this activity as the tab listener; a tab
        // change made during setup therefore adds no entry to mBackIndexs.
        initTabLayout();
        initialize();
        // Starts the update check: getUpdateMessageSuccess stores the message text and then asks
        // for the app version.
        mPresenter.getUpdateMessage();
    }

    private void initialize() {
        frmHeadPhone.setEnabled(false);
        // A maximum of 100 makes the seek bar a percentage scale; it stays disabled until setTime
        // sees a real duration.
        sbProcess.setMax(100);
        sbProcess.setEnabled(false);
        sbProcess.setOnSeekBarChangeListener(MainActivity.this);

        tabLayout.addOnTabSelectedListener(this);
        // LOAD TRACK LIST
        mTrackLists = (List<MusicPlayModel>) getIntent().getSerializableExtra("track_list");
        // Defaults to 0 when the launching intent carries no index.
        mTrackPosition = getIntent().getIntExtra("track_index", 0);

        // INIT SERVICE
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
                mService = binder.getService();
                serviceBound = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceBound = false;
            }
        };

        // Flag 0 binds without creating the service, so reopening the screen reattaches to
        // playback that is already running; otherwise binding waits for playAudio, which uses
        // BIND_AUTO_CREATE.
        if (AppUtils.isMyServiceRunning(MediaPlayerService.class, this)) {
            bindService(new Intent(MainActivity.this, MediaPlayerService.class), mServiceConnection, 0);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rml.chc.ACTION_ADD_TRACK");
        filter.addAction("com.rml.chc.BROAD_CAST_SORT_LIST");
        filter.addAction("com.rml.chc.ACTION_NEXT");
        filter.addAction("com.rml.chc.ACTION_PLAY");
        filter.addAction("com.rml.chc.ACTION_PAUSE");
        filter.addAction("com.rml.chc.ACTION_PREV");
        filter.addAction("com.rml.chc.ACTION_EXTRA_DURATION");
        filter.addAction("com.rml.chc.ACTION_PLAY_PAUSE");
        filter.addAction("com.rml.chc.ACTION_PLAYER_ERROR");
        filter.addAction("com.rml.chc.MEDIA_ERROR_UNKNOWN");
        filter.addAction("MEDIA_ERROR_UNKNOWN");
        filter.addAction("com.rml.chc.ACTION_REMOVE_NOTIFICATION");

        // Registered through LocalBroadcastManager, so only in-process broadcasts reach the
        // receiver; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        // Passes the stored "finger_pirnt" answer so the presenter can decide whether the shared
        // link needs fingerprint authentication first.
        mPresenter.checkShare(getIntent(), SharedPrefUtils.getBoolean(this, "finger_pirnt"));
        // The presenter receives the saved notification flag and current connectivity; it may
        // answer with showDialogNotification.
        mPresenter.checkNotification(SharedPrefUtils.getBoolean(MainActivity.this,
                "is_notification"), NetworkUtils.isNetworkConnected(this));
        checkShowPopupFingerPrint(getIntent());
        mPresenter.getTitles();
    }

    /**
     * Returns early when no cast session exists; otherwise it shows the controller with the
     * device's friendly name as title and mSubTitileCast as subtitle.
     */
    public void setInFoMiniController() {
        CastSession castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (castSession == null) {
            return;
        }
        String mDeviceCastName = castSession.getCastDevice().getFriendlyName();
        ctlContentCast.setVisibility(View.VISIBLE);
        tvTitleCast.setText(mDeviceCastName);
        tvSubTitleCast.setText(mSubTitileCast);
    }

    public void setTabSelected() {
        // Selecting tab 0 moves the pager to Home through onTabSelected and records the tab being
        // left through onTabUnselected.
        tabLayout.getTabAt(0).select();
    }

    /**
     * @function check Show Popup
     */

    public void checkShowPopupFingerPrint(Intent intent) {
        FingerprintManagerCompat mFingerprintManager = FingerprintManagerCompat.from(this);
        // The presenter gets the intent, whether the fingerprint prompt was already shown, the
        // fingerprint manager and the stored token, and may call back showPopupFingerPrint or
        // authenticateFingerPrint.
        mPresenter.checkShowPopupFingerPrint(intent, SharedPrefUtils.getBoolean(this, "is_finger_print"), mFingerprintManager, SharedPrefUtils.getToken(this));
    }

    /**
     * @function init tab layout
     */
    private void initTabLayout() {

        // The insertion order fixes the tab indices used throughout the class: 0 Home, 1 Events, 2
        // Announcements, 3 Radio, 4 More.
        mFragments.add(new HomeFragment());
        mFragments.add(new EventsFragment());
        mFragments.add(new AnnouncementsFragment(true));
        mFragments.add(new RadioFragment());
        mFragments.add(new MoreFragment());
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mViewPagerAdapter);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // recreates them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        tabLayout.setupWithViewPager(viewPager);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // All five tab views come from one inflated layout; each FrameLayout is taken from it and
        // handed to its tab as that tab's custom view.
        View view = layoutInflater.inflate(R.layout.view_custom_tab_layout, null, false);
        FrameLayout flHome = view.findViewById(R.id.viewTabLayout_Home);
        FrameLayout flCalendar = view.findViewById(R.id.viewTabLayout_Calendar);
        FrameLayout flMusic = view.findViewById(R.id.viewTabLayout_Music);
        FrameLayout flRadio = view.findViewById(R.id.viewTabLayout_Radio);
        FrameLayout flMore = view.findViewById(R.id.viewTabLayout_Group);

        tabLayout.getTabAt(0).setCustomView(flHome);
        tabLayout.getTabAt(1).setCustomView(flCalendar);
        tabLayout.getTabAt(2).setCustomView(flMusic);
        tabLayout.getTabAt(3).setCustomView(flRadio);
        tabLayout.getTabAt(4).setCustomView(flMore);
        viewPager.addOnPageChangeListener(this);
        tvTitle.setText(getString(R.string.home));

        // The key is built from hashCode so that onDestroy can rebuild the same string and remove
        // this exact listener.
        String LISTENER_KEY = String.format("mainActivity%s", hashCode());
        notification.onUnreadCount(LISTENER_KEY, count -> {
            // Any exception while swapping the icon is swallowed, which leaves the previous More
            // icon in place.
            try {
                ImageView iconMore = (ImageView) flMore.getChildAt(0);

                // A positive unread count switches the More tab to the selector with the
                // notification mark; zero restores the plain selector.
                if (count > 0) {
                    iconMore.setImageDrawable(getResources()
                            .getDrawable(R.drawable.selector_tab_more_notification, getTheme()));
                } else {
                    iconMore.setImageDrawable(getResources()
                            .getDrawable(R.drawable.selector_tab_more, getTheme()));
                }
            } catch (Exception e) {
                //check error null
            }
        });
    }

    private void setAlphaNextPrevious() {
        // Needs a non-null mTrackLists; with exactly one track both skip buttons are disabled and
        // dimmed to half opacity, and any other size enables them.
        if (mTrackLists.size() == 1) {
            imvPrev.setEnabled(false);
            imvNext.setEnabled(false);
            imvNext.setAlpha(0.5f);
            imvPrev.setAlpha(0.5f);
        } else {
            imvPrev.setEnabled(true);
            imvNext.setEnabled(true);
            imvNext.setAlpha(1f);
            imvPrev.setAlpha(1f);
        }
    }

    public void setShuffle(boolean isShuffle) {
        this.isShuffle = isShuffle;
    }

    /**
     * Marks the player as loaded, which lets play taps through, then shows the duration and title;
     * polling starts only for a positive duration, while setTime chooses between the seekable and
     * live layouts.
     */
    private void getDuration(long duration, String songTitle) {
        isPLayer = true;
        imvPlay.setSelected(true);
        mDuration = duration;
        this.songTitle = songTitle;
        tvDuration.setText(AppUtils.getDuration((int) duration));
        tvTitleSong.setText(this.songTitle);
        setTime(mDuration);
        if (mDuration > 0) {
            mCurrentTimeHandler.post(mUpdateTrackTime);
        }
    }

    /**
     * @function click all
     */
    @OnClick({R.id.actionbarMain_ivSearch, R.id.actionbarMain_ivBack
            , R.id.actionbarMain_frmHeadPhone, R.id.playMusicMini_imgPrev
            , R.id.viewMiniController_ctlContent, R.id.viewMiniController_ivPlayPause
            , R.id.viewMusicMini_ivBg, R.id.playMusicMini_tvLanguage, R.id.playMusicMini_imgPlay
            , R.id.actionbarMain_ivFilterService, R.id.actionbarMain_ivFilterCityWorship
            , R.id.viewMiniControllerCast_ivClose, R.id.playMusicMini_imvNext, 2131296413})
    public void onViewClicked(View view) {
        // Every handled click first collapses the date-picker bottom sheet.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        switch (view.getId()) {
            case R.id.actionbarMain_frmHeadPhone:
                getTrackingMixpanel().viewMiniPlayer();
                clickHeadPhone();
                break;
            case R.id.actionbarMain_ivBack:
                onBackPressed();
                break;
            case R.id.actionbarMain_ivFilterCityWorship:
                // Stays at 1 after the first time the City Worship filter is opened; nothing in
                // this class resets it.
                mPlayMusicFilter = 1;
                FilterCityWorshipFragment mFilterCityWorshipFragment = FilterCityWorshipFragment.newInstance(mIDTagsCityWorship, mIdTagsCityWorship);
                // Request code 64 sends the filter result to the tag-handling branch of
                // onFragmentForResult.
                mFilterCityWorshipFragment.setFragmentForResult(64, this);
                addFragment(mFilterCityWorshipFragment, true, true);
                break;
            case R.id.actionbarMain_ivFilterService:
                FilterFragment mFilterFragment = FilterFragment.newInstance(mIDTagsService, mIdTags);
                mFilterFragment.setFragmentForResult(64, this);
                addFragment(mFilterFragment, true, true);
                break;
            case R.id.actionbarMain_ivSearch:
                // Search opens only while the mini player is hidden; each tab passes its own
                // search key, with Home also passing its current sub-tab, and tabs 3 and 4 open
                // nothing.
                if (isShow) {
                    if (tabIndex == 1) {
                        addFragment(SearchFragment.newInstance("event_search")
                                , true, true);
                    } else if (tabIndex == 2) {
                        addFragment(SearchFragment.newInstance("announcement_search")
                                , true, true);
                    } else if (tabIndex == 0) {
                        addFragment(SearchFragment.newInstance("home_search", positionTabHome)
                                , true, true);
                    }
                }
                break;
            case R.id.playMusicMini_imgPlay:
                // Ignored until a track has loaded; after a player error the tap restarts the
                // track with playAgain instead of toggling play and pause.
                if (isPLayer) {
                    if (NetworkUtils.isNetworkConnected(this)) {
                        if (isError) {
                            mService.playAgain();
                            isError = false;
                        } else {
                            getTrackingMixpanel().playPauseMiniPlayer(mService.isPlaying());
                            mService.onPlayPause();
                        }
                    } else {
                        AppUtils.alertErrorNetWork(this);
                    }
                }
                break;
            case R.id.playMusicMini_imvNext:
                // The presenter either steps through mLives when a live session is playing or
                // calls back nexTrack or nextTrackInLiveSession.
                mPresenter.nextTrack(isPlayMusicLiveSession, mLives, positionLiveSession);
                break;
            case R.id.playMusicMini_imgPrev:
                mPresenter.previousTrack(isPlayMusicLiveSession, mLives, positionLiveSession);
                break;
            case R.id.playMusicMini_tvLanguage:
                // Opens the language popup for the current session; the choice returns through
                // onClickPopUp.
                initViewPopLanguage(tvLanguage, mLanguages, lastPositionLanguages, this, this);
                break;
            case R.id.viewMiniControllerCast_ivClose:
                // Live video (40) is stopped through the cast helper; every other mode is treated
                // as a YouTube cast.
                if (mChromeCast == 40) {
                    stopChromeCastVideoLive(true);
                } else {
                    stopChromecastYoutube();
                }
                AppUtils.popupSnackBar(Snackbar.make(placeSnackBar, getString(R.string.message_end_cast), 3000));
                ctlContentCast.setVisibility(View.GONE);
                ivPlayPauseCast.setSelected(false);
                break;
            case R.id.viewMiniController_ctlContent:
                if (mChromeCast == 40) {
                    // For live video the artwork comes from the live speaker's image; other modes
                    // use mUrlImageChromeCast.
                    addFragment(ChromeCastFragment
                            .newInstance(mLanguagesChromeCast
                                    , tvSubTitleCast.getText().toString()
                                    , mLive.getSpeaker().getmBy9Image().getUrl(), true)
                        , true, true);
                } else {
                    addFragment(ChromeCastFragment
                            .newInstance(mLanguagesChromeCast
                                    , tvSubTitleCast.getText().toString()
                                    , mUrlImageChromeCast, true), true, true);
                }
                break;
            case R.id.viewMiniController_ivPlayPause:
                if (mChromeCast == 40) {
                    // The icon is flipped before togglePlayback returns; callbackOnStatusCast sets
                    // it from the client's real state on the next status update.
                    ivPlayPauseCast.setSelected(!ivPlayPauseCast.isSelected());
                    mRemoteMediaClient.togglePlayback();
                } else {
                    playPauseVideoCast();
                }
                break;
            case R.id.viewMusicMini_ivBg:
                setVisibleMiniPlayer();
                break;
        }
    }

    public void setStatusPlayPauseMiniController(YouTubePlayer youTubePlayer) {
        // Each call adds another listener to the player; the listener sets the cast icon and
        // isPlayingCast from whether the new state is PLAYING.
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(PlayerConstants.PlayerState state) {
                super.onStateChange(state);
                boolean isPlay = state == PlayerConstants.PlayerState.PLAYING;
                if (ivPlayPauseCast != null) {
                    ivPlayPauseCast.setSelected(isPlay);
                    isPlayingCast = isPlay;
                }
            }
        });
    }

    public void playPauseVideoCast() {
        // Pauses or plays based on the local isPlayingCast flag rather than by querying the
        // player, then flips both the flag and the icon.
        if (isPlayingCast) {
            mChromeCastYoutube.pause();
        } else {
            mChromeCastYoutube.play();
        }
        isPlayingCast = !isPlayingCast;
        ivPlayPauseCast.setSelected(!ivPlayPauseCast.isSelected());
    }

    public void updateStatusPlayPauseChromeCast() {
        if (mRemoteMediaClient != null) {
            // Registering callbackOnStatusCast makes the cast play and pause icon follow the
            // remote player from now on.
            mRemoteMediaClient.registerCallback(callbackOnStatusCast);
        }
    }

    public void stopChromecastYoutube() {
        // Order matters: stop the remote client, send END_SESSION to the receiver on the player's
        // custom namespace, end the session with stopCasting true, then release the player
        // context; any exception skips the remaining steps and the flag resets, and only prints
        // its message.
        try {
            SessionManager mSessionManager = CastContext.getSharedInstance(this).getSessionManager();
            if (mRemoteMediaClient != null) {
                mRemoteMediaClient.stop();
            }
            Gson gson = new Gson();
            VideoCastModel mVideoCastModel = new VideoCastModel("", "END_SESSION", "video");
            String json = gson.toJson(mVideoCastModel);
            mSessionManager.getCurrentCastSession().sendMessage("urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication", json);
            mSessionManager.endCurrentSession(true);
            mChromecastYouTubePlayerContext.release();
            isCastYoutube = false;
            isPlayingCast = false;
        } catch (Exception e) {
            System.out.print(e.getMessage());
        }
    }

    public void stopChromeCastVideoLive(boolean isStop) {
        // Ends live casting through the shared helper, passing the session listener and the
        // caller's isStop flag.
        AppUtils.stopCast(mRemoteMediaClient, CastContext.getSharedInstance(this), mSessionManagerListener, isStop);
        isPlayingCast = false;
    }

    public void clickHeadPhone() {
        // isShow is read before it is flipped at the end, so true here means the mini player is
        // being shown now.
        viewMusicMini.setVisibility(isShow ? (View.VISIBLE) : (View.GONE));
        if (isShow) {
            // Live radio has no position to show, so polling starts only for tracks with a
            // duration.
            if (!isLiveRadio) {
                post();
            }
        } else {
            // All music, playlist, Worship
            if (handleDuration == 23 || handleDuration == 24 || handleDuration == 25) {
                post();
            } else {
                removeCallbacks();
            }
        }
        // Action-bar icons take the opposite visibility of the mini player; in event detail only
        // the back arrow is toggled.
        if (!isEventDetail) {
            tvTitle.setVisibility(isShow ? (View.GONE) : (View.VISIBLE));
            if (tabIndex == 1 || tabIndex == 2) {
                imvSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
            if (tabIndex == 0 && positionTabHome == 2 && isTabCityWorship) {
                imvFilterCityWorship.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
            if (positionTabHome == 1) {
                imvSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
                imvFilterService.setVisibility(isShow ? View.GONE : View.VISIBLE);
            } else if (positionTabHome == 2 || positionTabHome == 4) {
                imvSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        } else {
            ivBack.setVisibility(isShow ? (View.GONE) : (View.VISIBLE));
        }
        isShow = !isShow;
    }

    private void setVisibleMiniPlayer() {
        // Always stops polling and hides the player; the icon visibilities still follow isShow's
        // old value until it is reset at the end.
        removeCallbacks();
        viewMusicMini.setVisibility(View.GONE);
        if (!isEventDetail) {
            tvTitle.setVisibility(View.VISIBLE);
            if (tabIndex == 1 || tabIndex == 2) {
                imvSearch.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
            if (tabIndex == 0 && positionTabHome == 2 && isTabCityWorship) {
                imvFilterCityWorship.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
            if (positionTabHome == 1) {
                imvFilterService.setVisibility(isShow ? View.GONE : View.VISIBLE);
                imvSearch.setVisibility(!isShow ? View.VISIBLE : View.GONE);
            } else if (positionTabHome == 2 || positionTabHome == 4) {
                imvSearch.setVisibility(!isShow ? View.VISIBLE : View.GONE);
            }
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        if (isMusicDetail) {
            // Tells the music detail screen to restore its action bar once the mini player closes.
            EventBus.getDefault().post(new SetActionBarEventBus(true));
        }
        imvHeadPhone.setSelected(false);
        isShow = true;
    }

    /**
     * Does nothing when the list is null or empty. Removal drops the first track whose title
     * matches ignoring case, so [A, B] with "a" becomes [B]; adding appends even when the title
     * already exists.
     */
    public void updateTrackList(boolean isAdd, MusicPlayModel musicPlayModel) {
        if (mTrackLists != null) {
            if (mTrackLists.size() > 0) {
                if (!isAdd) {
                    for (int i = 0; i < mTrackLists.size(); i++) {
                        if (mTrackLists.get(i).getTitle().equalsIgnoreCase(musicPlayModel.getTitle())) {
                            mTrackLists.remove(mTrackLists.get(i));
                            return;
                        }
                    }
                } else {
                    mTrackLists.add(musicPlayModel);
                }
            }
        }
    }

    /**
     * @function broadcast
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Each action arrives from MediaPlayerService through the local broadcast
                // registered in initialize.
                switch (intent.getAction()) {
                    case "com.rml.chc.ACTION_PLAY":
                        // enable head phone
                        frmHeadPhone.setEnabled(true);
                        EventBus.getDefault().post(new SetStateHeadPhoneEvenBus(true));

                        imvPlay.setSelected(true);
                        avSound.setVisibility(View.VISIBLE);
                        imvHeadPhone.setVisibility(View.GONE);

                        // The playlist screen (24) is told to show its playing actions; every
                        // other mode gets the radio-detail pause event with false meaning not
                        // paused.
                        if (handleDuration == 24) {
                            EventBus.getDefault().post(new ShowActionEventBus(true));
                        } else {
                            EventBus.getDefault().post(new OnPauseRadioDetailEvenBus(true));
                        }
                        if (!isLiveRadio) {
                            post();
                        }
                        break;
                    case "com.rml.chc.ACTION_ADD_TRACK":
                        isPLayer = true;
                        isFirstPlayer = false;
                        // Next and previous step through live sessions only while one plays (26).
                        isPlayMusicLiveSession = handleDuration == 26;
                        // Defaults to -1 when the extra is missing.
                        mTrackPosition = intent.getIntExtra("pos", -1);
                        songTitle = intent.getStringExtra("name_song");
                        orderId = intent.getStringExtra("order_id");
                        // Replaces the whole track list with the one from the broadcast, then
                        // refreshes the skip buttons for its size.
                        mTrackLists = (List<MusicPlayModel>) intent.getSerializableExtra("track_list");

                        setAlphaNextPrevious();

                        if (mTrackLists.size() > 0) {
                            playAudio(mTrackPosition, mTrackLists, isShuffle, orderId);
                            // Without a "name_song" extra, the title falls back to the selected
                            // track's own title.
                            if (songTitle == null) {
                                tvTitleSong.setText(mTrackLists.get(mTrackPosition).getTitle());
                            } else {
                                tvTitleSong.setText(songTitle);
                            }
                        }
                        break;
                    case "com.rml.chc.ACTION_EXTRA_DURATION":
                        // Defaults to 0, which setTime treats as a live stream.
                        mDuration = intent.getLongExtra("duration", 0);
                        songTitle = intent.getStringExtra("name_song");
                        getDuration(mDuration, songTitle);
                        break;
                    case "com.rml.chc.ACTION_NEXT":
                        if (mTrackLists.size() > 0) {
                            // The playlist (24) asks the service for the next index itself and
                            // forwards it to the playlist screen; radio detail (22) handles
                            // skipping on its own; other modes go through nexTrack.
                            if (handleDuration == 24) {
                                mTrackPosition = mService.onNext(false);
                                EventBus.getDefault().post(new NextTarckMyPlayListEventBus(mTrackPosition));
                            } else if (handleDuration == 22) {
                                EventBus.getDefault().post(new NextPreviousTrackRadioEventBus(true));
                            } else {
                                nexTrack();
                            }
                        }
                        break;
                    case "com.rml.chc.ACTION_PREV":
                        if (handleDuration == 22) {
                            EventBus.getDefault().post(new NextPreviousTrackRadioEventBus(false));
                        } else {
                            previousTrack();
                        }
                        break;
                    // Player error: the headphone icon is shown again, polling stops, and isError
                    // makes the next play tap call playAgain.
                    case "com.rml.chc.ACTION_PLAYER_ERROR":
                        avSound.setVisibility(View.GONE);
                        imvHeadPhone.setVisibility(View.VISIBLE);
                        imvHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
                        imvHeadPhone.setSelected(false);
                        removeCallbacks();
                        imvPlay.setSelected(false);
                        isError = true;
                        // The offline alert is shown once; setCurrentTime clears
                        // isShowPopupNetwork when playback progresses again.
                        if (!NetworkUtils.isNetworkConnected(MainActivity.this) && !isShowPopupNetwork) {
                            AppUtils.alertErrorNetWork(MainActivity.this);
                            isShowPopupNetwork = true;
                        }
                        break;
                    case "com.rml.chc.BROAD_CAST_SORT_LIST":
                        mTrackLists = new ArrayList<>();
                        mTrackLists = (List<MusicPlayModel>) intent.getSerializableExtra("track_list");
                        // Takes the reordered list and its index, with 11 as the default when the
                        // index is missing.
                        mTrackPosition = intent.getIntExtra("track_index", 11);
                        break;
                    case "com.rml.chc.MEDIA_ERROR_UNKNOWN":
                        removeCallbacks();
                        // The headphone control is disabled again so the mini player cannot open
                        // for a link that failed to load.
                        frmHeadPhone.setEnabled(false);
                        AppUtils.alertDialog(MainActivity.this, "", getString(R.string.unavailable_link));
                        break;
                    case "com.rml.chc.ACTION_REMOVE_NOTIFICATION":
                        isRemoveNotification = true;
                        break;
                    case "com.rml.chc.ACTION_PAUSE":
                        EventBus.getDefault().post(new SetStateHeadPhoneEvenBus(false));
                        imvPlay.setSelected(false);
                        avSound.setVisibility(View.GONE);
                        imvHeadPhone.setVisibility(View.VISIBLE);
                        imvHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
                        // Only the playlist with tracks gets ShowActionEventBus(false); every
                        // other case tells the radio detail it is paused.
                        if (handleDuration == 24 && mTrackLists.size() > 0) {
                            EventBus.getDefault().post(new ShowActionEventBus(false));
                        } else {
                            EventBus.getDefault().post(new OnPauseRadioDetailEvenBus(false));
                        }
                        removeCallbacks();
                        break;
                }
            }
        }
    };

    private void onNext() {
        // Needs mTrackPosition to be a valid index into mTrackLists; the track event goes to the
        // screen whose code is in handleDuration, and other codes post nothing.
        tvTitleSong.setText(mTrackLists.get(mTrackPosition).getTitle());
        if (handleDuration == 23) {
            EventBus.getDefault().post(new NextTrackMusicEventBus(mTrackPosition));
        } else if (handleDuration == 24) {
            EventBus.getDefault().post(new NextTarckMyPlayListEventBus(mTrackPosition));
        } else if (handleDuration == 25) {
            EventBus.getDefault().post(new NextTrackWorshipEventBus(mTrackPosition));
        }
        // Only onNext records the last index; onPrevious leaves it unchanged.
        mLastTrackIndex = mTrackPosition;
    }

    private void onPrevious() {
        // Same routing as onNext, except that any code other than 23 or 25 falls back to the
        // playlist event.
        tvTitleSong.setText(mTrackLists.get(mTrackPosition).getTitle());
        if (handleDuration == 23) {
            EventBus.getDefault().post(new NextTrackMusicEventBus(mTrackPosition));
        } else if (handleDuration == 25) {
            EventBus.getDefault().post(new NextTrackWorshipEventBus(mTrackPosition));
        } else {
            EventBus.getDefault().post(new NextTarckMyPlayListEventBus(mTrackPosition));
        }
    }

    /**
     * @function stop my playlist
     */
    public void stopMyPlaylist() {
        // Stops playback in this order: notification removed, service unbound and told to stop
        // itself if bound, media stopped through the reference still held, then the UI reset to
        // 00:00 and the change announced.
        mService.removeNotification();
        isPLayer = false;
        if (serviceBound) {
            unbindService(mServiceConnection);
            serviceBound = false;
            mService.stopSelf();
        }
        mService.stopMedia();
        tvTitleSong.setText("");
        removeCallbacks();
        setStateFirstTime();
        EventBus.getDefault().post(new ChangePositionEventBus(true));
    }

    public void enableHeadPhone(boolean enable) {
        imvHeadPhone.setSelected(enable);
    }

    public void setOldTab() {
        // Tab history is used only when no fragment is on the back stack; otherwise the normal
        // back action pops the top fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            if (mBackIndexs.size() > 0) {
                // A last entry of 0 means Home was the previous tab, so the task goes to the home
                // screen.
                if (Integer.parseInt(mBackIndexs.get(mBackIndexs.size() - 1)) == 0) {
                    exitApp();
                }
                // Example: history [0, 1, 3] read from tab 2 gives 3; removing it leaves [0, 1],
                // select adds 2 to give [0, 1, 2], and the second removal leaves [0, 1].
                int tabOldIndex = Integer.parseInt(mBackIndexs.get(mBackIndexs.size() - 1));
                // select() calls onTabUnselected synchronously, which appends the tab being left
                // to mBackIndexs, so the entry just read is dropped before it and that new one after.
                mBackIndexs.remove(mBackIndexs.size() - 1);
                tabLayout.getTabAt(tabOldIndex).select();
                mBackIndexs.remove(mBackIndexs.size() - 1);
            } else {
                getTrackingMixpanel().flush();
                exitApp();
            }
        } else {
            getTrackingMixpanel().flush();
            super.onBackPressed();
        }
    }

    private void exitApp() {
        // Starts the launcher's home screen in a new task; this activity is not finished and keeps
        // running in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private Fragment getFragment() {
        // Returns the fragment shown in the full-screen container, or null when only the tabs are
        // visible.
        return getSupportFragmentManager().findFragmentById(R.id.frmContainer);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the mini player; only a second press navigates.
        if (viewMusicMini.getVisibility() == View.VISIBLE) {
            setVisibleMiniPlayer();
        } else {
            // Video detail fragments use the normal back-stack pop, so the tab history is not
            // touched while they are on top.
            if (!(getFragment() instanceof VideoMusicDetailFragment)
                    && !(getFragment() instanceof YTMusicDetailFragment)
                    && !(getFragment() instanceof VideoLiveFragment)) {
                setOldTab();
            } else {
                super.onBackPressed();
                getTrackingMixpanel().flush();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes false for the fingerprint flag on links that arrive while the activity exists;
        // this call does not update getIntent(), so onResume keeps reading the intent that
        // launched the activity.
        mPresenter.checkShare(intent, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the presenter the screen is in the foreground, together with the service and the
        // current mode.
        mPresenter.checkPlayingAudio(true, mService, handleDuration);
        if (getIntent().getStringExtra("notification/id") != null
                && !getIntent().getStringExtra("notification/id").isEmpty()) {
            String id = null;
            // The lock makes the comparison and the update of notificationID one step, so a
            // message id opens only once across repeated resumes.
            synchronized (this) {
                String messageId = getIntent().getStringExtra("notification/id");

                if (!messageId.equals(notificationID)) {
                    notificationID = id = messageId;
                }
            }
            // id stays null when the id was already handled, which skips opening it again.
            if (id != null) {
                loadNotificationMessage(id);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume with false, telling the presenter the screen went to the background.
        mPresenter.checkPlayingAudio(false, mService, handleDuration);
    }

    private void setStateFirstTime() {
        tvDuration.setText("/00:00");
        tvCurrentTime.setText("00:00");
    }

    private void setVisibleCurrentTime() {
        // Only acts while isLiveRadio is true; it makes the current-time label visible again and
        // clears the duration padding.
        if (isLiveRadio) {
            tvCurrentTime.setVisibility(View.VISIBLE);
            tvDuration.setPadding(0, 0, 0, 0);
        }
    }

    private void setTime(long duration) {
        int leftPadding = getResources().getDimensionPixelSize(R.dimen._20dp);

        // A duration above 1 ms is treated as a seekable track; 0 or 1 means a live stream.
        if (duration > 1) {
            isLiveRadio = false;

            sbProcess.setEnabled(true);
            tvCurrentTime.setVisibility(View.VISIBLE);
            tvDuration.setText(AppUtils.getTrackDurationString((int) duration));
            setVisibleCurrentTime();
            if (!isLiveRadio) {
                tvDuration.setPadding(0, 0, 0, 0);
            }
        } else {
            // Live stream: the bar is filled and locked, the time label hidden, the duration shown
            // as "--/--" and indented, and polling stopped.
            isLiveRadio = true;

            sbProcess.setProgress(100);
            sbProcess.setEnabled(false);

            tvCurrentTime.setVisibility(View.GONE);
            tvDuration.setText("--/--");
            tvDuration.setPadding(leftPadding, 0, 0, 0);
            mCurrentTimeHandler.removeCallbacks(mUpdateTrackTime);
        }
        // Radio, City Worship, Service, Playlist
        switch (handleDuration) {
            case 20:
            case 23:
            case 25:
            case 27:
                if (isLanguage) {
                    isLanguage = false;
                    tvLanguage.setVisibility(View.GONE);
                }
                break;
            case 22:
                EventBus.getDefault().post(new RadioFinishTimeEventBus(duration));
                if (isLanguage) {
                    isLanguage = false;
                    tvLanguage.setVisibility(View.GONE);
                }
                break;
            case 24:
                EventBus.getDefault().post(new PlaylistFinishTimeEventBus(duration));
                if (isLanguage) {
                    isLanguage = false;
                    tvLanguage.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * @function update time
     */
    private Runnable mUpdateTrackTime = new Runnable() {
        @Override
        public void run() {
            // Skips the update while the service is unbound but still reschedules itself, so
            // polling only ends through removeCallbacks.
            if (mService != null) {
                long currentPosition = mService.getCurrentPosition();
                setCurrentTime((int) currentPosition);
            }
            // Runs again every 100 ms until removeCallbacks clears the handler.
            mCurrentTimeHandler.postDelayed(this, 100L);
        }
    };

    /**
     * @function time current
     */
    private void setCurrentTime(int currentTime) {
        // Any progress update re-arms the one-time offline alert from ACTION_PLAYER_ERROR.
        isShowPopupNetwork = false;
        // Positions of 0 or 1 ms are ignored, which also keeps live streams from posting progress.
        if (currentTime > 1) {
            // The mini player's bar and label are only written while it is visible; the per-screen
            // events below are posted either way.
            if (viewMusicMini.getVisibility() == View.VISIBLE) {
                // The value is set on the 0 to 100 scale fixed in initialize.
                sbProcess.setProgress(AppUtils.percentSeekBar(currentTime, (int) mDuration));
                String timeCurrent = AppUtils.nextTimeString(currentTime, mDuration);
                tvCurrentTime.setText(timeCurrent);
            }

            switch (handleDuration) {
                case 22: // Radio detail
                    // Radio detail gets the raw millisecond position, and only while it is the
                    // fragment on top.
                    if (getFragment() instanceof RadioDetailFragment) {
                        EventBus.getDefault().post(new RadioTrackDurationEventBus(currentTime));
                    }
                    break;
                case 20: // City Worship Service detail
                    EventBus.getDefault().post(new DetailServiceDurationEventBus(AppUtils.percentSeekBar(currentTime, (int) mDuration)));
                    break;
                case 23: // City Worship All player music
                    // The all-music screen also receives mTrackPosition so it can mark which row
                    // is playing.
                    EventBus.getDefault().post(new AllMusicTrackDurationEventBus(AppUtils.percentSeekBar(currentTime, (int) mDuration), mTrackPosition));
                    break;
                case 24: // Play list
                    EventBus.getDefault().post(new PlaylistTrackDurationEventBus(AppUtils.percentSeekBar(currentTime, (int) mDuration)));
                    break;
                case 25: // City Worship First tab
                    EventBus.getDefault().post(new WorshipTrackDurationEventBus(AppUtils.percentSeekBar(currentTime, (int) mDuration)));
                    break;
                case 26:
                    EventBus.getDefault().post(new LiveSessionDurationEventBus(AppUtils.percentSeekBar(currentTime, (int) mDuration)));
                    break;
            }
        }
    }

    public void post() {
        mCurrentTimeHandler.post(mUpdateTrackTime);
    }

    public void removeCallbacks() {
        // Passing null clears every pending runnable and message on this handler, not only
        // mUpdateTrackTime.
        mCurrentTimeHandler.removeCallbacksAndMessages(null);
    }

    public void selectTabCityWorship() {
        // Selects Home and asks it to switch to sub-tab 2; a NullPointerException from a missing
        // tab is swallowed.
        try {
            tabLayout.getTabAt(0).select();
            EventBus.getDefault().post(new HomeTabSelectedEventBus(2));
        } catch (NullPointerException ex) {
        }
    }

    public void stopChromeCast() {
        // Hides the controller first; only modes 10 and 40 end a session, and any other value just
        // hides it.
        ctlContentCast.setVisibility(View.GONE);
        ivPlayPauseCast.setSelected(false);
        if (mChromeCast == 10) {
            stopChromecastYoutube();
        } else if (mChromeCast == 40) {
            stopChromeCastVideoLive(true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and programmatic progress changes, converting the percentage
        // back into a time label.
        tvCurrentTime.setText(AppUtils.timeStringChange(progress, (int) mDuration));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Polling stops during a drag so position updates don't move the thumb under the user's
        // finger.
        removeCallbacks();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Polling resumes, and the service seeks to the millisecond position derived from the
        // percentage and mDuration.
        post();
        mService.seekTo(AppUtils.msCurrentSeekBar(seekBar.getProgress(), (int) mDuration));
    }

    @Override
    public void onClickPopUp(int position) {
        // Builds a one-track list from the chosen language entry and plays it from index 0,
        // passing the entry's title as the order id.
        List<MusicPlayModel> mLanguages = new ArrayList<>();
        mLanguages.add(new MusicPlayModel(this.mLanguages.get(position).getUrlMusic()
                , this.mLanguages.get(position).getTitle(), this.mLanguages.get(position).getArtist()));
        playAudio(0, mLanguages, false, this.mLanguages.get(position).getTitle());
        tvLanguage.setText(this.mLanguages.get(position).getLanguage());
        lastPositionLanguages = position;
    }

    @Override
    protected void onDestroy() {
        Log.d("onDestroy", "onDestroy");
        // Unregisters before the rest of teardown so no broadcast reaches views that are being
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        mCurrentTimeHandler.removeCallbacksAndMessages(null);
        // The service is stopped only when this activity holds a binding; otherwise playback
        // started elsewhere keeps running.
        if (serviceBound) {
            unbindService(mServiceConnection);
            mService.removeNotification();
            mService.stopSelf();
        }
        super.onDestroy();

        // Rebuilds the same key used in initTabLayout, since hashCode does not change for this
        // instance.
        String LISTENER_KEY = String.format("mainActivity%s", hashCode());
        notification.removeUnreadCount(LISTENER_KEY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Saves the bound flag, which onRestoreInstanceState reads back under the same key.
        outState.putBoolean("ServiceState", serviceBound);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        serviceBound = savedInstanceState.getBoolean("ServiceState");
    }

    @Override
    public synchronized void setAnnouncementTitle(String title) {
        // Cached so that selecting tab 2 later shows it; if tab 2 is already current, the title
        // changes at once.
        announcementTitle = title;

        if (tabIndex == 2) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public synchronized void onPageSelected(int position) {
        // The notification prompt check runs again on every page change, using the saved flag and
        // current connectivity.
        mPresenter.checkNotification(SharedPrefUtils.getBoolean(MainActivity.this,
                "is_notification"), NetworkUtils.isNetworkConnected(this));
        tabIndex = position;
        switch (position) {
            case 0:
                getTrackingMixpanel().viewHome();
                // Home resumes polling for mode 25 only when the service exists.
                if (handleDuration == 25) {
                    if (mService != null) {
                        post();
                    }
                }
                imvFilterService.setVisibility(isHomeTabService ? View.VISIBLE : View.GONE);
                imvSearch.setVisibility(isSearch ? View.VISIBLE : View.GONE);
                imvFilterCityWorship.setVisibility(positionTabHome == 2 && isTabCityWorship ? View.VISIBLE : View.GONE);
                tvTitle.setText(getString(R.string.home));
                break;
            case 1:
                getTrackingMixpanel().viewEventList();
                imvFilterCityWorship.setVisibility(View.GONE);
                imvSearch.setVisibility(View.VISIBLE);
                imvFilterService.setVisibility(View.GONE);
                tvTitle.setText(getString(R.string.events));
                imvFilterCityWorship.setVisibility(View.GONE);
                break;
            case 2:
                getTrackingMixpanel().viewCityWorshipList();
                int duration = handleDuration;
                // Because && binds tighter than ||, code 23 always posts, while code 24 posts only
                // when not live radio and the service exists.
                if (duration == 23 || duration == 24 && !isLiveRadio && mService != null) {
                    post();
                }

                imvSearch.setVisibility(View.VISIBLE);
                tvTitle.setText(announcementTitle);
                imvFilterService.setVisibility(View.GONE);
                imvFilterCityWorship.setVisibility(View.GONE);
                break;
            case 3:
                getTrackingMixpanel().viewCityRadioList();
                // Radio and More stop position polling, because neither tab shows track progress.
                if (mService != null) {
                    removeCallbacks();
                }
                tvTitle.setText(getString(R.string.cityradio));
                imvSearch.setVisibility(View.GONE);
                imvFilterService.setVisibility(View.GONE);
                imvFilterCityWorship.setVisibility(View.GONE);
                break;
            case 4:
                getTrackingMixpanel().viewMore();
                if (mService != null) {
                    removeCallbacks();
                }
                tvTitle.setText(getString(R.string.more));
                imvFilterService.setVisibility(View.GONE);
                imvFilterCityWorship.setVisibility(View.GONE);
                imvSearch.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void errorNetWork() {
        AppUtils.alertErrorNetWork(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded by hand to every ProfileSettingFragment in the manager, and only
        // to them.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ProfileSettingFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        // resume create share
        if (resultCode == 444) {
            mPresenter.processDataShare(getIntent());
        }
    }

    private void playAudio(int mPosition, List<MusicPlayModel> tracks, boolean isShuffle, String titile) {
        // If the service is not running, it is started with the list and bound with
        // BIND_AUTO_CREATE; otherwise the new list goes to the running service by broadcast.
        if (!AppUtils.isMyServiceRunning(MediaPlayerService.class, this)) {
            Intent playerIntent = new Intent(this, MediaPlayerService.class);
            playerIntent.setAction("com.rml.chc.ACTION_ADD_TRACK_LIST");
            playerIntent.putExtra("track_index", mPosition);
            playerIntent.putExtra("track_list", (Serializable) tracks);
            playerIntent.putExtra("shuffle", isShuffle);
            playerIntent.putExtra("order_id", titile);
            // Auto-advance to the next track is requested only for the playlist (24).
            if (handleDuration == 24) {
                playerIntent.putExtra("is_auto_next", true);
            } else {
                playerIntent.putExtra("is_auto_next", false);
            }
            startService(playerIntent);
            // Binding here is what sets mService once onServiceConnected fires.
            bindService(playerIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // This path uses a system-wide sendBroadcast, not the local manager used for incoming
            // actions, and sends the field songTitle as "name_song" instead of the title argument.
            Intent browserIntent = new Intent("com.rml.chc.PlayNewAudio");
            browserIntent.putExtra("track_index", mPosition);
            browserIntent.putExtra("track_list", (Serializable) tracks);
            browserIntent.putExtra("shuffle", isShuffle);
            browserIntent.putExtra("name_song", songTitle);
            if (handleDuration == 24) {
                browserIntent.putExtra("is_auto_next", true);
            } else {
                browserIntent.putExtra("is_auto_next", false);
            }
            sendBroadcast(browserIntent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key to the default handling unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showDialogNotification() {
        AppUtils.alertDialogFull(this, "", getString(R.string.message_notification),
                getString(R.string.dont_allow), getString(R.string.allow), new OnClickConfirmListener() {
                    @Override
                    public void YesListener() {
                        // Both answers set "is_notification" to true, recording that the prompt
                        // was answered; the saved status and the subscribe or unsubscribe with the
                        // token follow the choice.
                        SharedPrefUtils.setBoolean(MainActivity.this, "is_notification", true);
                        SharedPrefUtils.saveNotificationStatus(MainActivity.this, true);
                        getTrackingMixpanel().allowPushNotification(true);
                        notification.subscribe(SharedPrefUtils.getToken(getApplicationContext()));
                    }

                    @Override
                    public void NoListener() {
                        SharedPrefUtils.setBoolean(MainActivity.this, "is_notification", true);
                        SharedPrefUtils.saveNotificationStatus(MainActivity.this, false);
                        getTrackingMixpanel().allowPushNotification(false);
                        notification.unsubscribe(SharedPrefUtils.getToken(getApplicationContext()));
                    }
                });
    }

    @Override
    public void updateStatusSuccess() {
        hideLoading();
    }

    @Override
    public void nexTrack() {
        // Skipping needs a loaded track and a network connection; when offline an alert is shown
        // instead.
        if (isPLayer) {
            if (NetworkUtils.isNetworkConnected(this)) {
                if (mTrackLists.size() > 0) {
                    // The timer and bar are reset to 00:00 before the service switches tracks, so
                    // the previous track's time is not shown during loading.
                    removeCallbacks();
                    setVisibleCurrentTime();
                    sbProcess.setProgress(0);
                    setStateFirstTime();
                    // The service returns the new index, which onNext then sends to the matching
                    // screen when all-player mode is on.
                    mTrackPosition = mService.onNext(mPlayMusicFilter == 1 ? true : false);

                    // Screens are told about the new track only in all-player mode.
                    if (isAllPlayerMusic) {
                        onNext();
                    }
                }
            } else {
                AppUtils.alertErrorNetWork(MainActivity.this);
            }
        }
    }

    public void hideMiniCast() {
        ctlContentCast.setVisibility(View.GONE);
        isPlayingCast = false;
    }

    @Override
    public void previousTrack() {
        // Same steps as nexTrack, but offline presses are silently ignored.
        if (isPLayer) {
            if (NetworkUtils.isNetworkConnected(MainActivity.this)) {
                if (mTrackLists.size() > 0) {
                    removeCallbacks();
                    setVisibleCurrentTime();
                    sbProcess.setProgress(0);
                    setStateFirstTime();
                    mTrackPosition = mService.onPrevious(mPlayMusicFilter == 1 ? true : false);
                    if (isAllPlayerMusic) {
                        onPrevious();
                    }
                }
            }
        }
    }

    @Override
    public void nextTrackInLiveSession(List<MusicPlayModel> mTrackList
            , List<LanguageModel> mLanguages, int lastPospisition, String orderId) {
        // lastPospisition must be a valid index into mLanguages; the label and stored languages
        // are updated before playback starts from track 0.
        tvLanguage.setText(mLanguages.get(lastPospisition).getLanguage());
        this.mLanguages = mLanguages;
        lastPositionLanguages = lastPospisition;
        playAudio(0, mTrackList, false, orderId);
    }

    @Override
    public void previousTrackLiveSession(List<MusicPlayModel> mTrackList
            , List<LanguageModel> mLanguages, int lastPospisition, String orderId) {
        // Same as nextTrackInLiveSession; the presenter has already chosen the previous session's
        // track and languages.
        tvLanguage.setText(mLanguages.get(lastPospisition).getLanguage());
        this.mLanguages = mLanguages;
        lastPositionLanguages = lastPospisition;
        playAudio(0, mTrackList, false, orderId);
    }

    @Override
    public void resumeCallback() {
        post();
    }

    @Override
    public void removeCallback() {
        removeCallbacks();
    }

    @Override
    public void loadShareVideo(String id, String title) {
        // A video that is already open is popped first, so a shared video replaces it instead of
        // stacking on it.
        if (getFragment() instanceof VideoLiveFragment || getFragment() instanceof YTMusicDetailFragment) {
            onBackPressed();
        }
        YTMusicDetailFragment mYTMusicDetailFragment = YTMusicDetailFragment.newInstance(id, title, true);
        // Request code 100 sends this fragment's result to the non-filter branch of
        // onFragmentForResult.
        mYTMusicDetailFragment.setFragmentForResult(100, this);
        addFragment(mYTMusicDetailFragment, true, true);
    }

    @Override
    public void loadShareLive(String id) {
        if (getFragment() instanceof VideoLiveFragment || getFragment() instanceof YTMusicDetailFragment) {
            onBackPressed();
        }
        // Keeps the shared live id for the Home feed to read.
        sharedLiveId = id;
        if (mViewPagerAdapter.getItem(0) != null && mViewPagerAdapter.getItem(0) instanceof HomeFragment) {
            if (((HomeFragment) mViewPagerAdapter.getItem(0)).getFeedFragment() != null
                    && ((HomeFragment) mViewPagerAdapter.getItem(0)).getFeedFragment() instanceof FeedFragment) {
                // When the feed fragment exists, it is asked to resume the direct share, and its
                // return value is stored in isShareLive.
                isShareLive = ((HomeFragment) mViewPagerAdapter.getItem(0)).getFeedFragment().directShareResume();
            } else {
                // Without a feed fragment, isShareLive is simply set to true.
                isShareLive = true;
            }
        }
    }

    @Override
    public void loadShareEvent(String id, String title) {
        if (getFragment() instanceof EventDetailFragment) {
            onBackPressed();
        }
        addFragment(EventDetailFragment.newInstance(id, title), true, true);
    }

    @Override
    public void loadShareServicePackages(String id) {
        // With a YouTube detail on top, two entries are popped, so a shared service replaces both
        // that detail and the screen under it.
        if (getFragment() instanceof YTMusicDetailFragment) {
            onBackPressed();
            onBackPressed();
        } else if (getFragment() instanceof ServiceDetailFragment) {
            onBackPressed();
        }
        addFragment(ServiceDetailFragment.newInstance(id), true, true);
    }

    @Override
    public void showPopupFingerPrint() {
        // The answer is stored under "finger_pirnt", which initialize later passes to checkShare.
        AppUtils.alertDialogFull(this, "", getString(R.string.message_use_finger_print),
                getString(R.string.dont_allow), getString(R.string.allow), new OnClickConfirmListener() {
                    @Override
                    public void YesListener() {
                        SharedPrefUtils.setBoolean(MainActivity.this, "finger_pirnt", true);
                    }

                    @Override
                    public void NoListener() {
                        SharedPrefUtils.setBoolean(MainActivity.this, "finger_pirnt", false);
                    }
                });
        // Marked as shown as soon as the dialog opens, whatever the answer, so the presenter won't
        // offer it again.
        SharedPrefUtils.setBoolean(this, "is_finger_print", true);
    }

    @Override
    public void authenticateFingerPrint() {
        // Starts fingerprint setup; the result comes back through promptToAuthDialog or the
        // FingerPrintListener callbacks.
        setUpFingerPrint(this, false);
    }

    @Override
    public void loadShareRadio(String id) {
        if (getFragment() instanceof RadioDetailFragment) {
            onBackPressed();
        }
        // Mode 22 is set before the fragment is added, so progress and skip events go to radio
        // detail from the start.
        handleDuration = 22;
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        addFragment(RadioDetailFragment.newInstance(id, true), true, true);
    }

    @Override
    public void loadSharePromotion(String id) {
        if (getFragment() instanceof PromotionDetailFragment) {
            onBackPressed();
        }
        addFragment(PromotionDetailFragment.newInstance(id), true, true);
    }

    @Override
    public void loadShareAnnouncement(String id) {
        if (getFragment() instanceof AnnouncementDetailFragment) {
            onBackPressed();
        }
        addFragment(AnnouncementDetailFragment.newInstance(id), true, true);
    }

    public void loadNotificationMessage(String id) {
        // The 500 ms delay gives the tab and fragment setup time to settle before the transactions
        // run.
        Handler handler = new Handler();
        Runnable r = () -> {
            // An open message detail is popped and the new one added; if neither the list nor the
            // detail is on top, More is selected and the list added, with the id marked as read,
            // before the detail.
            if (getFragment() instanceof MessageDetailFragment) {
                onBackPressed();
            } else if (!(getFragment() instanceof MessagesFragment)) {
                TabLayout.Tab tabMore = tabLayout.getTabAt(4);
                if (tabMore != null) {
                    tabMore.select();
                }

                MessagesFragment messagesFragment = new MessagesFragment();
                messagesFragment.setReadId(id);

                addFragment(messagesFragment, true, true);
            }

            // Every path ends with the message detail on top; if the messages list was already
            // showing, only this step runs.
            addFragment(MessageDetailFragment.newInstance(id), true, true);
        };
        handler.postDelayed(r, 500);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Changes page without animation; onPageSelected then updates the title and icons.
        viewPager.setCurrentItem(tab.getPosition(), false);
        positionTabNew = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // History keeps at most four tabs, so leaving tab 4 with [0, 1, 2, 3] gives [1, 2, 3, 4].
        if (mBackIndexs.size() == 4) {
            mBackIndexs.remove(0);
            mBackIndexs.add(String.valueOf(tab.getPosition()));
        } else {
            mBackIndexs.add(String.valueOf(tab.getPosition()));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle data) {
        // Code 64 comes from the two filter screens; any other code comes from the YouTube detail
        // and opens the City Worship playlist.
        if (requestCode == 64) {
            if (data.containsKey("id_tag")) {
                // An empty id_tag clears the filter, which tints the icon white; a non-empty one
                // tints it primary blue.
                isFilter = !TextUtils.isEmpty(data.getString("id_tag"));
                // The service filter is opened from Home's Word sub-tab (1); the City Worship
                // filter from its Worship sub-tab.
                boolean isService = tabIndex == 0 && positionTabHome == 1;
                if (isService) {
                    mIdTags = data.getString("id_tag");
                    mIDTagsService = data.getStringArrayList("tag_lists");
                } else {
                    mIdTagsCityWorship = data.getString("id_tag");
                    mIDTagsCityWorship = data.getStringArrayList("tag_lists");
                }
                if (isFilter) {
                    if (isService) {
                        imvFilterService.setColorFilter(ContextCompat.getColor(this, R.color.bluePrimary), PorterDuff.Mode.MULTIPLY);
                    } else {
                        imvFilterCityWorship.setColorFilter(ContextCompat.getColor(this, R.color.bluePrimary), PorterDuff.Mode.MULTIPLY);
                    }
                } else {
                    if (isService) {
                        imvFilterService.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                    } else {
                        imvFilterCityWorship.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY);
                    }
                }
                if (isService) {
                    // The chosen tag id is posted to whichever list owns this filter, so it can
                    // reload.
                    EventBus.getDefault().post(new IdTagsServiceEventBus(data.getString("id_tag")));
                } else {
                    EventBus.getDefault().post(new IdTagsCityWorshipEventBus(data.getString("id_tag")));
                }
            }
        } else {
            // Switches to Home's City Worship sub-tab and asks it to select and refresh the
            // playlist; a NullPointerException is swallowed.
            try {
                selectTabCityWorship();
                EventBus.getDefault().post(new MusicPlaylistSelectedEventBus());
                EventBus.getDefault().post(new IsRefreshPlaylistEventBus(true));
            } catch (NullPointerException exception) {
            }
        }
    }

    @Override
    public void promptToAuthDialog(Cipher data) {
        // The fingerprint cipher is wrapped in a CryptoObject for the dialog, and this activity
        // handles both its clicks and its share callback.
        AuthenticateDialog mAuthenticateDialog = AuthenticateDialog.newInstance(14, 200, getUser_2(), null, false);
        mAuthenticateDialog.setCryptoObject(new FingerprintManager.CryptoObject(data));
        mAuthenticateDialog.setmListener(this);
        mAuthenticateDialog.setmShareListener(this);
        mAuthenticateDialog.show(getSupportFragmentManager(), "authDialog");
    }

    @Override
    public void promptToAuthDialogPassword() {

    }

    @Override
    public void autoLogin() {
        // Once login succeeds, the pending share from the launching intent is processed.
        mPresenter.processDataShare(getIntent());
    }

    @Override
    public void onClickCancel() {
        // Cancel and failed authentication both send code 15 to the splash sign-in, and the option
        // button sends 16.
        signInShare(true);
    }

    @Override
    public void onClickOption() {
        signInShare(false);
    }

    @Override
    public void loadError(String message) {

    }

    @Override
    public void authFailed() {
        signInShare(true);
    }

    @Override
    public void nullToken() {

    }

    @Override
    public void signInSuccess() {
        mPresenter.processDataShare(getIntent());
    }

    @Override
    public void nullTokenWithoutSignIn() {

    }

    private void signInShare(boolean type) {
        // Sign-in runs through SplashActivity with request code 111; onActivityResult resumes the
        // share when it returns result 444.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("message_logout", 100);
        if (type) {
            intent.putExtra("code", 15);
        } else
            intent.putExtra("code", 16);

        startActivityForResult(intent, 111);
    }

    public void setStatusPlayPauseMiniController() {
        // Same listener as the overload with a parameter, but attached to the stored cast YouTube
        // player.
        mChromeCastYoutube.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(PlayerConstants.PlayerState state) {
                super.onStateChange(state);

                boolean isPlay = state == PlayerConstants.PlayerState.PLAYING;
                if (ivPlayPauseCast != null) {
                    ivPlayPauseCast.setSelected(isPlay);
                    isPlayingCast = isPlay;
                }
            }
        });
    }

    @Override
    public void onTrackLanguage(String language) {
        // Metadata comes from the first track's service; the date is formatted as "d MMM yyyy" and
        // stays empty when missing, and nothing is sent for an empty list.
        String publishDate = "";
        String by = "";
        if (mTrackLists.size() > 0) {
            ServiceModel mServiceModel = mTrackLists.get(0).getService();
            if (mServiceModel != null) {
                if (!TextUtils.isEmpty(mServiceModel.getPublishDate())) {
                    publishDate = AppUtils.convertTime(mServiceModel.getPublishDate(), "d MMM yyyy");
                }
                by = mServiceModel.getSpeaker().getName();
            }
            getTrackingMixpanel().switchLanguage(language, songTitle, publishDate, by);
        }
    }

    @Override
    public void getUpdateMessageSuccess(String mess) {
        // The text is stored in updateApp for the dialog, then the version request starts.
        updateApp = mess;
        mPresenter.getAppVersion();
    }

    @Override
    public void getAppVersionSuccess(ResAppVersionModel model) {
        try {
            // The installed versionName is compared through the model's greaterThan, and the
            // update dialog appears only when it returns true.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            if (model.greaterThan(versionName)) {
                UpdateAppDialog dialog = UpdateAppDialog.newInstance(updateApp);
                dialog.show(getSupportFragmentManager(), "UpdateAppDialog");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
