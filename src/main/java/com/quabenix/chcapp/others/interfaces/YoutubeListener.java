/*
 * Single callback that receives a full-screen flag when the full-screen control is clicked.
 */
package com.quabenix.chcapp.others.interfaces;

public interface YoutubeListener {
    void onFullScreenClicked(boolean fullscreen);
}
