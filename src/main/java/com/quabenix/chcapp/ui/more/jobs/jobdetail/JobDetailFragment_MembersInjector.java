/*
 * Writes a JobDetailPresenterImp from a Dagger Provider into JobDetailFragment's package-private
 * presenter field. injectMembers asks the provider for an instance on every call.
 */
package com.quabenix.chcapp.ui.more.jobs.jobdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobDetailFragment_MembersInjector implements MembersInjector<JobDetailFragment> {
  private final Provider<JobDetailPresenterImp> mPresenterProvider;

  public JobDetailFragment_MembersInjector(Provider<JobDetailPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobDetailFragment> create(
      Provider<JobDetailPresenterImp> mPresenterProvider) {
    return new JobDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static assignment used when the presenter is already built; it touches nothing else.
   */
  public static void injectMPresenter(JobDetailFragment instance,
      JobDetailPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
