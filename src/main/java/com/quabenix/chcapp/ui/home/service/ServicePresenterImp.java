/*
 * Loads services for the fragment in two ways: getListService asks for one page of ten, and
 * filterIDTags asks the tag search for a single unpaged result. Both run the HomeApi call on the
 * IO scheduler and deliver on the main thread. Both split errors the same way: no-connectivity
 * goes to errorNetWork, and every other failure goes to loadError with the throwable's message,
 * which may be null.
 */
package com.quabenix.chcapp.ui.home.service;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ServicePresenterImp extends BasePresenter<ServiceContract.ServiceView> implements ServiceContract.ServicePresenter {

    private HomeApi homeApi;

    @Inject
    ServicePresenterImp(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void getListService(int page) {
        Map<String, Object> query = new HashMap<>();
        query.put("page",page);
        query.put("per_page",10);
        addSubscribe(homeApi.getServices(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    getView().loadListService(model.getmServices(),model.getTotal());
                }, e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void filterIDTags(String IdTags) {
        Map<String, Object> queries = new HashMap<>();
        // With an empty or null tag string no tags key is sent, so the search receives an empty
        // query.
        if (!TextUtils.isEmpty(IdTags)) {
            queries.put("tags", IdTags);
        }

        addSubscribe(homeApi.getTagSearch(queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resServiceModel -> {
                    getView().loadListServicesFilter(resServiceModel.getmServices());
                }, e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }
}
