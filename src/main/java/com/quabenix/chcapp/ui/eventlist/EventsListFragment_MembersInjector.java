/*
 * Fills the fragment's mPresenter field for dependency injection: injectMembers takes an instance
 * from the provider and assigns it directly, so the field cannot be private. Injection must finish
 * before onCreateView calls mPresenter.onAttach.
 */
package com.quabenix.chcapp.ui.eventlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsListFragment_MembersInjector implements MembersInjector<EventsListFragment> {
  private final Provider<EventListPresenterImp> mPresenterProvider;

  public EventsListFragment_MembersInjector(Provider<EventListPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventsListFragment> create(
      Provider<EventListPresenterImp> mPresenterProvider) {
    return new EventsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventsListFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EventsListFragment instance,
      EventListPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
