/*
 * Sets PlaylistFragment's presenter field from a Provider: create wraps the provider, and
 * injectMembers takes one PlaylistPresenterImp from it on each call and passes it to
 * injectPresenter, which assigns the public field directly.
 */
package com.quabenix.chcapp.ui.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistFragment_MembersInjector implements MembersInjector<PlaylistFragment> {
  private final Provider<PlaylistPresenterImp> presenterProvider;

  public PlaylistFragment_MembersInjector(Provider<PlaylistPresenterImp> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlaylistFragment> create(
      Provider<PlaylistPresenterImp> presenterProvider) {
    return new PlaylistFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlaylistFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PlaylistFragment instance, PlaylistPresenterImp presenter) {
    instance.presenter = presenter;
  }
}
