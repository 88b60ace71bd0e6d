/*
 * Dagger factory that builds VideoLivePresenterImp from providers for its three API dependencies.
 * create() wraps the providers in a factory. get() takes one value from each provider and hands
 * them to newInstance, which calls the injectable constructor.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import com.quabenix.chcapp.data.network.api.ChatApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLivePresenterImp_Factory implements Factory<VideoLivePresenterImp> {
  private final Provider<MusicApi> musicApiProvider;

  private final Provider<MoreApi> moreApiProvider;

  private final Provider<ChatApi> chatApiProvider;

  public VideoLivePresenterImp_Factory(
      Provider<MusicApi> musicApiProvider,
      Provider<MoreApi> moreApiProvider,
      Provider<ChatApi> chatApiProvider) {
    this.musicApiProvider = musicApiProvider;
    this.moreApiProvider = moreApiProvider;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public VideoLivePresenterImp get() {
    // Each call builds a new presenter. Whether the API objects are shared or new depends on how
    // their providers are bound.
    return newInstance(musicApiProvider.get(), moreApiProvider.get(), chatApiProvider.get());
  }

  public static VideoLivePresenterImp_Factory create(
      Provider<MusicApi> musicApiProvider,
      Provider<MoreApi> moreApiProvider,
      Provider<ChatApi> chatApiProvider) {
    return new VideoLivePresenterImp_Factory(musicApiProvider, moreApiProvider, chatApiProvider);
  }

  public static VideoLivePresenterImp newInstance(
      MusicApi musicApi, MoreApi moreApi, ChatApi chatApi) {
    return new VideoLivePresenterImp(musicApi, moreApi, chatApi);
  }
}
