/*
 * Builds SearchPresenterImp instances for Dagger. It holds one Provider for each of the four APIs.
 * Each get() reads every provider and passes the values to newInstance, the one place that calls
 * the package-private constructor. create only wraps the four providers in a new factory.
 */
package com.quabenix.chcapp.ui.search;

import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterImp_Factory implements Factory<SearchPresenterImp> {
  private final Provider<EventApi> eventApiProvider;

  private final Provider<MusicApi> musicApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  private final Provider<MoreApi> moreApiProvider;

  public SearchPresenterImp_Factory(
      Provider<EventApi> eventApiProvider,
      Provider<MusicApi> musicApiProvider,
      Provider<HomeApi> homeApiProvider,
      Provider<MoreApi> moreApiProvider) {
    this.eventApiProvider = eventApiProvider;
    this.musicApiProvider = musicApiProvider;
    this.homeApiProvider = homeApiProvider;
    this.moreApiProvider = moreApiProvider;
  }

  /**
   * Every call builds a new presenter. Whether the presenters share API objects depends on what
   * each provider returns.
   */
  @Override
  public SearchPresenterImp get() {
    return newInstance(
        eventApiProvider.get(),
        musicApiProvider.get(),
        homeApiProvider.get(),
        moreApiProvider.get());
  }

  public static SearchPresenterImp_Factory create(
      Provider<EventApi> eventApiProvider,
      Provider<MusicApi> musicApiProvider,
      Provider<HomeApi> homeApiProvider,
      Provider<MoreApi> moreApiProvider) {
    return new SearchPresenterImp_Factory(
        eventApiProvider, musicApiProvider, homeApiProvider, moreApiProvider);
  }

  /**
   * This lets callers build a presenter from ready-made APIs without going through providers.
   */
  public static SearchPresenterImp newInstance(
      EventApi eventApi, MusicApi musicApi, HomeApi homeApi, MoreApi moreApi) {
    return new SearchPresenterImp(eventApi, musicApi, homeApi, moreApi);
  }
}
