/*
 * Dagger members injector for VideoLiveFragment: injectMembers takes one presenter and one Chat
 * from their providers and assigns them in that order. The static inject methods do each
 * assignment alone, without an injector instance.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import com.quabenix.chcapp.others.chat.Chat;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter and chat fields by direct assignment, so both fields must stay
 * non-private and visible within this package.
 */
public final class VideoLiveFragment_MembersInjector implements MembersInjector<VideoLiveFragment> {
  /**
   * Providers are asked on every injectMembers call, so each injected fragment gets whatever
   * instance the provider returns at that moment, new or shared according to its scope.
   */
  private final Provider<VideoLivePresenterImp> mPresenterProvider;

  private final Provider<Chat> chatProvider;

  public VideoLiveFragment_MembersInjector(Provider<VideoLivePresenterImp> mPresenterProvider,
      Provider<Chat> chatProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<VideoLiveFragment> create(
      Provider<VideoLivePresenterImp> mPresenterProvider, Provider<Chat> chatProvider) {
    return new VideoLiveFragment_MembersInjector(mPresenterProvider, chatProvider);
  }

  @Override
  public void injectMembers(VideoLiveFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectChat(instance, chatProvider.get());
  }

  public static void injectMPresenter(VideoLiveFragment instance, VideoLivePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectChat(VideoLiveFragment instance, Chat chat) {
    instance.chat = chat;
  }
}
