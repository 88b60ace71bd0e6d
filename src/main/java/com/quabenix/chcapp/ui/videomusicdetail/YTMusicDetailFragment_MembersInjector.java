/*
 * Dagger members injector for YTMusicDetailFragment: injectMembers takes a presenter from the
 * provider on each call and assigns it through injectMPresenter.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes straight into YTMusicDetailFragment.mPresenter, so that field must stay non-private
 * under this name.
 */
public final class YTMusicDetailFragment_MembersInjector implements MembersInjector<YTMusicDetailFragment> {
  private final Provider<YTMusicDetailPresenterImp> mPresenterProvider;

  public YTMusicDetailFragment_MembersInjector(Provider<YTMusicDetailPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YTMusicDetailFragment> create(
      Provider<YTMusicDetailPresenterImp> mPresenterProvider) {
    return new YTMusicDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YTMusicDetailFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so the assignment can also be made without an injector instance; whether a new
   * presenter is made per call depends on the provider's scope.
   */
  public static void injectMPresenter(YTMusicDetailFragment instance, YTMusicDetailPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
