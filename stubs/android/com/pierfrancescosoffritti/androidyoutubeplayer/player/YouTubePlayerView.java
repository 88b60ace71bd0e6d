// Stand-in for android-youtube-player's YouTubePlayerView (old package layout): a black frame
// that holds the app's own player controls, and hands out a SimulatedYouTubePlayer in place of
// the WebView player. It follows the lifecycle it observes: paused on stop, released on destroy.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {

    private final SimulatedYouTubePlayer player = new SimulatedYouTubePlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View playerUi;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Replaces the player controls with the given layout, inflated into this view.
     */
    public View inflateCustomPlayerUI(@LayoutRes int layoutId) {
        if (playerUi != null) removeView(playerUi);
        playerUi = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(playerUi);
        return playerUi;
    }

    /**
     * Hands the player to the listener once set up, then tells the player's listeners it is
     * ready. Nothing is fetched, so network events need no handling.
     */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        handler.post(() -> {
            initListener.onInitSuccess(player);
            player.ready();
        });
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            player.pause();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacksAndMessages(null);
            player.release();
        }
    }
}
