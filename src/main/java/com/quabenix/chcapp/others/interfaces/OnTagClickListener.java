/*
 * Declares one callback receiving a Tag and an int position.
 */
package com.quabenix.chcapp.others.interfaces;

import com.quabenix.chcapp.others.view.Tag;

public interface OnTagClickListener {
    void onTagClick(Tag tag, int position);
}
