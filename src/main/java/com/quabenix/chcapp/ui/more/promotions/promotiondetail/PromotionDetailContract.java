/*
 * Pairs the promotion detail presenter and view interfaces: the presenter fetches a promotion by
 * id and picks the headphone state, and the view shows the outcome.
 */
package com.quabenix.chcapp.ui.more.promotions.promotiondetail;

import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.ui.base.MvpView;

public class PromotionDetailContract {

    interface PromotionDetailPresenter {

        void getPromotionDetail(String id);

        void setStateHeadPhone(int visible);
    }

    interface PromotionDetailView extends MvpView {

        void loadPromotionDetail(PromotionModel promotionModel);

        void setGoneHeadPhone();

        void setVisibleHeadPhone();
    }
}
