/*
 * Creates MainPresenterImp instances for dependency injection, pulling a MoreApi and an
 * AuthenticationApi from its two providers on each get call and passing them to the
 * package-private constructor. create wraps the providers, and newInstance builds a presenter
 * directly from already resolved APIs.
 */
package com.quabenix.chcapp.ui.main;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterImp_Factory implements Factory<MainPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  private final Provider<AuthenticationApi> authenticationApiProvider;

  public MainPresenterImp_Factory(
      Provider<MoreApi> moreApiProvider, Provider<AuthenticationApi> authenticationApiProvider) {
    this.moreApiProvider = moreApiProvider;
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public MainPresenterImp get() {
    // A new presenter is built on every call; whether the APIs behind it are shared depends on the
    // providers.
    return newInstance(moreApiProvider.get(), authenticationApiProvider.get());
  }

  public static MainPresenterImp_Factory create(
      Provider<MoreApi> moreApiProvider, Provider<AuthenticationApi> authenticationApiProvider) {
    return new MainPresenterImp_Factory(moreApiProvider, authenticationApiProvider);
  }

  public static MainPresenterImp newInstance(MoreApi moreApi, AuthenticationApi authenticationApi) {
    return new MainPresenterImp(moreApi, authenticationApi);
  }
}
