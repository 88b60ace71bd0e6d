/*
 * Sends a forgot-password request for an email and reports the result to the attached view. The
 * call runs on the io scheduler, results arrive on the Android main thread, and the subscription
 * is registered through addSubscribe.
 */
package com.quabenix.chcapp.ui.splash.forgot;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ForgotPresenterImp extends BasePresenter<ForgotContract.ForgotView> implements ForgotContract.ForgotPresenter {

    private AuthenticationApi authenticationApi;

    @Inject
    public ForgotPresenterImp(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    @Override
    public void requestForgot(String userName) {
        Map<String, String> data = new HashMap<>();
        // The server receives the address under the key email, whatever the parameter is called.
        data.put("email", userName);
        addSubscribe(authenticationApi.forgotPassword(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    // A response that arrives but is not successful goes to forGotError with the
                    // server message; a thrown error instead goes to errorNetWork when there is no
                    // connectivity, and to loadError otherwise.
                    if (responseData.isSuccess()){
                        getView().forGotSuccess();
                    }else {
                        getView().forGotError(responseData.getMessage());
                    }
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else
                        getView().loadError(throwable.getMessage());
                }));
    }
}
