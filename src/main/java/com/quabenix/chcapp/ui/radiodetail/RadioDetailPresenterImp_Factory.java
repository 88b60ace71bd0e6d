/*
 * Builds a RadioDetailPresenterImp for injection. get() asks the RadioApi provider for an instance
 * each time and wraps it in a new presenter, so every get() call yields a separate presenter
 * object.
 */
package com.quabenix.chcapp.ui.radiodetail;

import com.quabenix.chcapp.data.network.api.RadioApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadioDetailPresenterImp_Factory implements Factory<RadioDetailPresenterImp> {
  private final Provider<RadioApi> radioApiProvider;

  public RadioDetailPresenterImp_Factory(Provider<RadioApi> radioApiProvider) {
    this.radioApiProvider = radioApiProvider;
  }

  @Override
  public RadioDetailPresenterImp get() {
    return newInstance(radioApiProvider.get());
  }

  public static RadioDetailPresenterImp_Factory create(Provider<RadioApi> radioApiProvider) {
    return new RadioDetailPresenterImp_Factory(radioApiProvider);
  }

  /**
   * Lets callers that already hold a RadioApi construct the presenter without a provider.
   */
  public static RadioDetailPresenterImp newInstance(RadioApi radioApi) {
    return new RadioDetailPresenterImp(radioApi);
  }
}
