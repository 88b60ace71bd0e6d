/*
 * Builds ProfileSettingPresenterImp instances for Dagger. get() asks the stored provider for a
 * MoreApi on every call and passes it to newInstance, so each call constructs a new presenter.
 * create wraps a provider, and newInstance lets callers construct a presenter directly from an
 * existing MoreApi.
 */
package com.quabenix.chcapp.ui.more.profile;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSettingPresenterImp_Factory implements Factory<ProfileSettingPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public ProfileSettingPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {  
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public ProfileSettingPresenterImp get() {  
    return newInstance(moreApiProvider.get());
  }

  public static ProfileSettingPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {  
    return new ProfileSettingPresenterImp_Factory(moreApiProvider);
  }

  public static ProfileSettingPresenterImp newInstance(MoreApi moreApi) {  
    return new ProfileSettingPresenterImp(moreApi);
  }
}
