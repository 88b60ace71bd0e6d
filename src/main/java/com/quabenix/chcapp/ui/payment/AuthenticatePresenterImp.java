/*
 * Turns the dialog's authentication outcome into an action chosen by the code and type arguments.
 * Codes 10 and 14 sign in to Firebase with stored or typed credentials, code 13 finishes sign-up,
 * and the rest report a fingerprint or password result straight back. A successful sign-in
 * requests a fresh ID token, then fetches the profile with it as a bearer token and passes both to
 * returnSignInResult. Failures go to errorNetWork, loadError or returnErrorResult.
 */
package com.quabenix.chcapp.ui.payment;

import android.os.Bundle;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.chat.Chat;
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

public class AuthenticatePresenterImp extends BasePresenter<AuthenticateContract.AuthenticateView> implements AuthenticateContract.AuthenticatePresenter, OnCompleteListener<AuthResult> {

    private FirebaseAuth mAuth;

    private AuthenticationApi authenticationApi;

    /**
     * Holds the last code passed to onAuthenticated; nothing else in this class reads it.
     */
    private int mCode;

    @Inject
    AuthenticatePresenterImp(AuthenticationApi authenticationApi, Chat chat) {
        this.authenticationApi = authenticationApi;
        this.mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void signIn(String email, String passWord) {
        mAuth.signInWithEmailAndPassword(email, passWord).addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // getIdToken(true) forces a refresh instead of reusing a cached token.
            FirebaseAuth.getInstance().getCurrentUser().getIdToken(true)
                    .addOnCompleteListener(task1 -> {
                        if (task1.isSuccessful()) {
                            getUserProfile(task1.getResult().getToken());
                            TokenManager.getInstance().clear();
                        } else {
                            getView().errorNetWork();
                        }
                    });
        } else {
            getView().returnErrorResult(task.getException().getMessage());
        }

    }

    @Override
    public void onAuthenticated(Bundle bundle, String mPassWord, int code) {
        this.mCode = code;
        // Routing reads code and type from the arguments bundle; the code parameter matters only
        // in the last branch.
        if (bundle.getInt("code") == 10) {
            if (bundle.getInt("type") == 200) {
                getView().showLoading();
                // Type 200 signs in with the saved email and the saved password. Any other type
                // uses the saved email with the typed password.
                signIn(SecurePreferences.getStringValue("email", ""), SecurePreferences.getStringValue("pass_word", ""));
            } else {
                getView().showLoading();

                signIn(SecurePreferences.getStringValue("email", ""), mPassWord);
            }
        } else if (bundle.getInt("code") == 13) {
            getView().signUpFinish();

        } else if (bundle.getInt("code") == 14) {
            getView().showLoading();
            signIn(SecurePreferences.getStringValue("email", ""), SecurePreferences.getStringValue("pass_word", ""));

        } else {
            // For example, fingerprint success under type 200 passes mCode, not 201, so
            // authFingerprint runs. The Proceed button passes 201 and gets authPassword with the
            // typed text.
            if (bundle.getInt("type") == 200 && code != 201) {
                getView().authFingerprint();

            } else {
                getView().authPassword(mPassWord);
            }
        }
    }

    private void getUserProfile(String token) {
        // For the token abc the header becomes "Bearer abc", and the view receives this same
        // string as its token.
        String bearer = String.format("Bearer %s", token);
        addSubscribe(authenticationApi.getProfile(bearer)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userModel -> getView().returnSignInResult(bearer, userModel)

                        , error -> {
                            // NoConnectivityException leads to the network alert; any other error
                            // shows its own message.
                            if (error instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else getView().loadError(error.getMessage());


                        }));

    }

}
