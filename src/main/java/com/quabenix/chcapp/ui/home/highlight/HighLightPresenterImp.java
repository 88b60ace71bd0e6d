/*
 * Fetches one page of highlight videos, ten per page, from the home API on an IO thread, and hands
 * the items and total to the attached view on the main thread. Failures split two ways: a
 * no-connectivity exception goes to errorNetWork, and anything else goes to loadError with the
 * throwable's message.
 */
package com.quabenix.chcapp.ui.home.highlight;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HighLightPresenterImp extends BasePresenter<HighLightContract.HighLightView>
    implements HighLightContract.HighLightPresenter {

  HomeApi homeApi;

  @Inject
  public HighLightPresenterImp(HomeApi homeApi) {
    this.homeApi = homeApi;
  }

  @Override
  public void getListHighLight(int page) {
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    params.put("per_page", 10);
    // addSubscribe keeps this subscription with the base presenter.
    addSubscribe(homeApi.getHighLightVideos(params).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(highLightModel -> getView().loadListHighLight(highLightModel.getItems(), highLightModel.getTotal()),
            throwable -> {
              if (throwable instanceof NetworkModule.NoConnectivityException) {
                getView().errorNetWork();
              } else {
                getView().loadError(throwable.getMessage());
              }
            }));
  }
}
