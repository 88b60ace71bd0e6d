/*
 * Fetches pages of events for one event type, either plain or from a given date onward, and
 * delivers each result or error to the attached view. Each request runs on the io scheduler,
 * delivers on the main thread and is registered through addSubscribe. onLoadMore only decides
 * which of the view's two load-more callbacks to invoke, and the view then calls back into one of
 * the two fetches with its own page number.
 */
package com.quabenix.chcapp.ui.eventlist;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.AppConstant;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EventListPresenterImp extends BasePresenter<EventListContract.EventListView> implements EventListContract.EventListPresenter {
    private EventApi eventApi;

    @Inject
    public EventListPresenterImp(EventApi eventApi) {
        this.eventApi = eventApi;
    }

    @Override
    public void getListEvent(String id, int page) {
        // Page size is fixed at AppConstant.LIMIT_PAGE_20, while the page number comes from the
        // caller, so the view owns the page counter.
        Map<String, Object> map = new HashMap<>();
        map.put("per_page", AppConstant.LIMIT_PAGE_20);
        map.put("page", page);

        addSubscribe(eventApi.getListEventModel(id, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventModel -> {
                    ArrayList<EventModel> list = resEventModel.getItems();
                    getView().loadListEvent(list, resEventModel.getTotal());
                }, throwable -> {
                    // A NoConnectivityException gets the dedicated network-error callback, and
                    // every other failure passes its message to loadError.
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void getListEventFilter(String id, String dateTime, int page) {
        Map<String, Object> map = new HashMap<>();
        // since carries the chosen date string exactly as the view supplies it; nothing is parsed
        // here.
        map.put("since", dateTime);
        map.put("page", page);
        map.put("per_page", AppConstant.LIMIT_PAGE_20);

        addSubscribe(eventApi.getListEventFilter(id,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventModel -> {
                    ArrayList<EventModel> list = resEventModel.getItems();
                    getView().loadListEvent(list, resEventModel.getTotal());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void onLoadMore(String datetime) {
        // Null or empty means no date is selected, and "0" is the marker the view uses for the
        // unfiltered list, so both go to the plain load-more; any other string goes to the
        // filtered one.
        if (TextUtils.isEmpty(datetime)) {
            getView().onLoadMoreListEvent(datetime);
        }else if(datetime.equals("0")){
            getView().onLoadMoreListEvent(datetime);
        }else{
            getView().onLoadMoreEventFilter(datetime);
        }
    }
}
