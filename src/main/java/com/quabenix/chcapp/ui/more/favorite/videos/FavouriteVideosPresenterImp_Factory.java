/*
 * Dagger Factory for FavouriteVideosPresenterImp. get() pulls a MoreApi from the held provider and
 * builds a new presenter on every call. create wraps a provider in a factory, and newInstance
 * builds a presenter directly from an existing MoreApi.
 */
package com.quabenix.chcapp.ui.more.favorite.videos;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteVideosPresenterImp_Factory implements Factory<FavouriteVideosPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public FavouriteVideosPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public FavouriteVideosPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static FavouriteVideosPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new FavouriteVideosPresenterImp_Factory(moreApiProvider);
  }

  public static FavouriteVideosPresenterImp newInstance(MoreApi moreApi) {
    return new FavouriteVideosPresenterImp(moreApi);
  }
}
