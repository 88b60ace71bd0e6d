/*
 * Dagger factory for ChatApi: get() fetches a Retrofit from its provider on every call and passes
 * it with the stored NetworkModule to provideChatApi, which the static method also exposes for
 * callers that already hold both.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.ChatApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideChatApiFactory implements Factory<ChatApi> {
  private final NetworkModule module;

  /**
   * Not cached here; the provider's scoping decides whether each get() sees the same Retrofit.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideChatApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public ChatApi get() {
    return provideChatApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideChatApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideChatApiFactory(module, restAdapterProvider);
  }

  public static ChatApi provideChatApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideChatApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
