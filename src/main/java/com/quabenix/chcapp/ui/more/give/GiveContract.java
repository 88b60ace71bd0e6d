/*
 * Contract between the give screen's view and presenter. The presenter loads the donation
 * sections, the saved cards and the notice text, and it forwards activity results together with
 * the payer id, token and current donations. The view receives those lists, the notice, and the
 * success or failure of the payment.
 */
package com.quabenix.chcapp.ui.more.give;

import android.content.Intent;

import com.quabenix.chcapp.data.local.DonationSectionModel;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;

public interface GiveContract {

    interface MoreView extends MvpView {

        void loadDonationList(ArrayList<DonationSectionModel> donations);

        /**
         * defaultId names the card the view should select first among the cards.
         */
        void loadDefaultCard(ArrayList<CardNumberModel> cards, String defaultId);

        void loadNotice(String notice);

        void paymentSuccess();

        void paymentFail();

    }

    interface MorePresenter {
        void getDonationList();

        void getCardsList(String token);

        void getGiveNotice();

        void onActivityResult(int requestCode, Intent data, String payerId, String token, ArrayList<DonationSectionModel> donations);
    }

}
