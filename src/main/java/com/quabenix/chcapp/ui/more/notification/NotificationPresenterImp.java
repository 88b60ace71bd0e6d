/*
 * Fetches one page of notifications through MoreApi on the io scheduler and delivers it to the
 * attached view on the main thread. The subscription is registered through BasePresenter's
 * addSubscribe. A no-connectivity error goes to errorNetWork; any other error goes to loadError
 * with the exception's message.
 */
package com.quabenix.chcapp.ui.more.notification;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.AppConstant;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Pages through the push notifications sent to the app (MoreApi.getNotifications).
 */
public class NotificationPresenterImp extends BasePresenter<NotificationContract.NotificationView> implements NotificationContract.NotificationPresenter {

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static final String ONESIGNAL_REST_KEY = "YOUR_ONESIGNAL_REST_KEY";

    MoreApi moreApi;

    @Inject
    public NotificationPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getNotifications(int offset) {
        // The request sends a Basic authorization header built from the REST key, then the app id,
        // the page size AppConstant.LIMIT_PAGE and the caller's offset. The last argument is
        // always 0.
        addSubscribe(moreApi.getNotifications("Basic " + ONESIGNAL_REST_KEY, ONESIGNAL_APP_ID, AppConstant.LIMIT_PAGE, offset, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getView().loadNotifications(response.getNotifications()), e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }
}
