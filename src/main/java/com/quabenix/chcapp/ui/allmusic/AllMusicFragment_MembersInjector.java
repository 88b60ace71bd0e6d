/*
 * Sets AllMusicFragment's presenter field from a Provider; each injectMembers call asks the
 * provider for an instance and writes it into the field.
 */
package com.quabenix.chcapp.ui.allmusic;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMusicFragment_MembersInjector implements MembersInjector<AllMusicFragment> {
    private final Provider<AllMusicPresenterImp> mPresenterProvider;

    public AllMusicFragment_MembersInjector(Provider<AllMusicPresenterImp> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AllMusicFragment> create(Provider<AllMusicPresenterImp> mPresenterProvider) {
        return new AllMusicFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AllMusicFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Writes the package-private mPresenter field directly, so this class must stay in the
     * fragment's package.
     */
    public static void injectMPresenter(AllMusicFragment instance, AllMusicPresenterImp mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
