/*
 * Declares one callback receiving a clicked View and an int view id.
 */
package com.quabenix.chcapp.others.interfaces;

import android.view.View;

public interface ItemListener {
    void onItemViewClicked(View view, int viewId);
}
