/*
 * Creates PlaylistPresenterImp instances for Dagger. get takes a MusicApi from the provider on
 * each call and passes it to the constructor through newInstance, so no presenter is cached here.
 */
package com.quabenix.chcapp.ui.playlist;

import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPresenterImp_Factory implements Factory<PlaylistPresenterImp> {
  private final Provider<MusicApi> musicApiProvider;

  public PlaylistPresenterImp_Factory(Provider<MusicApi> musicApiProvider) {
    this.musicApiProvider = musicApiProvider;
  }

  @Override
  public PlaylistPresenterImp get() {
    return newInstance(musicApiProvider.get());
  }

  public static PlaylistPresenterImp_Factory create(Provider<MusicApi> musicApiProvider) {
    return new PlaylistPresenterImp_Factory(musicApiProvider);
  }

  /**
   * Static, so callers that already hold a MusicApi can build the presenter without a provider.
   */
  public static PlaylistPresenterImp newInstance(MusicApi musicApi) {
    return new PlaylistPresenterImp(musicApi);
  }
}
