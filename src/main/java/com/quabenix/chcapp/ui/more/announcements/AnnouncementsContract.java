/*
 * Pairs the announcements view and presenter: the presenter requests numbered pages and decides
 * the headphone indicator, and the view appends rows and swaps the icon for the sound animation.
 */
package com.quabenix.chcapp.ui.more.announcements;

import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface AnnouncementsContract {
    interface AnnouncementsView extends MvpView {
        void loadAnnouncements(List<PromotionModel> mPromotions);
        void setGoneHeadPhone();
        void setVisibleHeadPhone();
    }

    interface AnnouncementsPresenter {
        void getAnnouncements(int page);

        void setStateHeadPhone(int status);
    }
}
