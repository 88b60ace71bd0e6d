/*
 * Builds ServiceDetailPresenterImp for Dagger. get pulls a HomeApi from its provider on every call
 * and hands it to the package-private constructor, so each get returns a new presenter.
 * newInstance lets a component construct one directly from a HomeApi.
 */
package com.quabenix.chcapp.ui.home.homeservicedetail;

import com.quabenix.chcapp.data.network.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDetailPresenterImp_Factory implements Factory<ServiceDetailPresenterImp> {
    private final Provider<HomeApi> homeApiProvider;

    public ServiceDetailPresenterImp_Factory(Provider<HomeApi> homeApiProvider) {
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public ServiceDetailPresenterImp get() {
        return newInstance(homeApiProvider.get());
    }

    public static ServiceDetailPresenterImp_Factory create(Provider<HomeApi> homeApiProvider) {
        return new ServiceDetailPresenterImp_Factory(homeApiProvider);
    }

    public static ServiceDetailPresenterImp newInstance(HomeApi homeApi) {
        return new ServiceDetailPresenterImp(homeApi);
    }
}
