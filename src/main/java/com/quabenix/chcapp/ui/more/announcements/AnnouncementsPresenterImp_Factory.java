/*
 * Creates the presenter for injection: get pulls a MoreApi from its provider each time and builds
 * a new presenter with it, and newInstance does the same construction from a MoreApi passed in
 * directly.
 */
package com.quabenix.chcapp.ui.more.announcements;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementsPresenterImp_Factory implements Factory<AnnouncementsPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public AnnouncementsPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public AnnouncementsPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static AnnouncementsPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new AnnouncementsPresenterImp_Factory(moreApiProvider);
  }

  public static AnnouncementsPresenterImp newInstance(MoreApi moreApi) {
    return new AnnouncementsPresenterImp(moreApi);
  }
}
