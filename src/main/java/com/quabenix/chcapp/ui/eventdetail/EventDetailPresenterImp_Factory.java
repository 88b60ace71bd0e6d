/*
 * Dagger factory for the event detail presenter. get takes an EventApi from its provider and
 * builds a new presenter each time through the static newInstance, which other code can also call
 * directly when it already holds an EventApi.
 */
package com.quabenix.chcapp.ui.eventdetail;

import com.quabenix.chcapp.data.network.api.EventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailPresenterImp_Factory implements Factory<EventDetailPresenterImp> {
  private final Provider<EventApi> eventApiProvider;

  public EventDetailPresenterImp_Factory(Provider<EventApi> eventApiProvider) {
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventDetailPresenterImp get() {
    return newInstance(eventApiProvider.get());
  }

  public static EventDetailPresenterImp_Factory create(Provider<EventApi> eventApiProvider) {
    return new EventDetailPresenterImp_Factory(eventApiProvider);
  }

  public static EventDetailPresenterImp newInstance(EventApi eventApi) {
    return new EventDetailPresenterImp(eventApi);
  }
}
