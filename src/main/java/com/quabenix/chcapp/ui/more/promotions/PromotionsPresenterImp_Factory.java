/*
 * Builds PromotionsPresenterImp for dependency injection, taking its MoreApi from a Provider each
 * time a presenter is requested.
 */
package com.quabenix.chcapp.ui.more.promotions;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionsPresenterImp_Factory implements Factory<PromotionsPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public PromotionsPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public PromotionsPresenterImp get() {
    // Each get() builds a new presenter around whatever MoreApi the provider returns at that
    // moment.
    return newInstance(moreApiProvider.get());
  }

  public static PromotionsPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new PromotionsPresenterImp_Factory(moreApiProvider);
  }

  public static PromotionsPresenterImp newInstance(MoreApi moreApi) {
    return new PromotionsPresenterImp(moreApi);
  }
}
