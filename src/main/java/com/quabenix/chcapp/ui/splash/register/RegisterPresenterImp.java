/*
 * Fetches the register screen's background image URL from the authentication API and hands it to
 * the attached view. The request is subscribed on a new thread, and results are delivered on the
 * Android main thread. The resulting subscription is passed to addSubscribe from the base
 * presenter.
 */
package com.quabenix.chcapp.ui.splash.register;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenterImp extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterPresenter {

    private AuthenticationApi authenticationApi;

    @Inject
    public RegisterPresenterImp(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    @Override
    public void getRegisterScreenBackground() {
        // Loading is shown before subscribing, and the success path ends in
        // loadRegisterScreenBackground, which hides it.
        getView().showLoading();
        addSubscribe(
                authenticationApi
                        .getRegisterScreenBackground()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                model -> {
                                    // The model's value is used directly as the image URL.
                                    getView().loadRegisterScreenBackground(model.getValue());
                                }, error -> {
                                    // A NoConnectivityException maps to errorNetWork. Every other
                                    // failure passes its message to loadError.
                                    if (error instanceof NetworkModule.NoConnectivityException) {
                                        getView().errorNetWork();
                                    } else {
                                        getView().loadError(error.getMessage());
                                    }
                                }
                        )
        );
    }
}
