/*
 * Fills FilterFragment's package-private mPresenter field for Dagger. injectMembers asks the
 * provider for a presenter on every call and passes it to injectMPresenter, which assigns the
 * field directly, so that field cannot be private.
 */
package com.quabenix.chcapp.ui.home.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterPresenterImp> mPresenterProvider;

  public FilterFragment_MembersInjector(Provider<FilterPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<FilterPresenterImp> mPresenterProvider) {
    return new FilterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FilterFragment instance, FilterPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
