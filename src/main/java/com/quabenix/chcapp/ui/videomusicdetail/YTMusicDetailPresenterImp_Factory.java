/*
 * Dagger Factory for YTMusicDetailPresenterImp. On each get() it asks both providers for an API
 * client and passes them to the constructor through newInstance, so every call builds a new
 * presenter.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YTMusicDetailPresenterImp_Factory
    implements Factory<YTMusicDetailPresenterImp> {
  private final Provider<MusicApi> musicApiProvider;

  private final Provider<MoreApi> moreApiProvider;

  public YTMusicDetailPresenterImp_Factory(Provider<MusicApi> musicApiProvider,
      Provider<MoreApi> moreApiProvider) {
    this.musicApiProvider = musicApiProvider;
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public YTMusicDetailPresenterImp get() {
    return newInstance(musicApiProvider.get(), moreApiProvider.get());
  }

  /**
   * Wraps the providers without resolving them; they are resolved only when get() runs.
   */
  public static YTMusicDetailPresenterImp_Factory create(Provider<MusicApi> musicApiProvider,
      Provider<MoreApi> moreApiProvider) {
    return new YTMusicDetailPresenterImp_Factory(musicApiProvider, moreApiProvider);
  }

  public static YTMusicDetailPresenterImp newInstance(MusicApi musicApi, MoreApi moreApi) {
    return new YTMusicDetailPresenterImp(musicApi, moreApi);
  }
}
