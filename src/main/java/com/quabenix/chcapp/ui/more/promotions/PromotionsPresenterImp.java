/*
 * Loads promotion pages from MoreApi on an IO thread, delivers results or errors to the attached
 * view on the main thread, and maps the activity's headphone visibility to a view call.
 * Subscriptions are handed to addSubscribe in BasePresenter.
 */
package com.quabenix.chcapp.ui.more.promotions;

import android.view.View;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PromotionsPresenterImp extends BasePresenter<PromotionsContract.PromotionsView>
        implements PromotionsContract.PromotionsPresenter {

    MoreApi moreApi;

    @Inject
    public PromotionsPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getPromotions(int mPage) {
        Map<String,Object> mMap = new HashMap<>();
        // Each request asks for 10 items on the given page, sent as the per_page and page
        // parameters.
        mMap.put("per_page",10);
        mMap.put("page",mPage);
        addSubscribe(moreApi.getPromotions(mMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mResponse ->{
                // Runs on the main thread because of observeOn, so the view can update widgets
                // directly.
                getView().loadPromotions(mResponse.getmPromotions());
        }, throwable -> {
            // A missing connection goes to errorNetWork, and any other failure passes its message
            // to loadError; both stop the refresh spinner in the fragment.
            if(throwable instanceof NetworkModule.NoConnectivityException){
                getView().errorNetWork();
            }else {
                getView().loadError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void setStateHeadPhone(int visibility) {
        // Only GONE counts as hidden; VISIBLE and INVISIBLE both lead to setVisibleHeadPhone.
        if(visibility == View.GONE){
            getView().setGoneHeadPhone();
        }else {
            getView().setVisibleHeadPhone();
        }
    }
}
