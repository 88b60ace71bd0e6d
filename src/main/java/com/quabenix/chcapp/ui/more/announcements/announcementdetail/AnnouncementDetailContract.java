/*
 * Pairs the announcement detail view with its presenter: the presenter loads one announcement by
 * id and turns a visibility code into one of the view's two head-phone calls.
 */
package com.quabenix.chcapp.ui.more.announcements.announcementdetail;

import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.ui.base.MvpView;

public class AnnouncementDetailContract {

    interface AnnouncementDetailPresenter {

        void getAnnouncementDetail(String id);

        void setStateHeadPhone(int visible);
    }

    interface AnnouncementDetailView extends MvpView {

        void loadAnnouncementDetail(PromotionModel announcementModel);

        void setGoneHeadPhone();

        void setVisibleHeadPhone();
    }
}
