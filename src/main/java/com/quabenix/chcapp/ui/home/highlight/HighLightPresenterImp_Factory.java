/*
 * Builds the highlight presenter for injection. Each get() pulls a HomeApi from the provider and
 * constructs a new presenter, and newInstance builds one from an API the caller already holds.
 */
package com.quabenix.chcapp.ui.home.highlight;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighLightPresenterImp_Factory implements Factory<HighLightPresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public HighLightPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HighLightPresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static HighLightPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new HighLightPresenterImp_Factory(homeApiProvider);
  }

  public static HighLightPresenterImp newInstance(HomeApi homeApi) {
    return new HighLightPresenterImp(homeApi);
  }
}
