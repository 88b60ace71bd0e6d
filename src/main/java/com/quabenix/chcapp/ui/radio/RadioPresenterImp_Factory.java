/*
 * Creates RadioPresenterImp instances for Dagger. get takes a RadioApi from the provider on each
 * call and builds a new presenter through newInstance, so nothing is cached here.
 */
package com.quabenix.chcapp.ui.radio;

import com.quabenix.chcapp.data.network.api.RadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioPresenterImp_Factory implements Factory<RadioPresenterImp> {
  private final Provider<RadioApi> radioApiProvider;

  public RadioPresenterImp_Factory(Provider<RadioApi> radioApiProvider) {
    this.radioApiProvider = radioApiProvider;
  }

  @Override
  public RadioPresenterImp get() {
    return newInstance(radioApiProvider.get());
  }

  public static RadioPresenterImp_Factory create(Provider<RadioApi> radioApiProvider) {
    return new RadioPresenterImp_Factory(radioApiProvider);
  }

  public static RadioPresenterImp newInstance(RadioApi radioApi) {
    return new RadioPresenterImp(radioApi);
  }
}
