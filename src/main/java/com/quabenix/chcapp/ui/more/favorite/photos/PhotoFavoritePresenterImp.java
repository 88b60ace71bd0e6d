/*
 * Fetches favourite photos twenty per page and removes photos by id through the home API, running
 * each request on the IO scheduler and answering the attached view on the main thread. Each
 * subscription is handed to addSubscribe. Both calls sort failures the same way: no connectivity
 * goes to errorNetWork, an error model with code 401 or one exact message text goes to nullToken,
 * and anything else goes to loadError with the message.
 */
package com.quabenix.chcapp.ui.more.favorite.photos;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PhotoFavoritePresenterImp extends BasePresenter<PhotoFavoriteContract.PhotoFavoriteView> implements  PhotoFavoriteContract.PhotoFavoritePresenter{

    HomeApi homeApi;
    @Inject
    public PhotoFavoritePresenterImp(HomeApi homeApi) {
        this.homeApi = homeApi;
    }



    @Override
    public void getPhotos( String token,int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("per_page", 20);
        addSubscribe(homeApi.getPhotoFavourite(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Collects each photo's URL in the same order as the galleries; the fragment
                    // receives this list, but its loadPhotos uses only the models and the total.
                    List<String> lisUrl = new ArrayList<>();
                    for (int i = 0; i < res.getmGalleries().size(); i++) {
                        lisUrl.add(res.getmGalleries().get(i).getUrl());
                    }
                    getView().loadPhotos(res.getmGalleries(),lisUrl,res.getTotal());
                }, e -> {
                    // Checks run in order, so a connectivity error is reported as such before the
                    // 401 and message checks.
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (e instanceof ErrorModel&&((ErrorModel) e).getCode() == 401){
                        getView().nullToken();
                    }else if(TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",e.getMessage())){
                        getView().nullToken();
                    }else {
                     getView().loadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void removePhotos(String token, String photoIds) {
        // photoIds is the single comma-joined string built by the fragment; the success answer
        // carries nothing the view uses.
        addSubscribe(homeApi.removePhotos(token,photoIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    getView().removeSuccess();
                }, e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (e instanceof ErrorModel&&((ErrorModel) e).getCode() == 401){
                        getView().nullToken();
                    }else if(TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",e.getMessage())){
                        getView().nullToken();
                    }else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }


}
