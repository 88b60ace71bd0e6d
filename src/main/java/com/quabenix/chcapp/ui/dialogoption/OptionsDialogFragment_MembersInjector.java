/*
 * Dagger members injector that fills the fragment's mPresenter field. It keeps a provider of
 * DialogOptionPresenterImp, and injectMembers takes an instance from that provider and passes it
 * to the static injectMPresenter, which assigns the field directly.
 */
package com.quabenix.chcapp.ui.dialogoption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionsDialogFragment_MembersInjector implements MembersInjector<OptionsDialogFragment> {
    private final Provider<DialogOptionPresenterImp> mPresenterProvider;

    public OptionsDialogFragment_MembersInjector(Provider<DialogOptionPresenterImp> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OptionsDialogFragment> create(Provider<DialogOptionPresenterImp> mPresenterProvider) {
        return new OptionsDialogFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OptionsDialogFragment instance) {
        // The provider is asked again on every injection, so whether fragments share one presenter
        // depends on how the provider is scoped.
        injectMPresenter(instance, mPresenterProvider.get());
    }
    public static void injectMPresenter(OptionsDialogFragment instance, DialogOptionPresenterImp mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
