/*
 * Loads a playlist by id and saves a new song order through MusicApi, then reports each result to
 * the attached PlaylistView. Each request runs on the io scheduler, delivers on the main thread
 * and is passed to addSubscribe. The callbacks call getView() directly, so a view must be attached
 * when a result arrives. Errors are sorted into three cases: no connectivity, a rejected or absent
 * token, or a plain message.
 */
package com.quabenix.chcapp.ui.playlist;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.IDPlaylistModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PlaylistPresenterImp extends BasePresenter<PlaylistContract.PlaylistView>
    implements PlaylistContract.PlaylistPresenter {

    private MusicApi musicApi;

    @Inject
    PlaylistPresenterImp(MusicApi musicApi) {
        this.musicApi = musicApi;
    }

    @Override
    public void getPlaylist(String id) {
        // The playlist from the response goes straight to loadPlaylist without further checks.
        addSubscribe(
            musicApi.getPlaylist(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> getView().loadPlaylist(res.getPlaylist()), e -> {

                    if (e instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else if (e instanceof ErrorModel && ((ErrorModel) e).getCode() == 401) {
                        getView().nullToken();
                    } else {
                        // A missing signed-in user surfaces as this NPE message
                        if (TextUtils.equals(
                            "Attempt to invoke virtual method 'com.google.android.gms.tasks"
                                .concat(".Task com.google.firebase.auth.FirebaseUser.getIdToken(bo")
                                .concat("olean)' on a null object reference"),
                            e.getMessage()
                        )) {
                            getView().nullToken();
                        } else {
                            getView().loadError(e.getMessage());
                        }
                    }
                })
        );
    }

    @Override
    public void sortPlaylist(String id, IDPlaylistModel songsId) {
        Map<String, String> headerSort = new HashMap<>();
        addSubscribe(
            musicApi.sortPlaylist(id, songsId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A response that is not successful reaches no view callback, and sort errors
                    // have no token case.
                    if (res.isSuccess()) {
                        getView().sortSuccess();
                    }
                }, e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                })
        );
    }
}
