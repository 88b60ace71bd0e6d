/*
 * Builds MessageDetailPresenterImp for injection. get takes a MessageApi from its provider and
 * passes it through newInstance to the package-visible constructor, so every get returns a new
 * presenter.
 */
package com.quabenix.chcapp.ui.more.messages.messagedetail;

import com.quabenix.chcapp.data.network.api.MessageApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailPresenterImp_Factory implements Factory<MessageDetailPresenterImp> {
  private final Provider<MessageApi> messageApiProvider;

  public MessageDetailPresenterImp_Factory(Provider<MessageApi> messageApiProvider) {
    this.messageApiProvider = messageApiProvider;
  }

  @Override
  public MessageDetailPresenterImp get() {
    return newInstance(messageApiProvider.get());
  }

  /**
   * create is the static entry point that wires the factory to a MessageApi provider.
   */
  public static MessageDetailPresenterImp_Factory create(Provider<MessageApi> messageApiProvider) {
    return new MessageDetailPresenterImp_Factory(messageApiProvider);
  }

  /** Proxies {@link MessageDetailPresenterImp#MessageDetailPresenterImp(MessageApi)}. */
  public static MessageDetailPresenterImp newInstance(MessageApi messageApi) {
    return new MessageDetailPresenterImp(messageApi);
  }
}
