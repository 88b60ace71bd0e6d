/*
 * Declares one callback that receives only an int position.
 */
package com.quabenix.chcapp.others.interfaces;

public interface OnClickPopUpListener {
    void onClickPopUp(int position);
}
