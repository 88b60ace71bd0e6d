// Stand-in for the Google Cast SDK's RemoteMediaClient (the served cast library needs Play
// services at run time): the receiver's player, keeping what is loaded and whether it plays,
// and telling its callbacks on the main thread after each change.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;
    private boolean playing;
    private boolean paused;

    public RemoteMediaClient() {
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData loadRequestData) {
        return start(loadRequestData.getMediaInfo(), Boolean.TRUE.equals(loadRequestData.getAutoplay()));
    }

    public PendingResult<MediaChannelResult> queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
        // Only the start item is loaded; the other items, repeatMode and customData are ignored,
        // unlike the Cast SDK, which loads the whole queue with its repeat mode.
        MediaQueueItem item = items[startIndex];
        return start(item.getMedia(), item.getAutoplay());
    }

    public PendingResult<MediaChannelResult> togglePlayback() {
        if (mediaInfo == null) return done(new Status(2100));
        playing = !playing;
        paused = !playing;
        return done(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> setStreamMute(boolean muted) {
        // No sound is played here, so there is nothing to mute.
        return done(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> stop() {
        mediaInfo = null;
        playing = false;
        paused = false;
        return done(Status.RESULT_SUCCESS);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    public void registerCallback(Callback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private PendingResult<MediaChannelResult> start(MediaInfo media, boolean autoplay) {
        mediaInfo = media;
        playing = autoplay;
        paused = !autoplay;
        return done(Status.RESULT_SUCCESS);
    }

    private PendingResult<MediaChannelResult> done(Status status) {
        // Callbacks hear of every call, failed ones too, unlike the Cast SDK, which calls them
        // when the receiver reports a new status.
        handler.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) callback.onStatusUpdated();
        });
        return new PendingResult<>(() -> status);
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface MediaChannelResult extends Result {
    }
}
