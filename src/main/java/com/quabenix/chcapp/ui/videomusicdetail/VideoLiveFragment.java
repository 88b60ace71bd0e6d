/*
 * Plays a live stream through a MediaPlayer drawn on a SurfaceView, lets the user switch between
 * the stream's language variants, hands playback to a Cast receiver when a cast session connects,
 * and can show a live chat panel beside the video. The path starts in onCreateView, which reads
 * the LiveModel argument, and continues in onResume. The first onResume runs initialize, which
 * builds the language list and has the presenter pick a stream URL. setupView then prepares a
 * player asynchronously, and onPrepared starts it or passes playback to the receiver. Cast state
 * is shared with MainActivity through its public fields: the session listener, remote client,
 * current live item and language list. Chat starts in showChat, gets its channel id back from the
 * presenter through setChannel, and is wired up in initChat.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.VideoCastModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.StreamModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.chromecast.QueueDataProvider;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.OnClickPopUpListener;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.others.view.Tag;
import com.quabenix.chcapp.others.view.TagView;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.chromecast.ChromeCastFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.getstream.sdk.chat.StreamChat;
import com.getstream.sdk.chat.model.Attachment;
import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.model.Event;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.rest.core.ChatChannelEventHandler;
import com.getstream.sdk.chat.rest.core.ChatEventHandler;
import com.getstream.sdk.chat.rest.core.Client;
import com.getstream.sdk.chat.rest.interfaces.QueryWatchCallback;
import com.getstream.sdk.chat.rest.response.ChannelState;
import com.getstream.sdk.chat.view.MessageListView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

public class VideoLiveFragment extends BaseFragment
        implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, VideoLiveContract.VideoLiveContractView, OnClickPopUpListener,
        TagView.OnTagClickItemListener, FragmentResultListener, MessageListView.AttachmentClickListener {

    @BindView(R.id.fragVideoMusicDetail_sfVideo)
    SurfaceView sfVideo;
    @BindView(R.id.fragVideoMusicDetail_tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.fragVideoMusicDetail_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragVideoMusicDetail_tvSermon)
    TextView tvSermon;
    @BindView(R.id.fragVideoMusicDetail_tvPrayer)
    TextView tvPrayer;
    @BindView(R.id.fragVideoMusicDetail_frmAction)
    FlexboxLayout frmAction;
    @BindView(R.id.fragVideoMusicDetail_pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.fragVideoMusicDetail_cdrPopup)
    CoordinatorLayout placeSnackBar;
    @BindView(R.id.fragVideoMusicDetail_tagLanguage)
    TagView tagLanguage;
    @BindView(R.id.fragVideoMusicDetail_tvDescription)
    TextView tvDescription;
    @BindView(R.id.customMedia_sbProgress)
    SeekBar sbProgress;
    @BindView(R.id.customMedia_ivPlayPause)
    ImageView ivPlayPause;
    @BindView(R.id.fragVideoMusicDetail_ivClose)
    ImageView ivClose;
    @BindView(R.id.customMedia_tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.customMedia_tvDuration)
    TextView tvDuration;
    @BindView(R.id.customMedia_ivFullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.customMedia_ivVolume)
    ImageView ivVolume;
    @BindView(R.id.customMediaLive_llController)
    LinearLayout llController;
    @BindView(R.id.fragVideoMusicDetail_frmAppBar)
    FrameLayout frmAppBar;
    @BindView(R.id.fragVideoMusicDetail_tvChat)
    TextView tvChat;
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * are not valid before the first or after the second.
     */
    private Unbinder unbinder;
    /**
     * Immersive full-screen system UI flags, built in initialize and applied to the decor view
     * only when handleLandScape runs; handlePortrait and onDestroyView reset visibility to 0.
     */
    private int uiOptions;
    /**
     * Null until the first initialize, which sets it to an empty string; onResume uses null to
     * tell the first resume from later ones. It always holds the URL of the stream that setupView,
     * loadRemoteMedia and playVideoCast use next.
     */
    private String urlVideo;
    private SurfaceHolder videoHolder;
    private MediaPlayer player;
    /**
     * isSelectMute is the mute toggle; onPrepared applies it again because setupView starts every
     * new player at volume 1. isPlayPause records a pause by the user or by a cast connection, so
     * a rebuilt player is paused again once prepared. isRemoveNotification marks that this
     * fragment stopped the background service's foreground notification, so onDestroyView knows to
     * restore it.
     */
    private boolean isSelectMute, isPlayPause, isRemoveNotification;
    @BindView(R.id.fragVideoMusicDetail_ivPlay)
    ImageView ivPlay;
    @BindView(R.id.fragVideoMusicDetail_tvGive)
    TextView tvGive;
    @BindView(R.id.fragVideoMusicDetail_tvAuthorLS)
    TextView tvAuthorLS;
    @BindView(R.id.fragVideoMusicDetail_tvTitleLS)
    TextView tvTitleLS;
    @Inject
    VideoLivePresenterImp mPresenter;
    @BindView(R.id.fragVideoMusicDetail_tvLanguage)
    TextView tvLanguage;
    /**
     * One entry per stream, in stream order, so an index here matches an index into
     * mLive.getStreams() and a tag position in tagLanguage.
     */
    private List<LanguageModel> mLanguageLists;
    float volume;
    @BindView(R.id.fragVideoMusicDetail_llLandScape)
    LinearLayout llLandScape;
    @BindView(R.id.fragVideoMusicDetail_btnCast)
    MediaRouteButton btnCast;
    final Handler handler = new Handler();
    Runnable runnable;
    /**
     * Index of the selected stream in mLanguageLists and mLive.getStreams(); playVideo acts only
     * when a new position differs from it.
     */
    int lastPosition = 0;
    @BindView(R.id.fragVideoMusicDetail_ivShare)
    ImageView ivShare;
    @BindView(R.id.fragVideoMusicDetail_ivCast)
    ImageView ivCast;
    private CastContext mCastContext;
    private CastSession mCastSession;
    /**
     * Read from the "is_chrome_cast" argument; when true, onPrepared clicks the cast mini
     * controller on a connected session, which opens the cast detail screen straight away.
     */
    private boolean isChromeCast;
    @BindView(R.id.fragVideoMusicDetail_ivThumbnail)
    ImageView ivThumbnail;
    @BindView(R.id.fragVideoMusicDetail_tvChromeCastName)
    TextView tvChromeCastName;
    @BindView(R.id.viewMiniController_ivPlayPause)
    ImageView ivPlayPauseCast;
    @BindView(R.id.viewMiniController_ctlContent)
    ConstraintLayout ctlMiniControllerCast;
    @BindView(R.id.viewMiniControllerCast_tvTitle)
    TextView tvTitleCast;
    @BindView(R.id.viewMiniControllerCast_tvSubTitle)
    TextView tvSubTitleCast;
    @BindView(R.id.fragVideoMusicDetail_tvChromePlayingOn)
    TextView tvChromePlayingOn;

    @BindView(R.id.fragVideoMusicDetail_svDescription)
    ScrollView svDescription;

    @BindView(R.id.fragVideoMusicDetail_tvPlaceholder)
    TextView tvPlaceholder;

    @BindView(R.id.fragVideoMusicDetail_clVideoContainer)
    ConstraintLayout clVideoContainer;

    @BindView(R.id.message_list)
    MessageListView messageList;

    @BindView(R.id.message_close)
    ConstraintLayout messageClose;
    @BindView(R.id.fragVideoMusicDetail_ivChatClose)
    ImageView ivChatClose;

    @BindView(R.id.message_input)
    MessageInputView messageInput;

    @BindView(R.id.message_signIn)
    TextView messageSignIn;

    /**
     * Stays false until the presenter answers getIconText; initialize shows the give, prayer,
     * sermon and chat buttons only when this is true.
     */
    private boolean hasText = false;

    @Inject
    Chat chat;
    private boolean isChat = false;
    /**
     * isChat tracks whether the chat panel is shown, so handlePortrait can bring it back.
     * chatInited is set when showChat starts a connection and cleared by hideChat, so each reopen
     * connects again.
     */
    private boolean chatInited = false;
    /**
     * Starts disabled; showChat enables it so back closes the chat panel, and hideChat disables it
     * so back returns to normal handling.
     */
    private OnBackPressedCallback onBack;

    /**
     * Set only by updateUIChromeCast; handlePortrait keeps the local controller hidden and
     * playVideoCast shows loading while it is true.
     */
    private boolean isConnectChromeCast;

    private boolean isAnonymous;
    /**
     * Channel-level ban state, from setChannel and from channel ban events; chatInput combines it
     * with the user's global ban flag.
     */
    private boolean channelBanned;
    /**
     * Null until setChannel; until then getChannelId derives a fallback id from the live id and
     * the date.
     */
    private String channelId;
    private Client client;
    /**
     * Handler ids returned by addEventHandler; null means no handler is registered, which keeps
     * listenUserBan from adding a second one.
     */
    private Integer clientSubId;
    private Channel channel;
    private Integer channelSubId;

    private LiveModel mLive = new LiveModel();
    private Context mActivity;
    /**
     * Updated at the end of onConfigurationChanged and read by the hide timer, the orientation
     * listener and playVideo to pick portrait or landscape sizing.
     */
    private boolean portrait = true;
    /**
     * Either the default "16by9" or the selected stream's ratio; only the value "4by3" changes
     * sizing, by taking the width from AppUtils.getWidthRatio43 instead of the 16:9 width.
     */
    private String aspectRatio = "16by9";
    /**
     * Portrait video height at 9/16 of the screen width; for example, a 1080-pixel-wide screen
     * gives (int)(1080 * 0.5625) = 607.
     */
    private int heightVideoPortrait;

    private OrientationEventListener mOrientationEventListener;
    /**
     * Language label of the stream last chosen, passed to the analytics calls for chat and cast.
     */
    private String trackedLanguage;
    private CustomChannelViewModel viewModel;

    /**
     * Packs the live item and the initial URL into arguments. initialize builds the language list
     * only when "url_video" is empty.
     */
    public static VideoLiveFragment newInstance(LiveModel live, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url_video", url);
        bundle.putSerializable("data", live);

        VideoLiveFragment fragment = new VideoLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The view's context is cast to MainActivity throughout the class, so the fragment must be
        // hosted by that activity.
        mActivity = view.getContext();

        ((MainActivity) mActivity).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // The portrait height is computed once here and reused for the thumbnail, for setVideoSize
        // and for 4:3 width calculations.
        heightVideoPortrait = (int) (AppUtils.getScreenWidth() * 0.5625);
        ivThumbnail.getLayoutParams().height = heightVideoPortrait;

        setVideoSize(AppUtils.getScreenWidth(), heightVideoPortrait);

        CastButtonFactory.setUpMediaRouteButton(getContext(), btnCast);

        if (getArguments() != null) {
            mLive = (LiveModel) getArguments().getSerializable("data");
        }
        if (getContext() != null) {
            mCastContext = CastContext.getSharedInstance(getContext());
        }
        // Null when no cast session is active; onPrepared and the session listener replace it when
        // a session connects.
        mCastSession = mCastContext.getSessionManager().getCurrentCastSession();

        // The assignment inside the condition stores isChromeCast even when it is false; loading
        // is shown when it is true, and callbackOnStatusCast hides it on the receiver's first
        // status update.
        if (getArguments() != null && (isChromeCast = getArguments().getBoolean("is_chrome_cast"))) {
            showLoading();
        }
        // Buttons stay hidden until getIconText calls back getTextSuccess or getTextFail, which
        // set hasText and reveal them.
        hasText = false;
        mPresenter.getIconText();
        onBack = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                hideChat();
            }
        };
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBack);

        // The long-press dialog takes viewModel, which exists only after initChat has run for a
        // channel.
        messageList.setMessageLongClickListener(message -> new CustomMessageMoreActionDialog(getContext())
                .setChannelViewModel(viewModel)
                .setMessage(message)
                .setStyle(messageList.getStyle())
                .show());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getActivity() != null && chatInited) {
            Context appContext = getActivity().getApplicationContext();
            UserModel user = SharedPrefUtils.getUser(appContext);
            String tokenChat = SharedPrefUtils.getToken(appContext);
            if (tokenChat == null || tokenChat.isEmpty() || user == null) return;
            chat.setChatUser(appContext, tokenChat, user, connectedUser ->
                    mPresenter.getChannelBanned(getChannelId(), getToken(), true));
        }
    }

    /**
     * Builds the chat for the current channel id: it resets handlers, creates the livestream
     * channel, registers ban listeners, creates the view model and binds the message list and
     * input to it. Pass dispose as true to discard the cached view model when the channel changes.
     */
    private void initChat(boolean dispose) {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        showLoading();
        // ViewModelProvider.get returns a cached instance if one exists, so without clearing the
        // store a new channel would keep the old view model.
        if (dispose) getViewModelStore().clear();
        // Removes handlers registered on the previous client and channel before those fields are
        // replaced; otherwise the old ids would be lost and listenUserBan would skip registering.
        unlistenUserBan();
        client = StreamChat.getInstance(activity.getApplication());
        channel = client.channel("livestream", getChannelId());

        // Reaction types offered in the message list, each keyed by the name the chat service
        // stores with it.
        Map<String, String> map = new HashMap<String, String>() {
            {
                put("like", "\uD83D\uDC4D"); // None Variation
                put("love", "\u2764\uFE0F"); // Variation
                put("haha", "\uD83D\uDE02");
                put("wow", "\uD83D\uDE32");
            }
        };
        channel.setReactionTypes(map);
        listenUserBan();
        CustomChannelViewModel.Factory factory = new CustomChannelViewModel.Factory(activity.getApplication(), channel);
        viewModel = new ViewModelProvider(this, factory).get(CustomChannelViewModel.class);
        viewModel.listen(new QueryWatchCallback() {
            @Override
            public void onSuccess(ChannelState channelState) {
                // Once the channel state loads, the input area is set up for the connected user;
                // on error only the spinner is cleared and the input stays hidden.
                hideLoading();
                Client client = StreamChat.getInstance(activity.getApplicationContext());
                chatInput(client);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                hideLoading();
            }
        });
        messageList.setViewModel(viewModel, this);
        messageList.setViewHolderFactory(new CustomMessageViewHolderFactory());
        messageInput.setViewModel(viewModel, this);
        messageList.setAttachmentClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unlistenUserBan();
    }

    /**
     * Clearing each id to null allows listenUserBan to register fresh handlers on the next
     * initChat.
     */
    private void unlistenUserBan() {
        if (channel != null && channelSubId != null) {
            channel.removeEventHandler(channelSubId);
            channelSubId = null;
        }
        if (client != null && clientSubId != null) {
            client.removeEventHandler(clientSubId);
            clientSubId = null;
        }
    }

    /**
     * Client-wide ban events only switch the input, while channel events also record channelBanned
     * so a later chatInput call shows the same state. Events are matched by the string name of
     * their type.
     */
    private void listenUserBan() {
        if (clientSubId == null) {
            clientSubId = client.addEventHandler(new ChatEventHandler() {
                @Override
                public void onAnyEvent(Event event) {
                    switch (event.getType().toString()) {
                        case "USER_BANNED":
                            messageInput.setBanned();
                            break;
                        case "USER_UNBANNED":
                            messageInput.setUnbanned();
                            break;
                    }
                }
            });
        }
        if (channelSubId == null) {
            channelSubId = channel.addEventHandler(new ChatChannelEventHandler() {
                @Override
                public void onAnyEvent(Event event) {
                    switch (event.getType().toString()) {
                        case "USER_BANNED":
                            channelBanned = true;
                            messageInput.setBanned();
                            break;
                        case "USER_UNBANNED":
                            channelBanned = false;
                            messageInput.setUnbanned();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Swaps the description area for the chat list. The input and sign-in prompt stay hidden here
     * and are chosen later by chatInput.
     */
    private void showChat() {
        isChat = true;
        frmAppBar.setVisibility(View.GONE);
        frmAction.setVisibility(View.GONE);
        svDescription.setVisibility(View.GONE);

        messageList.setVisibility(View.VISIBLE);
        messageClose.setVisibility(View.VISIBLE);
        messageInput.setVisibility(View.GONE);
        messageSignIn.setVisibility(View.GONE);
        onBack.setEnabled(true);
        Context appContext = null;
        if (getActivity() != null) {
            appContext = getActivity().getApplicationContext();
        }

        // On the first open it connects as the stored user if both user and token are present, and
        // otherwise connects anonymously. In both cases it then asks the presenter for the channel
        // id of this live item.
        if (!chatInited && appContext != null) {
            if (mLive != null) {
                showLoading();
                chatInited = true;
                UserModel user = SharedPrefUtils.getUser(appContext);
                String tokenChat = SharedPrefUtils.getToken(appContext);
                if (user != null && tokenChat != null) {
                    chat.setChatUser(appContext, tokenChat, user, connectedUser ->
                            mPresenter.getChannelId(mLive.getId(), getToken(), true));
                } else {
                    chat.setAnonymous(appContext);
                    mPresenter.getChannelId(mLive.getId(), getToken(), true);
                }
            }
        } else if (appContext != null) {
            Client client = StreamChat.getInstance(appContext);
            chatInput(client);
        }
    }

    /**
     * Chooses what sits below the message list. The cast mini controller takes that place when
     * visible. Otherwise an anonymous connection gets the sign-in prompt and a signed-in user gets
     * the input, which is disabled if the user or the channel is banned.
     */
    private void chatInput(Client client) {
        if (ctlMiniControllerCast.getVisibility() == View.VISIBLE) {
            showMiniControllerCast();
            return;
        }
        messageInput.setVisibility(View.GONE);
        messageSignIn.setVisibility(View.GONE);

        isAnonymous = client.isAnonymousConnection();
        if (!isAnonymous) {
            // show message input
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageList.getLayoutParams();
            // The ABOVE rule anchors the list's bottom edge to whichever view is shown beneath it,
            // so it does not overlap the input.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.message_input);

            messageInput.setVisibility(View.VISIBLE);
            if (!client.getUser().getBanned() && !channelBanned) {
                messageInput.setUnbanned();
            } else {
                messageInput.setBanned();
            }
        } else {
            // show sign in cta
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageList.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.message_signIn);
            messageSignIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the description area, hides the keyboard and disconnects the chat client. Clearing
     * chatInited means the next showChat connects again.
     */
    private void hideChat() {
        isChat = false;
        frmAppBar.setVisibility(View.VISIBLE);
        frmAction.setVisibility(View.VISIBLE);
        svDescription.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.GONE);
        messageInput.setVisibility(View.GONE);
        messageClose.setVisibility(View.GONE);
        messageSignIn.setVisibility(View.GONE);
        onBack.setEnabled(false);
        Activity activity = getActivity();
        chatInited = false;
        if (null == activity) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When no view has focus, the root view's window token is used so the keyboard can still
        // be dismissed.
        if (view == null && getView() != null) {
            view = getView().getRootView();
        }
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        chat.disconnect(activity.getApplicationContext());
    }

    @Override
    synchronized public void setChannel(String channelId, boolean banned, boolean dispose) {
        this.channelId = channelId;
        this.channelBanned = banned;
        initChat(dispose);
    }

    /**
     * Returns the id from the presenter when known; otherwise it builds live id + "-" + a date in
     * GMT+08:00. The month and day are not zero-padded, so the third month's fifth day ends in
     * "-3-5". Because the zone is fixed, 17:00 UTC already counts as the next day.
     */
    private synchronized String getChannelId() {
        if (this.channelId != null) {
            return this.channelId;
        }
        String channelDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
        try {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        } catch (Exception ignored) {
        }
        Date date = new Date();
        //get current date according formatter.
        channelDate = simpleDateFormat.format(date);
        return mLive.getId() + "-" + channelDate;
    }

    @OnClick({R.id.message_signIn,
            R.id.fragVideoMusicDetail_ivChatClose,
            R.id.customMedia_ivPlayPause,
            R.id.fragVideoMusicDetail_ivClose,
            R.id.fragVideoMusicDetail_ivPlay,
            R.id.fragVideoMusicDetail_sfVideo,
            R.id.customMedia_ivVolume,
            R.id.customMedia_ivFullscreen,
            R.id.fragVideoMusicDetail_ivShare,
            R.id.fragVideoMusicDetail_tvLanguage,
            R.id.fragVideoMusicDetail_ivCast,
            R.id.viewMiniControllerCast_ivClose,
            R.id.viewMiniController_ivPlayPause,
            R.id.viewMiniController_ctlContent,
            R.id.fragVideoMusicDetail_tvShare,
            R.id.fragVideoMusicDetail_tvGive,
            R.id.fragVideoMusicDetail_tvSermon,
            R.id.fragVideoMusicDetail_tvPrayer,
            R.id.fragVideoMusicDetail_tvChat})
    public void onViewClicked(View view) {
        // One handler for all bound clicks, dispatched by view id. The give, sermon and prayer
        // buttons show loading, which the presenter's link callbacks hide.
        switch (view.getId()) {
            case R.id.fragVideoMusicDetail_tvChat:
                showChat();
                trackChat();
                break;
            case R.id.fragVideoMusicDetail_ivChatClose:
                hideChat();
                break;
            case R.id.fragVideoMusicDetail_tvSermon:
                showLoading();
                mPresenter.getSermonLink();
                break;
            case R.id.fragVideoMusicDetail_tvGive:
                showLoading();
                mPresenter.getGiveLink();
                break;
            case R.id.fragVideoMusicDetail_tvPrayer:
                showLoading();
                mPresenter.getPrayerLink();
                break;
            case R.id.message_signIn:
                showSplashScreen();
                break;
            case R.id.customMedia_ivPlayPause:
            case R.id.fragVideoMusicDetail_ivPlay:
                // Both play icons flip together and the player follows its actual state, so a tap
                // while it is paused starts it. isPlayPause keeps the choice for the next prepared
                // player.
                ivPlayPause.setSelected(!ivPlayPause.isSelected());
                ivPlay.setSelected(!ivPlay.isSelected());
                if (player.isPlaying()) {
                    player.pause();
                    isPlayPause = true;
                } else {
                    isPlayPause = false;
                    player.start();
                }
                break;
            case R.id.fragVideoMusicDetail_ivClose:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.customMedia_ivVolume:
                // isSelectMute is read before it is flipped; for example, from unmuted (false) the
                // volume goes to 0, the icon is selected and the flag becomes true.
                if (isSelectMute) {
                    player.setVolume(1, 1);
                } else {
                    player.setVolume(0, 0);
                }
                ivVolume.setSelected(!isSelectMute);
                isSelectMute = !isSelectMute;
                break;
            case R.id.customMedia_ivFullscreen:
                ivVolume.setSelected(!ivVolume.isSelected());
                ivFullscreen.setSelected(!ivFullscreen.isSelected());
                if (getActivity() != null) {
                    // Requests the opposite of the current orientation; the layout change itself
                    // happens in onConfigurationChanged.
                    getActivity().setRequestedOrientation(getResources().getConfiguration().orientation ==
                            Configuration.ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE :
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.fragVideoMusicDetail_tvLanguage:
                // Opens the language popup with the current selection; the choice comes back
                // through onClickPopUp because this fragment is the listener.
                initViewPopLanguage(tvLanguage, mLanguageLists, lastPosition, this);
                break;
            case R.id.fragVideoMusicDetail_ivCast:
                btnCast.showDialog();
                String publishedDate = AppUtils.convertTime(mLive.getDateTime(), "MM'/'dd'/'yyyy");
                getTrackingMixpanel().cast(mLive.getTitle(), trackedLanguage, publishedDate, mLive.getContentType());
                break;
            case R.id.viewMiniControllerCast_ivClose:
                ((MainActivity) mActivity).stopChromeCastVideoLive(false);
                break;
            case R.id.viewMiniController_ctlContent:
                // Opens the cast detail screen with request code 30; its result returns through
                // onFragmentForResult. This needs mRemoteMediaClient to have loaded media.
                String titleCast = mRemoteMediaClient.getMediaInfo().getMetadata()
                        .getString(MediaMetadata.KEY_TITLE);
                ChromeCastFragment chromeCastFragment = ChromeCastFragment.newInstance(mLanguageLists, titleCast,
                        mLive.getSpeaker().getmBy9Image().getUrl(), false);
                chromeCastFragment.setFragmentForResult(30, this);
                addFragment(chromeCastFragment, true, true);
                break;
            case R.id.viewMiniController_ivPlayPause:
                mRemoteMediaClient.togglePlayback();
                break;
            case R.id.fragVideoMusicDetail_ivShare:
            case R.id.fragVideoMusicDetail_tvShare:
                share(mLive.getShare());
                break;
            case R.id.fragVideoMusicDetail_sfVideo:
                // In landscape, if the overlay is fully shown without the centre play button, the
                // tap hides the controller and app bar. Otherwise each of the three views toggles
                // on its own. In portrait only the play button toggles.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (ivPlay.getVisibility() == View.GONE && llController.getVisibility() == View.VISIBLE && frmAppBar.getVisibility() == View.VISIBLE) {
                        llController.setVisibility(View.GONE);
                        frmAppBar.setVisibility(View.GONE);
                    } else {
                        llController.setVisibility(llController.getVisibility() == View.GONE ?
                                View.VISIBLE : View.GONE);
                        frmAppBar.setVisibility(frmAppBar.getVisibility() == View.GONE ?
                                View.VISIBLE : View.GONE);
                        ivPlay.setVisibility(ivPlay.getVisibility() == View.GONE ?
                                View.VISIBLE : View.GONE);
                    }
                } else {
                    ivPlay.setVisibility(ivPlay.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
                // Restarting the timer gives the overlay a full three seconds after each tap
                // before it hides.
                countDownTimer.cancel();
                countDownTimer.start();
                break;
        }
    }

    /**
     * Sends the chat-open analytics event; the author is an empty string when the live item has no
     * speaker.
     */
    private void trackChat() {
        if (mLive == null || getTrackingMixpanel() == null) return;
        String publishedDate = AppUtils.convertTime(mLive.getDateTime(), "MM'/'dd'/'yyyy");
        String author = "";
        if (mLive.getSpeaker() != null) {
            author = mLive.getSpeaker().getName();
        }

        getTrackingMixpanel().chat(mLive.getTitle(), trackedLanguage, publishedDate, author);
    }

    /**
     * With chat open, the list is anchored above the mini controller and both chat input views are
     * hidden, because the controller takes their place.
     */
    private void showMiniControllerCast() {
        ctlMiniControllerCast.setVisibility(View.VISIBLE);
        if (isChat) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) messageList.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.viewMiniController_ctlContent);
            messageInput.setVisibility(View.GONE);
            messageSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * With chat open, chatInput decides again which input view returns under the list.
     */
    private void hideMiniControllerCast() {
        ctlMiniControllerCast.setVisibility(View.GONE);
        if (isChat && getActivity() != null) {
            Client client = StreamChat.getInstance(getActivity().getApplicationContext());
            chatInput(client);
        }
    }

    /**
     * Shows the mini controller when the receiver has media loaded and hides it otherwise. The
     * device name and title are copied to MainActivity so the activity's own cast bar shows the
     * same text.
     */
    private void setInFoMiniController() {
        if (ctlMiniControllerCast != null) {
            if (mRemoteMediaClient.getMediaInfo() != null) {
                showMiniControllerCast();
                String subTitile = mRemoteMediaClient.getMediaInfo().getMetadata().
                        getString(MediaMetadata.KEY_TITLE);
                ((MainActivity) mActivity).mTitleCast = mCastSession.getCastDevice().getFriendlyName();
                ((MainActivity) mActivity).mSubTitileCast = subTitile;
                tvTitleCast.setText(mCastSession.getCastDevice().getFriendlyName());
                tvSubTitleCast.setText(subTitile);
                ((MainActivity) mActivity).setInFoMiniController();
            } else {
                hideMiniControllerCast();
            }
        }
    }

    /**
     * Replaces the receiver's queue with this one stream at index 0, starting at position 0 with
     * autoplay. statusCastListener updates the UI once the load succeeds. It does nothing without
     * a remote client.
     */
    private void playVideoCast() {
        if (isConnectChromeCast) {
            showLoading();
        }
        QueueDataProvider queueDataProvider = QueueDataProvider.getInstance(getContext());
        if (mRemoteMediaClient == null) {
            return;
        }

        MediaQueueItem[] mediaQueueItems = new MediaQueueItem[1];
        MediaInfo media =
                AppUtils.buildMediaInfo(mLive.getTitle(), mLive.getSpeaker().getmBy9Image().getUrl(), urlVideo);
        mediaQueueItems[0] = new MediaQueueItem.Builder(media)
                .setAutoplay(true)
                .setPreloadTime(20).build();
        queueDataProvider.clearQueue();
        mRemoteMediaClient.queueLoad(mediaQueueItems, 0,
                0, null)
                .addStatusListener(statusCastListener);
    }

    /**
     * First resume initializes everything. Later resumes rebuild the player from the known URL,
     * first releasing any player the surface did not release. The listener registered is the one setupCastListener
     * stored on MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Any value set by initialize, even an empty string, sends later resumes down the rebuild
        // path.
        if (urlVideo == null) {
            initialize();
        } else {
            if (player != null) {
                player.release();
            }
            setupView(urlVideo);
        }
        mCastContext.getSessionManager().addSessionManagerListener(
                ((MainActivity) mActivity).mSessionManagerListener, CastSession.class);
    }

    /**
     * One-time setup on the first resume. It fills the language list from the live item, sets text
     * and button visibility, lets the presenter choose the stream, builds the player, arms the
     * orientation listener and pauses the background audio service.
     */
    private void initialize() {
        // A live stream has no seekable range, so the bar is disabled and pinned full and the time
        // reads "--\--".
        sbProgress.setEnabled(false);
        sbProgress.setProgress(100);
        tvCurrentTime.setText("--\\--");
        tvDuration.setVisibility(View.GONE);
        mLanguageLists = new ArrayList<>();
        uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

        String argumentUrl = "";
        // Left empty here. setSelectTagLanguage or setFirstTagLanguage, called from the presenter,
        // assign the selected stream's URL.
        urlVideo = "";
        if (getArguments() != null)
            argumentUrl = getArguments().getString("url_video");

        tvTitleLS.setText(mLive.getTitle());
        tvTitleLS.setVisibility(View.GONE);
        tvAuthorLS.setVisibility(View.GONE);
        tvDescription.setText(mLive.getDescription());
        tvLanguage.setVisibility(View.GONE);
        tvGive.setVisibility(hasText && mLive.getGive() ? View.VISIBLE : View.GONE);
        tvPrayer.setVisibility(hasText && mLive.getPrayer() ? View.VISIBLE : View.GONE);
        tvSermon.setVisibility(hasText && mLive.getSermon() ? View.VISIBLE : View.GONE);
        tvChat.setVisibility(hasText && mLive.getChat() ? View.VISIBLE : View.GONE);

        if (getContext() != null) {
            frmAppBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_bg));
            llController.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_40));
        }

        // Languages are listed only when no URL argument was given and streams exist. Every stream
        // whose code equals the first stream's code is marked selected, so the first stream always
        // is.
        if (TextUtils.isEmpty(argumentUrl) && mLive.getStreams().size() > 0) {
            lastPosition = 0;
            tvAuthorLS.setText(mLive.getTitle());
            tvLanguage.setText(mLive.getStreams().get(0).getLanguageLabel());
            trackedLanguage = mLive.getStreams().get(0).getLanguageLabel();
            String code = mLive.getStreams().get(0).getCode();
            for (int i = 0; i < mLive.getStreams().size(); i++) {
                boolean isSelect = TextUtils.equals(code, mLive.getStreams().get(i).getCode());
                mLanguageLists.add(new LanguageModel(isSelect, isSelect,
                        mLive.getStreams().get(i).getLanguageLabel(),
                        mLive.getStreams().get(i).getVideo()));
            }
            // Only the first stream's ratio is checked here; if it is "4by3", the portrait width
            // comes from the fixed portrait height.
            if (mLive.getStreams().get(0).getAspectRatio().equals("4by3")) {
                aspectRatio = mLive.getStreams().get(0).getAspectRatio();
                setVideoSize(AppUtils.getWidthRatio43(heightVideoPortrait),
                        heightVideoPortrait);
            }
        }

        tvAuthorLS.setText(mLive.getTitle());
        tvTitle.setText(mLive.getTitle());
        tvDateTime.setText(AppUtils.convertTime(mLive.getDateTime(), "d MMM yyyy"));

        tagLanguage.setChangeFont(true);
        tagLanguage.setEnabledTag(true);
        // Tags are added in list order, so tag positions match list and stream indexes.
        for (LanguageModel language : mLanguageLists) {
            tagLanguage.addTag(new Tag(language.getLanguage(), 6));
        }
        tagLanguage.setmOnTagClickItemListener(this);
        // The presenter gets whether MainActivity already has a remote client, plus its cast
        // languages and live item, so it can match the selection to what is already casting before
        // setupView reads urlVideo.
        mPresenter.checkTagLanguageSelect(
                ((MainActivity) mActivity).mRemoteMediaClient != null,
                ((MainActivity) mActivity).mLanguagesChromeCast,
                ((MainActivity) mActivity).mLive, mLive);
        setupView(urlVideo);
        handlerOrientation();
        // If the background audio service exists and MainActivity has not marked its notification
        // removed, its audio is paused and its foreground notification dropped. The fragment's own
        // flag records this so onDestroyView can restore it.
        if (((MainActivity) mActivity).mService != null
                && !((MainActivity) mActivity).isRemoveNotification) {
            isRemoveNotification = true;
            ((MainActivity) mActivity).mService.
                    startInForeground(
                            MediaPlayerService.PlaybackStatus.PAUSED, true);
            ((MainActivity) mActivity).mService.pauseMediaInVideo();
            ((MainActivity) mActivity).mService.stopForeground(true);
        }
        adjustIcons();
    }

    /**
     * The placeholder is hidden first so it is not counted. When exactly two action children are
     * visible, it becomes INVISIBLE, which keeps its layout space without drawing.
     */
    private void adjustIcons() {
        tvPlaceholder.setVisibility(View.GONE);
        int numVisible = 0;
        for(int i=0; i< frmAction.getChildCount(); i++) {
            if(frmAction.getChildAt(i).getVisibility() != View.GONE) {
                numVisible++;
            }
        }
        if (numVisible == 2) {
            tvPlaceholder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creates a new player for url and prepares it asynchronously; playback starts in onPrepared.
     * Callers release any previous player first. The data source is set only while the fragment
     * has an activity, and setup exceptions are only logged, leaving the player unprepared.
     */
    private void setupView(String url) {
        sfVideo.setVisibility(View.VISIBLE);

        if (getContext() != null) {
            tvCurrentTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        }

        videoHolder = sfVideo.getHolder();
        videoHolder.addCallback(this);
        videoHolder.setFormat(PixelFormat.TRANSPARENT);
        videoHolder.setFormat(PixelFormat.OPAQUE);
        player = new MediaPlayer();
        volume = 1;
        player.setVolume(volume, volume);
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            urlVideo = url;
            if (getActivity() != null) {
                player.setDataSource(getActivity(), Uri.parse(urlVideo));
            }
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(mp -> ivPlayPause.setSelected(false));
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException
                | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
        // Each new player gets a freshly built session listener stored on MainActivity, replacing
        // the one from the previous setup.
        setupCastListener();
    }

    /**
     * Landscape layout: the video is sized from the screen height (4:3 or 16:9 width), overlays
     * become translucent, immersive flags apply, and the action row and chat views hide. The share
     * icon moves into the app bar.
     */
    private void handleLandScape() {
        llLandScape.setVisibility(View.VISIBLE);
        ivFullscreen.setSelected(true);
        if (getContext() != null) {
            frmAppBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_40));
            llController.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_40));
            tvCurrentTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        tvTitleLS.setVisibility(View.VISIBLE);
        tvAuthorLS.setVisibility(View.VISIBLE);
        tvLanguage.setVisibility(View.VISIBLE);
        if (aspectRatio.equals("4by3")) {
            setVideoSize(AppUtils.getWidthRatio43(AppUtils.getScreenHeight()),
                    AppUtils.getScreenHeight());
        } else {
            setVideoSize(AppUtils.getWidthRatio169(AppUtils.getScreenHeight()),
                    AppUtils.getScreenHeight());
        }

        setVideoLayoutLandscape();

        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ivVolume.setImageResource(R.drawable.selector_mute_video);
        ivVolume.setSelected(isSelectMute);
        ivPlayPause.setImageResource(R.drawable.selector_play_pause_white);
        ivVolume.setColorFilter(ContextCompat.getColor(getContext(), R.color.white),
                PorterDuff.Mode.MULTIPLY);
        if (player != null && player.isPlaying()) {
            ivPlayPause.setSelected(true);
        }
        countDownTimer.cancel();
        countDownTimer.start();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        ivShare.setVisibility(View.VISIBLE);
        frmAction.setVisibility(View.GONE);

        messageList.setVisibility(View.GONE);

        messageInput.setVisibility(View.GONE);
        messageClose.setVisibility(View.GONE);
    }

    /**
     * Portrait layout: the sizes and colours are restored and full-screen flags cleared. The local
     * controller comes back only when not casting. If chat was open, showChat runs again, so the
     * app bar and action row stay hidden.
     */
    private void handlePortrait() {
        ivFullscreen.setSelected(false);
        frmAppBar.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            frmAppBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_bg));
            llController.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_40));
            tvCurrentTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        tvTitleLS.setVisibility(View.GONE);
        tvAuthorLS.setVisibility(View.GONE);
        tvLanguage.setVisibility(View.GONE);
        if (!isConnectChromeCast) {
            llController.setVisibility(View.VISIBLE);
        }
        if (aspectRatio.equals("4by3")) {
            setVideoSize(AppUtils.getWidthRatio43(heightVideoPortrait),
                    heightVideoPortrait);
        } else {
            setVideoSize(AppUtils.getScreenWidth(),
                    heightVideoPortrait);
        }
        setVideoLayoutPortrait();
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (getContext() != null) {
            ivPlayPause.setImageResource(R.drawable.selector_play_pause_grey);
            ivVolume.setColorFilter(ContextCompat.getColor(getContext(), R.color.gray),
                    PorterDuff.Mode.MULTIPLY);
        }
        ivVolume.setSelected(isSelectMute);
        if (player != null && player.isPlaying()) {
            ivPlayPause.setSelected(true);
        }
        countDownTimer.cancel();
        countDownTimer.start();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(0);
        ivShare.setVisibility(View.GONE);

        if (isChat) {
            showChat();
        } else {
            frmAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A one-shot three-second timer with unused one-second ticks. When it fires, it hides the play
     * button, and in landscape also the app bar and controller. Callers cancel and then start it
     * to restart the count.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (portrait) {
                ivPlay.setVisibility(View.GONE);
            } else {
                frmAppBar.setVisibility(View.GONE);
                llController.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Creates a listener that is enabled in onConfigurationChanged while not casting. Once the
     * device's physical angle matches the displayed orientation, it releases any forced
     * orientation back to SENSOR and disables itself. For example, after fullscreen forces
     * landscape, turning the device to 270 degrees falls in 240–300 with portrait false, so sensor
     * rotation resumes.
     */
    private void handlerOrientation() {
        mOrientationEventListener = new OrientationEventListener(getActivity()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (getActivity() == null) {
                    return;
                }
                if (!AppUtils.checkRotate(getActivity())) {
                    return;
                }
                // Near 0, 180 or 360 degrees counts as upright. An unknown angle of -1 matches
                // none of the ranges and is ignored.
                if ((orientation >= 0 && orientation <= 30) || (orientation >= 330)
                        || (orientation >= 150 && orientation <= 210)) {
                    if (portrait) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        mOrientationEventListener.disable();
                    }

                } else if (((orientation >= 90 && orientation <= 120)
                        || (orientation >= 240 && orientation <= 300)) && !portrait) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    mOrientationEventListener.disable();
                }
            }
        };
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Releasing and nulling the player here is why onResume and onDestroyView check for null
     * before releasing.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Attaches the surface, starts playback and then pauses again if isPlayPause is set, so a
     * paused state survives a player rebuild. Mute is reapplied, and the hide timer starts.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            player.setDisplay(videoHolder);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        mp.start();
        pbLoading.setVisibility(View.GONE);
        if (isSelectMute) {
            player.setVolume(0, 0);
        }
        if (ivPlayPause != null) {
            if (isPlayPause) {
                mp.pause();
                ivPlayPause.setSelected(false);
            } else {
                ivPlayPause.setSelected(true);
            }
        }

        if (ivPlay != null) {
            ivPlay.setSelected(!isPlayPause);
        }

        countDownTimer.start();
        // Live streams report no usable duration, so the placeholder state is restored. Otherwise
        // the millisecond value is formatted as a UTC time of day: 5,400,000 ms exceeds an hour
        // and shows "/01:30:00", while 754,000 ms shows "/12:34". Durations of 24 hours or more
        // wrap in HH.
        if (mp.getDuration() > 1) {
            int duration = mp.getDuration();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(duration);
            SimpleDateFormat simpleDateFormat;
            if (duration > 3600 * 1000) {
                simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            } else {
                simpleDateFormat = new SimpleDateFormat("mm:ss");
            }
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (tvDuration != null) {
                tvDuration.setText(String.format("/%s", simpleDateFormat.format(calendar.getTime())));
            }
        } else {
            sbProgress.setEnabled(false);
            sbProgress.setProgress(100);
            tvCurrentTime.setText("--\\--");
            tvDuration.setVisibility(View.GONE);
        }

        // If a cast session is already connected, playback moves to the receiver. The remote
        // callback is swapped, the local player paused and the cast UI shown. The stream is loaded
        // only when MainActivity's current live id differs, ignoring case, so an item already
        // casting is not reloaded.
        if (mCastSession != null && mCastSession.isConnected()) {
            if (mRemoteMediaClient != null) {
                mRemoteMediaClient.unregisterCallback(callbackOnStatusCast);
            }
            mRemoteMediaClient = mCastSession.getRemoteMediaClient();
            mRemoteMediaClient.registerCallback(callbackOnStatusCast);
            ((MainActivity) mActivity).updateStatusPlayPauseChromeCast();
            updateUIChromeCast(true);
            ivPlayPauseCast.setSelected(mRemoteMediaClient.isPlaying());
            llController.setVisibility(View.GONE);
            if (player != null) {
                player.pause();
            }

            ((MainActivity) mActivity).mChromeCast = 40;
            if (!((MainActivity) mActivity).mLive.getId().equalsIgnoreCase(mLive.getId())) {
                ((MainActivity) mActivity).mLive = mLive;
                playVideoCast();
            }

            setInFoMiniController();
            if (isChromeCast) {
                ctlMiniControllerCast.performClick();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views are unbound because onFinish touches bound views.
        countDownTimer.cancel();
        super.onDestroyView();
        unbinder.unbind();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (player != null) {
            player.stop();
            player.release();
        }
        // When this fragment removed the service notification and the service is not playing, a
        // paused notification is put back. MainActivity's flag is then reset so the next video
        // fragment can remove it again.
        if (mActivity != null && ((MainActivity) mActivity).mService != null) {
            if (!((MainActivity) mActivity).mService.isPlaying()
                    && isRemoveNotification) {
                ((MainActivity) mActivity).mService.
                        startInForeground(
                                MediaPlayerService.PlaybackStatus.PAUSED, false);
            }
            ((MainActivity) mActivity).isRemoveNotification = false;
        }
        handler.removeCallbacks(runnable);
        mPresenter.onDetach();
        // The cast session listener that onResume added goes with the views it updates.
        mCastContext.getSessionManager().removeSessionManagerListener(((MainActivity) mActivity).mSessionManagerListener, CastSession.class);
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(callbackOnStatusCast);
        }
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
        View decorView = getActivity().getWindow().getDecorView();
        if (decorView != null) {
            decorView.setSystemUiVisibility(0);
        }
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ivPlayPause.setSelected(false);
    }


    private void getLive(String title) {

    }

    @Override
    public void playVideo(String url, int position) {
        // Runs only for a new stream position. It releases the current player, resizes the surface
        // for the new stream's ratio and current orientation, moves the selection in the list and
        // tags, rebuilds the player from urlVideo and updates the receiver. onClickPopUp and
        // onFragmentForResult assign urlVideo before this is called.
        if (lastPosition != position) {

            player.stop();
            player.release();
            player = null;
            handler.removeCallbacks(runnable);

            aspectRatio = mLive.getStreams().get(position).getAspectRatio();
            if (mLive.getStreams().get(position).getAspectRatio().equals("4by3")) {
                if (portrait) {
                    setVideoSize(AppUtils.getWidthRatio43(heightVideoPortrait),
                            heightVideoPortrait);
                    setVideoLayoutPortrait();
                } else {
                    setVideoSize(AppUtils.getWidthRatio43(AppUtils.getScreenHeight()),
                            AppUtils.getScreenHeight());
                    setVideoLayoutLandscape();
                }
            } else {
                if (portrait) {
                    setVideoSize(AppUtils.getScreenWidth(),
                            heightVideoPortrait);
                    setVideoLayoutPortrait();
                } else {
                    setVideoSize(AppUtils.getWidthRatio169(AppUtils.getScreenHeight()),
                            AppUtils.getScreenHeight());
                    setVideoLayoutLandscape();
                }
            }
            //set text selected
            mLanguageLists.get(lastPosition).setCheck(false);
            mLanguageLists.get(lastPosition).setTextColor(false);

            mLanguageLists.get(position).setCheck(true);
            mLanguageLists.get(position).setTextColor(true);

            if (lastPosition != position) {
                tagLanguage.clearOldSelected(lastPosition);
            }
            tagLanguage.setSelect(position);
            setupView(urlVideo);
            // Re-adds the session listener that setupView just stored on MainActivity.
            mCastContext.getSessionManager().addSessionManagerListener(
                    ((MainActivity) mActivity).mSessionManagerListener, CastSession.class);
            tvLanguage.setText(mLanguageLists.get(position).getLanguage());
            lastPosition = position;
            playVideoCast();
        }
    }

    @Override
    public void switchAudio(int pos) {
        // Returns the chosen position to the previous screen in a bundle under "pos" after
        // clearing the back stack.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        clearAllBackStack();
        callBackFragmentResult(bundle);
    }

    @Override
    public void setSelectTagLanguage(int lastPosition) {
        mLanguageLists.get(0).setCheck(false);
        mLanguageLists.get(0).setTextColor(false);
        mLanguageLists.get(lastPosition).setCheck(true);
        mLanguageLists.get(lastPosition).setTextColor(true);
        this.lastPosition = lastPosition;
        urlVideo = mLive.getStreams().get(lastPosition).getVideo();
        tagLanguage.setSelect(lastPosition);
    }

    @Override
    public void setFirstTagLanguage() {
        // Keeps the selection initialize set on the first stream and takes its URL.
        tagLanguage.setSelect(0);
        urlVideo = mLive.getStreams().get(0).getVideo();
    }

    /**
     * After a successful load on the receiver, landscape is forced back to portrait, the cast UI
     * and mini controller are shown, and MainActivity's cast bar is made visible. Failed loads
     * change nothing here.
     */
    PendingResult.StatusListener statusCastListener = status -> {
        if (status.equals(Status.RESULT_SUCCESS)) {
            setInFoMiniController();
            ((MainActivity) mActivity).mChromeCast = 40;
            if (ctlMiniControllerCast != null
                    && ((MainActivity) mActivity).ctlContentCast != null) {
                if (getActivity() != null
                        && getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                updateUIChromeCast(true);
                showMiniControllerCast();
                ((MainActivity) mActivity).ctlContentCast.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Any receiver status update clears the loading spinner and mirrors the receiver's play state
     * on the mini controller's button.
     */
    RemoteMediaClient.Callback callbackOnStatusCast = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            super.onStatusUpdated();
            hideLoading();
            if (mRemoteMediaClient != null && ivPlayPauseCast != null) {
                if (mRemoteMediaClient.isPlaying()) {
                    ivPlayPauseCast.setSelected(true);
                } else {
                    ivPlayPauseCast.setSelected(false);
                }
            }
        }
    };


    private void setupCastListener() {
        // Each setup replaces the listener, so the one it replaces stops listening too.
        mCastContext.getSessionManager().removeSessionManagerListener(((MainActivity) mActivity).mSessionManagerListener, CastSession.class);
        ((MainActivity) mActivity).mSessionManagerListener = new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarting(CastSession session) {
                showLoading();
                try {
                    session.removeMessageReceivedCallbacks(
                            "urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionStartFailed(CastSession session, int i) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionEnding(CastSession session) {

            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
                onApplicationConnected(session);
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int i) {
                onApplicationDisconnected();
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {

            }

            @Override
            public void onSessionSuspended(CastSession session, int i) {

            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
                VideoCastModel videoCastModel = new VideoCastModel("", "END_SESSION", "video");
                session.sendMessage(
                        "urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication",
                        new Gson().toJson(videoCastModel));
                onApplicationDisconnected();
                try {
                    if (ctlMiniControllerCast != null
                            && ((MainActivity) mActivity).ctlContentCast != null) {
                        ((MainActivity) mActivity).ctlContentCast.setVisibility(View.GONE);
                        ((MainActivity) mActivity).ivPlayPauseCast.setSelected(false);
                        ivPlayPauseCast.setSelected(false);
                        ivPlay.setSelected(true);
                        hideMiniControllerCast();
                    }

                    AppUtils.popupSnackBar(
                            Snackbar.make(placeSnackBar, VideoLiveFragment.this.
                                    getString(R.string.message_end_cast), 3000));
                    updateUIChromeCast(false);
                } catch (Exception ignored) {
                }
            }

            // Resumes the local player if one exists and clears isPlayPause so a later rebuild
            // also plays, then restores the local UI. Without a player only the spinner is hidden.
            private void onApplicationDisconnected() {
                hideLoading();
                if (player == null) {
                    return;
                }
                player.start();
                isPlayPause = false;

                updateUIChromeCast(false);
            }

            // Stores the session. If a local player exists, it is paused, marked paused and the
            // timer stopped, and loadRemoteMedia starts the stream on the receiver. A LOAD message
            // with urlVideo is always sent as JSON on the custom namespace.
            private void onApplicationConnected(CastSession castSession) {
                if (getActivity() == null) return;
                mCastSession = castSession;

                if (player != null) {
                    player.pause();
                    isPlayPause = true;
                    if (countDownTimer != null) countDownTimer.cancel();
                    loadRemoteMedia();
                }
                VideoCastModel videoCastModel = new VideoCastModel(urlVideo,
                        "LOAD", "video");
                String message = new Gson().toJson(videoCastModel);
                try {
                    mCastSession.removeMessageReceivedCallbacks(
                            "urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mCastSession.sendMessage(
                        "urn:x-cast:com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.communication",
                        message);
            }
        };

    }

    /**
     * Switches the screen between cast and local modes and records the mode in
     * isConnectChromeCast. In cast mode the surface ignores taps, the thumbnail and device name
     * replace the video, and portrait is locked. Local mode unlocks rotation and shows the
     * controls as playing.
     */
    private synchronized void updateUIChromeCast(boolean isConnect) {
        isConnectChromeCast = isConnect;
        if (isConnect) {
            sfVideo.setEnabled(false);
            countDownTimer.cancel();
            if (getContext() != null) {
                ivCast.setColorFilter(ContextCompat.
                                getColor(getContext(), R.color.bluePrimary),
                        PorterDuff.Mode.MULTIPLY);
                Glide.with(getContext()).load(mLive.getSpeaker().getmBy9Image().getUrl()).into(ivThumbnail);
            }
            ivThumbnail.setVisibility(View.VISIBLE);
            tvChromeCastName.setVisibility(View.VISIBLE);
            tvChromePlayingOn.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            llController.setVisibility(View.GONE);
            tvChromeCastName.setText(
                    String.format(getString(R.string.chromecast),
                            mCastSession.getCastDevice().getFriendlyName()));

            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {

            if (getActivity() != null) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            ivCast.setEnabled(true);
            ivPlayPauseCast.setSelected(false);
            if (sfVideo != null) sfVideo.setEnabled(true);
            if (getContext() != null) {
                ivCast.setColorFilter(ContextCompat.
                                getColor(getContext(), R.color.white),
                        PorterDuff.Mode.MULTIPLY);
            }
            ivThumbnail.setVisibility(View.GONE);
            tvChromeCastName.setVisibility(View.GONE);
            tvChromePlayingOn.setVisibility(View.GONE);
            llController.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            ivPlayPause.setSelected(true);
            ivPlay.setSelected(true);
        }
    }

    /**
     * The remote client for the current session, also published to MainActivity. While it is null,
     * onConfigurationChanged re-enables the orientation listener.
     */
    private RemoteMediaClient mRemoteMediaClient;

    /**
     * Loads urlVideo on the receiver with autoplay from position 0, after swapping the status
     * callback onto the new client. MainActivity gets the client before the null check, so it also
     * sees null when the session has none.
     */
    private void loadRemoteMedia() {
        if (mCastSession == null) {
            return;
        }
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.unregisterCallback(callbackOnStatusCast);
        }
        mRemoteMediaClient = mCastSession.getRemoteMediaClient();
        ((MainActivity) mActivity).mRemoteMediaClient = mRemoteMediaClient;
        if (mRemoteMediaClient == null) {
            return;
        }

        MediaLoadRequestData.Builder builder = new MediaLoadRequestData.Builder();
        builder.setMediaInfo(AppUtils.buildMediaInfo(mLive.getTitle(),
                mLive.getSpeaker().getmBy9Image().getUrl(), urlVideo));
        builder.setAutoplay(true);
        builder.setCurrentTime(0);
        mRemoteMediaClient.load(builder.build()).addStatusListener(statusCastListener);
        mRemoteMediaClient.registerCallback(callbackOnStatusCast);
        ((MainActivity) mActivity).updateStatusPlayPauseChromeCast();
    }

    /**
     * Tag taps take the same path as choosing from the language popup.
     */
    @Override
    public void onTagClick(int position) {
        onClickPopUp(position);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout for the new orientation is applied before portrait is updated. The timer's
        // onFinish, which reads portrait, runs seconds later.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handleLandScape();
        } else {
            handlePortrait();
        }
        portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;

        if (mRemoteMediaClient == null) {
            mOrientationEventListener.enable();
        }
    }


    @Override
    public void onClickPopUp(int position) {
        urlVideo = mLive.getStreams().get(position).getVideo();
        mPresenter.checkLinkVideo(mLive.getTitle(),
                mLive.getStreams().get(position), position);
        switchLanguageTracking(position);
        ((MainActivity) mActivity).mLive = mLive;
        ((MainActivity) mActivity).mLanguagesChromeCast = mLanguageLists;
    }

    /**
     * Records the language for later events and sends the language-switch analytics event; the
     * live item must have a speaker.
     */
    private void switchLanguageTracking(int position) {
        String language = mLive.getStreams().get(position).getLanguageLabel();
        trackedLanguage = language;
        String title = mLive.getTitle();
        String publishedDate = AppUtils.convertTime(mLive.getDateTime(), "MM'/'dd'/'yyyy");
        String author = mLive.getSpeaker().getName();

        getTrackingMixpanel().trackingWebCastService(language, title, publishedDate, author, 1);
    }


    /**
     * Sets the surface's exact pixel size; for example, 607 high in portrait on a 1080-wide
     * screen.
     */
    private void setVideoSize(int width, int height) {
        ViewGroup.LayoutParams params = sfVideo.getLayoutParams();
        params.height = height;
        params.width = width;
        sfVideo.setLayoutParams(params);
    }

    /**
     * Portrait chain: the video sits between the app bar and the controller, the controller above
     * the action row, and the action row at the bottom.
     */
    private void setVideoLayoutPortrait() {
        ConstraintSet set = new ConstraintSet();
        set.clone(clVideoContainer);
        set.connect(R.id.fragVideoMusicDetail_sfVideo, ConstraintSet.TOP, R.id.fragVideoMusicDetail_frmAppBar, ConstraintSet.BOTTOM, 0);
        set.connect(R.id.fragVideoMusicDetail_sfVideo, ConstraintSet.BOTTOM, R.id.fragVideoMusicDetail_frmController, ConstraintSet.TOP, 0);
        set.connect(R.id.fragVideoMusicDetail_frmController, ConstraintSet.BOTTOM, R.id.fragVideoMusicDetail_frmAction, ConstraintSet.TOP, 0);
        set.connect(R.id.fragVideoMusicDetail_frmAction, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        set.applyTo(clVideoContainer);
    }

    /**
     * Landscape: the video is pinned to the top with its bottom constraint cleared, and the
     * controller is pinned to the parent's bottom so it overlays the video.
     */
    private void setVideoLayoutLandscape() {
        ConstraintSet set = new ConstraintSet();
        set.clone(clVideoContainer);
        set.connect(R.id.fragVideoMusicDetail_sfVideo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.clear(R.id.fragVideoMusicDetail_sfVideo, ConstraintSet.BOTTOM);
        set.connect(R.id.fragVideoMusicDetail_frmController, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        set.applyTo(clVideoContainer);
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        urlVideo = bundle.getString("url_video");
        playVideo(urlVideo, bundle.getInt("pos"));
    }

    @Override
    public void getLinkTokenSuccess(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, getURLWithIDToken(url));
        startActivity(browserIntent);
        hideLoading();
    }

    @Override
    public void getLinkSuccess(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
        hideLoading();
    }

    @Override
    public void getLinkFail() {
        AppUtils.alertDialog(getContext(), getString(R.string.error), getString(R.string.something_went_wrong_link));
        hideLoading();
    }

    @Override
    public void errorNetWork() {

    }

    @Override
    public void getTextSuccess(String prayerText, String sermonText) {
        hasText = true;
        tvPrayer.setText(prayerText);
        tvSermon.setText(sermonText);
        showIconText();
    }

    @Override
    public void getTextFail() {
        hasText = true;
        tvPrayer.setText(getResources().getString(R.string.prayer));
        tvSermon.setText(getResources().getString(R.string.sermon));
        showIconText();
    }

    /**
     * Only turns buttons on, for each feature the live item enables, then recounts visible actions
     * so the placeholder spacing follows.
     */
    private void showIconText() {
        if (mLive == null) return;
        if (mLive.getPrayer()) {
            tvPrayer.setVisibility(View.VISIBLE);
        }
        if (mLive.getSermon()) {
            tvSermon.setVisibility(View.VISIBLE);
        }
        if (mLive.getGive()) {
            tvGive.setVisibility(View.VISIBLE);
        }
        if (mLive.getChat()) {
            tvChat.setVisibility(View.VISIBLE);
        }
        adjustIcons();
    }

    @Override
    public void onAttachmentClick(Message message, Attachment attachment) {

    }
}
