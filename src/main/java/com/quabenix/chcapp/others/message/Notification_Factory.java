/*
 * Dagger factory that builds a Notification from a MessageApi: get asks the provider for a
 * MessageApi on each call and passes it to newInstance, which calls the Notification constructor,
 * so each get returns a new Notification.
 */
package com.quabenix.chcapp.others.message;

import com.quabenix.chcapp.data.network.api.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Notification_Factory implements Factory<Notification> {
  private final Provider<MessageApi> msgApiProvider;

  public Notification_Factory(Provider<MessageApi> msgApiProvider) {
    this.msgApiProvider = msgApiProvider;
  }

  @Override
  public Notification get() {
    return newInstance(msgApiProvider.get());
  }

  public static Notification_Factory create(Provider<MessageApi> msgApiProvider) {
    return new Notification_Factory(msgApiProvider);
  }

  public static Notification newInstance(MessageApi msgApi) {
    return new Notification(msgApi);
  }
}
