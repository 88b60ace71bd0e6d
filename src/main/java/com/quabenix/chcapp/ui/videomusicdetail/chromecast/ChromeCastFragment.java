/*
 * Shows a remote-control screen for media that is already being cast. It reads a language list,
 * title and thumbnail from its arguments, attaches to the current cast session's
 * RemoteMediaClient, and sends play, pause, mute and language choices to the receiver. initialize
 * runs from onCreateView: it registers the status callback and builds the session listener that
 * onResume registers. When the activity's mChromeCast is 10, it also attaches a
 * YoutubeCastController and a connection listener to the activity's YouTube cast objects. A
 * disconnect reported by either listener closes the screen once, guarded by isEnded, and
 * onDestroyView undoes each registration.
 */
package com.quabenix.chcapp.ui.videomusicdetail.chromecast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.others.chromecast.QueueDataProvider;
import com.quabenix.chcapp.others.interfaces.OnClickPopUpListener;
import com.quabenix.chcapp.others.view.YoutubeCastController;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChromeCastFragment extends BaseFragment implements OnClickPopUpListener, ChromecastConnectionListener {
    Unbinder unbinder;
    @BindView(R.id.fragChromeCast_ivThumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.fragChromeCast_ivClose)
    ImageView ivClose;
    @BindView(R.id.fragChromeCast_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragChromeCast_tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.fragChromeCast_tvDuration)
    TextView tvDuration;
    @BindView(R.id.fragChromeCast_sbProcess)
    SeekBar sbbProcess;
    @BindView(R.id.fragChromeCast_ivPlayPause)
    ImageView ivPlayPause;
    @BindView(R.id.fragChromeCast_ivVolume)
    ImageView ivVolume;
    @BindView(R.id.fragChromeCast_tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.fragChromeCast_tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.fragChromeCast_ctlContent)
    ConstraintLayout ctlContent;
    @BindView(R.id.fragChromeCast_btnCast)
    MediaRouteButton btnCast;
    private String urlImage;
    private String title;
    /**
     * Index of the currently checked language in mLanguageLists. It starts at 0 and stays there if
     * no entry is checked, so the first onClickPopUp then clears entry 0.
     */
    private int lastPosition = 0;
    /**
     * Mute state this screen last sent to the receiver. It starts false whatever the receiver's
     * actual state is and flips on each volume click.
     */
    private boolean isMute;
    private List<LanguageModel> mLanguageLists = new ArrayList<>();
    private CastContext mCastContext;
    private CastSession mCastSession;
    private Context mActivity;
    private RemoteMediaClient mRemoteMediaClient;
    private YoutubeCastController youtubeCastController;


    public ChromeCastFragment() {
    }

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as ArrayList
     * or the cast throws ClassCastException. is_home decides whether tapping the title opens a
     * detail screen or just goes back.
     */
    public static ChromeCastFragment newInstance(List<LanguageModel> mLanguageLists, String title, String urlImage, boolean isHome) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putSerializable("data", (Serializable) mLanguageLists);
        args.putString("url_img", urlImage);
        args.putBoolean("is_home", isHome);

        ChromeCastFragment fragment = new ChromeCastFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chrome_cast, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view's context is kept because the disconnect handlers and onDestroyView cast it to
        // MainActivity.
        mActivity = view.getContext();
        initialize();


        return view;
    }

    /**
     * Requires arguments built by newInstance and an active cast session when the view is created,
     * because the session, its client and its device name are read straight away.
     */
    private void initialize() {

        Bundle bundle = getArguments();
        mLanguageLists = (List<LanguageModel>) bundle.getSerializable("data");
        title = bundle.getString("title", "");
        urlImage = bundle.getString("url_img", "");
        Glide.with(getContext()).load(urlImage).into(ivThumbnail);
        CastButtonFactory.setUpMediaRouteButton(getContext(), btnCast);
        mCastContext = CastContext.getSharedInstance(getContext());
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        mRemoteMediaClient = mCastSession.getRemoteMediaClient();
        // Selected means playing, the same mapping that callbackOnStatusCast keeps.
        ivPlayPause.setSelected(mRemoteMediaClient.isPlaying());
        tvDeviceName.setText(String.format(getString(R.string.casting_to_chromecast), mCastSession.getCastDevice().getFriendlyName()));
        tvTitle.setText(title);
        mRemoteMediaClient.registerCallback(callbackOnStatusCast);
        setNameLanguage();
        // Only when mChromeCast is 10 does the screen drive a YouTube player with a timeline. Any
        // other value hides the current time and shows a full, disabled seek bar.
        if (((MainActivity) getActivity()).mChromeCast == 10) {
            initController();
            ((MainActivity) getActivity()).mChromecastYouTubePlayerContext.addChromecastConnectionListener(this);
        } else {
            tvCurrentTime.setVisibility(View.GONE);
            tvDuration.setText("--\\--");
            sbbProcess.setProgress(100);
            sbbProcess.setEnabled(false);
        }
        // Must run before onResume, which registers mSessionManagerListener; onCreateView precedes
        // onResume, so the listener exists by then.
        setupCastListener();


    }

    private void setupCastListener() {
        mSessionManagerListener = new SessionManagerListener<CastSession>() {

            @Override
            public void onSessionEnded(CastSession session, int error) {
                onApplicationDisconnected();

            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);

            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
                onApplicationDisconnected();

            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);

            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
                onApplicationDisconnected();

            }

            @Override
            public void onSessionStarting(CastSession session) {
                showLoading();
            // Removes message callbacks for the YouTube player namespace from the starting
            // session. An IOException is only logged, and the session start continues.
            try {
                session.removeMessageReceivedCallbacks("urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication");

            } catch (IOException e) {
                e.printStackTrace();
            }
            }

            @Override
            public void onSessionEnding(CastSession session) {

            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {

            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {

            }

            // Ignores the new session while the fragment is not attached to an activity.
            private void onApplicationConnected(CastSession castSession) {
                if (null != getActivity()) {
                    mCastSession = castSession;
                }
            }

            // Shares isEnded with onChromecastDisconnected, so whichever fires first hides the
            // mini cast bar and pops the screen, and the other does nothing.
            private void onApplicationDisconnected() {
                if (!isEnded) {
                   ((MainActivity)mActivity).hideMiniCast();
                    isEnded = true;
                    ((MainActivity) mActivity).onBackPressed();
                }
            }
        };

    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on each resume; it is removed only in onDestroyView.
        mCastContext.getSessionManager().addSessionManagerListener(
                mSessionManagerListener, CastSession.class);


    }

    /**
     * Removing the old controller first means that running this again, as onActivityResult does on
     * setRefresh, leaves a single controller listening on the player.
     */
    private void initController() {
        if (youtubeCastController != null) {
            ((MainActivity) getActivity()).mChromeCastYoutube.removeListener(youtubeCastController);
        }
        youtubeCastController = new YoutubeCastController(ctlContent);
        youtubeCastController.setmYouTubePlayer(((MainActivity) getActivity()).mChromeCastYoutube, ((MainActivity) getActivity()).mChromecastPlayerStateTracker);
        ((MainActivity) getActivity()).mChromeCastYoutube.addListener(youtubeCastController);
    }

    /**
     * Shows the first checked language and records its index. Example: entries en unchecked, fr
     * checked, de checked give lastPosition 1 and the text fr. An empty list hides the label; a
     * non-empty list with nothing checked leaves the label text and lastPosition unchanged.
     */
    private void setNameLanguage() {
        if (mLanguageLists.size() == 0) {
            tvLanguage.setVisibility(View.GONE);

        } else {

            for (int i = 0; i < mLanguageLists.size(); i++) {
                if (mLanguageLists.get(i).isCheck()) {
                    lastPosition = i;
                    tvLanguage.setText(mLanguageLists.get(i).getLanguage());
                    break;
                }
            }
        }

    }

    @OnClick({R.id.fragChromeCast_ivClose, R.id.fragChromeCast_tvTitle, R.id.fragChromeCast_ivPlayPause, R.id.fragChromeCast_ivVolume, R.id.fragChromeCast_tvLanguage, R.id.fragChromeCast_ivCast})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragChromeCast_ivClose:

                getActivity().onBackPressed();

                break;
            case R.id.fragChromeCast_tvTitle:
                // When the screen was not opened from home, tapping the title just returns to the
                // previous screen.
                if (getArguments().getBoolean("is_home", false)) {

                    // mChromeCast 40 opens the live video screen. Otherwise mContentType picks the
                    // detail screen, and 30 uses the overload that takes the stream and music
                    // data.
                    if (((MainActivity) getActivity()).mChromeCast == 40) {

                        addFragment(VideoLiveFragment.newInstance(((MainActivity) getActivity()).mLive, ""), true, true);


                    } else {
                        if (((MainActivity) getActivity()).mContentType == 30) {
                            YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(((MainActivity) getActivity()).VideoStreamChromeCast, ((MainActivity) getActivity()).mMusicDataChromeCast, 30);
                            // Request code 33 is the one onActivityResult checks before refreshing
                            // or updating the controller.
                            ytMusicDetailFragment.setTargetFragment(this,
                                    33);
                            addFragment(ytMusicDetailFragment, true, true);

                        } else {
                            YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(((MainActivity) getActivity()).mMusicChromeCast, ((MainActivity) getActivity()).mContentType);
                            ytMusicDetailFragment.setTargetFragment(this,
                                    33);
                            addFragment(ytMusicDetailFragment, true, true);
                        }


                    }
                } else {
                    getActivity().onBackPressed();
                }

                break;
            case R.id.fragChromeCast_ivPlayPause:
                // The icon flips before togglePlayback so it reacts at once, and the status
                // callback later sets it from the receiver's real state. In any state other than
                // playing or paused, the icon is left alone but playback is still toggled.
                if (mRemoteMediaClient != null) {
                    if (mRemoteMediaClient.isPlaying()) {
                        ivPlayPause.setSelected(false);

                    } else if (mRemoteMediaClient.isPaused()) {
                        ivPlayPause.setSelected(true);

                    }

                    if (mRemoteMediaClient != null) {
                        mRemoteMediaClient.togglePlayback();
                    }
                }

                break;
            case R.id.fragChromeCast_ivVolume:

                if (mRemoteMediaClient != null) {
                    // isMute starts false regardless of the receiver, and the icon toggles from
                    // its own current selection rather than from isMute.
                    isMute = !isMute;
                    mRemoteMediaClient.setStreamMute(isMute);
                    ivVolume.setSelected(!ivVolume.isSelected());
                }
                break;
            case R.id.fragChromeCast_tvLanguage:
                initViewPopLanguage(tvLanguage, mLanguageLists, lastPosition, ChromeCastFragment.this);

                break;
            case R.id.fragChromeCast_ivCast:
                btnCast.showDialog();
                break;
        }
    }


    /**
     * Replaces the receiver's queue with a single autoplay item built from the current title,
     * thumbnail and the given URL. The local queue provider is cleared first, and start index 0
     * plays that one item.
     */
    private void playVideoCast(String url) {
        QueueDataProvider queueDataProvider = QueueDataProvider.getInstance(getContext());
        if (mRemoteMediaClient == null) return;

        MediaQueueItem[] arrayMedia =
                new MediaQueueItem[]{new MediaQueueItem.Builder(AppUtils.buildMediaInfo(title, urlImage, url))
                        .setAutoplay(true)
                        .setPreloadTime(20).build()};

        queueDataProvider.clearQueue();
        mRemoteMediaClient.queueLoad(arrayMedia, 0, 0, null);
    }

    @Override
    public void onClickPopUp(int pos) {
        mLanguageLists.get(lastPosition).setCheck(false);
        mLanguageLists.get(lastPosition).setTextColor(false);
        mLanguageLists.get(pos).setCheck(true);
        mLanguageLists.get(pos).setTextColor(true);
        tvLanguage.setText(mLanguageLists.get(pos).getLanguage());
        lastPosition = pos;
        // For mChromeCast 40, the stream URL goes to the result listener if there is one;
        // otherwise it is played here through playVideoCast. For other values, the video ID is
        // reported and is also loaded on the YouTube cast player from 0 seconds in every case.
        if (((MainActivity) getActivity()).mChromeCast == 40) {
            if (getResultListener() != null) {
                Bundle bundle = new Bundle();
                //send Language
                bundle.putInt("pos", pos);
                bundle.putString("url_video", mLanguageLists.get(pos).getUrlVideo());
                callBackFragmentResult(bundle);
            }else {
                playVideoCast(mLanguageLists.get(pos).getUrlVideo());

            }
        } else {
            if (getResultListener() != null) {
                Bundle bundle = new Bundle();
                //send Language
                bundle.putInt("pos", pos);
                bundle.putString("url_video", mLanguageLists.get(pos).getIdVideo());
                callBackFragmentResult(bundle);
            }
            ((MainActivity) getActivity()).mChromeCastYoutube.loadVideo(mLanguageLists.get(pos).getIdVideo(), 0);

        }
    }

    /**
     * Set on the first disconnect and never cleared, so each fragment instance exits at most once.
     */
    private boolean isEnded = false;
    // Keeps the play/pause button in sync with the receiver's playback state

    RemoteMediaClient.Callback callbackOnStatusCast = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();

            // onDestroyView unbinds the views, which nulls ivPlayPause, before it unregisters this
            // callback; the check covers status updates that arrive between those two steps.
            if (mRemoteMediaClient != null && ivPlayPause != null) {
                if (mRemoteMediaClient.isPlaying()) {
                    ivPlayPause.setSelected(true);

                } else if (mRemoteMediaClient.isPaused()) {
                    ivPlayPause.setSelected(false);

                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come from the detail screen opened with request 33. A data extra of setRefresh
        // rebuilds the controller; any other result carries a player state under state, which is
        // pushed to the existing controller.
        if (requestCode == 33) {
            if (data != null) {
                if (data.getStringExtra("data") != null && data.getStringExtra("data").equalsIgnoreCase("setRefresh")) {
                    initController();
                } else {
                    PlayerConstants.PlayerState playerState = (PlayerConstants.PlayerState) data.getSerializableExtra("state");

                    youtubeCastController.updateControlsState(playerState);
                }
            }
        }

    }

    public SessionManagerListener<CastSession> mSessionManagerListener;

    @Override
    public void onChromecastConnected(ChromecastYouTubePlayerContext chromecastYouTubePlayerContext) {

    }

    @Override
    public void onChromecastDisconnected() {
        // The session listener hears the same ending, and isEnded lets only one go back.
        if (!isEnded) {
            ((MainActivity) mActivity).hideMiniCast();
            isEnded = true;
            ((MainActivity) mActivity).onBackPressed();
        }
    }

    @Override
    public void onChromecastConnecting() {

    }

    /**
     * Each step undoes a registration made elsewhere: the session listener from onResume, the
     * status callback from initialize and the controller from initController. The connection
     * listener is added only when mChromeCast is 10, so its removal uses the same test.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        mRemoteMediaClient.unregisterCallback(callbackOnStatusCast);
        if (youtubeCastController != null) {
            ((MainActivity) mActivity).mChromeCastYoutube.removeListener(youtubeCastController);
        }
        if (((MainActivity) mActivity).mChromeCast == 10) {
            ((MainActivity) mActivity).mChromecastYouTubePlayerContext.removeChromecastConnectionListener(this);
        }
    }


}
