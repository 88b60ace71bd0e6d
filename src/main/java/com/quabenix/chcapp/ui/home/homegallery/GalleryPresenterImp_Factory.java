/*
 * Builds the gallery presenter for injection. Each get() pulls a HomeApi from the provider and
 * constructs a new presenter, and newInstance builds one from an API the caller already holds.
 */
package com.quabenix.chcapp.ui.home.homegallery;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenterImp_Factory implements Factory<GalleryPresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public GalleryPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public GalleryPresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static GalleryPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new GalleryPresenterImp_Factory(homeApiProvider);
  }

  public static GalleryPresenterImp newInstance(HomeApi homeApi) {
    return new GalleryPresenterImp(homeApi);
  }
}
