// Stand-in for android-youtube-player's PlayerConstants (old package layout): the player states
// the app reads from its listeners and trackers.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

public class PlayerConstants {

    public enum PlayerState {
        UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING
    }
}
