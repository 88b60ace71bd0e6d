/*
 * Assigns the presenter field of MessageDetailFragment from a provider. injectMembers delegates to
 * the static injectMPresenter, which can also be called directly with an existing presenter
 * instance.
 */
package com.quabenix.chcapp.ui.more.messages.messagedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {

  public static MembersInjector<MessageDetailFragment> create(Provider<MessageDetailPresenterImp> mPresenterProvider) {
    return new MessageDetailFragment_MembersInjector(mPresenterProvider);
  }

  private final Provider<MessageDetailPresenterImp> mPresenterProvider;

  public MessageDetailFragment_MembersInjector(
      Provider<MessageDetailPresenterImp> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageDetailFragment instance,
      MessageDetailPresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
