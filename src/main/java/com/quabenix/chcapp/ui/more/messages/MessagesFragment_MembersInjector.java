/*
 * Fills MessagesFragment's two injected fields from providers. injectMembers takes one value from
 * each provider and writes it straight into the fields mPresenter and notification, which
 * therefore cannot be private. The static inject methods set each field on its own for callers
 * that already hold the value.
 */
package com.quabenix.chcapp.ui.more.messages;

import com.quabenix.chcapp.others.message.Notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<MessagesPresenterImp> mPresenterProvider;

  private final Provider<Notification> notificationProvider;

  public MessagesFragment_MembersInjector(Provider<MessagesPresenterImp> mPresenterProvider,
      Provider<Notification> notificationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<MessagesPresenterImp> mPresenterProvider,
      Provider<Notification> notificationProvider) {
    return new MessagesFragment_MembersInjector(mPresenterProvider, notificationProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    // Both fields must be set before onCreateView calls mPresenter.onAttach.
    injectMPresenter(instance, mPresenterProvider.get());
    injectNotification(instance, notificationProvider.get());
  }

  public static void injectMPresenter(MessagesFragment instance,
      MessagesPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectNotification(MessagesFragment instance, Notification notification) {
    instance.notification = notification;
  }
}
