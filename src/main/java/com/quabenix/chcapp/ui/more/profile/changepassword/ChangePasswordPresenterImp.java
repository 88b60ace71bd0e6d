/*
 * Sends the current and new passwords to MoreApi.changePassword and reports back to the view on
 * the main thread. A response marked successful calls changePasswordSuccess with the new password
 * the caller passed in, not a value read from the response. An unsuccessful response passes its
 * own message to changePasswordFailed. Errors go to errorNetWork when there is no connection and
 * to changePasswordFailed with the exception message otherwise.
 */
package com.quabenix.chcapp.ui.more.profile.changepassword;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.ApiKeyParam;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends the current and the new password to PUT profile/changePassword and routes the outcome to
 * the view on the main thread.
 */
public class ChangePasswordPresenterImp extends BasePresenter<ChangePasswordContract.ChangePasswordView>
        implements ChangePasswordContract.ChangePasswordPresenter {
    private MoreApi moreApi;

    @Inject
    public ChangePasswordPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void changePassword(String authToken, String currentPassword, String newPassword) {
        // The request body is a map whose keys come from ApiKeyParam: one for the current
        // password, one for the new.
        Map<String, Object> map = new HashMap<>();
        map.put(ApiKeyParam.CURRENT_PASSWORD, currentPassword);
        map.put(ApiKeyParam.password, newPassword);
        // Schedulers.single runs the call on one shared background thread, so work queued on that
        // scheduler runs one task at a time.
        addSubscribe(moreApi.changePassword(authToken, map)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userModel -> {
                    if (userModel.isSuccess()) {
                        getView().changePasswordSuccess(newPassword);
                    } else {
                        getView().changePasswordFailed(userModel.getMessage());
                    }
                }, ex -> {
                    // A refusal (e.g. a wrong current password) arrives as an IOException carrying
                    // the server's message.
                    if (ex instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().changePasswordFailed(ex.getMessage());
                    }
                }));
    }
}
