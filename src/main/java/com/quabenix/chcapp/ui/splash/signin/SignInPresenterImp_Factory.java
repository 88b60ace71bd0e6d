/*
 * Builds SignInPresenterImp instances for dependency injection from a provider of
 * AuthenticationApi. get asks the provider for an API on every call and passes it to newInstance,
 * so each call yields a new presenter. create and newInstance are the static entry points.
 */
package com.quabenix.chcapp.ui.splash.signin;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenterImp_Factory implements Factory<SignInPresenterImp> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  public SignInPresenterImp_Factory(Provider<AuthenticationApi> authenticationApiProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public SignInPresenterImp get() {
    return newInstance(authenticationApiProvider.get());
  }

  public static SignInPresenterImp_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider) {
    return new SignInPresenterImp_Factory(authenticationApiProvider);
  }

  public static SignInPresenterImp newInstance(AuthenticationApi authenticationApi) {
    return new SignInPresenterImp(authenticationApi);
  }
}
