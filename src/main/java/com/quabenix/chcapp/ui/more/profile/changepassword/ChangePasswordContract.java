package com.quabenix.chcapp.ui.more.profile.changepassword;

import com.quabenix.chcapp.ui.base.MvpView;

/**
 * Pairs the change-password screen with the presenter that sends PUT profile/changePassword.
 */
public interface ChangePasswordContract {
    interface ChangePasswordView extends MvpView {

        void changePasswordSuccess(String password);

        void changePasswordFailed(String message);
    }

    interface ChangePasswordPresenter {
        void changePassword(String authToken, String currentPassword, String newPassword);
    }
}
