// Stand-in for android-youtube-player's YouTubePlayerInitListener (old package layout): receives
// the player once a YouTubePlayerView or a cast context has set it up.
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;

public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer youTubePlayer);
}
