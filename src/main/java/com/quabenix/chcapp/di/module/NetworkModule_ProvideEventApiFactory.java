/*
 * Dagger factory for EventApi that pairs the stored NetworkModule with a Retrofit fetched from the
 * provider on each get(); the static provideEventApi does the same for callers holding both
 * values.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.EventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final NetworkModule module;

  /**
   * Asked afresh on every get(); whether the Retrofit is shared depends on the scope of this
   * provider.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideEventApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public EventApi get() {
    return provideEventApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideEventApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideEventApiFactory(module, restAdapterProvider);
  }

  public static EventApi provideEventApi(NetworkModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException carrying this message if provideEventApi returns null.
    return Preconditions.checkNotNull(instance.provideEventApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
