/*
 * Builds RegisterPresenterImp objects for Dagger. get pulls an AuthenticationApi from its provider
 * and creates a new presenter each time, with no caching in this class.
 */
package com.quabenix.chcapp.ui.splash.register;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterImp_Factory implements Factory<RegisterPresenterImp> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  public RegisterPresenterImp_Factory(Provider<AuthenticationApi> authenticationApiProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public RegisterPresenterImp get() {
    return newInstance(authenticationApiProvider.get());
  }

  public static RegisterPresenterImp_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider) {
    return new RegisterPresenterImp_Factory(authenticationApiProvider);
  }

  public static RegisterPresenterImp newInstance(AuthenticationApi authenticationApi) {
    return new RegisterPresenterImp(authenticationApi);
  }
}
