/*
 * Dagger member injector for ChangePasswordFragment. It sets the package-visible mPresenter field
 * from a provider on each injectMembers call, and the presenter's lifetime depends on the
 * provider's scope. The suppressed warnings cover unchecked and raw-type use in the injector.
 */
package com.quabenix.chcapp.ui.more.profile.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ChangePasswordPresenterImp> mPresenterProvider;

  public ChangePasswordFragment_MembersInjector(Provider<ChangePasswordPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ChangePasswordPresenterImp> mPresenterProvider) {
    return new ChangePasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChangePasswordFragment instance, ChangePasswordPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
