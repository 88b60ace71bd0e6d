/*
 * Dagger member injector for CreateAccountFragment. It assigns the package-visible mPresenter
 * field from a provider on each injectMembers call, and the provider's scope decides whether the
 * presenter is shared. The suppressed warnings cover unchecked and raw-type use.
 */
package com.quabenix.chcapp.ui.splash.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<CreateAccountImp> mPresenterProvider;

  public CreateAccountFragment_MembersInjector(Provider<CreateAccountImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateAccountFragment> create(
      Provider<CreateAccountImp> mPresenterProvider) {
    return new CreateAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateAccountFragment instance, CreateAccountImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
