/*
 * Gives a ServiceDetailFragment its presenter through Dagger member injection. injectMembers asks
 * the provider for a ServiceDetailPresenterImp and writes it straight into the fragment's
 * mPresenter field, so that field cannot be private.
 */
package com.quabenix.chcapp.ui.home.homeservicedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDetailFragment_MembersInjector implements MembersInjector<ServiceDetailFragment> {
    private final Provider<ServiceDetailPresenterImp> mPresenterProvider;

    public ServiceDetailFragment_MembersInjector(Provider<ServiceDetailPresenterImp> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ServiceDetailFragment> create(Provider<ServiceDetailPresenterImp> mPresenterProvider) {
        return new ServiceDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ServiceDetailFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Static, so a component can set the field without first building an injector.
     */
    public static void injectMPresenter(ServiceDetailFragment instance, ServiceDetailPresenterImp mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
