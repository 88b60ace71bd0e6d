/*
 * Hands AddCardFragment its presenter: injectMembers draws one AddCardPresenterImp from the
 * provider on each call and passes it to the static injectMPresenter, which writes the
 * package-visible mPresenter field.
 */
package com.quabenix.chcapp.ui.more.give.addcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<AddCardPresenterImp> mPresenterProvider;

  public AddCardFragment_MembersInjector(Provider<AddCardPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCardFragment> create(
      Provider<AddCardPresenterImp> mPresenterProvider) {
    return new AddCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a presenter built elsewhere can be placed in the field without a provider.
   */
  public static void injectMPresenter(
      AddCardFragment instance, AddCardPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
