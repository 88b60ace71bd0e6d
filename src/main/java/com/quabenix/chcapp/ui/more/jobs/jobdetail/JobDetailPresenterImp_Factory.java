/*
 * Builds JobDetailPresenterImp objects from a held MoreApi provider. Each get call takes a MoreApi
 * from that provider and passes it to the presenter constructor through newInstance, so every call
 * returns a new presenter.
 */
package com.quabenix.chcapp.ui.more.jobs.jobdetail;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDetailPresenterImp_Factory implements Factory<JobDetailPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public JobDetailPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public JobDetailPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static JobDetailPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new JobDetailPresenterImp_Factory(moreApiProvider);
  }

  /**
   * Builds a presenter straight from a MoreApi the caller already holds, without going through the
   * provider.
   */
  public static JobDetailPresenterImp newInstance(MoreApi moreApi) {
    return new JobDetailPresenterImp(moreApi);
  }
}
