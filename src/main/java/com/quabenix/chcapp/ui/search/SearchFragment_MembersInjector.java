/*
 * Assigns SearchFragment's injected presenter for Dagger: injectMembers takes one instance from
 * the provider and writes it into the package-private mPresenter field through injectMPresenter.
 */
package com.quabenix.chcapp.ui.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchPresenterImp> mPresenterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenterImp> mPresenterProvider) {
    return new SearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Calls get() on each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SearchFragment instance, SearchPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
