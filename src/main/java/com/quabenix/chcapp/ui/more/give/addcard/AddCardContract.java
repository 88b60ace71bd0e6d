/*
 * Pairs the add-card view and presenter: the presenter classifies a card number and submits a card
 * with a token and user, and the view receives the type flag, the new card id or deleteSuccess.
 */
package com.quabenix.chcapp.ui.more.give.addcard;

import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.ui.base.MvpView;

public interface AddCardContract {

    interface MoreView extends MvpView {
        void detectCardType(boolean isVisa);

        void addCardSuccess(String cardId);

        void deleteSuccess();
    }

    interface MorePresenter {
        void checkCardType(String number);

        void addCardWithoutReddot(String token, CardNumberModel mCard, UserModel model);
    }

}
