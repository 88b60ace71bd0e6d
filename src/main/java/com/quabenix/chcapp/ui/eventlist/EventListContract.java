/*
 * Pairs the event list screen with its presenter: the presenter fetches plain or date-limited
 * pages and returns them to the view, and load-more is routed back through the view so it can
 * choose which fetch to run.
 */
package com.quabenix.chcapp.ui.eventlist;

import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;

public interface EventListContract {
    interface EventListView extends MvpView {
        void loadListEvent(ArrayList<EventModel> list, int total);
        void onLoadMoreListEvent(String datetime);
        void onLoadMoreEventFilter(String datetime);
    }
    interface EventListPresenter {
        void getListEvent(String id, int page);
        void getListEventFilter(String id, String dateTime, int page);
        void onLoadMore(String datetime);
    }
}
