/*
 * Dagger factory for AuthenticationApi, produced by the module method provideRegisterApi: each
 * get() fetches a Retrofit from the provider and passes it with the stored NetworkModule through
 * the static method of the same name.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRegisterApiFactory implements Factory<AuthenticationApi> {
  private final NetworkModule module;

  /**
   * Read at every get(), so the Retrofit used is whatever the provider yields at that moment.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideRegisterApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public AuthenticationApi get() {
    return provideRegisterApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideRegisterApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideRegisterApiFactory(module, restAdapterProvider);
  }

  public static AuthenticationApi provideRegisterApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull turns a null AuthenticationApi into a NullPointerException with this message,
    // since provideRegisterApi isn't marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRegisterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
