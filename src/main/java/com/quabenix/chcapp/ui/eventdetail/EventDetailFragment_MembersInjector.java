/*
 * Dagger members injector for the event detail fragment. It keeps a provider of
 * EventDetailPresenterImp, and injectMembers takes one instance from it and passes it to the
 * static injectMPresenter, which assigns the fragment's mPresenter field directly.
 */
package com.quabenix.chcapp.ui.eventdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
    private final Provider<EventDetailPresenterImp> mPresenterProvider;

    public EventDetailFragment_MembersInjector(Provider<EventDetailPresenterImp> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EventDetailFragment> create(
            Provider<EventDetailPresenterImp> mPresenterProvider) {
        return new EventDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EventDetailFragment instance) {
        // The provider is called on each injection, so a recreated fragment gets whatever instance
        // the provider hands out at that moment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            EventDetailFragment instance, EventDetailPresenterImp mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
