/*
 * Fills the fragment's injected presenter field. injectMembers takes one presenter from the
 * provider per call and writes it straight into mPresenter, which works because that field is
 * package-private and this class shares its package.
 */
package com.quabenix.chcapp.ui.home.highlight;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HighLightFragment_MembersInjector implements MembersInjector<HighLightFragment> {
  private final Provider<HighLightPresenterImp> mPresenterProvider;

  public HighLightFragment_MembersInjector(Provider<HighLightPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HighLightFragment> create(
      Provider<HighLightPresenterImp> mPresenterProvider) {
    return new HighLightFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HighLightFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HighLightFragment instance,
      HighLightPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
