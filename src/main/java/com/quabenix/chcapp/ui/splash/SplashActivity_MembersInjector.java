/*
 * Fills SplashActivity's package-private mPresenter for Dagger. injectMembers takes a presenter
 * from the provider on each call and hands it to the static injectMPresenter. That method assigns
 * the field directly and can also be called on its own.
 */
package com.quabenix.chcapp.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenterImp> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenterImp> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance, SplashPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
