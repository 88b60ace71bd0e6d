/*
 * Dagger factory for RadioApi: get() draws a Retrofit from restAdapterProvider every time and
 * hands it, with the stored module, to NetworkModule.provideRadioApi through the static method,
 * which callers holding both can call directly.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.RadioApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRadioApiFactory implements Factory<RadioApi> {
  private final NetworkModule module;

  /**
   * Asked for a Retrofit on each get(); whether it is the same one depends on its scope.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideRadioApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public RadioApi get() {
    return provideRadioApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideRadioApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideRadioApiFactory(module, restAdapterProvider);
  }

  public static RadioApi provideRadioApi(NetworkModule instance, Retrofit retrofit) {
    // A null from provideRadioApi fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRadioApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
