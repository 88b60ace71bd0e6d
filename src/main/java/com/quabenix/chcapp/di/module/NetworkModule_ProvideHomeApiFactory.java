/*
 * Dagger factory for HomeApi: get() asks restAdapterProvider for a Retrofit each time and passes
 * it, along with the stored module, to NetworkModule.provideHomeApi via the static method below.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final NetworkModule module;

  /**
   * Supplies the Retrofit lazily, at each get(), not when the factory is created.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideHomeApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideHomeApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideHomeApiFactory(module, restAdapterProvider);
  }

  public static HomeApi provideHomeApi(NetworkModule instance, Retrofit retrofit) {
    // The module method may not return null; if it does, checkNotNull throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideHomeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
