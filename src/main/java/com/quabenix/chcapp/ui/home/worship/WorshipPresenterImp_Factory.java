/*
 * Dagger factory for WorshipPresenterImp: each get() pulls a fresh HomeApi from the provider and
 * passes it to newInstance, so every call builds a new presenter.
 */
package com.quabenix.chcapp.ui.home.worship;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorshipPresenterImp_Factory implements Factory<WorshipPresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public WorshipPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public WorshipPresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static WorshipPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new WorshipPresenterImp_Factory(homeApiProvider);
  }

  /**
   * Builds a presenter from a HomeApi that the caller already holds, without going through a
   * provider.
   */
  public static WorshipPresenterImp newInstance(HomeApi homeApi) {
    return new WorshipPresenterImp(homeApi);
  }
}
