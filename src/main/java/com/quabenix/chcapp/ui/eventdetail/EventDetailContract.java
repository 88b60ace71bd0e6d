/*
 * MVP contract for the event detail screen. The presenter loads an event by type id and event id
 * and asks for calendar permissions, and it reports back through the view's loadEventDetail,
 * checkPermissionSuccess or permissionDenied callbacks.
 */
package com.quabenix.chcapp.ui.eventdetail;

import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.ui.base.MvpView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface EventDetailContract {
    interface EventDetailView extends MvpView {
        void loadEventDetail(EventModel eventModel);

        void checkPermissionSuccess();

        void permissionDenied();
    }

    interface EventDetailPresenter {
        void getEventDetail(String eventTypeId, String eventId);

        void checkPermission(RxPermissions rxPermissions);
    }
}
