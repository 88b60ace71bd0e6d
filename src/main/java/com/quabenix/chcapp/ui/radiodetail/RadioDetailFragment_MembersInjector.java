/*
 * Sets the fragment's mPresenter field from a provider. Each injectMembers call asks the provider
 * for a presenter, and the static injectMPresenter performs the plain field assignment.
 */
package com.quabenix.chcapp.ui.radiodetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioDetailFragment_MembersInjector implements MembersInjector<RadioDetailFragment> {
  private final Provider<RadioDetailPresenterImp> mPresenterProvider;

  public RadioDetailFragment_MembersInjector(Provider<RadioDetailPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RadioDetailFragment> create(
      Provider<RadioDetailPresenterImp> mPresenterProvider) {
    return new RadioDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RadioDetailFragment instance) {
    // Whether this returns a new or a shared presenter depends on the provider given to the
    // constructor.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RadioDetailFragment instance,
      RadioDetailPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
