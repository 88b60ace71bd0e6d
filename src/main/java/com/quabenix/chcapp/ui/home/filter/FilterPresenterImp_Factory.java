/*
 * Dagger factory for the presenter. Each get() pulls a HomeApi from the provider and builds a new
 * FilterPresenterImp through newInstance, and create wraps a provider into a factory.
 */
package com.quabenix.chcapp.ui.home.filter;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenterImp_Factory implements Factory<FilterPresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public FilterPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public FilterPresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static FilterPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new FilterPresenterImp_Factory(homeApiProvider);
  }

  /**
   * Builds the presenter straight from a HomeApi without going through a provider.
   */
  public static FilterPresenterImp newInstance(HomeApi homeApi) {
    return new FilterPresenterImp(homeApi);
  }
}
