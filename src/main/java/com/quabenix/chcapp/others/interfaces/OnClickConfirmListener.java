/*
 * Declares two no-argument callbacks named YesListener and NoListener.
 */
package com.quabenix.chcapp.others.interfaces;

public interface OnClickConfirmListener {
    void YesListener();
    void NoListener();
}
