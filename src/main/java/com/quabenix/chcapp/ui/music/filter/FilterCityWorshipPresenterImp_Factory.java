/*
 * Builds the presenter for injection: get asks the HomeApi provider for an api and constructs a
 * new presenter around it on each call, and newInstance does the same from an api it is given.
 */
package com.quabenix.chcapp.ui.music.filter;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterCityWorshipPresenterImp_Factory
    implements Factory<FilterCityWorshipPresenterImp> {
  private final Provider<HomeApi> homeApiProvider;

  public FilterCityWorshipPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public FilterCityWorshipPresenterImp get() {
    return newInstance(homeApiProvider.get());
  }

  public static FilterCityWorshipPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
    return new FilterCityWorshipPresenterImp_Factory(homeApiProvider);
  }

  /**
   * Used by get; it can call the package-private constructor because it is in the same package.
   */
  public static FilterCityWorshipPresenterImp newInstance(HomeApi homeApi) {
    return new FilterCityWorshipPresenterImp(homeApi);
  }
}
