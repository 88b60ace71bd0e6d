/*
 * Declares one callback that receives a language as a String.
 */
package com.quabenix.chcapp.others.interfaces;

public interface OnTrackListener {
    void onTrackLanguage(String language);
}
