/*
 * Dagger members injector that fills EditCardFragment's injected presenter field. injectMembers
 * asks the provider for a presenter each time it runs.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardFragment_MembersInjector implements MembersInjector<EditCardFragment> {
  private final Provider<EditCardPresenterImp> mPresenterProvider;

  public EditCardFragment_MembersInjector(Provider<EditCardPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditCardFragment> create(
      Provider<EditCardPresenterImp> mPresenterProvider) {
    return new EditCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditCardFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      EditCardFragment instance, EditCardPresenterImp mPresenter) {
    // The field is assigned directly, so mPresenter must stay non-private and visible from this
    // package.
    instance.mPresenter = mPresenter;
  }
}
