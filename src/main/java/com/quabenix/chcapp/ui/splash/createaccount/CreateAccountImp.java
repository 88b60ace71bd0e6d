/*
 * Presenter of the create-account screen. Each of its four methods starts one AuthenticationApi
 * request on a background scheduler, switches to the Android main thread, and passes the result to
 * the attached view. Every request is registered through addSubscribe from BasePresenter. All four
 * send NetworkModule.NoConnectivityException to errorNetWork and any other error's message to the
 * view: through loadError, except for registration, which uses createAccountError.
 */
package com.quabenix.chcapp.ui.splash.createaccount;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.ApiKeyParam;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registers a new account (POST account/registration) and loads the screen's background and the
 * terms and PDPA links.
 */
public class CreateAccountImp extends BasePresenter<CreateAccountContract.CreateAccountView> implements CreateAccountContract.CreateAccountPresenter {

    /**
     * Set once by the injected constructor and used by every request below.
     */
    private AuthenticationApi authenticationApi;

    @Inject
    public CreateAccountImp(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    @Override
    public void getCreateAccountScreenBackground() {
        // Runs on Schedulers.single(), one shared background thread, while the other three
        // requests use Schedulers.io(); the value of the returned model is passed to the view as
        // the background.
        addSubscribe(authenticationApi.getCreateAccountScreenBackground()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyModel -> getView().loadCreateAccountScreenBackground(keyModel.getValue()), throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void createAccount(String name, String email, String password) {
        // Request body for registration: the three values under the ApiKeyParam keys, so a null
        // name, email or password is put into the map as a null value.
        Map<String, String> data = new HashMap<>();
        data.put(ApiKeyParam.displayName, name);
        data.put(ApiKeyParam.email, email);
        data.put(ApiKeyParam.password, password);
        addSubscribe(authenticationApi.createAccount(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // A response that arrives but reports no success is still shown as a
                    // registration error, using the response's own message.
                    if (responseData.isSuccess()) {
                        // The view gets email first and name second, the reverse of this method's
                        // parameters.
                        getView().createAccountSuccess(email, name);
                    } else {
                        getView().createAccountError(responseData.getMessage());
                    }
                }, throwable -> {
                    // A refusal arrives as an IOException carrying the server's message.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else
                        getView().createAccountError(throwable.getMessage());
                }));
    }

    @Override
    public void getTerms() {
        // Terms and PDPA differ only in the API call: each passes the returned value to openLink.
        addSubscribe(authenticationApi.getTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webModel -> getView().openLink(webModel.getValue()), throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void getPDPA() {
        addSubscribe(authenticationApi.getPDPA()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(webModel -> getView().openLink(webModel.getValue()), throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }
}
