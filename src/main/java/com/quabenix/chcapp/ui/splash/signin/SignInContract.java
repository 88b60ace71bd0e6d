/*
 * Defines the sign-in screen's contract. The presenter signs in with an email and password, checks
 * passed arguments and fingerprint state, and fetches a background image. The view receives the
 * outcomes: a user result, an error message, a verification message, an unverified user, a
 * photo-upload step, a background URL, and the fingerprint or no-fingerprint paths.
 */
package com.quabenix.chcapp.ui.splash.signin;

import android.os.Bundle;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.ui.base.MvpView;

public interface SignInContract {
    interface SignInView extends MvpView {

        void fingerPrint();

        void returnSignInResult(String request, UserModel userModel);

        void returnErrorResult(String message);

        void focusEmail();

        void hasNotEnrolledFingerprints();

        void showMessageVerify(String message);

        void userNotVerified();

        void loadLoginScreenBackground(String url);

        void toUploadPhoto(String idPhoto, UserModel userModel);

        void doNotFingerPrint();
    }

    interface SignInPresenter {
        void signIn(String email, String password);

        void checkArguments(String email);

        void checkFingerPrint(FingerprintManagerCompat fingerprintManagerCompat, Bundle bundle);

        void getLoginScreenBackground();

    }
}
