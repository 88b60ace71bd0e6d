// Stand-in for the player that android-youtube-player (old package layout) runs in a WebView, or
// on a Chromecast receiver: no video is fetched or shown. It keeps the loaded video's state and
// position and tells its listeners on the main thread, as the real player does: onReady once set
// up, BUFFERING then PLAYING on load, onVideoDuration, onCurrentSecond every second while
// playing, PAUSED on pause, ENDED at the end.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.os.Handler;
import android.os.Looper;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class SimulatedYouTubePlayer implements YouTubePlayer {

    /**
     * Length reported for a video whose length was not set with setVideoDuration. Without the
     * network the real length can't be known.
     */
    public static final float DEFAULT_DURATION = 300f;
    private static final Map<String, Float> DURATIONS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<YouTubePlayerListener> listeners = new LinkedHashSet<>();
    private PlayerConstants.PlayerState state = PlayerConstants.PlayerState.UNSTARTED;
    private String videoId;
    private float second;
    private float duration;
    private int volume = 100;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            second = Math.min(second + 1, duration);
            float now = second;
            dispatch(l -> l.onCurrentSecond(now));
            if (second >= duration) {
                setState(PlayerConstants.PlayerState.ENDED);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static void setVideoDuration(String videoId, float seconds) {
        DURATIONS.put(videoId, seconds);
    }

    /**
     * Tells the listeners the player is ready for commands.
     */
    public void ready() {
        dispatch(YouTubePlayerListener::onReady);
    }

    /**
     * Stops playback and forgets the listeners.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = PlayerConstants.PlayerState.UNSTARTED;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        handler.removeCallbacks(tick);
        this.videoId = videoId;
        Float known = DURATIONS.get(videoId);
        duration = known != null ? known : DEFAULT_DURATION;
        second = Math.max(0, Math.min(startSeconds, duration));
        float length = duration;
        float start = second;
        setState(PlayerConstants.PlayerState.BUFFERING);
        dispatch(l -> l.onVideoDuration(length));
        dispatch(l -> l.onVideoLoadedFraction(1f));
        dispatch(l -> l.onCurrentSecond(start));
        startPlaying();
    }

    @Override
    public void play() {
        if (videoId == null || state == PlayerConstants.PlayerState.PLAYING) return;
        if (state == PlayerConstants.PlayerState.ENDED) {
            second = 0;
            dispatch(l -> l.onCurrentSecond(0));
        }
        startPlaying();
    }

    @Override
    public void pause() {
        if (state != PlayerConstants.PlayerState.PLAYING && state != PlayerConstants.PlayerState.BUFFERING) return;
        handler.removeCallbacks(tick);
        setState(PlayerConstants.PlayerState.PAUSED);
    }

    @Override
    public void seekTo(float time) {
        if (videoId == null) return;
        second = Math.max(0, Math.min(time, duration));
        float now = second;
        dispatch(l -> l.onCurrentSecond(now));
        if (state == PlayerConstants.PlayerState.ENDED && second < duration) {
            startPlaying();
        }
    }

    @Override
    public void setVolume(int volumePercent) {
        volume = volumePercent;
    }

    @Override
    public boolean addListener(YouTubePlayerListener listener) {
        return listeners.add(listener);
    }

    @Override
    public boolean removeListener(YouTubePlayerListener listener) {
        return listeners.remove(listener);
    }

    public String getVideoId() {
        return videoId;
    }

    public int getVolume() {
        return volume;
    }

    private void startPlaying() {
        setState(PlayerConstants.PlayerState.PLAYING);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void setState(PlayerConstants.PlayerState newState) {
        state = newState;
        dispatch(l -> l.onStateChange(newState));
    }

    /**
     * Posts the event, so listeners hear it after the current command returns, in the order the
     * events happened. Listeners added or removed meanwhile count from the next event on.
     */
    private void dispatch(Consumer<YouTubePlayerListener> event) {
        handler.post(() -> {
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                if (listeners.contains(listener)) event.accept(listener);
            }
        });
    }
}
