/*
 * Pairs the messages screen's view callbacks with the presenter requests behind them: getMessages
 * answers through loadMessages and deleteMessage through messageDeleted.
 */
package com.quabenix.chcapp.ui.more.messages;

import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface MessagesContract {
    interface MessagesView extends MvpView {
        void messageDeleted();
        void loadMessages(List<MessageModel> models, int unReadCout);
    }

    interface MessagesPresenter {
        void deleteMessage(String token, String id);
        void getMessages(String token, int page);
    }
}
