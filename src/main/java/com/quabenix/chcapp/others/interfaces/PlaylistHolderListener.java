/*
 * Declares two no-argument callbacks, onItemSelected and onItemUnSelected.
 */
package com.quabenix.chcapp.others.interfaces;

public interface PlaylistHolderListener {
    void onItemSelected();
    void onItemUnSelected();
}
