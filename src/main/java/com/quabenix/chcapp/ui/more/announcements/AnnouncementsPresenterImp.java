/*
 * Loads announcement pages from MoreApi and decides the headphone indicator for the attached view.
 * getAnnouncements runs the request on an IO thread, delivers the result on the main thread and
 * keeps the subscription through addSubscribe. Failures are split into offline errors and all
 * other errors.
 */
package com.quabenix.chcapp.ui.more.announcements;

import android.view.View;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AnnouncementsPresenterImp extends BasePresenter<AnnouncementsContract.AnnouncementsView>
implements AnnouncementsContract.AnnouncementsPresenter {
    MoreApi moreApi;

    @Inject
    public AnnouncementsPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getAnnouncements( int page) {
        Map<String, Object> fields = new HashMap<>();
        // The page size is fixed at 10, and the page number is passed through unchanged from the
        // caller.
        fields.put("per_page", 10);
        fields.put("page", page);
        addSubscribe(moreApi.getAnnouncements(fields)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResponse -> getView().loadAnnouncements(listResponse.getmPromotions()), throwable -> {
                    // An offline failure goes to errorNetWork; every other failure passes its
                    // message, which may be null, to loadError.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void setStateHeadPhone(int status) {
        // Only GONE maps to the animation; VISIBLE and INVISIBLE both show the icon.
        if (status == View.GONE) {
            getView().setGoneHeadPhone();
        } else {
            getView().setVisibleHeadPhone();
        }

    }
}
