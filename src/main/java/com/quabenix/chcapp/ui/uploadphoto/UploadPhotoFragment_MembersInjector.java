/*
 * Sets the presenter field on an UploadPhotoFragment during injection. injectMembers takes one
 * presenter from the provider and hands it to injectMPresenter, which assigns it directly to
 * mPresenter. This works because that field is package-private and this class is in the same
 * package.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPhotoFragment_MembersInjector implements MembersInjector<UploadPhotoFragment> {
  private final Provider<UploadPhotoPresenterImp> mPresenterProvider;

  public UploadPhotoFragment_MembersInjector(
      Provider<UploadPhotoPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadPhotoFragment> create(
      Provider<UploadPhotoPresenterImp> mPresenterProvider) {
    return new UploadPhotoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadPhotoFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UploadPhotoFragment instance,
      UploadPhotoPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
