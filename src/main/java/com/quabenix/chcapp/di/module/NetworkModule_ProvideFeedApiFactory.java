/*
 * Dagger factory for FeedApi: each get() takes a Retrofit from restAdapterProvider and hands it
 * with the module to NetworkModule.provideFeedApi through the static helper, which callers holding
 * both values can also use directly.
 */
package com.quabenix.chcapp.di.module;

import com.quabenix.chcapp.data.network.api.FeedApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFeedApiFactory implements Factory<FeedApi> {
  private final NetworkModule module;

  /**
   * Read on every get() rather than once at construction.
   */
  private final Provider<Retrofit> restAdapterProvider;

  public NetworkModule_ProvideFeedApiFactory(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public FeedApi get() {
    return provideFeedApi(module, restAdapterProvider.get());
  }

  public static NetworkModule_ProvideFeedApiFactory create(NetworkModule module, Provider<Retrofit> restAdapterProvider) {
    return new NetworkModule_ProvideFeedApiFactory(module, restAdapterProvider);
  }

  public static FeedApi provideFeedApi(NetworkModule instance, Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this text when the module returns null, since
    // the method isn't marked @Nullable.
    return Preconditions.checkNotNull(instance.provideFeedApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
