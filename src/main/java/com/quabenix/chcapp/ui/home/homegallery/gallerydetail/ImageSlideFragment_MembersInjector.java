/*
 * Sets the injected presenter field of an ImageSlideFragment. injectMembers takes a presenter from
 * the provider on each call and assigns it through the static injectMPresenter.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageSlideFragment_MembersInjector implements MembersInjector<ImageSlideFragment> {
  private final Provider<ImageSlidePresenterImp> mPresenterProvider;

  public ImageSlideFragment_MembersInjector(Provider<ImageSlidePresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImageSlideFragment> create(
      Provider<ImageSlidePresenterImp> mPresenterProvider) {
    return new ImageSlideFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImageSlideFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ImageSlideFragment instance, ImageSlidePresenterImp mPresenter) {
    // This writes the package-private field directly, so the class has to stay in the fragment's
    // package.
    instance.mPresenter = mPresenter;
  }
}
