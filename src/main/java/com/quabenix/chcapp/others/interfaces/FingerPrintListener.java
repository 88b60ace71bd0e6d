/*
 * Declares three callbacks; only promptToAuthDialog receives a javax.crypto Cipher.
 */
package com.quabenix.chcapp.others.interfaces;

import javax.crypto.Cipher;

public interface FingerPrintListener {
    void promptToAuthDialog(Cipher cipher);
    void promptToAuthDialogPassword();
    void autoLogin();
}
