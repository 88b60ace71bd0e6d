/*
 * Fills PromotionsFragment.mPresenter from a Provider. Each injectMembers call takes a value from
 * the provider and writes it straight into the package-level field, which is why that field cannot
 * be private.
 */
package com.quabenix.chcapp.ui.more.promotions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsFragment_MembersInjector implements MembersInjector<PromotionsFragment> {
  private final Provider<PromotionsPresenterImp> mPresenterProvider;

  public PromotionsFragment_MembersInjector(Provider<PromotionsPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromotionsFragment> create(
      Provider<PromotionsPresenterImp> mPresenterProvider) {
    return new PromotionsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromotionsFragment instance) {
    // Asks the provider for a new value on every call, so injecting twice can replace the
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromotionsFragment instance,
      PromotionsPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
