/*
 * Builds DialogCountryPresenterImp for Dagger: get asks the MusicApi provider for an instance and
 * passes it to the constructor, so each get returns a new presenter. create wraps a provider, and
 * newInstance builds directly from a given MusicApi.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogCountryPresenterImp_Factory implements Factory<DialogCountryPresenterImp> {
  private final Provider<MusicApi> musicApiProvider;

  public DialogCountryPresenterImp_Factory(Provider<MusicApi> musicApiProvider) {
    this.musicApiProvider = musicApiProvider;
  }

  @Override
  public DialogCountryPresenterImp get() {
    return newInstance(musicApiProvider.get());
  }

  public static DialogCountryPresenterImp_Factory create(Provider<MusicApi> musicApiProvider) {
    return new DialogCountryPresenterImp_Factory(musicApiProvider);
  }

  public static DialogCountryPresenterImp newInstance(MusicApi musicApi) {
    return new DialogCountryPresenterImp(musicApi);
  }
}
