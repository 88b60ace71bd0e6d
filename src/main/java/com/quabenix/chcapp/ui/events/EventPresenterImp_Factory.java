/*
 * Builds EventPresenterImp instances for Dagger. On each call, get pulls a fresh EventApi from the
 * provider and passes it to the package-private constructor. newInstance exposes that constructor
 * for direct use with an EventApi already in hand.
 */
package com.quabenix.chcapp.ui.events;

import com.quabenix.chcapp.data.network.api.EventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventPresenterImp_Factory implements Factory<EventPresenterImp> {
  private final Provider<EventApi> eventApiProvider;

  public EventPresenterImp_Factory(Provider<EventApi> eventApiProvider) {
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventPresenterImp get() {
    return newInstance(eventApiProvider.get());
  }

  public static EventPresenterImp_Factory create(Provider<EventApi> eventApiProvider) {
    return new EventPresenterImp_Factory(eventApiProvider);
  }

  public static EventPresenterImp newInstance(EventApi eventApi) {
    return new EventPresenterImp(eventApi);
  }
}
