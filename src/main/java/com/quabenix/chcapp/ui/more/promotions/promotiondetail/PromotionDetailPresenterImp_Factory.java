/*
 * Dagger factory that builds PromotionDetailPresenterImp. Each get call reads MoreApi from the
 * provider and passes it to the package-visible constructor; newInstance builds one from a MoreApi
 * the caller already has.
 */
package com.quabenix.chcapp.ui.more.promotions.promotiondetail;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDetailPresenterImp_Factory implements Factory<PromotionDetailPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public PromotionDetailPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public PromotionDetailPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static PromotionDetailPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new PromotionDetailPresenterImp_Factory(moreApiProvider);
  }

  public static PromotionDetailPresenterImp newInstance(MoreApi moreApi) {
    return new PromotionDetailPresenterImp(moreApi);
  }
}
