/*
 * Backs the announcement detail screen. It fetches one announcement through MoreApi on the io
 * scheduler, delivers the result or the error to the attached view on the main thread, and turns a
 * visibility code into a head-phone call on the view.
 */
package com.quabenix.chcapp.ui.more.announcements.announcementdetail;

import android.view.View;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AnnouncementDetailPresenterImp extends BasePresenter<AnnouncementDetailContract.AnnouncementDetailView> implements AnnouncementDetailContract.AnnouncementDetailPresenter {

    MoreApi moreApi;

    @Inject
    AnnouncementDetailPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getAnnouncementDetail(String id) {
        addSubscribe(moreApi.getAnnouncementsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(announcementModel -> {
                    getView().loadAnnouncementDetail(announcementModel);
                }, e -> {
                    // A NetworkModule.NoConnectivityException goes to errorNetWork; any other
                    // throwable passes its message, which may be null, to loadError.
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void setStateHeadPhone(int visible) {
        // Only View.GONE selects setGoneHeadPhone; VISIBLE and INVISIBLE both select
        // setVisibleHeadPhone.
        if (visible == View.GONE) {
            getView().setGoneHeadPhone();
        } else {
            getView().setVisibleHeadPhone();
        }
    }
}
