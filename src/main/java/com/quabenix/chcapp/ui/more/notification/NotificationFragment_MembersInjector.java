/*
 * Dagger member injector for NotificationFragment. It writes the package-visible mPresenter field
 * directly from a provider, which is why that field cannot be private. Each injectMembers call
 * takes a value from the provider. Whether that value is a new presenter depends on the provider's
 * scope.
 */
package com.quabenix.chcapp.ui.more.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationFragment_MembersInjector implements MembersInjector<NotificationFragment> {
  private final Provider<NotificationPresenterImp> mPresenterProvider;

  public NotificationFragment_MembersInjector(Provider<NotificationPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationFragment> create(
      Provider<NotificationPresenterImp> mPresenterProvider) {
    return new NotificationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NotificationFragment instance,
      NotificationPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
