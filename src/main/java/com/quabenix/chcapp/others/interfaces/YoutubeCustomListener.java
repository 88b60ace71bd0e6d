/*
 * Callbacks for a player's events: header taps, current time and duration as strings, progress,
 * volume and play state.
 */
package com.quabenix.chcapp.others.interfaces;

public interface YoutubeCustomListener {
    void onHeaderYoutubeClicked();
    void onCurrentTime(String currentTime);
    void onDuration(String duration);
    void onVideoProcess(float process);
    void onVolumeChanged(boolean isVolumeON);
    void onPlayChanged(boolean isPlay);
}
