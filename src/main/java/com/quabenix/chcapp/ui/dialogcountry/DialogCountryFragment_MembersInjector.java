/*
 * Fills DialogCountryFragment's injected presenter for Dagger: injectMembers takes a value from
 * the provider and writes it straight into mPresenter. That field therefore must not be private.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogCountryFragment_MembersInjector implements MembersInjector<DialogCountryFragment> {
  private final Provider<DialogCountryPresenterImp> mPresenterProvider;

  public DialogCountryFragment_MembersInjector(Provider<DialogCountryPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogCountryFragment> create(Provider<DialogCountryPresenterImp> mPresenterProvider) {
    return new DialogCountryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialogCountryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DialogCountryFragment instance,
      DialogCountryPresenterImp mPresenter) {
    // Direct field assignment with no null check on either argument.
    instance.mPresenter = mPresenter;
  }
}
