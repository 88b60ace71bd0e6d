/*
 * Loads and deletes messages through MessageApi. Each call runs its request on the io scheduler,
 * delivers the result on the Android main thread, reports to the attached view and is registered
 * with addSubscribe from BasePresenter. A NoConnectivityException goes to errorNetWork; any other
 * error goes to loadError with the throwable's message. getMessages also publishes the server's
 * unread count through Notification before passing the page on.
 */
package com.quabenix.chcapp.ui.more.messages;

import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MessagesPresenterImp extends BasePresenter<MessagesContract.MessagesView> implements MessagesContract.MessagesPresenter {
    private MessageApi messageApi;
    private Notification notification;

    @Inject
    public MessagesPresenterImp(MessageApi messageApi, Notification notification) {
        this.messageApi = messageApi;
        this.notification = notification;
    }

    @Override
    public void getMessages(String token, int page) {
        Map<String, Object> options = new HashMap<>();
        // Each request asks for 10 messages, using the page number exactly as the caller gave it.
        options.put("per_page", 10);
        options.put("page", page);
        this.addSubscribe(messageApi.list(token, options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resMessageModel -> {
                    // Published on every page load, so listeners always see the count from the
                    // latest response.
                    notification.publishUnreadCount(resMessageModel.getUnreadCount());
                    List<MessageModel> messageModels = resMessageModel.getmMessages();
                    // Without a token every message in the page is marked read before the view
                    // sees it.
                    if (token == null || token.isEmpty()) {
                        //Set Is Read
                        for (MessageModel msg : messageModels) {
                            msg.markRead();
                        }
                    }
                    // The unread count goes along so the fragment can keep and lower its own copy.
                    getView().loadMessages(messageModels, resMessageModel.getUnreadCount());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void deleteMessage(String token, String id) {
        this.addSubscribe(messageApi.deleteMessage(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseModel -> {
                    // The response body is not read; success alone triggers the confirmation.
                    getView().messageDeleted();
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }
}
