/*
 * Fills the injected fields of AuthenticateDialog. injectMembers takes one
 * AuthenticatePresenterImp and one Chat from the providers and assigns them directly, so those
 * fields cannot be private. The dialog's onCreateView triggers this through the host activity's
 * component.
 */
package com.quabenix.chcapp.ui.payment;

import com.quabenix.chcapp.others.chat.Chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticateDialog_MembersInjector implements MembersInjector<AuthenticateDialog> {
  private final Provider<AuthenticatePresenterImp> mPresenterProvider;

  private final Provider<Chat> chatProvider;

  public AuthenticateDialog_MembersInjector(Provider<AuthenticatePresenterImp> mPresenterProvider,
      Provider<Chat> chatProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.chatProvider = chatProvider;
  }

  public static MembersInjector<AuthenticateDialog> create(
      Provider<AuthenticatePresenterImp> mPresenterProvider, Provider<Chat> chatProvider) {
    return new AuthenticateDialog_MembersInjector(mPresenterProvider, chatProvider);
  }

  @Override
  public void injectMembers(AuthenticateDialog instance) {
    // Each call asks its provider again, so whether the presenter is shared depends on how that
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
    injectChat(instance, chatProvider.get());
  }

  public static void injectMPresenter(AuthenticateDialog instance,
      AuthenticatePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectChat(AuthenticateDialog instance, Chat chat) {
    instance.chat = chat;
  }
}
