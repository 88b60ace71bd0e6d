/*
 * Sets the fragment's injected presenter field from a provider. create builds the injector around
 * the provider. injectMembers takes one presenter from the provider and assigns it through
 * injectMPresenter, which writes the package-private mPresenter field directly.
 */
package com.quabenix.chcapp.ui.more.withcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithCardFragment_MembersInjector
    implements MembersInjector<WithCardFragment> {
  private final Provider<WithCardPresenterImp> mPresenterProvider;

  public WithCardFragment_MembersInjector(Provider<WithCardPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithCardFragment> create(
      Provider<WithCardPresenterImp> mPresenterProvider) {
    return new WithCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithCardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WithCardFragment instance,
      WithCardPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
