/*
 * Declares a click callback with an add flag, and a long-click callback, both by position.
 */
package com.quabenix.chcapp.others.interfaces;

public interface FavoritePhotoListener {
    void onItemClicked(int position, boolean isAdd);

    void onItemLongClicked(int position);
}
