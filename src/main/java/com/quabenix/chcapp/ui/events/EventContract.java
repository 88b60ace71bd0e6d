/*
 * Pairs the requests the events screen sends to its presenter with the callbacks the presenter
 * makes on the view: one loads the category list, the other loads the slides for one category id.
 */
package com.quabenix.chcapp.ui.events;

import com.quabenix.chcapp.data.network.model.EventTypeModel;
import com.quabenix.chcapp.data.network.model.ResSlideEventModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;

public interface EventContract {

    interface EventPresenter {
        void getListCategory();

        void getListEventSlide(String id);
    }

    interface EventView extends MvpView {
        void loadListCategory(ArrayList<EventTypeModel> models);

        void loadEventSlide(ResSlideEventModel resSlideEventModel);
    }

}
