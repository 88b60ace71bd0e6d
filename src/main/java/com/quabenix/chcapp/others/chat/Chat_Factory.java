/*
 * Dagger factory that builds Chat objects from a provided ChatApi. Each get call asks the provider
 * for a ChatApi and constructs a new Chat; newInstance does the same construction without a
 * provider.
 */
package com.quabenix.chcapp.others.chat;

import com.quabenix.chcapp.data.network.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Chat_Factory implements Factory<Chat> {
  private final Provider<ChatApi> chatApiProvider;

  public Chat_Factory(Provider<ChatApi> chatApiProvider) {
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public Chat get() {
    return newInstance(chatApiProvider.get());
  }

  /**
   * Static entry point that wraps a ChatApi provider in a new factory.
   */
  public static Chat_Factory create(Provider<ChatApi> chatApiProvider) {
    return new Chat_Factory(chatApiProvider);
  }

  public static Chat newInstance(ChatApi chatApi) {
    return new Chat(chatApi);
  }
}
