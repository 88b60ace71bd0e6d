/*
 * Fetches one promotion through MoreApi on an io thread and delivers it to the attached view on
 * the main thread. Failures are sorted into a no-connectivity case and a generic message case. The
 * presenter also turns a visibility int from the activity into one of two view calls.
 */
package com.quabenix.chcapp.ui.more.promotions.promotiondetail;

import android.view.View;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PromotionDetailPresenterImp extends BasePresenter<PromotionDetailContract.PromotionDetailView> implements PromotionDetailContract.PromotionDetailPresenter {

    MoreApi moreApi;

    @Inject
    PromotionDetailPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getPromotionDetail(String id) {
        addSubscribe(moreApi.getPromotionsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(promotionModel -> {
                    getView().loadPromotionDetail(promotionModel);
                }, e -> {
                    // NoConnectivityException gets the dedicated network error; any other
                    // throwable passes its message to loadError.
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void setStateHeadPhone(int visible) {
        // Only View.GONE (8) picks setGoneHeadPhone; VISIBLE (0) and INVISIBLE (4) both pick
        // setVisibleHeadPhone.
        if (visible == View.GONE) {
            getView().setGoneHeadPhone();
        } else {
            getView().setVisibleHeadPhone();
        }
    }
}
