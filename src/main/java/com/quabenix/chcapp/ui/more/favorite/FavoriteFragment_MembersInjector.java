/*
 * Implements Dagger member injection for FavoriteFragment: injectMembers takes a presenter from
 * the provider and writes it into the fragment's public mPresenter field. The fragment triggers
 * this through the activity component in onCreateView, before it attaches the presenter.
 */
package com.quabenix.chcapp.ui.more.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final  class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<FavoritePresenterImp> mPresenterProvider;

  public FavoriteFragment_MembersInjector(Provider<FavoritePresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FavoriteFragment> create(Provider<FavoritePresenterImp> mPresenterProvider) {
    return new FavoriteFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(FavoriteFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());}

  public static void injectMPresenter(FavoriteFragment instance, FavoritePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;}
}
