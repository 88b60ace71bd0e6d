/*
 * Sets RadioFragment's presenter field for Dagger. injectMembers takes one RadioPresenterImp from
 * the provider and assigns it through injectMPresenter. That method writes the package-visible
 * field directly, so this class must be in the same package.
 */
package com.quabenix.chcapp.ui.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioFragment_MembersInjector implements MembersInjector<RadioFragment> {
  private final Provider<RadioPresenterImp> mPresenterProvider;

  public RadioFragment_MembersInjector(Provider<RadioPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RadioFragment> create(
      Provider<RadioPresenterImp> mPresenterProvider) {
    return new RadioFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RadioFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RadioFragment instance, RadioPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
