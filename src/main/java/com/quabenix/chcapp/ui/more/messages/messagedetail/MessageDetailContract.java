/*
 * Declares the two sides of the message detail screen: the presenter fetches one message by token
 * and id, and the view either displays it or navigates back.
 */
package com.quabenix.chcapp.ui.more.messages.messagedetail;

import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.ui.base.MvpView;

public class MessageDetailContract {
    interface MessageDetailView extends MvpView {
        void loadMessageDetail(MessageModel messageModel);

        void back();
    }

    interface MessageDetailPresenter {
        void getMessageDetail(String token, String idMessage);
    }
}
