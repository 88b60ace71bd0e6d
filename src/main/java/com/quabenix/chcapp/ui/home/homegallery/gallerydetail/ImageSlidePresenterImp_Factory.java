/*
 * Builds ImageSlidePresenterImp instances for the dependency graph, taking a HomeApi from a
 * provider each time get is called.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSlidePresenterImp_Factory implements Factory<ImageSlidePresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public ImageSlidePresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public ImageSlidePresenterImp get() {
    // Each get call creates a new presenter; newInstance builds one directly from a HomeApi the
    // caller already holds.
    return newInstance(homeApiProvider.get());
  }

  public static ImageSlidePresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new ImageSlidePresenterImp_Factory(homeApiProvider);
  }

  public static ImageSlidePresenterImp newInstance(HomeApi homeApi) {
    return new ImageSlidePresenterImp(homeApi);
  }
}
