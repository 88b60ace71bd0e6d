/*
 * Drives a custom overlay on an embedded YouTube player: play/pause, 10-second forward and back,
 * mute, orientation-based fullscreen and a percentage seek bar. It reports changes to a
 * YoutubeCustomListener. The constructor stores the player and posts the view lookup to the UI
 * thread. Player callbacks then update the views and the listener, and clicks go through onClick
 * to the local player. It also keeps a local and a cast tracker: initializeCastPlayer prepares a
 * cast player that resumes at the local position, and togglePlayback picks the cast player only
 * when playingOnCastPlayer is set and that player exists.
 */
package com.quabenix.chcapp.others.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.interfaces.ChromeCastYoutubePlayerListener;
import com.quabenix.chcapp.others.interfaces.YoutubeCustomListener;
import com.quabenix.chcapp.utils.AppUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

public class YoutubeCustomController extends AbstractYouTubePlayerListener implements View.OnClickListener {

    /**
     * playing starts true and is flipped by the play taps, set by onStateChange for PLAYING and
     * PAUSED, and set by seek bar release.
     */
    public boolean playing = true, fullscreen = false;
    public SeekBar sbProgress;
    public LinearLayout llController;
    public ProgressBar pbLoading;
    public TextView tvDuration, tvCurrentTime;
    public ImageView ivFullScreen, ivPlay, ivPlayPause, ivMute, ivForwards, ivBackwards;
    public View vBackground;
    /**
     * Rounded to whole seconds by onVideoDuration and 0 before that, so seeking or forwarding
     * earlier computes 0.
     */
    public float duration;

    private Activity context;
    /**
     * Last second reported to onCurrentSecond; read through the synchronized getCurrentSecond.
     */
    private float currentSecond;
    private int volume = 100;
    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer chromecastYouTubePlayer = null;
    private YoutubeCustomListener listener;
    private boolean playingOnCastPlayer = false;

    public final YouTubePlayerTracker chromecastPlayerStateTracker = new YouTubePlayerTracker();
    /**
     * Read by togglePlayback and by the cast player's onReady to choose the start position.
     */
    public final YouTubePlayerTracker localPlayerStateTracker = new YouTubePlayerTracker();
    public YouTubePlayer localYouTubePlayer;

