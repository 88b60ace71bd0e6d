/*
 * Declares the contract between the payment screen and its presenter. The presenter fetches a page
 * of cards, and the view receives the list, a page total and the selected index, or is switched to
 * an add-card state.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface PaymentContract {

    interface PaymentView extends MvpView {
        void loadListCard(List<CardNumberModel> cardNumbers , int totalPage , int pos) ;
        void updateUIAddCard(boolean isAdd);
    }

    interface PaymentPresenter {
        void getCardsLists(String token, int page , String cardId);
    }
}
