// Stand-in for android-youtube-player's chromecast-sender ChromecastYouTubePlayerContext (old
// package layout). It follows the cast sessions of the given SessionManager and tells its
// connection listeners; while a session is connected it hands out the receiver's player, a
// SimulatedYouTubePlayer in place of the YouTube receiver app.
package com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.SimulatedYouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class ChromecastYouTubePlayerContext {

    private final SessionManager sessionManager;
    private final Set<ChromecastConnectionListener> connectionListeners = new LinkedHashSet<>();
    private SimulatedYouTubePlayer receiverPlayer;
    private YouTubePlayerInitListener pendingInitListener;

    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
            for (ChromecastConnectionListener l : new ArrayList<>(connectionListeners)) l.onChromecastConnecting();
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            onConnected();
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            onDisconnected();
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            onDisconnected();
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            for (ChromecastConnectionListener l : new ArrayList<>(connectionListeners)) l.onChromecastConnecting();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            onConnected();
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            onDisconnected();
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            onDisconnected();
        }
    };

    public ChromecastYouTubePlayerContext(SessionManager sessionManager, ChromecastConnectionListener... chromecastConnectionListeners) {
        this.sessionManager = sessionManager;
        connectionListeners.addAll(Arrays.asList(chromecastConnectionListeners));
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        CastSession current = sessionManager.getCurrentCastSession();
        if (current != null && current.isConnected()) onConnected();
    }

    /**
     * Hands the receiver's player to the listener once a session is connected: at once if one
     * is, else when one connects.
     */
    public void initialize(YouTubePlayerInitListener initListener) {
        if (receiverPlayer != null) {
            initListener.onInitSuccess(receiverPlayer);
        } else {
            pendingInitListener = initListener;
        }
    }

    public boolean addChromecastConnectionListener(ChromecastConnectionListener listener) {
        return connectionListeners.add(listener);
    }

    public boolean removeChromecastConnectionListener(ChromecastConnectionListener listener) {
        return connectionListeners.remove(listener);
    }

    public void release() {
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        connectionListeners.clear();
        pendingInitListener = null;
        if (receiverPlayer != null) receiverPlayer.release();
        receiverPlayer = null;
    }

    private void onConnected() {
        if (receiverPlayer == null) {
            // The player is made here and no message ever goes through the CastSession, whereas
            // the library sends messages on its own namespace to launch the YouTube receiver app
            // and drive it.
            receiverPlayer = new SimulatedYouTubePlayer();
            // Posted, so the listeners added as the player is handed out below hear it.
            receiverPlayer.ready();
        }
        for (ChromecastConnectionListener l : new ArrayList<>(connectionListeners)) l.onChromecastConnected(this);
        if (pendingInitListener != null) {
            YouTubePlayerInitListener initListener = pendingInitListener;
            pendingInitListener = null;
            initialize(initListener);
        }
    }

    private void onDisconnected() {
        if (receiverPlayer != null) receiverPlayer.release();
        receiverPlayer = null;
        for (ChromecastConnectionListener l : new ArrayList<>(connectionListeners)) l.onChromecastDisconnected();
    }
}
