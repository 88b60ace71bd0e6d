/*
 * Dagger factory for AllMusicPresenterImp: each get() takes a MusicApi from the provider and
 * builds a new presenter through newInstance, so no instance is kept here.
 */
package com.quabenix.chcapp.ui.allmusic;

import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllMusicPresenterImp_Factory
    implements Factory<AllMusicPresenterImp> {
  private final Provider<MusicApi>
      musicApiProvider;

  public AllMusicPresenterImp_Factory(
      Provider<MusicApi> musicApiProvider) {
    this.musicApiProvider = musicApiProvider;
  }

  @Override
  public AllMusicPresenterImp get() {
    return newInstance(musicApiProvider.get());
  }

  public static AllMusicPresenterImp_Factory create(
      Provider<MusicApi> musicApiProvider) {
    return new AllMusicPresenterImp_Factory(musicApiProvider);
  }

  /**
   * Builds the presenter directly from a MusicApi the caller already holds.
   */
  public static AllMusicPresenterImp newInstance(MusicApi musicApi) {
    return new AllMusicPresenterImp(musicApi);
  }
}
