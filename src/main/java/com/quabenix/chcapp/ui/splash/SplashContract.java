/*
 * Pairs each splash presenter request with the view callback that answers it. The background
 * request is answered through loadSplashScreenBackground, the update message through
 * getUpdateMessageSuccess and the version through getVersionAppSuccess. checkLogin and
 * checkFingerPrint answer through the remaining view methods.
 */
package com.quabenix.chcapp.ui.splash;

import com.quabenix.chcapp.data.network.model.ResAppVersionModel;
import com.quabenix.chcapp.ui.base.MvpView;

public interface SplashContract {
    interface SplashPresenter{
        void getSlashScreenBackground();
        /**
         * The implementation treats true as guest and calls userGuest, otherwise logged.
         */
        void checkLogin(boolean isRegister);
        /**
         * A code of 1 produces no callback at all.
         */
        void checkFingerPrint(boolean share, int code);
        void getUpdateMessage();
        void getVersionApp();
    }
    interface SplashView extends MvpView{
        void loadSplashScreenBackground(String string);
        void userGuest();
        void logged();
        void showDialogAuthenticate();
        void autoLogin();
        void getUpdateMessageSuccess(String groupApp);
        void getVersionAppSuccess(ResAppVersionModel resAppVersionModel);
    }
}
