/*
 * Defines the view callbacks and presenter request that carry a password-reset email and report
 * its outcome.
 */
package com.quabenix.chcapp.ui.splash.forgot;

import com.quabenix.chcapp.ui.base.MvpView;

public interface ForgotContract {
    interface ForgotView extends MvpView {

        void forGotSuccess();

        void forGotError(String message);
    }

    interface ForgotPresenter {
        void requestForgot(String email);
    }
}
