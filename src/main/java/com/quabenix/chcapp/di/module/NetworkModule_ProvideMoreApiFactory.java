/*
 * Dagger factory for MoreApi: every get() pulls a Retrofit from restAdapterProvider and passes it
 * with the module to NetworkModule.provideMoreApi through the static helper, usable on its own
 * with both values.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMoreApiFactory implements Factory<MoreApi> {
  private final NetworkModule module;

  /**
   * Consulted on each get() rather than held as a single Retrofit.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideMoreApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MoreApi get() {
    return provideMoreApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideMoreApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideMoreApiFactory(module, restAdapterProvider);
  }

  public static MoreApi provideMoreApi(NetworkModule instance, Retrofit retrofit) {
    // Turns a null from provideMoreApi into a NullPointerException with this message, as the
    // method isn't @Nullable.
    return Preconditions.checkNotNull(instance.provideMoreApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
