/*
 * Lets Dagger fill the fragment's mPresenter field. injectMembers asks the provider for a
 * presenter on each call and assigns it through injectMPresenter, which the inject call in
 * onCreateView relies on before onAttach runs.
 */
package com.quabenix.chcapp.ui.splash.forgot;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotFragment_MembersInjector implements MembersInjector<ForgotFragment> {
  private final Provider<ForgotPresenterImp> mPresenterProvider;

  public ForgotFragment_MembersInjector(Provider<ForgotPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgotFragment> create(
      Provider<ForgotPresenterImp> mPresenterProvider) {
    return new ForgotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // Writes the field directly, so mPresenter must stay visible to this package rather than
  // private.
  public static void injectMPresenter(ForgotFragment instance, ForgotPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
