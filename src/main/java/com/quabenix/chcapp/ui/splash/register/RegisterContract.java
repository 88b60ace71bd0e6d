/*
 * Pairs the register screen's view, which draws a background image from a URL, with the presenter
 * call that fetches that URL.
 */
package com.quabenix.chcapp.ui.splash.register;

import com.quabenix.chcapp.ui.base.MvpView;

public interface RegisterContract {
    interface RegisterView extends MvpView {
        void loadRegisterScreenBackground(String url);
    }

    interface RegisterPresenter {
        void getRegisterScreenBackground();
    }
}
