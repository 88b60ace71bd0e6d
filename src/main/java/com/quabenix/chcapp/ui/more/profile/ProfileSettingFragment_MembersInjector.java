/*
 * Sets the fragment's mPresenter field from a Provider of ProfileSettingPresenterImp. The static
 * create and injectMPresenter entry points let the component build this injector or set the field
 * directly. Each injectMembers call takes a new get() from the provider, and the package-private
 * field is assigned from the same package.
 */
package com.quabenix.chcapp.ui.more.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingFragment_MembersInjector implements MembersInjector<ProfileSettingFragment> {
  private final Provider<ProfileSettingPresenterImp> mPresenterProvider;

  public ProfileSettingFragment_MembersInjector(Provider<ProfileSettingPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileSettingFragment> create(
      Provider<ProfileSettingPresenterImp> mPresenterProvider) {
    return new ProfileSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingFragment instance) {
    // Whether get() returns a shared or a new presenter depends on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProfileSettingFragment instance,
      ProfileSettingPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
