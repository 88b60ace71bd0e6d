/*
 * Builds NewsPresenterImp instances. get asks the HomeApi provider for an instance on each call
 * and passes it to the constructor, while newInstance builds a presenter from an API already in
 * hand.
 */
package com.quabenix.chcapp.ui.home.news;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenterImp_Factory implements Factory<NewsPresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public NewsPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public NewsPresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static NewsPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new NewsPresenterImp_Factory(homeApiProvider);
  }

  public static NewsPresenterImp newInstance(HomeApi homeApi) {
    return new NewsPresenterImp(homeApi);
  }
}
