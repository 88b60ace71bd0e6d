// Stand-in for android-youtube-player's AbstractYouTubePlayerListener (old package layout): a
// listener with empty bodies, so callers override only what they need.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }

    @Override
    public void onStateChange(PlayerConstants.PlayerState state) {
    }

    @Override
    public void onVideoDuration(float duration) {
    }

    @Override
    public void onCurrentSecond(float second) {
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
    }
}
