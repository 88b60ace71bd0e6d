// Stand-in for android-youtube-player's YouTubePlayer (old package layout): the commands the app
// gives a player, local or cast.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    /**
     * @param volumePercent 0 to 100.
     */
    void setVolume(int volumePercent);

    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);
}
