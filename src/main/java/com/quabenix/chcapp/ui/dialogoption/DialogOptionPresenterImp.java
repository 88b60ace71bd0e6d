/*
 * Sends playlist add and remove requests through MusicApi and routes each outcome back to the
 * attached view. Each request is subscribed on the IO scheduler, observed on the Android main
 * thread, and registered through BasePresenter's addSubscribe. Responses branch on isSuccess.
 * Failures branch on whether the throwable is a NetworkModule.NoConnectivityException, which goes
 * to errorNetWork; any other goes to loadError with the throwable's message.
 */
package com.quabenix.chcapp.ui.dialogoption;

import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DialogOptionPresenterImp extends BasePresenter<DialogOptionContract.DialogOptionView> implements DialogOptionContract.DialogOptionPresenter {
    private MusicApi musicApi;

    @Inject
    public DialogOptionPresenterImp(MusicApi musicApi) {
        this.musicApi = musicApi;
    }

    @Override
    public void removeFormPlayList(String token, String order) {
        // The entry to remove is identified only by the order value, and removeError receives the
        // response's error text as it is.
        addSubscribe(musicApi.removeFormList(token, order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    if (responseModel.isSuccess()) {
                        getView().removeSuccess();
                    }else getView().removeError(responseModel.getError());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    }else getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void addToPlaylist(String token, String id) {
        Map<String, String> param = new HashMap<>();
        // The id is sent in a new map under the single key objectId.
        param.put("objectId", id);
        addSubscribe(musicApi.addPlaylist(token, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseModel -> {
                    // A response with isSuccess false is reported through loadError.
                    if (responseModel.isSuccess()) {
                        getView().addSuccess();
                    }else getView().loadError(String.valueOf(responseModel.getError()));
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    }else getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void share() {

    }
}
