/*
 * Sets the fragment's mPresenter field. injectMembers takes one presenter from the provider on
 * each call, while injectMPresenter writes a presenter it is given straight into the field.
 */
package com.quabenix.chcapp.ui.music.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterCityWorshipFragment_MembersInjector
    implements MembersInjector<FilterCityWorshipFragment> {
  private final Provider<FilterCityWorshipPresenterImp> mPresenterProvider;

  public FilterCityWorshipFragment_MembersInjector(
      Provider<FilterCityWorshipPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FilterCityWorshipFragment> create(
      Provider<FilterCityWorshipPresenterImp> mPresenterProvider) {
    return new FilterCityWorshipFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FilterCityWorshipFragment instance) {
    // This must run before the fragment uses mPresenter, which onCreateView does right after
    // injecting.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(FilterCityWorshipFragment instance,
      FilterCityWorshipPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
