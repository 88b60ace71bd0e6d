/*
 * Builds AuthenticatePresenterImp for Dagger. get asks both providers for values and passes them
 * to the package-private constructor through newInstance. create wraps the providers, and
 * newInstance can also build a presenter without any providers.
 */
package com.quabenix.chcapp.ui.payment;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.others.chat.Chat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatePresenterImp_Factory implements Factory<AuthenticatePresenterImp> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<Chat> chatProvider;

  public AuthenticatePresenterImp_Factory(Provider<AuthenticationApi> authenticationApiProvider,
      Provider<Chat> chatProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public AuthenticatePresenterImp get() {
    // Constructs a new presenter on every call, using whatever the two providers return at that
    // moment.
    return newInstance(authenticationApiProvider.get(), chatProvider.get());
  }

  public static AuthenticatePresenterImp_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider, Provider<Chat> chatProvider) {
    return new AuthenticatePresenterImp_Factory(authenticationApiProvider, chatProvider);
  }

  public static AuthenticatePresenterImp newInstance(AuthenticationApi authenticationApi,
      Chat chat) {
    return new AuthenticatePresenterImp(authenticationApi, chat);
  }
}
