/*
 * Dagger factory for Retrofit that needs only the NetworkModule, as createRetrofit takes no
 * arguments; every get() calls createRetrofit again, building a new client and Retrofit each time.
 */
package com.quabenix.chcapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_CreateRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_CreateRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return createRetrofit(module);
  }

  public static NetworkModule_CreateRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_CreateRetrofitFactory(module);
  }

  public static Retrofit createRetrofit(NetworkModule instance) {
    // A null from createRetrofit becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
