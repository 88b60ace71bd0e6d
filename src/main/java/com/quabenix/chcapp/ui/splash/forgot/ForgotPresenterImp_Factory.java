/*
 * Builds presenters for Dagger. get takes an AuthenticationApi from its provider and passes it to
 * the presenter's constructor through newInstance, so each call to get returns a new
 * ForgotPresenterImp.
 */
package com.quabenix.chcapp.ui.splash.forgot;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPresenterImp_Factory implements Factory<ForgotPresenterImp> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  public ForgotPresenterImp_Factory(Provider<AuthenticationApi> authenticationApiProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public ForgotPresenterImp get() {
    return newInstance(authenticationApiProvider.get());
  }

  public static ForgotPresenterImp_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider) {
    return new ForgotPresenterImp_Factory(authenticationApiProvider);
  }

  public static ForgotPresenterImp newInstance(AuthenticationApi authenticationApi) {
    return new ForgotPresenterImp(authenticationApi);
  }
}
