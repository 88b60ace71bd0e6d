/*
 * Dagger members injector for the fragment. injectMembers reads a PromotionDetailPresenterImp from
 * its Provider and stores it in the package-visible mPresenter field; the field needs that access
 * for this to work.
 */
package com.quabenix.chcapp.ui.more.promotions.promotiondetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionDetailFragment_MembersInjector implements MembersInjector<PromotionDetailFragment> {
  private final Provider<PromotionDetailPresenterImp> mPresenterProvider;

  public PromotionDetailFragment_MembersInjector(
      Provider<PromotionDetailPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromotionDetailFragment> create(
      Provider<PromotionDetailPresenterImp> mPresenterProvider) {
    return new PromotionDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromotionDetailFragment instance) {
    // Provider.get runs on each injection, so whether instances are shared is decided by the
    // component that supplies the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PromotionDetailFragment instance,
      PromotionDetailPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
