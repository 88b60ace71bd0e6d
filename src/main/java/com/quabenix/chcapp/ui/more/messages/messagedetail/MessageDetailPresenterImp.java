/*
 * Fetches one message through MessageApi and reports the outcome to the attached view.
 * getMessageDetail runs the request on the io scheduler, delivers results on the main thread, and
 * hands the subscription to addSubscribe so the base presenter can manage it. A successful
 * response goes straight to loadMessageDetail.
 */
package com.quabenix.chcapp.ui.more.messages.messagedetail;

import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessageDetailPresenterImp
        extends BasePresenter<MessageDetailContract.MessageDetailView> implements
        MessageDetailContract.MessageDetailPresenter {

    private MessageApi messageApi;

    @Inject
    MessageDetailPresenterImp(MessageApi messageApi) {
        this.messageApi = messageApi;
    }


    @Override
    public void getMessageDetail(String token, String idMessage) {
        addSubscribe(messageApi.getMessage(token, idMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MessageModel messageModel) -> {
                    getView().loadMessageDetail(messageModel);
                }, e -> {
                    // Failures are split by type. No connectivity shows the network error, an
                    // ErrorModel with code 404 sends the view back, and any other error passes its
                    // message to loadError.
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (e instanceof ErrorModel && ((ErrorModel) e).getCode() == 404) {
                        getView().back();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }

}
