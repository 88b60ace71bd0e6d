/*
 * Sets PaymentFragment's mPresenter field from a provider. injectMembers fetches a
 * PaymentPresenterImp, and the static injectMPresenter writes it straight into the field, which is
 * why that field is package-visible.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentFragment_MembersInjector implements MembersInjector<PaymentFragment> {
  private final Provider<PaymentPresenterImp> mPresenterProvider;

  public PaymentFragment_MembersInjector(Provider<PaymentPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PaymentFragment> create(
      Provider<PaymentPresenterImp> mPresenterProvider) {
    return new PaymentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PaymentFragment instance, PaymentPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
