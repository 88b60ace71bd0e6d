/*
 * Presenter for the event detail screen. It fetches one event through EventApi and requests the
 * two calendar permissions, passing each outcome to the attached view. Both paths deliver results
 * through getView(), so they rely on a view having been attached with onAttach.
 */
package com.quabenix.chcapp.ui.eventdetail;

import android.Manifest;

import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EventDetailPresenterImp extends BasePresenter<EventDetailContract.EventDetailView> implements EventDetailContract.EventDetailPresenter {

    private EventApi eventApi;

    @Inject
    EventDetailPresenterImp(EventApi eventApi) {
        this.eventApi = eventApi;
    }

    @Override
    public void getEventDetail(String eventTypeId, String eventId) {
        // The call runs on the IO scheduler and its result is delivered on the Android main
        // thread, where the view may touch widgets. The subscription is registered through
        // addSubscribe.
        addSubscribe(eventApi.getEventDetail(eventTypeId, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventModel -> getView().loadEventDetail(eventModel),
                        error -> {
                            // A NoConnectivityException from NetworkModule shows the network
                            // error. Any other error passes its message to loadError.
                            if (error instanceof NetworkModule.NoConnectivityException)
                                getView().errorNetWork();
                            else
                                getView().loadError(error.getMessage());
                        }));
    }

    @Override
    public void checkPermission(RxPermissions rxPermissions) {
        // Asks for WRITE_CALENDAR and READ_CALENDAR together. RxPermissions emits one combined
        // result, which is true only when both are granted.
        rxPermissions
                .request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                .subscribe(granted -> {
                    if (granted) {
                        getView().checkPermissionSuccess();
                    } else {
                        // Oups permission denied
                        getView().permissionDenied();
                    }
                });
    }
}
