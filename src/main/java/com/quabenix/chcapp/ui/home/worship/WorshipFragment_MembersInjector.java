/*
 * Fills WorshipFragment's presenter field. injectMembers takes a presenter from the provider and
 * passes it to injectMPresenter, which assigns it to the fragment's package-visible field; create
 * only wraps a provider.
 */
package com.quabenix.chcapp.ui.home.worship;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorshipFragment_MembersInjector implements MembersInjector<WorshipFragment> {
  private final Provider<WorshipPresenterImp> mPresenterProvider;

  public WorshipFragment_MembersInjector(Provider<WorshipPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorshipFragment> create(
      Provider<WorshipPresenterImp> mPresenterProvider) {
    return new WorshipFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorshipFragment instance) {
    // Each injection asks the provider again, so whether fragments share a presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorshipFragment instance, WorshipPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
