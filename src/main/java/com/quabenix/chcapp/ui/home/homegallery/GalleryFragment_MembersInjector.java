/*
 * Fills the gallery fragment's injected presenter field. injectMembers takes a presenter from the
 * provider on each call and assigns it to the package-private mPresenter, and injectMPresenter
 * does the same with a presenter the caller supplies.
 */
package com.quabenix.chcapp.ui.home.homegallery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<GalleryPresenterImp> mPresenterProvider;

  public GalleryFragment_MembersInjector(Provider<GalleryPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<GalleryPresenterImp> mPresenterProvider) {
    return new GalleryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GalleryFragment instance,
      GalleryPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
