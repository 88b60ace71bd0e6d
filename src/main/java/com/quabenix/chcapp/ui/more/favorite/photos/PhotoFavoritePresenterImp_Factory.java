/*
 * Builds presenters for injection: get asks the HomeApi provider for an instance on each call and
 * passes it to the presenter constructor through newInstance, while create wraps a provider in a
 * new factory.
 */
package com.quabenix.chcapp.ui.more.favorite.photos;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoFavoritePresenterImp_Factory implements Factory<PhotoFavoritePresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public PhotoFavoritePresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public PhotoFavoritePresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static PhotoFavoritePresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new PhotoFavoritePresenterImp_Factory(homeApiProvider);
  }

  /**
   * Can be called directly when a HomeApi is already at hand, without a provider.
   */
  public static PhotoFavoritePresenterImp newInstance(HomeApi homeApi) {
    return new PhotoFavoritePresenterImp(homeApi);
  }
}
