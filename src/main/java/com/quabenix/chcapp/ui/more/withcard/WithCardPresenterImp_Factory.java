/*
 * Builds the card presenter for dependency injection. get takes a MoreApi from the provider on
 * each call and passes it to newInstance, so every call constructs a new presenter.
 */
package com.quabenix.chcapp.ui.more.withcard;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithCardPresenterImp_Factory implements Factory<WithCardPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public WithCardPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public WithCardPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static WithCardPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new WithCardPresenterImp_Factory(moreApiProvider);
  }

  public static WithCardPresenterImp newInstance(MoreApi moreApi) {
    return new WithCardPresenterImp(moreApi);
  }
}
