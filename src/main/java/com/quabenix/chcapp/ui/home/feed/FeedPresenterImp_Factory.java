/*
 * Creates FeedPresenterImp instances from a feed API provider and an authentication API provider.
 * Each get call asks both providers for values and passes them to newInstance, which calls the
 * constructor directly, so every get returns a new presenter. create only wraps the two providers
 * in a factory.
 */
package com.quabenix.chcapp.ui.home.feed;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.FeedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedPresenterImp_Factory implements Factory<FeedPresenterImp> {
  private final Provider<FeedApi> feedApiProvider;

  private final Provider<AuthenticationApi> authenticationApiProvider;

  public FeedPresenterImp_Factory(Provider<FeedApi> feedApiProvider,
      Provider<AuthenticationApi> authenticationApiProvider) {
    this.feedApiProvider = feedApiProvider;
    this.authenticationApiProvider = authenticationApiProvider;
  }

  @Override
  public FeedPresenterImp get() {
    return newInstance(feedApiProvider.get(), authenticationApiProvider.get());
  }

  public static FeedPresenterImp_Factory create(Provider<FeedApi> feedApiProvider,
      Provider<AuthenticationApi> authenticationApiProvider) {
    return new FeedPresenterImp_Factory(feedApiProvider, authenticationApiProvider);
  }

  public static FeedPresenterImp newInstance(FeedApi feedApi,
      AuthenticationApi authenticationApi) {
    return new FeedPresenterImp(feedApi, authenticationApi);
  }
}
