/*
 * Builds EditCardPresenterImp instances for Dagger. The factory holds a MoreApi provider. Each
 * get() call pulls a MoreApi from that provider and passes it to the static newInstance, which
 * calls the presenter's constructor.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import com.quabenix.chcapp.data.network.api.MoreApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCardPresenterImp_Factory implements Factory<EditCardPresenterImp> {
  private final Provider<MoreApi> moreApiProvider;

  public EditCardPresenterImp_Factory(Provider<MoreApi> moreApiProvider) {
    this.moreApiProvider = moreApiProvider;
  }

  @Override
  public EditCardPresenterImp get() {
    return newInstance(moreApiProvider.get());
  }

  public static EditCardPresenterImp_Factory create(Provider<MoreApi> moreApiProvider) {
    return new EditCardPresenterImp_Factory(moreApiProvider);
  }

  public static EditCardPresenterImp newInstance(MoreApi moreApi) {
    return new EditCardPresenterImp(moreApi);
  }
}
