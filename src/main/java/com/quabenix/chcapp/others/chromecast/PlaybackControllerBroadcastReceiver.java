package com.quabenix.chcapp.others.chromecast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.cast.framework.CastContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener;

/**
 * Handles the two playback broadcasts of the video screen: TOGGLE_PLAYBACK runs the given
 * callback, STOP_CAST_SESSION ends the current cast session. It is also registered as a cast
 * connection listener, with nothing to do on connection changes.
 */
public class PlaybackControllerBroadcastReceiver extends BroadcastReceiver implements ChromecastConnectionListener {

    private static final String TOGGLE_PLAYBACK = "com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.example.TOGGLE_PLAYBACK";
    private static final String STOP_CAST_SESSION = "com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.example.STOP_CAST_SESSION";

    private final Runnable togglePlayback;

    public PlaybackControllerBroadcastReceiver(Runnable togglePlayback) {
        this.togglePlayback = togglePlayback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TOGGLE_PLAYBACK.equals(intent.getAction())) {
            togglePlayback.run();
        } else if (STOP_CAST_SESSION.equals(intent.getAction())) {
            CastContext.getSharedInstance(context).getSessionManager().endCurrentSession(true);
        }
    }

    @Override
    public void onChromecastConnecting() {
    }

    @Override
    public void onChromecastConnected(ChromecastYouTubePlayerContext chromecastYouTubePlayerContext) {
    }

    @Override
    public void onChromecastDisconnected() {
    }
}
