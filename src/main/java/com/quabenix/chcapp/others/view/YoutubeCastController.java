/*
 * Mirrors a cast YouTube player's state into a row of controls (play/pause image, volume image,
 * seek bar, current and total time labels) and sends the user's taps and drags back to that
 * player. The constructor only wires the views. Until setmYouTubePlayer supplies a player and
 * tracker, the play and volume taps do nothing and a seek only moves the bar. Player callbacks for
 * state, duration, current second and loaded fraction update the bar and labels. A drag on the bar
 * suppresses those position updates and then issues seekTo. Seek bar units are whole seconds.
 */
package com.quabenix.chcapp.others.view;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.utils.AppUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.Utils;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

public class YoutubeCastController extends AbstractYouTubePlayerListener implements SeekBar.OnSeekBarChangeListener {

    public final ImageView ivPlayPlause;
    public final ImageView ivVolume;
    private final SeekBar seekBar;
    private final View controls_view;
    private final TextView currentTimeTextView;
    private final TextView totalTimeTextView;
    private YouTubePlayer mYouTubePlayer;
    /**
     * Set only by updateControlsState and read by onPlayButtonPressed and onStopTrackingTouch;
     * UNSTARTED leaves it unchanged.
     */
    private boolean isPlaying = false;
    /**
     * Toggles between 100 and 0 on each volume tap, so the volume button acts as a mute switch.
     */
    private int volume = 100;

    private YouTubePlayerTracker mYouTubePlayerTracker;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; while set, onCurrentSecond ignores
     * player positions so the thumb is not pulled away from the finger.
     */
    private boolean seekBarTouchStarted = false;
    /**
     * -1 means no pending seek; otherwise it holds the target second of a seek made while playing,
     * and onCurrentSecond keeps the bar still until the player reports that second.
     */
    private int newSeekBarProgress = -1;

    public YoutubeCastController(View v) {
        controls_view = v;

        ivPlayPlause = v.findViewById(R.id.fragChromeCast_ivPlayPause);
        currentTimeTextView = v.findViewById(R.id.fragChromeCast_tvCurrentTime);
        totalTimeTextView = v.findViewById(R.id.fragChromeCast_tvDuration);
        seekBar = v.findViewById(R.id.fragChromeCast_sbProcess);
        ivVolume = v.findViewById(R.id.fragChromeCast_ivVolume);

        seekBar.setOnSeekBarChangeListener(this);

        ivPlayPlause.setOnClickListener((View v1) -> onPlayButtonPressed());

        ivVolume.setOnClickListener((View view) -> {
            // Taps before setmYouTubePlayer are ignored.
            if (mYouTubePlayer == null) return;

            if (volume == 100) {
                volume = 0;
            } else {
                volume = 100;
            }

            mYouTubePlayer.setVolume(volume);

            // The selected state flips on every tap together with the volume, so icon and volume
            // stay paired as long as nothing else changes either.
            ivVolume.setSelected(!ivVolume.isSelected());
        });
    }

    public void setmYouTubePlayer(YouTubePlayer mYouTubePlayer, YouTubePlayerTracker mYouTubePlayerTracker) {

        this.mYouTubePlayer = mYouTubePlayer;
        this.mYouTubePlayerTracker = mYouTubePlayerTracker;
        // Registering the tracker makes its state, duration and current second follow this player
        // for later reads.
        mYouTubePlayer.addListener(mYouTubePlayerTracker);

        // Truncated to whole seconds, e.g. a 125.7 s video gives a max of 125.
        seekBar.setMax((int) this.mYouTubePlayerTracker.getVideoDuration());
        seekBar.setProgress((int) this.mYouTubePlayerTracker.getCurrentSecond());
        // Seconds are scaled to milliseconds before formatting, as in onProgressChanged; 125.7 s
        // is passed as 125700.
        totalTimeTextView.setText(String.format("/%s", AppUtils.formatTime((int) (mYouTubePlayerTracker.getVideoDuration() * 1000f))));

        ivPlayPlause.setSelected(this.mYouTubePlayerTracker.getState() == PlayerConstants.PlayerState.PLAYING);

        updateControlsState(mYouTubePlayerTracker.getState());
        updatePlayPauseButtonIcon(mYouTubePlayerTracker.getState() == PlayerConstants.PlayerState.PLAYING);
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
        super.onStateChange(state);

        // Any state change drops a pending seek target so position updates resume straight away.
        newSeekBarProgress = -1;

        updateControlsState(state);

        updatePlayPauseButtonIcon(state == PlayerConstants.PlayerState.PLAYING);
    }

    @Override
    public void onVideoDuration(float durationChanged) {
        totalTimeTextView.setText(String.format("/%s", AppUtils.formatTime((int) (durationChanged * 1000f))));
        seekBar.setMax((int) durationChanged);
    }

    @Override
    public void onCurrentSecond(float second) {

        // if user is seeking the seekBar to rewind/forward don't update the time
        if (seekBarTouchStarted) return;

        // if current second (ex. 10s) doesn't match the second to which the seekBar is forwarding/rewinding (ex. 50s), wait
        // example: current second: 10 -> user wants to forward to 50s -> current second: 20 -> user wants to forward to 50s -> current second: 50 -> ok
        if (newSeekBarProgress > 0 && !Utils.formatTime(second).equals(Utils.formatTime(newSeekBarProgress)))
            return;
        // Reaching here means either no seek is pending or the reported second formats the same as
        // the target, so the wait ends.
        newSeekBarProgress = -1;

        seekBar.setProgress((int) second);
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
        // The fraction (0 to 1) is scaled to the bar's seconds, e.g. 0.5 of a 200 max gives a
        // secondary progress of 100.
        seekBar.setSecondaryProgress((int) (loadedFraction * seekBar.getMax()));
    }

    /**
     * Updates the playing flag and the play/pause button for the given player state; resets the seek bar when unstarted.
     */
    public void updateControlsState(PlayerConstants.PlayerState state) {
        switch (state) {
            case ENDED:
                isPlaying = false;
                break;
            case PAUSED:
                isPlaying = false;
                break;
            case PLAYING:
                isPlaying = true;
                break;
            case BUFFERING:
                isPlaying = false;
                break;
            case UNSTARTED:
                // Max 0 empties the bar until onVideoDuration sets a new max.
                seekBar.setProgress(0);
                seekBar.setMax(0);
                break;
        }

        updatePlayPauseButtonIcon(isPlaying);
    }

    private void updatePlayPauseButtonIcon(boolean isPlaying) {
        ivPlayPlause.setSelected(isPlaying);
    }

    private void onPlayButtonPressed() {
        if (mYouTubePlayer == null) return;

        if (isPlaying)
            mYouTubePlayer.pause();
        else
            mYouTubePlayer.play();
    }


    ///////////////////////
    // OnSeekBarListener
    ///////////////////////

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for both user drags and programmatic setProgress, so the label tracks the bar
        // either way; progress seconds are turned into milliseconds.
        currentTimeTextView.setText(AppUtils.formatTime(progress * 1000));

        Log.d("timeyt", AppUtils.formatTime(progress * 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekBarTouchStarted = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A target is held only while playing; when paused the next reported second is applied
        // directly.
        if (isPlaying)
            newSeekBarProgress = seekBar.getProgress();

        if (mYouTubePlayer != null)
            mYouTubePlayer.seekTo(seekBar.getProgress());

        // Cleared last, so position updates that arrive during the seek call are still ignored.
        seekBarTouchStarted = false;
    }
}
