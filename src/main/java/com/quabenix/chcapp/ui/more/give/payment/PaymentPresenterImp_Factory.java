/*
 * Builds PaymentPresenterImp instances for Dagger. Each get() call takes a MoreApi from the stored
 * provider and passes it through the static newInstance to the injected constructor, while create
 * wraps a provider in a new factory.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPresenterImp_Factory implements Factory<PaymentPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public PaymentPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public PaymentPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static PaymentPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new PaymentPresenterImp_Factory(moreApiProvider);
  }

  public static PaymentPresenterImp newInstance(MoreApi moreApi) {
    return new PaymentPresenterImp(moreApi);
  }
}
