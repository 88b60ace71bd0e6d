/*
 * Dagger factory for MusicApi that pairs the stored NetworkModule with a Retrofit obtained from
 * the provider at every get(); the static provideMusicApi performs the same call for callers with
 * both values in hand.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMusicApiFactory implements Factory<MusicApi> {
  private final NetworkModule module;

  /**
   * Queried anew on every get(); its scope decides whether the same Retrofit comes back.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideMusicApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MusicApi get() {
    return provideMusicApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideMusicApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideMusicApiFactory(module, restAdapterProvider);
  }

  public static MusicApi provideMusicApi(NetworkModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMusicApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
