/*
 * Fetches one page of news at ten items per page, running the HomeApi call on the IO scheduler and
 * delivering the result to the attached view on the main thread.
 */
package com.quabenix.chcapp.ui.home.news;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class NewsPresenterImp extends BasePresenter<NewsContract.NewsView> implements NewsContract.NewsPresenter {

    private HomeApi homeApi;

    @Inject
    public NewsPresenterImp(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void getNews(int page) {
        // For example, page 3 is sent as page=3 with per_page=10.
        Map<String, Object> query = new HashMap<>();
        query.put("page",page);
        query.put("per_page",10);
        addSubscribe(homeApi.getNews(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> getView().loadNews(model.getmNews(),model.getTotal()), e -> {
                    // No-connectivity errors go to errorNetWork; every other failure goes to
                    // loadError with the throwable's message, which may be null.
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }
}
