/*
 * Fills a NewsFragment's presenter field from a provider. Each injectMembers call asks the
 * provider for a presenter and assigns it directly. This works because mPresenter has package
 * access and this class is in the same package.
 */
package com.quabenix.chcapp.ui.home.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenterImp> mPresenterProvider;

  public NewsFragment_MembersInjector(Provider<NewsPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsPresenterImp> mPresenterProvider) {
    return new NewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewsFragment instance, NewsPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
