/*
 * Implements a Dagger factory for FavoritePresenterImp: each get call asks the provider for a
 * MoreApi and passes it to newInstance, which calls the constructor. This factory keeps no
 * instance, so each get call returns a new presenter. The static create and newInstance methods
 * let the factory and the presenter be built without an instance of this class.
 */
package com.quabenix.chcapp.ui.more.favorite;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class FavoritePresenterImp_Factory implements Factory<FavoritePresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public FavoritePresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public FavoritePresenterImp get() {
    return newInstance(moreApiProvider.get());}

  public static FavoritePresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
        return new FavoritePresenterImp_Factory(moreApiProvider);}

  /** Proxies {@link FavoritePresenterImp#FavoritePresenterImp(MoreApi) constructor}. */
  public static FavoritePresenterImp newInstance(MoreApi moreApi) {
    return new FavoritePresenterImp(moreApi);}
}
