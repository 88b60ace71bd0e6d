/*
 * Dagger factory for AddCardPresenterImp. get asks the MoreApi provider on every call and builds a
 * new presenter each time, while create and newInstance let component code build the factory or
 * the presenter directly.
 */
package com.quabenix.chcapp.ui.more.give.addcard;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCardPresenterImp_Factory implements Factory<AddCardPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public AddCardPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public AddCardPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static AddCardPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new AddCardPresenterImp_Factory(moreApiProvider);
  }

  public static AddCardPresenterImp newInstance(MoreApi moreApi) {
    return new AddCardPresenterImp(moreApi);
  }
}
