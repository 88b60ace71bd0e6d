/*
 * Supplies MessagesPresenterImp from held providers of MessageApi and Notification. Each get call
 * takes a value from both providers and builds a new presenter through newInstance. create wraps
 * the two providers, and newInstance builds a presenter directly from arguments the caller has
 * already resolved.
 */
package com.quabenix.chcapp.ui.more.messages;

import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.others.message.Notification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesPresenterImp_Factory implements Factory<MessagesPresenterImp> {
  private final Provider<MessageApi> messageApiProvider;

  private final Provider<Notification> notificationProvider;

  public MessagesPresenterImp_Factory(Provider<MessageApi> messageApiProvider,
      Provider<Notification> notificationProvider) {
    this.messageApiProvider = messageApiProvider;
    this.notificationProvider = notificationProvider;
  }

  @Override
  public MessagesPresenterImp get() {
    // The argument order, api first and then notification, must match the presenter's constructor.
    return newInstance(messageApiProvider.get(), notificationProvider.get());
  }

  public static MessagesPresenterImp_Factory create(Provider<MessageApi> messageApiProvider,
      Provider<Notification> notificationProvider) {
    return new MessagesPresenterImp_Factory(messageApiProvider, notificationProvider);
  }

  public static MessagesPresenterImp newInstance(MessageApi messageApi, Notification notification) {
    return new MessagesPresenterImp(messageApi, notification);
  }
}
