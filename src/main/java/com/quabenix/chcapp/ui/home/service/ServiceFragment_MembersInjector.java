/*
 * Fills a ServiceFragment's presenter field from a provider. Each injectMembers call asks the
 * provider for a fresh get and assigns the result directly. This works because mPresenter has
 * package access and this class is in the same package.
 */
package com.quabenix.chcapp.ui.home.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServicePresenterImp> mPresenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServicePresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServicePresenterImp> mPresenterProvider) {
    return new ServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ServiceFragment instance, ServicePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
