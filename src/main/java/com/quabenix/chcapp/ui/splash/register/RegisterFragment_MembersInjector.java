/*
 * Fills RegisterFragment's mPresenter field for Dagger, asking the provider for a presenter on
 * each injectMembers call.
 */
package com.quabenix.chcapp.ui.splash.register;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenterImp> mPresenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenterImp> mPresenterProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter has to stay non-private and in this package.
   */
  public static void injectMPresenter(RegisterFragment instance,
      RegisterPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
