/*
 * Builds DialogOptionPresenterImp for Dagger: get asks the MusicApi provider for an instance and
 * passes it to the constructor, so each get returns a new presenter. create wraps a provider, and
 * newInstance builds directly from a given MusicApi.
 */
package com.quabenix.chcapp.ui.dialogoption;

import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogOptionPresenterImp_Factory implements Factory<DialogOptionPresenterImp> {
  private final Provider<MusicApi> musicApiProvider;

  public DialogOptionPresenterImp_Factory(Provider<MusicApi> musicApiProvider) {
    this.musicApiProvider = musicApiProvider;
  }

  @Override
  public DialogOptionPresenterImp get() {
    return newInstance(musicApiProvider.get());
  }

  public static DialogOptionPresenterImp_Factory create(Provider<MusicApi> musicApiProvider) {
    return new DialogOptionPresenterImp_Factory(musicApiProvider);
  }

  public static DialogOptionPresenterImp newInstance(MusicApi musicApi) {
    return new DialogOptionPresenterImp(musicApi);
  }
}
