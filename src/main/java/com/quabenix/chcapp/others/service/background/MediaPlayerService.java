/*
 * Plays a list of audio tracks in an Android service that can be both bound and started, driving
 * one MediaPlayer through asynchronous preparation while keeping a media session and a media-style
 * notification in step with it. A track list and index arrive either through the
 * ACTION_ADD_TRACK_LIST start command or a local "PlayNewAudio" broadcast. From there,
 * initMediaPlayer sets the data source, rebuilds the session and posts the foreground
 * notification, and onPrepared starts playback and broadcasts the duration back to the UI.
 * Notification buttons, media keys and headset clicks all return as start commands. Play/pause is
 * handled here, while next and previous are only rebroadcast locally; the track itself changes
 * only in the public onNext and onPrevious, which clients reach through LocalBinder. Phone calls,
 * audio focus loss and headphone unplugging pause playback, and the shared isOngoingCall flag
 * marks when a later call end or focus gain should resume it.
 */
package com.quabenix.chcapp.others.service.background;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.session.MediaButtonReceiver;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.AllMusicSetLastPositionEventBus;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.NetworkUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The service registers itself as every MediaPlayer listener and as the audio focus listener, so
 * all player and focus callbacks below run on this one object and share its fields.
 */
public class MediaPlayerService extends Service implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Window in milliseconds for headset clicks. A click within 800 ms of the previous one adds to
     * the count, and the count is acted on 800 ms after the last click unless it reaches three.
     */
    private static final int DOUBLE_CLICK = 800;

    private final IBinder iBinder = new LocalBinder();
    /**
     * Set when a phone call or audio focus loss paused playback, so that the call ending or focus
     * returning resumes it. It is cleared once playback resumes or when the user toggles
     * play/pause.
     */
    private boolean isOngoingCall = false;
    public MediaPlayer mMediaPlayer;
    private MediaSessionManager mediaSessionManager;
    private MediaSessionCompat mediaSession;
    private MediaControllerCompat.TransportControls transportControls;
    private static final String NOTIFICATION_CHANNEL_ID = "notification_channel_id";

    private String mTitleMusic;
    private String mArtist;
    private static final int NOTIFICATION_ID = 1221;
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;
    private AudioManager mAudioManager;
    public List<MusicPlayModel> mTrackLists;
    /**
     * Index into mTrackLists of the track being loaded or played. A value of -1 means none, and
     * startInForeground then posts no notification.
     */
    public int mTrackIndex;
    /**
     * Index whose source was last handed to the player in setDataSource. Shuffled next avoids
     * repeating it, and shuffled previous falls back to the index before it.
     */
    public int mLastTrackIndex;
    private boolean isShuffle;
    private Random rand = new Random();
    /**
     * Number of steps shuffled onPrevious has taken back through mPreviousIndex. onNext and every
     * new or re-sorted list reset it to 0.
     */
    public int lastPrevious;
    /**
     * History of indices left behind by shuffled onNext, read from the end by onPrevious.
     */
    private ArrayList<Integer> mPreviousIndex = new ArrayList<>();
    /**
     * True only while onPrevious or onNext reload the player, so that setDataSource keeps the
     * chosen index instead of looking it up by orderId.
     */
    private boolean isNextPrevious;
    private boolean isAutoNext;
    /**
     * When set and the index is above 10, next or previous jumps back to index 0 and posts an
     * AllMusicSetLastPositionEventBus with 0.
     */
    private boolean isRefresh;
    private BecomingNoisyReceiver mBecomingNoisyReceiver;
    /**
     * Set after a track finishes without auto-next, or after a recoverable player error. The next
     * play/pause then reloads the current track through playAgain instead of calling start on a
     * reset player.
     */
    private boolean isStop;
    /**
     * Intended playback state, not the player's own. During a call it stays true while the player
     * is paused, and onPlayPause relies on it when audio focus is refused.
     */
    private boolean isPlaying;
    /**
     * Set on every completion. The next seekTo then reloads the track and seeks in onPrepared,
     * because a completed track has been reset.
     */
    private boolean isComplete;
    /**
     * Position in ms saved by pauseMedia and pauseMediaInVideo, which resumeMedia seeks back to.
     */
    public int resumePosition;

    private static final int MSG_HEADSET_DOUBLE_CLICK_TIMEOUT = 2;
    private static PowerManager.WakeLock mWakeLock;

    private static boolean mDown;
    /**
     * Headset clicks counted in the current burst. It is static, so every instance of the service
     * shares it.
     */
    private static int mClickCounter;
    /**
     * Event time of the previous headset click, in the same uptime base as KeyEvent.getEventTime.
     */
    private static long mLastClickTime;
    private static final int MSG_LONGPRESS_TIMEOUT = 1;
    /**
     * Pending start offset in ms. onPrepared seeks there and sets it back to 0, so 0 means start
     * from the beginning.
     */
    public int currentDuration;
    /**
     * Order id from the PlayNewAudio broadcast. In shuffle mode, setDataSource picks the track
     * whose order id matches it, ignoring case.
     */
    private String orderId;
    private NotificationCompat.Builder builder;
    /**
     * Built without a looper argument on the thread that creates the service, so delayed
     * click-count messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_HEADSET_DOUBLE_CLICK_TIMEOUT) {
                // One click sends pause, which onStartCommand treats as a play/pause toggle. Two
                // clicks send next and three send previous; any other count sends nothing.
                String action = null;
                // arg1 holds the number of headset clicks
                switch (msg.arg1) {
                    case 1:
                        action = "com.rml.chc.ACTION_PAUSE";
                        break;

                    case 2:
                        action = "com.rml.chc.ACTION_NEXT";
                        break;

                    case 3:
                        action = "com.rml.chc.ACTION_PREV";
                        break;
                }
                if (action != null) {
                    // Routes the action back through onStartCommand, just like a notification
                    // button press.
                    startService(action);
                }
            }
            releaseWakeLockIfHandlerIdle();
        }
    };


    public enum PlaybackStatus {
        PLAYING,
        PAUSED
    }

    /**
     * Returned by onBind so that in-process clients can call the public playback methods directly
     * on this instance.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * Sets up the call-state listener, the local list receiver and the noisy-audio receiver once.
     * The player itself is built later by initMediaPlayer.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        callStateListener();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        registerPlayNewAudio();
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        mBecomingNoisyReceiver = new BecomingNoisyReceiver();
        registerReceiver(mBecomingNoisyReceiver, intentFilter);
    }

    /**
     * Reuses an existing player, so callers must reset or release it first, because MediaPlayer
     * accepts setDataSource only in its idle state. Needs a non-null mTrackLists. With an empty
     * list no source is set, but the session and a playing-state notification are still created.
     */
    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (mTrackLists.size() > 0) {
            setDataSource();
        }
        // The session is rebuilt after setDataSource so its metadata already carries the new title
        // and artist. It must also come before startInForeground, which needs its token.
        initMediaSession();
        startInForeground(PlaybackStatus.PLAYING, true);
    }

    /**
     * Posts the media notification and switches foreground mode. Playing keeps the service in the
     * foreground, while paused calls stopForeground(false), which drops foreground status but
     * leaves the notification. Dereferences mediaSession, so it works only after initMediaPlayer
     * has run once.
     */
    public void startInForeground(PlaybackStatus playbackStatus, boolean isOnGoing) {
        if (mTrackIndex == -1) {
            return;
        }
        int notificationAction = R.drawable.ic_noti_pause;//needs to be initialized
        PendingIntent pendingIntent = null;
        // While playing, the middle button shows ic_noti_play and sends pause (action 1). While
        // paused, it keeps ic_noti_pause and sends play (action 0).
        if (playbackStatus == PlaybackStatus.PLAYING) {
            notificationAction = R.drawable.ic_noti_play;
            //create the pause action
            pendingIntent = playbackAction(1);
        } else if (playbackStatus == PlaybackStatus.PAUSED) {
            //create the play action
            pendingIntent = playbackAction(0);
        }
        // Tapping the notification opens MainActivity with the whole list and the current index.
        // The cast requires the list object to be Serializable.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("track_list", (Serializable) mTrackLists);
        intent.putExtra("track_index", mTrackIndex);
        PendingIntent open = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists is allowed, so it is created again on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Sync Service", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Service Name");
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The compact view shows all four actions in the order previous, play/pause, next, stop.
        // Swiping the notification away fires the same stop action.
        builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setShowWhen(false)
                .setContentIntent(open)
                .setColorized(true)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2, 3))
                .setColor(ContextCompat.getColor(this, R.color.black_bg))
                .setSmallIcon(R.drawable.ic_noti_music)
                .setOngoing(false)
                .setDeleteIntent(playbackAction(4))
                .setContentTitle(mTitleMusic)
                .addAction(R.drawable.ic_noti_previous, "previous", playbackAction(3))
                .addAction(notificationAction, "pause", pendingIntent)
                .addAction(R.drawable.ic_noti_next, "next", playbackAction(2))
                .addAction(R.drawable.ic_close, "stop", playbackAction(4));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        if (isOnGoing) {
            startForeground(NOTIFICATION_ID, builder.build());
        } else {
            stopForeground(false);
        }
    }

    /**
     * Maps 0 to play, 1 to pause, 2 to next, 3 to previous and 4 to stop, each as a start-command
     * intent for this service with the number as its request code. Any other number returns null.
     */
    private PendingIntent playbackAction(int actionNumber) {
        Intent playbackAction = new Intent(this, MediaPlayerService.class);
        switch (actionNumber) {
            case 0:
                playbackAction.setAction("com.rml.chc.ACTION_PLAY");
                return PendingIntent.getService(this, actionNumber, playbackAction, 0);
            case 1:
                playbackAction.setAction("com.rml.chc.ACTION_PAUSE");
                return PendingIntent.getService(this, actionNumber, playbackAction, 0);
            case 2:
                playbackAction.setAction("com.rml.chc.ACTION_NEXT");
                return PendingIntent.getService(this, actionNumber, playbackAction, 0);
            case 3:
                playbackAction.setAction("com.rml.chc.ACTION_PREV");
                return PendingIntent.getService(this, actionNumber, playbackAction, 0);
            case 4:
                playbackAction.setAction("com.rml.chc.ACTION_STOP");
                return PendingIntent.getService(this, actionNumber, playbackAction, 0);
            default:
                break;
        }
        return null;
    }

    /**
     * Releases any earlier session before creating a new one, so each track load leaves a single
     * active session whose transport controls handleIncomingActions uses.
     */
    private void initMediaSession() {
        mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (mediaSession != null) {
            mediaSession.release();
        }
        mediaSession = new MediaSessionCompat(getApplicationContext(), "AudioPlayer");
        transportControls = mediaSession.getController().getTransportControls();
        //set MediaSession -> ready to receive media commands
        mediaSession.setActive(true);
        //indicate that the MediaSession handles transport control commands
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
        //set the metadata for the currently playing track
        updateMetaData();
        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(this, MediaButtonReceiver.class);
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(this, 0,
                mediaButtonIntent, 0);
        mediaSession.setMediaButtonReceiver(mediaPendingIntent);
        // Reports a playing state at position 0 and speed 1, advertising only the play action,
        // whatever the player is actually doing.
        PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY)
                .setState(PlaybackStateCompat.STATE_PLAYING, 0, 1, SystemClock.elapsedRealtime()).build();
        mediaSession.setPlaybackState(state);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                    KeyEvent event = (KeyEvent) mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    int keyCode = event.getKeyCode();
                    int action = event.getAction();
                    long eventtime = event.getEventTime();
                    String mControlAction = null;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            mControlAction = "com.rml.chc.ACTION_NEXT";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            mControlAction = "com.rml.chc.ACTION_PREV";
                            break;

                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            mControlAction = "com.rml.chc.ACTION_PLAY_PAUSE";
                            break;
                        default:
                            break;
                    }

                    if (mControlAction != null) {
                        if (action == KeyEvent.ACTION_DOWN) {
                            if (event.getRepeatCount() == 0) {
                                // Headset hook presses are counted instead of acted on at once.
                                // Trace: a click at t=1000 sets the count to 1 and schedules a
                                // message in 800 ms. A click at t=1500 is under 800 ms later, so
                                // the count becomes 2 and its message replaces the first (next). A
                                // click at t=1900 makes the count 3, which is sent with no delay
                                // (previous) and resets the count.
                                if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                                    if (eventtime - mLastClickTime >= DOUBLE_CLICK) {
                                        mClickCounter = 0;
                                    }
                                    mClickCounter++;
                                    // Dropping the pending message means only the final count of a
                                    // burst is dispatched.
                                    mHandler.removeMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT);

                                    Message msg = mHandler.obtainMessage(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT,
                                            mClickCounter, 0,this);

                                    long delay = mClickCounter < 3 ? DOUBLE_CLICK : 0;
                                    if (mClickCounter >= 3) {
                                        mClickCounter = 0;
                                    }
                                    mLastClickTime = eventtime;
                                    mHandler.sendMessageDelayed(msg, delay);

                                } else {
                                    startService(mControlAction);
                                }
                                mDown = true;
                            }

                        } else {
                            // Any event other than a down press, such as the key coming up,
                            // cancels a pending long-press message and clears the down flag.
                            mHandler.removeMessages(MSG_LONGPRESS_TIMEOUT);
                            mDown = false;
                        }
                        releaseWakeLockIfHandlerIdle();
                    }
                }
                // Returns the base callback's result, so the default handling still sees the event
                // after the custom dispatch.
                return super.onMediaButtonEvent(mediaButtonEvent);
            }
        });
    }

    /**
     * Releases the static wake lock only when neither a long-press message nor a click-count
     * message is still queued, so a burst in progress keeps it held.
     */
    private void releaseWakeLockIfHandlerIdle() {
        if (!mHandler.hasMessages(MSG_LONGPRESS_TIMEOUT)
                && !mHandler.hasMessages(MSG_HEADSET_DOUBLE_CLICK_TIMEOUT)) {
            if (mWakeLock != null) {
                mWakeLock.release();
                mWakeLock = null;
            }
        }
    }

    /**
     * Overload that wraps an action string in an explicit intent for this service and delivers it
     * to onStartCommand.
     */
    private void startService(String action) {
        Intent intent1 = new Intent(this, MediaPlayerService.class);
        intent1.setAction(action);
        startService(intent1);
    }

    /**
     * Forwards a play, pause, next, previous or stop action to the media session's transport
     * controls, matching the action string without regard to case. A null intent, a null action or
     * any other action string does nothing.
     */
    private void handleIncomingActions(Intent playbackAction) {
        if (playbackAction == null || playbackAction.getAction() == null) return;
        String actionString = playbackAction.getAction();
        if (actionString.equalsIgnoreCase("com.rml.chc.ACTION_PLAY")) {
            transportControls.play();
        } else if (actionString.equalsIgnoreCase("com.rml.chc.ACTION_PAUSE")) {
            transportControls.pause();
        } else if (actionString.equalsIgnoreCase("com.rml.chc.ACTION_NEXT")) {
            transportControls.skipToNext();
        } else if (actionString.equalsIgnoreCase("com.rml.chc.ACTION_PREV")) {
            transportControls.skipToPrevious();
        } else if (actionString.equalsIgnoreCase("com.rml.chc.ACTION_STOP")) {
            transportControls.stop();
        }
    }

    /**
     * Publishes the current track's title and artist, with the launcher icon as album art.
     * mTitleMusic and mArtist must already have been set by setDataSource.
     */
    private void updateMetaData() {
        Bitmap albumArt = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);//replace with medias albumArt
        // Update the current metadata
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArt)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mTitleMusic)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mArtist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "The CHC App")
                .build());
    }

    /**
     * Clears the builder's actions, leaves the foreground and cancels the notification,
     * broadcasting pause and pausing the player along the way. pauseMedia sends a second pause
     * broadcast only if the player was playing.
     */
    public void removeNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder != null) {
            if (builder.mActions != null) {
                builder.mActions.clear();
            }
        }
        stopForeground(true);
        sendMessage("com.rml.chc.ACTION_PAUSE");
        pauseMedia();
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Loads the source for mTrackIndex and starts asynchronous preparation; playback begins in
     * onPrepared. In shuffle mode outside next/previous, the index is first replaced by the track
     * whose order id matches orderId, and stays unchanged if none matches.
     */
    private void setDataSource() {
        try {
            if (isShuffle && !isNextPrevious) {
                for (int index = 0; index < mTrackLists.size(); index++) {
                    if (mTrackLists.get(index).getOrderID().equalsIgnoreCase(orderId)) {
                        mTrackIndex = index;
                        break;
                    }
                }
            }
            mMediaPlayer.setDataSource(mTrackLists.get(mTrackIndex).getUrlMusic());
            // Recorded before preparing, so that shuffled next and shuffled previous know which
            // index was last loaded.
            mLastTrackIndex = mTrackIndex;
            mMediaPlayer.prepareAsync();
            mTitleMusic = mTrackLists.get(mTrackIndex).getTitle();
            mArtist = mTrackLists.get(mTrackIndex).getArtist();
        } catch (IOException e) {
            e.printStackTrace();
            sendMessage("com.rml.chc.MEDIA_ERROR_UNKNOWN");
            stopSelf();
        }
    }

    /**
     * Starts from the player's current position and broadcasts ACTION_PLAY. A player that is
     * already playing is left alone and nothing is sent.
     */
    private void playMedia() {
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            sendMessage("com.rml.chc.ACTION_PLAY");
        }
    }

    /**
     * Toggles playback. With audio focus granted it trusts the player's own isPlaying; when focus
     * is refused it goes by the isPlaying field instead. In both cases, a track marked stopped by
     * isStop is reloaded through playAgain instead of resumed.
     */
    public void onPlayPause() {
        if (mMediaPlayer == null) return;
        // The member's own play or pause cancels a pending resume after a call or focus loss.
        isOngoingCall = false;
        // Focus is requested on every toggle, including a pause.
        boolean focusDelay = requestAudioFocus();
        if (focusDelay) {
            if (mMediaPlayer.isPlaying()) {
                pauseMedia();
                startInForeground(PlaybackStatus.PAUSED, false);
            } else if (isStop) {
                isStop = false;
                playAgain();
            } else {
                isPlaying = true;
                playMedia();
                startInForeground(PlaybackStatus.PLAYING, true);
            }
        } else {
            if (isPlaying) {
                pauseMedia();
                startInForeground(PlaybackStatus.PAUSED, false);
            } else if (isStop) {
                isStop = false;
                playAgain();
            } else {
                isPlaying = true;
                playMedia();
                startInForeground(PlaybackStatus.PLAYING, true);
            }
        }
    }

    /**
     * Stops only a playing player; a paused or prepared player is left as it is.
     */
    public void stopMedia() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Pauses, saves the position into resumePosition and broadcasts ACTION_PAUSE, but only if the
     * player was playing. The notification is left for the caller to update.
     */
    public void pauseMedia() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            isPlaying = false;
            mMediaPlayer.pause();
            resumePosition = mMediaPlayer.getCurrentPosition();
            sendMessage("com.rml.chc.ACTION_PAUSE");
        }
    }
    /**
     * Same steps as pauseMedia: pause, store resumePosition and broadcast ACTION_PAUSE, and only
     * when the player is playing.
     */
    public void pauseMediaInVideo() {
        if (mMediaPlayer == null) return;
        if (mMediaPlayer.isPlaying()) {
            isPlaying = false;
            mMediaPlayer.pause();
            resumePosition = mMediaPlayer.getCurrentPosition();
            sendMessage("com.rml.chc.ACTION_PAUSE");
        }
    }

    /**
     * Seeks back to resumePosition before starting, for a player that was paused rather than
     * reset.
     */
    private void resumeMedia() {
        if (mMediaPlayer == null) return;
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(resumePosition);
            mMediaPlayer.start();
        }
    }

    public boolean isPlaying() {
        if (mMediaPlayer == null) return false;
        return mMediaPlayer.isPlaying();
    }

    /**
     * Returns 0 when there is neither a player nor an intended playing state. It also returns 0
     * when the call throws, for example when the player is null while isPlaying is still true.
     */
    public int getCurrentPosition() {
        try {
            if (!isPlaying && (mMediaPlayer == null)) return 0;
            return mMediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * After completion the player has been reset, so the target is stored in currentDuration and
     * the track reloaded. Example: seekTo(30000) after the end sets currentDuration to 30000,
     * playAgain prepares, and onPrepared starts, seeks to 30000 and clears it to 0.
     */
    public void seekTo(int position) {
        if (mMediaPlayer != null) {
            if (isComplete) {
                isComplete = false;
                currentDuration = position;
                playAgain();
            } else {
                mMediaPlayer.seekTo(position);
            }
        }
    }

    /**
     * Asks for lasting focus on the music stream. Only a granted result returns true; any other
     * result returns false.
     */
    private boolean requestAudioFocus() {
        int result = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Gives focus back, so onAudioFocusChange is no longer called for this service.
     */
    private void removeAudioFocus() {
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Registers a call-state listener that pauses on ringing or off-hook and resumes when the
     * phone goes idle. It resumes only while isOngoingCall is set, which this listener or a focus
     * loss sets.
     */
    private void callStateListener() {
        // Get the telephony manager
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //Starting listening for PhoneState changes
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    //if at least one call exists or the phone is ringing
                    //pause the MediaPlayer
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (mMediaPlayer != null) {
                            if (mMediaPlayer.isPlaying()) {
                                pauseMedia();
                                startInForeground(PlaybackStatus.PAUSED, false);
                                // pauseMedia cleared isPlaying; setting it back records that
                                // playback should resume once the call ends.
                                isPlaying = true;
                                isOngoingCall = true;
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        // Phone idle. Start playing.
                        if (mMediaPlayer != null) {
                            // Resumes from the paused position. If the user toggled play/pause
                            // during the call, the flag is already cleared and nothing happens.
                            if (isOngoingCall) {
                                isOngoingCall = false;
                                playMedia();
                                startInForeground(PlaybackStatus.PLAYING, true);
                            }
                        }
                        break;
                }
            }
        };
        // Register the listener wit the telephony manager
        // Listen for changes to the device call state.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Local receiver for list and mode changes sent by the UI. An intent with a null action throws
     * from requireNonNull.
     */
    private BroadcastReceiver mPlayNewAudio = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (Objects.requireNonNull(intent.getAction())) {
                case "com.rml.chc.PlayNewAudio":
                    mTrackIndex = intent.getIntExtra("track_index", 0);
                    isShuffle = intent.getBooleanExtra("shuffle", false);
                    orderId = intent.getStringExtra("order_id");
                    mTrackLists = new ArrayList<>();
                    mTrackLists = (List<MusicPlayModel>) intent
                            .getSerializableExtra("track_list");
                    isAutoNext = intent.getBooleanExtra("is_auto_next", false);
                    // A new list discards the shuffle history, so shuffled previous starts over
                    // within this list.
                    if (mPreviousIndex.size() > 0) {
                        mPreviousIndex.clear();
                    }
                    lastPrevious = 0;
                    // An index of -1 or past the end stops the service and loads nothing.
                    if (mTrackIndex == -1 || mTrackIndex >= mTrackLists.size()) {
                        stopSelf();
                        break;
                    }

                    //request audio focus
                    if (!requestAudioFocus()) {
                        stopSelf();
                    }
                    // stopSelf only requests a stop, so the current player is still stopped, reset
                    // and rebuilt for the new list below.
                    stopMedia();
                    //reset mediaPlayer
                    if (mMediaPlayer != null) {
                        // Reset returns the player to idle, which initMediaPlayer needs before it
                        // sets the new source.
                        mMediaPlayer.reset();
                    }
                    initMediaPlayer();

                    break;

                // Swaps in a reordered list and index without touching the player, so the current
                // track keeps playing. A missing index defaults to 11.
                case "com.rml.chc.BROAD_CAST_SORT_LIST":
                    mTrackLists = new ArrayList<>();
                    mTrackLists = (List<MusicPlayModel>) intent
                            .getSerializableExtra("track_list");
                    mTrackIndex = intent.getIntExtra("track_index", 11);
                    if (mPreviousIndex.size() > 0) {
                        mPreviousIndex.clear();
                    }
                    lastPrevious = 0;
                    break;

                // Turning shuffle off rebuilds mTrackLists in place from the unshuffled MusicModel
                // list, copying the mp3 URL, title and artist. It takes both indices from the
                // extras and keeps the current ones when they are absent. Turning shuffle on
                // leaves the list unchanged.
                case "setShuffle":
                    isShuffle = intent.getBooleanExtra("shuffle",
                            false);
                    if (!isShuffle) {
                        mTrackLists.clear();
                        ArrayList<MusicModel> originalList =
                                (ArrayList<MusicModel>) intent.getSerializableExtra("originalList");
                        mLastTrackIndex = intent.getIntExtra("lastPosition",
                                mLastTrackIndex);
                        mTrackIndex = intent.getIntExtra("track_index",
                                mTrackIndex);
                        for (int i = 0; i < originalList.size(); i++) {
                            MusicModel item = originalList.get(i);
                            mTrackLists.add(new MusicPlayModel(
                                    item.getMp3(), item.getSongTitle(), item.getArtist()));
                        }
                    }
                    break;

                case "setRefresh":
                    isRefresh = intent.getBooleanExtra("setRefresh", false);
                    break;

                case "auto_next":
                    // Decides whether onCompletion asks the UI for the next track or marks
                    // playback stopped.
                    isAutoNext = intent.getBooleanExtra("data", false);
                    break;
            }
        }
    };

    /**
     * The receiver is registered as not exported, so broadcasts from other apps are not delivered
     * to it.
     */
    private void registerPlayNewAudio() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rml.chc.PlayNewAudio");
        filter.addAction("com.rml.chc.BROAD_CAST_SORT_LIST");
        filter.addAction("com.rml.chc.BROAD_CAST_DELETE_LIST");
        filter.addAction("setShuffle");
        filter.addAction("setRefresh");
        filter.addAction("addTrackPlaylist");
        filter.addAction("auto_next");
        ContextCompat.registerReceiver(this, mPlayNewAudio, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Moves to the previous track, reloads the player from scratch and returns the new index, or 0
     * when isChangeIndex is set. In linear mode it steps back one and wraps: with 5 tracks, index
     * 0 becomes -1 and then 4, or 0 if isChangeIndex is set. Requires a non-null player.
     */
    public int onPrevious(boolean isChangeIndex) {

        if (!isShuffle) {
            if (isRefresh) {
                // In refresh mode, an index above 10 resets to the first track and tells listeners
                // that the last position is 0.
                if (mTrackIndex > 10) {
                    mTrackIndex = 0;
                    isRefresh = false;
                    EventBus.getDefault()
                            .post(new AllMusicSetLastPositionEventBus(0));
                } else {
                    --mTrackIndex;
                    if (mTrackIndex < 0) {
                        mTrackIndex = isChangeIndex ? 0 : mTrackLists.size() - 1;
                    }
                }
            } else {
                --mTrackIndex;
                if (mTrackIndex < 0) {
                    mTrackIndex = isChangeIndex ? 0 : mTrackLists.size() - 1;
                }
            }
        } else {
            // Shuffle walks the history backwards: with history [2, 7, 4], successive calls give
            // 4, then 7, then 2. Once the history is used up, it falls back to the index before
            // the last loaded one, wrapping to the end of the list.
            if (lastPrevious < mPreviousIndex.size()) {
                lastPrevious += 1;
                mTrackIndex = mPreviousIndex
                        .get(mPreviousIndex.size() - lastPrevious);
            } else {
                mTrackIndex = mLastTrackIndex - 1;
                if (mTrackIndex < 0) {
                    mTrackIndex = mTrackLists.size() - 1;
                }
            }
        }

        // Stops setDataSource from replacing the chosen index with the orderId match. Releasing
        // the player and setting it to null forces initMediaPlayer to build a fresh one.
        isNextPrevious = true;
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        initMediaPlayer();
        isNextPrevious = false;
        return isChangeIndex ? 0 : mTrackIndex;
    }

    /**
     * Moves to the next track, reloads the player from scratch and returns the new index. Needs a
     * non-empty list, since nextInt(0) and modulo 0 both throw.
     */
    public int onNext(boolean isChangeIndex) {
        if (isShuffle) {
            // Pushes the current index onto the history for onPrevious and discards any walk
            // already taken back through it.
            mPreviousIndex.add(mTrackIndex);
            lastPrevious = 0;
            mTrackIndex = rand.nextInt(mTrackLists.size());

            // Draws again until the pick differs from the last loaded track. With a single track
            // the loop is skipped and the same track plays again.
            while (mTrackIndex == mLastTrackIndex && mTrackLists.size() > 1) {
                mTrackIndex = rand.nextInt(mTrackLists.size());
            }
            isNextPrevious = true;
        } else {
            if (isRefresh) {
                if (mTrackIndex > 10) {
                    mTrackIndex = 0;
                    isRefresh = false;
                    EventBus.getDefault()
                            .post(new AllMusicSetLastPositionEventBus(0));
                } else {
                    ++mTrackIndex;
                    mTrackIndex = isChangeIndex ? 0 : mTrackIndex % mTrackLists.size();
                }
            } else {
                // Wraps past the end: with 5 tracks, index 4 becomes 5, and 5 % 5 gives 0.
                // isChangeIndex forces 0 instead.
                ++mTrackIndex;
                mTrackIndex = isChangeIndex ? 0 : mTrackIndex % mTrackLists.size();
            }
        }
        mMediaPlayer.stop();
        mMediaPlayer.reset();
        mMediaPlayer.release();
        mMediaPlayer = null;
        initMediaPlayer();
        isNextPrevious = false;
        return mTrackIndex;
    }

    /**
     * Pauses when audio output is about to become noisy, such as when headphones are unplugged,
     * and shows the paused notification.
     */
    private class BecomingNoisyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // pause the media player
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                pauseMedia();
                startInForeground(PlaybackStatus.PAUSED, false);
            }
        }
    }

    /**
     * Broadcasts an intent carrying only the action through LocalBroadcastManager, so only
     * receivers in this process see it.
     */
    public void sendMessage(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Reloads the current mTrackIndex from the beginning, or from currentDuration if it is set.
     * Stop is called only while playing, because reset follows in any case.
     */
    public void playAgain() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
        }
        isPlaying = false;
        initMediaPlayer();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    //The system calls this method when an activity, requests the service be started
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Lets the compat receiver hand media-button intents to the session callback before the
        // action switch runs.
        MediaButtonReceiver.handleIntent(mediaSession, intent);
        if (intent != null) {
            switch (intent.getAction()) {
                case "com.rml.chc.ACTION_ADD_TRACK_LIST":
                    try {
                        // A missing list throws NullPointerException at the size check, which
                        // stops the service. An index of -1 or past the end stops it as well.
                        mTrackLists = (List<MusicPlayModel>) intent
                                .getSerializableExtra("track_list");
                        isShuffle = intent.getBooleanExtra("shuffle",
                                false);
                        mTrackIndex = intent.getIntExtra("track_index", 0);
                        isAutoNext = intent.getBooleanExtra("is_auto_next", false);
                        if (mTrackIndex == -1 || mTrackIndex >= mTrackLists.size()) {

                            stopSelf();
                            break;
                        }
                        initMediaPlayer();
                        handleIncomingActions(intent);
                    } catch (NullPointerException e) {
                        stopSelf();
                    }
                    //Request audio focus
                    if (!requestAudioFocus()) {

                        stopSelf();
                    }
                    break;

                // Play, pause and play/pause all toggle through onPlayPause, so a pause sent while
                // the player is already paused resumes it.
                case "com.rml.chc.ACTION_PLAY":
                case "com.rml.chc.ACTION_PAUSE":
                case "com.rml.chc.ACTION_PLAY_PAUSE":
                    onPlayPause();
                    break;
                // Next and previous are not acted on here; they are rebroadcast locally for the UI
                // to handle.
                case "com.rml.chc.ACTION_NEXT":
                    sendMessage("com.rml.chc.ACTION_NEXT");
                    break;

                case "com.rml.chc.ACTION_PREV":
                    sendMessage("com.rml.chc.ACTION_PREV");
                    break;

                // Close button or swipe on the notification: stops the service, tells the UI and
                // removes the notification.
                case "com.rml.chc.ACTION_STOP":
                    stopSelf();
                    sendMessage("com.rml.chc.ACTION_REMOVE_NOTIFICATION");
                    removeNotification();
                    break;

            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Marks completion for seekTo. With network access, a non-empty list and a non-empty URL
        // for the current track, the player is reset and the code either asks the UI for the next
        // track (auto-next) or marks playback stopped. Otherwise the UI receives
        // ACTION_PLAYER_ERROR.
        isComplete = true;
        if (NetworkUtils.isNetworkConnected(this) &&
                mTrackLists.size() > 0 &&
                !TextUtils.isEmpty(mTrackLists.get(mTrackIndex).getUrlMusic())) {
            //Invoked when playback of a media source has completed.
            mMediaPlayer.reset();
            if (mTrackLists.size() > 0) {
                if (isAutoNext) {
                    sendMessage("com.rml.chc.ACTION_NEXT");
                } else {
                    isStop = true;
                    isPlaying = false;
                    sendMessage("com.rml.chc.ACTION_PAUSE");
                    startInForeground(PlaybackStatus.PAUSED, false);
                }

            }
        } else {
            sendMessage("com.rml.chc.ACTION_PLAYER_ERROR");
            startInForeground(PlaybackStatus.PAUSED, false);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Prefers the extra code when it is timed out, unsupported or I/O, and the main code
        // otherwise. So what=SERVER_DIED with an unrelated extra gives SERVER_DIED, and
        // what=UNKNOWN with extra=IO gives IO.
        int code = (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT
                || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED
                || extra == MediaPlayer.MEDIA_ERROR_IO) ? extra : what;
        switch (code) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
            case MediaPlayer.MEDIA_ERROR_IO:
                // These errors record the position, so the next play reloads through playAgain and
                // onPrepared seeks back to it.
                isStop = true;
                currentDuration = mp.getCurrentPosition();
                sendMessage("com.rml.chc.ACTION_PLAYER_ERROR");
                startInForeground(PlaybackStatus.PAUSED, false);
                break;

            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                sendMessage("com.rml.chc.MEDIA_ERROR_UNKNOWN");
                break;
        }
        // Returning false makes MediaPlayer call onCompletion next, which sets isComplete and runs
        // its own checks.
        mMediaPlayer.reset();
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //Invoked when the media source is ready for playback.
        playMedia();
        // after starting, notify the main activity so it can update the track info
        Intent intent = new Intent("com.rml.chc.ACTION_EXTRA_DURATION");
        intent.putExtra("duration", (long) mp.getDuration());
        intent.putExtra("track_index", mTrackIndex);
        intent.putExtra("name_song", mTrackLists.get(mTrackIndex).getTitle());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        isPlaying = true;
        // Applies a pending offset, left by seekTo after completion or by an error, once and then
        // clears it.
        if (currentDuration != 0) {
            mp.seekTo(currentDuration);
            currentDuration = 0;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    /**
     * Focus gain builds a player if none exists, resumes only when a call or focus loss paused
     * playback, and restores full volume after ducking. Any exception in that block is swallowed.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                try {
                    if (mMediaPlayer == null) {
                        initMediaPlayer();
                    } else if (!mMediaPlayer.isPlaying() && isOngoingCall) {
                        isOngoingCall = false;
                        isPlaying = true;
                        playMedia();
                        startInForeground(PlaybackStatus.PLAYING, true);
                    }
                    mMediaPlayer.setVolume(1.0f, 1.0f);
                } catch (Exception e) {

                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Lasting focus loss pauses only on Android N and above. It sets isOngoingCall so
                // that a later gain resumes playback.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    try {
                        if (mMediaPlayer.isPlaying()) {
                            isPlaying = false;
                            isOngoingCall = true;
                            pauseMedia();
                            sendMessage("com.rml.chc.ACTION_PAUSE");
                            startInForeground(PlaybackStatus.PAUSED, false);
                        }
                    } catch (Exception e) {

                    }

                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // A short focus loss pauses and marks playback for resume. This case and the duck
                // case both dereference the player, so it must exist.
                if (mMediaPlayer.isPlaying()) {
                    pauseMedia();
                    isOngoingCall = true;
                    startInForeground(PlaybackStatus.PAUSED, false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking lowers the volume to 10% instead of pausing; focus gain sets it back to
                // 1.0.
                if (mMediaPlayer.isPlaying()) mMediaPlayer.setVolume(0.1f, 0.1f);
        }

    }

    /**
     * Releases the player and the session, stops call-state listening, unregisters both receivers
     * and abandons audio focus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            stopMedia();
            mMediaPlayer.release();
        }
        if (mediaSession != null) {
            mediaSession.release();
        }
        if (mPhoneStateListener != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        unregisterReceiver(mPlayNewAudio);
        unregisterReceiver(mBecomingNoisyReceiver);
        removeAudioFocus();
    }
}
