// Stand-in for android-youtube-player's Utils (old package layout): time formatting.
package com.pierfrancescosoffritti.androidyoutubeplayer.utils;

import java.util.Locale;

public class Utils {

    /**
     * Whole seconds as "m:ss", e.g. 75.4 gives "1:15".
     */
    public static String formatTime(float timeInSeconds) {
        int seconds = (int) timeInSeconds;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
