/*
 * Fills the fragment's injected presenter field: injectMembers asks the provider for a presenter
 * and hands it to the static injectMPresenter, which writes it into mPresenter.
 */
package com.quabenix.chcapp.ui.more.announcements;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementsFragment_MembersInjector implements MembersInjector<AnnouncementsFragment> {
  private final Provider<AnnouncementsPresenterImp> mPresenterProvider;

  public AnnouncementsFragment_MembersInjector(Provider<AnnouncementsPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementsFragment> create(
      Provider<AnnouncementsPresenterImp> mPresenterProvider) {
    return new AnnouncementsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementsFragment instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AnnouncementsFragment instance,
      AnnouncementsPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
