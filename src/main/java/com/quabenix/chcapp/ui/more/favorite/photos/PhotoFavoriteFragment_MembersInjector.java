/*
 * Fills the fragment's presenter field from a provider: injectMembers asks the provider for an
 * instance and passes it to the static injectMPresenter, which writes the field directly, so that
 * field must stay visible within this package.
 */
package com.quabenix.chcapp.ui.more.favorite.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFavoriteFragment_MembersInjector implements MembersInjector<PhotoFavoriteFragment> {
  private final Provider<PhotoFavoritePresenterImp> mPresenterProvider;

  public PhotoFavoriteFragment_MembersInjector(Provider<PhotoFavoritePresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhotoFavoriteFragment> create(
      Provider<PhotoFavoritePresenterImp> mPresenterProvider) {
    return new PhotoFavoriteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoFavoriteFragment instance) {
    // Each call takes a new get() from the provider; whether that yields a new presenter depends
    // on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PhotoFavoriteFragment instance,
      PhotoFavoritePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
