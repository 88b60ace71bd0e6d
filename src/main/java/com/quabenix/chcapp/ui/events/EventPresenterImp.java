/*
 * Fetches event categories and one category's slides through EventApi. Each request runs on the
 * RxJava io scheduler, and its result or error is delivered on the Android main thread to the view
 * that BasePresenter holds. Each subscription goes to addSubscribe. Errors split two ways: a
 * NoConnectivityException goes to errorNetWork, and any other throwable passes its message to
 * loadError.
 */
package com.quabenix.chcapp.ui.events;

import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.data.network.model.EventTypeModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class EventPresenterImp extends BasePresenter<EventContract.EventView> implements EventContract.EventPresenter{

    private EventApi eventApi;

    @Inject
    EventPresenterImp(EventApi eventApi) {
        this.eventApi = eventApi;
    }


    @Override
    public void getListCategory() {
        addSubscribe(eventApi.getListEventTypeModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventTypeModel -> {
                    // Only the items list of the response reaches the view, not the response
                    // wrapper.
                    ArrayList<EventTypeModel> items = resEventTypeModel.getItems();
                    getView().loadListCategory(items);
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void getListEventSlide(String id) {
        // The id goes to the API unchanged, and the whole response model is handed to the view, so
        // the view reads the items itself.
        addSubscribe(eventApi.getEventSlide(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resSlideEventModel -> {
            getView().loadEventSlide(resSlideEventModel);
        }, throwable -> {
            if (throwable instanceof NetworkModule.NoConnectivityException) {
                getView().errorNetWork();
            } else {
                getView().loadError(throwable.getMessage());
            }
        }));
    }
}
