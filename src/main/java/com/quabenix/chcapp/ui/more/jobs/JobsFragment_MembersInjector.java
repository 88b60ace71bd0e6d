/*
 * Sets JobsFragment's presenter field from a Dagger Provider. injectMembers asks the provider for
 * a presenter on each call and writes it straight into the package-private field.
 */
package com.quabenix.chcapp.ui.more.jobs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JobsFragment_MembersInjector implements MembersInjector<JobsFragment> {
  private final Provider<JobsPresenterImp> mPresenterProvider;

  public JobsFragment_MembersInjector(Provider<JobsPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JobsFragment> create(
      Provider<JobsPresenterImp> mPresenterProvider) {
    return new JobsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JobsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static form used when the presenter is already at hand; it only assigns the field.
   */
  public static void injectMPresenter(JobsFragment instance, JobsPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
