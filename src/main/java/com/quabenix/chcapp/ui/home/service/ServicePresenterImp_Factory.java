/*
 * Builds ServicePresenterImp instances. get asks the HomeApi provider for an instance on each
 * call, while newInstance builds a presenter from an API already in hand; both can reach the
 * package-access constructor because they share its package.
 */
package com.quabenix.chcapp.ui.home.service;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenterImp_Factory implements Factory<ServicePresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public ServicePresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public ServicePresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static ServicePresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new ServicePresenterImp_Factory(homeApiProvider);
  }

  public static ServicePresenterImp newInstance(HomeApi homeApi) {
    return new ServicePresenterImp(homeApi);
  }
}
