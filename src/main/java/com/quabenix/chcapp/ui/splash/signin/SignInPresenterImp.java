/*
 * Signs a user in with Firebase email and password, then fetches a fresh ID token and uses it for
 * two backend calls: the initial-setup value and the user profile. The presenter is its own
 * Firebase completion listener, so signIn leads to onComplete, which starts getInitialSetup and
 * then getUserProfile. The profile result picks the view's next screen using the isCheckLogIn flag
 * that the setup call sets. The other methods serve the screen directly: a verify message, the
 * background image and whether to offer fingerprint login. Each backend request sends
 * NoConnectivityException to errorNetWork and any other error message to loadError.
 */
package com.quabenix.chcapp.ui.splash.signin;

import android.os.Bundle;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.manager.TokenManager;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SignInPresenterImp extends BasePresenter<SignInContract.SignInView> implements SignInContract.SignInPresenter,
        OnCompleteListener<AuthResult> {

    private AuthenticationApi authenticationApi;
    private FirebaseAuth mAuth;
    /**
     * Starts false and is set by getInitialSetup when its returned value is non-empty.
     * getUserProfile reads it to choose between returnSignInResult and toUploadPhoto.
     */
    private boolean isCheckLogIn;
    private String email;

    @Inject
    public SignInPresenterImp(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void signIn(String email, String password) {
        this.email = email;
        // Registers this presenter as the listener, so the outcome arrives in onComplete.
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this);
    }

    @Override
    public void checkArguments(String emailVerify) {
        // A null or empty argument shows nothing.
        if (emailVerify != null && !emailVerify.isEmpty())
            getView().showMessageVerify(emailVerify);
    }

    @Override
    public void getLoginScreenBackground() {
        addSubscribe(authenticationApi.getLoginScreenBackground()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyModel -> getView().loadLoginScreenBackground(keyModel.getValue()), throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void checkFingerPrint(FingerprintManagerCompat mFingerprintManager, Bundle savedInstanceState) {

        // A saved state asking for email focus takes precedence over every fingerprint check.
        if (savedInstanceState != null && savedInstanceState.getBoolean("is_focus_email", false))
            getView().focusEmail();
        else {
            if (!mFingerprintManager.isHardwareDetected()) {
                getView().doNotFingerPrint();
            } else {
                if (!mFingerprintManager.hasEnrolledFingerprints())
                    getView().hasNotEnrolledFingerprints();
                else {
                    // Offers fingerprint login only when an email is stored and a saved state
                    // exists with isShow false. A missing isShow key defaults to true, so a first
                    // launch with no saved state never prompts.
                    if (!SecurePreferences.getStringValue("email", "").isEmpty() && savedInstanceState != null
                            && !savedInstanceState.getBoolean("isShow", true))
                        getView().fingerPrint();
                }
            }
        }

    }

    private void getUserProfile(String userToken) {
        // Example: a raw token abc becomes "Bearer abc", and that same string is later handed to
        // the view.
        final String TOKEN = String.format("Bearer %s", userToken);
        addSubscribe(authenticationApi.getProfile(TOKEN)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userModel -> {
                    // An unverified user stops here, whatever isCheckLogIn holds.
                    if (userModel.isEmailVerified()) {
                        // Uses whatever value getInitialSetup has stored by the time this result
                        // arrives: true returns the sign-in result, and false routes to photo
                        // upload.
                        if (isCheckLogIn) {
                            getView().returnSignInResult(TOKEN, userModel);
                        } else {
                            getView().toUploadPhoto(TOKEN, userModel);
                        }
                    } else {
                        getView().userNotVerified();
                    }
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // getIdToken(true) asks Firebase for a refreshed token rather than a cached one.
            FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(task1 -> {
                if (task1.isSuccessful()) {
                    // Both requests get the same raw token, and each adds its own Bearer prefix.
                    // Both run on the same single-thread scheduler, with setup subscribed first.
                    getInitialSetup(task1.getResult().getToken());
                    getUserProfile(task1.getResult().getToken());
                    TokenManager.getInstance().clear();
                } else
                    getView().errorNetWork();
            });
        } else {
            // A failed sign-in passes the Firebase exception's message to the view unchanged.
            getView().returnErrorResult(task.getException().getMessage());

        }
    }

    private void getInitialSetup(String userToken) {
        final String TOKEN = String.format("Bearer %s", userToken);
        addSubscribe(authenticationApi.getInitialSetup(TOKEN)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyModel -> isCheckLogIn = keyModel.getValue() != null && !keyModel.getValue().isEmpty(), throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

}
