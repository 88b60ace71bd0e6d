package com.quabenix.chcapp.ui.splash.signin;

import com.quabenix.chcapp.others.chat.Chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInPresenterImp> mPresenterProvider;

  private final Provider<Chat> chatProvider;

  public SignInFragment_MembersInjector(
      Provider<SignInPresenterImp> mPresenterProvider, Provider<Chat> chatProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInPresenterImp> mPresenterProvider, Provider<Chat> chatProvider) {
    return new SignInFragment_MembersInjector(mPresenterProvider, chatProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectChat(instance, chatProvider.get());
  }

  /**
   * Injects the {@code mPresenterProvider} value into the {@code mPresenter} field of an instance of
   * {@code SignInFragment}.
   */
  public static void injectMPresenter(
      SignInFragment instance, SignInPresenterImp mPresenterProvider) {
    instance.mPresenter = mPresenterProvider;
  }

  /**
   * Injects the {@code chatProvider} value into the {@code chat} field of an instance of {@code
   * SignInFragment}.
   */
  public static void injectChat(SignInFragment instance, Chat chatProvider) {
    instance.chat = chatProvider;
  }
}
