/*
 * Fills the fragment's mPresenter field for Dagger. injectMembers asks the provider for a
 * presenter on each call and assigns it directly, and that direct assignment needs the field to be
 * non-private.
 */
package com.quabenix.chcapp.ui.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<EventPresenterImp> mPresenterProvider;

  public EventsFragment_MembersInjector(Provider<EventPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventsFragment> create(
      Provider<EventPresenterImp> mPresenterProvider) {
    return new EventsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EventsFragment instance, EventPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
