/*
 * Dagger members injector for MainActivity: injectMembers takes a presenter and a Notification
 * from their providers and writes them, presenter first, straight into the activity's mPresenter
 * and notification fields. Because the static helpers assign those fields directly, the fields
 * cannot be private and must stay reachable from this package.
 */
package com.quabenix.chcapp.ui.main;

import com.quabenix.chcapp.others.message.Notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenterImp> mPresenterProvider;

  private final Provider<Notification> notificationProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenterImp> mPresenterProvider,
      Provider<Notification> notificationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenterImp> mPresenterProvider,
      Provider<Notification> notificationProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, notificationProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectNotification(instance, notificationProvider.get());
  }

  /**
   * The static helpers let generated component code set one field with a value it already holds,
   * skipping the providers.
   */
  public static void injectMPresenter(MainActivity instance, MainPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNotification(MainActivity instance, Notification notification) {
    instance.notification = notification;
  }
}
