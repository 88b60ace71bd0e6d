/*
 * Sets a FeedFragment's presenter and chat fields from two providers held since construction. Each
 * injectMembers call asks both providers for a value and passes it to a static setter that only
 * writes the field, so those setters can also be used alone on an instance.
 */
package com.quabenix.chcapp.ui.home.feed;

import com.quabenix.chcapp.others.chat.Chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedPresenterImp> mPresenterProvider;

  private final Provider<Chat> chatProvider;

  public FeedFragment_MembersInjector(Provider<FeedPresenterImp> mPresenterProvider,
      Provider<Chat> chatProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedPresenterImp> mPresenterProvider, Provider<Chat> chatProvider) {
    return new FeedFragment_MembersInjector(mPresenterProvider, chatProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The presenter is written before the chat, but each setter only assigns its field, so neither
    // step depends on the other.
    injectMPresenter(instance, mPresenterProvider.get());
    injectChat(instance, chatProvider.get());
  }

  public static void injectMPresenter(FeedFragment instance, FeedPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectChat(FeedFragment instance, Chat chat) {
    instance.chat = chat;
  }
}