    public YoutubeCustomController(Activity context, View customPlayerUi, YouTubePlayer youTubePlayer, YouTubePlayerView youTubePlayerView) {

        // Holds the root view so the field is non-null before initViews swaps in the inner
        // background view.
        vBackground = customPlayerUi;

        this.context = context;
        this.localYouTubePlayer = youTubePlayer;
        this.youTubePlayerView = youTubePlayerView;

        // The views are looked up on the UI thread, so view fields stay null until this runnable
        // has run.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                initViews(customPlayerUi);

            }
        });
    }

    public void setOnHeaderClickListener(YoutubeCustomListener listener) {
        this.listener = listener;
    }

    private void initViews(View view) {
        vBackground = view.findViewById(R.id.viewYoutubeCustom_vBackground);
        pbLoading = view.findViewById(R.id.viewYoutubeCustom_pbLoading);
        tvCurrentTime = view.findViewById(R.id.customMedia_tvCurrentTime);
        tvDuration = view.findViewById(R.id.customMedia_tvDuration);
        ivFullScreen = view.findViewById(R.id.customMedia_ivFullscreen);
        ivPlayPause = view.findViewById(R.id.customMedia_ivPlayPause);
        llController = view.findViewById(R.id.customMedia_llController);
        sbProgress = view.findViewById(R.id.customMedia_sbProgress);
        ivMute = view.findViewById(R.id.customMedia_ivVolume);
        ivPlay = view.findViewById(R.id.viewYoutubeCustom_ivPlay);
        ivForwards = view.findViewById(R.id.viewYoutubeCustom_ivForward);
        ivBackwards = view.findViewById(R.id.viewYoutubeCustom_ivBackward);

        ivPlay.setOnClickListener(this);
        ivPlayPause.setOnClickListener(this);
        ivForwards.setOnClickListener(this);
        ivBackwards.setOnClickListener(this);
        ivFullScreen.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        vBackground.setOnClickListener(this);

        // The bar works in percent (0 to 100) of duration, not in seconds.
        sbProgress.setMax(100);
        sbProgress.setOnSeekBarChangeListener(mVideoSeekBarChangeListener);
    }

    @Override
    public void onReady() {

        pbLoading.setVisibility(View.GONE);
        ivPlayPause.setSelected(true);
        ivPlay.setSelected(true);

        // The listener is called here and in the other player callbacks without a null check, so
        // setOnHeaderClickListener has to run before the player reports ready.
        listener.onPlayChanged(true);
        listener.onVolumeChanged(false);
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {

        vBackground.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));

        // Only PLAYING and PAUSED change the buttons and flag; states such as BUFFERING or ENDED
        // leave them as they were.
        if (state == PlayerConstants.PlayerState.PLAYING) {
            ivPlayPause.setSelected(true);
            ivPlay.setSelected(true);

            listener.onPlayChanged(true);

            playing = true;

        } else if (state == PlayerConstants.PlayerState.PAUSED) {
            ivPlayPause.setSelected(false);
            ivPlay.setSelected(false);

            listener.onPlayChanged(false);

            playing = false;
        }
    }

    @Override
    public synchronized void onCurrentSecond(float second) {

        // The previous second is read before it is overwritten below. Ceilings are compared so the
        // UI refreshes once per whole second: 4.2 then 4.6 both give 5 and skip, while 4.9 then
        // 5.1 give 5 and 6 and refresh.
        double currentTime = Math.ceil(getCurrentSecond());
        double timeSecond = Math.ceil(second);

        currentSecond = second;

        // only refresh the UI when the whole second changes
        if (currentTime != timeSecond) {
            displayCurrentTime(second);

            // Progress comes from currentSecond and duration through AppUtils.percentSeekBar, to
            // fit the 0 to 100 max set in initViews.
            int progress = AppUtils.percentSeekBar(currentSecond, duration);
            sbProgress.setProgress(progress);
            listener.onVideoProcess(second);
        }
    }

    @Override
    public void onVideoDuration(float duration) {
        // A duration of 125.4 becomes 125, and the listener gets the same slash-prefixed string as
        // the label.
        this.duration = Math.round(duration);
        String time = "/" + AppUtils.formatTime(((int) this.duration * 1000));
        tvDuration.setText(time);

        listener.onDuration(time);
    }

    private void displayCurrentTime(float second) {
        // Nothing is shown or reported when no local player is held.
        if (localYouTubePlayer == null) {
            return;
        }

        // The fraction is truncated before formatting: 12.9 s is passed as 12000 ms.
        String seconds = AppUtils.formatTime(((int) second) * 1000);

        if (tvCurrentTime != null) {
            tvCurrentTime.setText(seconds);
        }

        listener.onCurrentTime(seconds);
    }

    private synchronized float getCurrentSecond() {
        return currentSecond;
    }

    private SeekBar.OnSeekBarChangeListener mVideoSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            if (seekBar.getProgress() == 100) {
                // Releasing at 100% copies the duration text without its leading slash into the
                // current-time label.
                tvCurrentTime.setText(tvDuration.getText().toString().replace("/", ""));
            }

            // seek bar progress is a percentage of the video duration
            float newValue = duration * seekBar.getProgress() / 100;

            // For example, a 200 s video released at 25% seeks to 50 s.
            localYouTubePlayer.seekTo(newValue);
            // Releasing at the end shows the paused icons and clears playing; any other position
            // shows playing.
            ivPlayPause.setSelected(seekBar.getProgress() != 100);
            ivPlay.setSelected(seekBar.getProgress() != 100);

            playing = seekBar.getProgress() != 100;
        }
    };

    public void removeListener(YouTubePlayerListener listener) {
        localYouTubePlayer.removeListener(listener);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.viewYoutubeCustom_vBackground:
                this.listener.onHeaderYoutubeClicked();
                break;
            case R.id.customMedia_ivPlayPause:
                // This decision uses the local flag, not a tracker; onStateChange later corrects
                // the flag from the player's real state.
                if (playing) {
                    localYouTubePlayer.pause();
                } else {
                    localYouTubePlayer.play();
                }

                playing = !playing;

                break;
            case R.id.customMedia_ivFullscreen:
                if (fullscreen) {
                    // Fullscreen here only switches the requested orientation between sensor
                    // portrait and sensor landscape.
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                } else {
                    context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }

                fullscreen = !fullscreen;

                ivFullScreen.setSelected(fullscreen);
                break;
            case R.id.viewYoutubeCustom_ivPlay:
                if (playing) {
                    localYouTubePlayer.pause();
                } else {
                    localYouTubePlayer.play();
                }

                playing = !playing;

                break;
            case R.id.viewYoutubeCustom_ivForward:
                // Clamped to the duration, e.g. 195 s of 200 gives 200. The direct onCurrentSecond
                // call updates the label and bar without waiting for the player's next tick.
                float forward = Math.min(getCurrentSecond() + 10, duration);
                localYouTubePlayer.seekTo(forward);
                onCurrentSecond(forward);
                break;
            case R.id.viewYoutubeCustom_ivBackward:
                // Clamped at zero, e.g. 4 s gives 0.
                float backward = Math.max(getCurrentSecond() - 10, 0);
                localYouTubePlayer.seekTo(backward);
                onCurrentSecond(backward);
                break;
            case R.id.customMedia_ivVolume:

                if (volume == 100) {
                    volume = 0;
                } else {
                    volume = 100;
                }

                localYouTubePlayer.setVolume(volume);

                // The listener gets the new muted state, computed before the icon flips.
                listener.onVolumeChanged(!ivMute.isSelected());
                ivMute.setSelected(!ivMute.isSelected());


                break;
        }
    }

    /**
     * Needs initViews to have run, since it reads the forward and back views.
     */
    public void setIconsLandscape(Context context) {
        if (context == null) {
            return;
        }

        RelativeLayout.LayoutParams fwParams = (RelativeLayout.LayoutParams) ivForwards.getLayoutParams();
        // The landscape margins are 95 dp, against 20 dp in setIconsPortrait.
        fwParams.setMarginStart(convertDpToPixel(context, 95));
        ivForwards.setLayoutParams(fwParams);

        RelativeLayout.LayoutParams rwParams = (RelativeLayout.LayoutParams) ivBackwards.getLayoutParams();
        rwParams.setMarginEnd(convertDpToPixel(context, 95));
        ivBackwards.setLayoutParams(rwParams);
    }

    public void setIconsPortrait(Context context) {

        if (context == null) {
            return;
        }

        RelativeLayout.LayoutParams fwParams = (RelativeLayout.LayoutParams) ivForwards.getLayoutParams();
        fwParams.setMarginStart(convertDpToPixel(context, 20));
        ivForwards.setLayoutParams(fwParams);

        RelativeLayout.LayoutParams rwParams = (RelativeLayout.LayoutParams) ivBackwards.getLayoutParams();
        rwParams.setMarginEnd(convertDpToPixel(context, 20));
        ivBackwards.setLayoutParams(rwParams);
    }

    private static int convertDpToPixel(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().densityDpi;

        // The dp value is scaled by densityDpi over the 160 default, e.g. 320 dpi gives 2 and 95
        // dp becomes 190 px; the result is truncated.
        return (int) (dp * (density / DisplayMetrics.DENSITY_DEFAULT));
    }

    public void togglePlayback() {

        if (playingOnCastPlayer && chromecastYouTubePlayer != null) {

            // The cast player's state is read from its tracker, which initializeCastPlayer
            // registers.
            if (chromecastPlayerStateTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                chromecastYouTubePlayer.pause();
            } else {
                chromecastYouTubePlayer.play();
            }


        } else if (localYouTubePlayer != null) {

            if (localPlayerStateTracker.getState() == PlayerConstants.PlayerState.PLAYING) {
                localYouTubePlayer.pause();
            } else {
                localYouTubePlayer.play();
            }

        }
    }

    public void initializeCastPlayer(ChromecastYouTubePlayerContext cp, String idVideo, ChromeCastYoutubePlayerListener listener) {
        // Once the cast context is initialised, its player is stored, given the cast tracker and
        // handed to the caller.
        cp.initialize(chromecastYouTubePlayer -> {
            this.chromecastYouTubePlayer = chromecastYouTubePlayer;
            chromecastYouTubePlayer.addListener(chromecastPlayerStateTracker);
            listener.chromeCastYoutubePlayer(this.chromecastYouTubePlayer, chromecastPlayerStateTracker);
            // continue the video on the cast player from the local player's position
            chromecastYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady() {
                    // The video loads on the cast player at the local tracker's second, truncated,
                    // e.g. 42.8 s starts at 42.
                    chromecastYouTubePlayer.loadVideo(idVideo,
                            (int) localPlayerStateTracker.getCurrentSecond());
                }
            });
        });
    }
}
