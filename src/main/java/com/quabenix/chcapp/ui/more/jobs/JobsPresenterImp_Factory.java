/*
 * Builds JobsPresenterImp for Dagger. get pulls a MoreApi from the provider and constructs a new
 * presenter on every call, so this factory never reuses an instance.
 */
package com.quabenix.chcapp.ui.more.jobs;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobsPresenterImp_Factory implements Factory<JobsPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public JobsPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public JobsPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static JobsPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new JobsPresenterImp_Factory(moreApiProvider);
  }

  /**
   * Direct constructor call that needs no provider.
   */
  public static JobsPresenterImp newInstance(MoreApi moreApi) {
    return new JobsPresenterImp(moreApi);
  }
}
