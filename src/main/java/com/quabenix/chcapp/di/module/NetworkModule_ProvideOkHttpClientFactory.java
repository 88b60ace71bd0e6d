/*
 * Dagger factory for the cached OkHttpClient: each get() fetches the Application from appProvider
 * and passes it to NetworkModule.provideOkHttpClient, which places the disk cache under that
 * application's cache directory.
 */
package com.quabenix.chcapp.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved at each get(), when a client is requested, rather than when the factory is built.
   */
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, appProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<Application> appProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, appProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Application app) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
