/*
 * Loads member cards one page at a time and turns row taps into expand or collapse instructions
 * for the view. getCards calls the card API on the io scheduler and delivers results on the main
 * thread. It sorts failures into network, missing-token or generic errors. Each subscription is
 * passed to addSubscribe.
 */
package com.quabenix.chcapp.ui.more.withcard;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WithCardPresenterImp extends BasePresenter<WithCardContract.MoreView> implements WithCardContract.MorePresenter {

    MoreApi moreApi;

    @Inject
    public WithCardPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getCards(String token, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The page size is fixed at 10 cards per request.
        map.put("per_page", 10);
        addSubscribe(moreApi.getMemberCards(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resCardModel -> getView().loadCards(resCardModel.getCards(), resCardModel.getTotal()), throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals(
                            "Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void onViewClickExpand(int position, int lastPosition) {
        // If the same row is tapped again, it is toggled. Otherwise, when a row is already open
        // (lastPosition is not -1), that row is closed and the new one opened; when none is open,
        // the new one is simply opened. Example: lastPosition 2 and a tap on 5 gives
        // collapseView(5).
        if (lastPosition == position) {
            getView().collapseAndExpandView(position);
        } else {
            if (lastPosition != -1) {
                getView().collapseView(position);
            } else {
                getView().expandView(position);
            }
        }
    }
}
