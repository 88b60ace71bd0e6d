/*
 * Builds EventListPresenterImp instances for dependency injection: get pulls an EventApi from the
 * provider and passes it to the constructor through newInstance, so each get call yields a new
 * presenter.
 */
package com.quabenix.chcapp.ui.eventlist;

import com.quabenix.chcapp.data.network.api.EventApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventListPresenterImp_Factory implements Factory<EventListPresenterImp> {
  private final Provider<EventApi> eventApiProvider;

  public EventListPresenterImp_Factory(Provider<EventApi> eventApiProvider) {
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventListPresenterImp get() {
    return newInstance(eventApiProvider.get());
  }

  public static EventListPresenterImp_Factory create(Provider<EventApi> eventApiProvider) {
    return new EventListPresenterImp_Factory(eventApiProvider);
  }

  public static EventListPresenterImp newInstance(EventApi eventApi) {
    return new EventListPresenterImp(eventApi);
  }
}
