/*
 * Builds GivePresenterImp for injection: each get pulls a MoreApi from the held provider and
 * constructs a fresh presenter with it, while newInstance does the construction alone for callers
 * that already have a MoreApi.
 */
package com.quabenix.chcapp.ui.more.give;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GivePresenterImp_Factory implements Factory<GivePresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public GivePresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public GivePresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static GivePresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new GivePresenterImp_Factory(moreApiProvider);
  }

  public static GivePresenterImp newInstance(MoreApi moreApi) {
    return new GivePresenterImp(moreApi);
  }
}
