/*
 * Dagger factory for MessageApi that keeps the NetworkModule and a Retrofit provider; each get()
 * resolves the Retrofit and delegates to provideMessageApi, and the static form lets callers that
 * already hold both skip the instance.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMessageApiFactory implements Factory<MessageApi> {
  private final NetworkModule module;

  /**
   * Resolved on each get(), so sharing one Retrofit across calls depends on how this provider is
   * scoped.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideMessageApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MessageApi get() {
    return provideMessageApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideMessageApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideMessageApiFactory(module, restAdapterProvider);
  }

  public static MessageApi provideMessageApi(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMessageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
