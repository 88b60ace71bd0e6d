/*
 * Declares the two sides of the authenticate dialog. The presenter settles fingerprint or password
 * authentication and sign-in, then reports back through the view callbacks for errors, sign-up
 * completion, sign-in, and fingerprint or password results.
 */
package com.quabenix.chcapp.ui.payment;

import android.os.Bundle;

import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.ui.base.MvpView;

public interface AuthenticateContract {

    interface AuthenticateView extends MvpView {
        void returnErrorResult(String result);

        void signUpFinish();

        void returnSignInResult(String token, UserModel userResult);

        void authFingerprint();

        void authPassword(String password);
    }

    interface AuthenticatePresenter  {
        void onAuthenticated(Bundle bundle, String mPassWord, int mCode);

        void signIn(String email, String passWord);
    }
}
