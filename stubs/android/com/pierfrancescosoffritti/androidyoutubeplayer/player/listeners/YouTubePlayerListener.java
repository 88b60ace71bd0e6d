// Stand-in for android-youtube-player's YouTubePlayerListener (old package layout): the player
// events the app listens to.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;

public interface YouTubePlayerListener {

    void onReady();

    void onStateChange(PlayerConstants.PlayerState state);

    void onVideoDuration(float duration);

    void onCurrentSecond(float second);

    /**
     * @param loadedFraction 0 to 1.
     */
    void onVideoLoadedFraction(float loadedFraction);
}
