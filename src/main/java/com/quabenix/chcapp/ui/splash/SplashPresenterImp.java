/*
 * Serves the splash view. Three AuthenticationApi requests each run on a new thread, deliver on
 * the main thread and are registered through addSubscribe. They report failures differently: the
 * background request ignores connectivity errors, the update-message request reports them as
 * errorNetWork and other errors as loadError, and the version request swallows everything.
 * checkLogin and checkFingerPrint make no request and pick a view callback directly.
 */
package com.quabenix.chcapp.ui.splash;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SplashPresenterImp extends BasePresenter<SplashContract.SplashView>
        implements SplashContract.SplashPresenter {
    private AuthenticationApi authenticationApi;

    @Inject
    public SplashPresenterImp(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    @Override
    public void getSlashScreenBackground() {
        addSubscribe(authenticationApi.getSplashScreenBackground()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valueModel -> getView().loadSplashScreenBackground(valueModel.getValue()), throwable -> {
                    // Connectivity failures are skipped here because SplashActivity issues the
                    // update-message request alongside this one, and that request raises the
                    // network alert. This avoids a second alert.
                    if(!(throwable instanceof NetworkModule.NoConnectivityException)) {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void checkLogin(boolean isGuest) {
        if (isGuest) {
            getView().userGuest();
        } else {
            getView().logged();
        }
    }

    @Override
    public void checkFingerPrint(boolean isShare, int code) {
        // Code 1 yields no callback. Otherwise isShare chooses between the fingerprint dialog and
        // direct login.
        if (code != 1) {
            if (isShare) {
                getView().showDialogAuthenticate();
            } else {
                getView().autoLogin();
            }
        }
    }


    @Override
    public void getUpdateMessage() {
        addSubscribe(authenticationApi.getUpdateAppMessage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valueModel -> getView().getUpdateMessageSuccess(valueModel.getValue()),
                        throwable -> {
                    if(throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    }else {
                        getView().loadError(throwable.getMessage());
                    }
                        }));
    }

    @Override
    public void getVersionApp() {
        // Errors are dropped. The update dialog is then simply never shown, and the view gets no
        // error callback.
        addSubscribe(authenticationApi.getAppVersion()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resAppVersionModel -> getView().getVersionAppSuccess(resAppVersionModel),
                        throwable -> {

                        }));

    }

}
