/*
 * Puts a presenter into the fragment's mPresenter field. injectMembers takes one instance from
 * mPresenterProvider on each call and hands it to injectMPresenter, which writes the
 * package-visible field directly.
 */
package com.quabenix.chcapp.ui.more.history;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonationHistoryFragment_MembersInjector implements MembersInjector<DonationHistoryFragment> {
  private final Provider<DonationHistoryPresenterImp> mPresenterProvider;

  public DonationHistoryFragment_MembersInjector(
      Provider<DonationHistoryPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DonationHistoryFragment> create(
      Provider<DonationHistoryPresenterImp> mPresenterProvider) {
    return new DonationHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DonationHistoryFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DonationHistoryFragment instance,
      DonationHistoryPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
