/*
 * Sets AnnouncementDetailFragment's mPresenter from a Dagger Provider: injectMembers draws one
 * presenter per call and hands it to the static injectMPresenter, which writes the package-visible
 * field directly.
 */
package com.quabenix.chcapp.ui.more.announcements.announcementdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementDetailFragment_MembersInjector implements MembersInjector<AnnouncementDetailFragment> {
  private final Provider<AnnouncementDetailPresenterImp> mPresenterProvider;

  public AnnouncementDetailFragment_MembersInjector(
      Provider<AnnouncementDetailPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementDetailFragment> create(
      Provider<AnnouncementDetailPresenterImp> mPresenterProvider) {
    return new AnnouncementDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementDetailFragment instance) {
    // Each call asks the provider again; whether that yields a fresh presenter or a shared one
    // depends on the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AnnouncementDetailFragment instance,
      AnnouncementDetailPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
