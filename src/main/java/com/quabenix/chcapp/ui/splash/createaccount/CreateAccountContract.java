package com.quabenix.chcapp.ui.splash.createaccount;

import com.quabenix.chcapp.ui.base.MvpView;

/**
 * Pairs the create-account screen with the presenter that registers the account and fetches its
 * background and the terms and PDPA links.
 */
public interface CreateAccountContract {
    interface CreateAccountView extends MvpView {

        void loadCreateAccountScreenBackground(String url);

        void createAccountSuccess(String email, String name);

        void createAccountError(String message);

        void openLink(String url);
    }

    interface CreateAccountPresenter {
        void getCreateAccountScreenBackground();

        void createAccount(String name, String email, String password);

        void getTerms();

        void getPDPA();
    }
}
