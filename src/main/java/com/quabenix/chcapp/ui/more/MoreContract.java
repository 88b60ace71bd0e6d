/*
 * Declares the contract between the More screen's presenter and its view: MorePresenter lists the
 * actions and lookups the screen can request, and MoreView lists the callbacks used to report
 * results, show or hide UI elements such as the card entry, and route clicks and activity results.
 * MoreView extends MvpView.
 */
package com.quabenix.chcapp.ui.more;

import android.content.Intent;

import com.quabenix.chcapp.data.local.MoreModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface MoreContract {

    interface MorePresenter {
        void checkMyCard(String token);

        void checkFavourite(String token);

        void checkUser(String token);

        String getCMSAccessBrowserType();

        String getCMSAccessTitle();

        String getCMSAccessLink();

        String getResourcesAccessBrowserType();

        String getResourcesAccessTitle();

        String getResourcesAccessLink();

        String getAnnouncementsTitle();

        String getJobListingTitle();

        String getPromotionsTitle();

        String getTermsOfUseTitle();

        void getTermsOfUse();

        void getAboutUs();

        void getContactUs(String message, UserModel userModel);

        /**
         * Takes the clicked view's ID and the user token; the view side has matching click
         * callbacks for card, favourite, notification, profile, guest and give.
         */
        void onViewClicked(int viewID, String token);

        void notificationCleanup();

        void checkNotification(String token);

        void getStatusNotification(String token);

        void setStatus(boolean status);

        void getListMore(boolean isCHCPlatinum, String title, boolean isGoogleCustom);

        void getListTitles(boolean isCHCPlatinum, String title, boolean isGoogleCustom);

        void getCards(String token);

        /**
         * Takes a request code and the result data but no result code; the view offers separate
         * callbacks for login success, register success, finish and other results.
         */
        void onActivityResult(int requestCode, Intent data);

        void getBadgeCountOneSignal();

        void getGiveLink();
    }

    interface MoreView extends MvpView {
        void onActivityResultLoginSuccess(Intent data);

        void onActivityResultRegisterSuccess(Intent data);

        void onActivityResultFinish();

        void loadStatusNotification(boolean status);

        void updateNotificationBadge(int count);

        void getAboutUsSuccess(String url);

        void getTermsOfUseSuccess(String url);

        void showCHCCard();

        void hideCHCCard();

        void loadListMore(List<MoreModel> list);

        void userLogin();

        void userGuest();

        void getContactSuccess(String s);

        void onViewClickMyCard();

        void onViewClickFavourite();

        void onViewClickNotfication();

        void getGiveLinkSuccess(String link);

        /**
         * getGiveLink has a success callback carrying the link and a failure callback with no
         * arguments.
         */
        void getGiveLinkFail();

        void onViewClickedUserProfile();

        void onViewClickedUserGuest();

        void onViewClickedGive();

        void onActivityResultOther();
    }
}
