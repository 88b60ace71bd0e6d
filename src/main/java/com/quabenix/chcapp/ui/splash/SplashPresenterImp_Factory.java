/*
 * Builds SplashPresenterImp for Dagger. get pulls an AuthenticationApi from the provider and
 * passes it to newInstance, so each call returns a new presenter. The static create and
 * newInstance let generated components build the factory or the presenter without a provider
 * instance.
 */
package com.quabenix.chcapp.ui.splash;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenterImp_Factory implements Factory<SplashPresenterImp> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  public SplashPresenterImp_Factory(Provider<AuthenticationApi> authenticationApiProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public SplashPresenterImp get() {
    return newInstance(authenticationApiProvider.get());
  }

  public static SplashPresenterImp_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider) {
    return new SplashPresenterImp_Factory(authenticationApiProvider);
  }

  public static SplashPresenterImp newInstance(AuthenticationApi authenticationApi) {
    return new SplashPresenterImp(authenticationApi);
  }
}
