/*
 * Supplies a GiveFragment with its presenter: injectMembers pulls one GivePresenterImp from the
 * held provider and writes it straight into the fragment's mPresenter field.
 */
package com.quabenix.chcapp.ui.more.give;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiveFragment_MembersInjector implements MembersInjector<GiveFragment> {
  private final Provider<GivePresenterImp> mPresenterProvider;

  public GiveFragment_MembersInjector(Provider<GivePresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiveFragment> create(
      Provider<GivePresenterImp> mPresenterProvider) {
    return new GiveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiveFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Being static, it can set the field without an injector instance; it assigns the presenter
   * exactly as given, null included.
   */
  public static void injectMPresenter(GiveFragment instance, GivePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
