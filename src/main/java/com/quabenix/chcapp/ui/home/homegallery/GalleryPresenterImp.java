/*
 * Fetches gallery photos in pages of ten from the home API on an IO thread and delivers them on
 * the main thread, either the public gallery or a favourites list that needs a token. Both fetches
 * pass the view the models plus a list of each model's URL in the same order. Errors are routed by
 * kind: no connectivity goes to errorNetWork, token problems in the favourites fetch go to
 * nullToken, and the rest go to loadError with the message.
 */
package com.quabenix.chcapp.ui.home.homegallery;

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

public class GalleryPresenterImp extends BasePresenter<GalleryContract.GalleryView>
    implements GalleryContract.GalleryPresenter {

  HomeApi homeApi;

  @Inject
  public GalleryPresenterImp(HomeApi homeApi) {
    this.homeApi = homeApi;
  }

  @Override
  public void getListGallery(int page) {
    Map<String, Object> params = new HashMap<>();
    params.put("per_page", 10);
    params.put("page", page);
    addSubscribe(homeApi.getGalleries(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resGalleryModel -> {
          // listUrl entry i is the URL of model i, so both lists share indexes; an empty page
          // yields two empty lists.
          List<String> listUrl = new ArrayList<>();
          for (int i = 0; i < resGalleryModel.getmGalleries().size(); i++) {
            listUrl.add(resGalleryModel.getmGalleries().get(i).getUrl());
          }
          getView().loadListGallery(resGalleryModel.getmGalleries(), listUrl);
        }, throwable -> {
          if (throwable instanceof NetworkModule.NoConnectivityException) {
            getView().errorNetWork();
          } else {
            getView().loadError(throwable.getMessage());
          }
        }));
  }

  @Override
  public void getListPhotoFavourite(String token, int page) {
    Map<String, Object> params = new HashMap<>();
    // The same paging parameters as the public gallery, with the token sent as a separate argument
    // to the API.
    params.put("page", page);
    params.put("per_page", 10);
    addSubscribe(homeApi.getPhotoFavourite(token, params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resGalleryModel -> {
          List<String> listUrl = new ArrayList<>();
          for (int i = 0; i < resGalleryModel.getmGalleries().size(); i++) {
            listUrl.add(resGalleryModel.getmGalleries().get(i).getUrl());
          }
          getView().loadListGallery(resGalleryModel.getmGalleries(), listUrl);
        }, throwable -> {
          if (throwable instanceof NetworkModule.NoConnectivityException) {
            getView().errorNetWork();
          } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
            getView().nullToken();
          }else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",throwable.getMessage())) {
            getView().nullToken();
          }else {
            getView().loadError(throwable.getMessage());
          }
        }));
  }
}
