/*
 * Builds DonationHistoryPresenterImp instances for injection. get() pulls a MoreApi from its
 * provider on each call and passes it to newInstance, so every call returns a new presenter.
 */
package com.quabenix.chcapp.ui.more.history;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DonationHistoryPresenterImp_Factory implements Factory<DonationHistoryPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public DonationHistoryPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public DonationHistoryPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static DonationHistoryPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new DonationHistoryPresenterImp_Factory(moreApiProvider);
  }

  /**
   * Static entry point that builds a presenter directly from a MoreApi, without a provider.
   */
  public static DonationHistoryPresenterImp newInstance(MoreApi moreApi) {
    return new DonationHistoryPresenterImp(moreApi);
  }
}
