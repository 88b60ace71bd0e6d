/*
 * Builds AnnouncementDetailPresenterImp for Dagger: get pulls a MoreApi from its provider and
 * passes it to newInstance, which calls the package-visible constructor, so each get returns a new
 * presenter.
 */
package com.quabenix.chcapp.ui.more.announcements.announcementdetail;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementDetailPresenterImp_Factory implements Factory<AnnouncementDetailPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public AnnouncementDetailPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public AnnouncementDetailPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static AnnouncementDetailPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new AnnouncementDetailPresenterImp_Factory(moreApiProvider);
  }

  /**
   * Static so a presenter can be built from a MoreApi already in hand, without a provider.
   */
  public static AnnouncementDetailPresenterImp newInstance(MoreApi moreApi) {
    return new AnnouncementDetailPresenterImp(moreApi);
  }
}
