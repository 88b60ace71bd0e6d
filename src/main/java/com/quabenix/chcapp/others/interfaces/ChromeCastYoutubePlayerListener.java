/*
 * Declares one callback that hands over a YouTubePlayer together with a YouTubePlayerTracker from
 * the android-youtube-player library.
 */
package com.quabenix.chcapp.others.interfaces;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

public interface ChromeCastYoutubePlayerListener {
    void chromeCastYoutubePlayer(YouTubePlayer youTubePlayer, YouTubePlayerTracker playerTracker);
}
