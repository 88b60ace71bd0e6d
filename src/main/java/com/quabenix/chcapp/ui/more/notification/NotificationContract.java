package com.quabenix.chcapp.ui.more.notification;

import com.quabenix.chcapp.data.network.model.NotificationModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public class NotificationContract {

    interface NotificationPresenter {

        /**
         * offset counts the notifications already loaded; a page holds at most AppConstant.LIMIT_PAGE.
         */
        void getNotifications(int offset);
    }

    interface NotificationView extends MvpView {

        void loadNotifications(List<NotificationModel> notifications);
    }
}
