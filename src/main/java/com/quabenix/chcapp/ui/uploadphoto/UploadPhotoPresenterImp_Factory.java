/*
 * Supplies UploadPhotoPresenterImp instances for dependency injection. get fetches an
 * AuthenticationApi from the stored provider each time and passes it to newInstance, so every call
 * returns a new presenter. create wraps a provider in a factory, and newInstance builds a
 * presenter from an API it is given.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoPresenterImp_Factory implements Factory<UploadPhotoPresenterImp> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  public UploadPhotoPresenterImp_Factory(Provider<AuthenticationApi> authenticationApiProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public UploadPhotoPresenterImp get() {
    return newInstance(authenticationApiProvider.get());
  }

  public static UploadPhotoPresenterImp_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider) {
    return new UploadPhotoPresenterImp_Factory(authenticationApiProvider);
  }

  public static UploadPhotoPresenterImp newInstance(AuthenticationApi authenticationApi) {
    return new UploadPhotoPresenterImp(authenticationApi);
  }
}
