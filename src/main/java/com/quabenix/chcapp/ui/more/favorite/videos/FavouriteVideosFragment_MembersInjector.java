/*
 * Dagger member injector for FavouriteVideosFragment. It holds a provider for the presenter, and
 * injectMembers takes one instance from it and writes it into the fragment's package-visible
 * mPresenter field.
 */
package com.quabenix.chcapp.ui.more.favorite.videos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteVideosFragment_MembersInjector implements MembersInjector<FavouriteVideosFragment> {
    private final Provider<FavouriteVideosPresenterImp> mPresenterProvider;

    public FavouriteVideosFragment_MembersInjector(Provider<FavouriteVideosPresenterImp> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FavouriteVideosFragment> create(
            Provider<FavouriteVideosPresenterImp> mPresenterProvider) {
        return new FavouriteVideosFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FavouriteVideosFragment instance) {
        // The provider is queried on each call, so whether fragments share a presenter depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(
            FavouriteVideosFragment instance, FavouriteVideosPresenterImp mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
