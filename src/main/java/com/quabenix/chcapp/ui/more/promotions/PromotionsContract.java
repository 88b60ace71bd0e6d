/*
 * Defines the two sides of the promotions screen: the presenter fetches pages of promotions and
 * chooses the headphone state, and the view shows the list and switches its headphone icon.
 */
package com.quabenix.chcapp.ui.more.promotions;

import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface PromotionsContract {
    interface PromotionsView extends MvpView{
        //Load Promotions when success
        void loadPromotions(List<PromotionModel> mPromotions);

        void setGoneHeadPhone();

        void setVisibleHeadPhone();
    }

    interface PromotionsPresenter{
        //Get promotions
        void getPromotions(int mPage);

        /**
         * Takes an Android View visibility constant.
         */
        void setStateHeadPhone(int visibility);
    }
}
