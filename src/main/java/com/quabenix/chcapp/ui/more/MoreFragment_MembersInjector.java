/*
 * Dagger members injector that fills MoreFragment's three @Inject fields: chat, notification and
 * mPresenter. Each injectMembers call takes one instance from each provider, in that order, and
 * assigns it through the static inject methods. Those methods write the package-private fields
 * directly, which is why this class lives in the fragment's package. MoreFragment's onCreateView
 * triggers this through the activity component.
 */
package com.quabenix.chcapp.ui.more;

import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.message.Notification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, fixed at construction.
 */
public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<Chat> chatProvider;

  private final Provider<Notification> notificationProvider;

  private final Provider<MorePresenterImp> mPresenterProvider;

  public MoreFragment_MembersInjector(Provider<Chat> chatProvider,
      Provider<Notification> notificationProvider,
      Provider<MorePresenterImp> mPresenterProvider) {
    this.chatProvider = chatProvider;
    this.notificationProvider = notificationProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<Chat> chatProvider,
      Provider<Notification> notificationProvider,
      Provider<MorePresenterImp> mPresenterProvider) {
    return new MoreFragment_MembersInjector(chatProvider, notificationProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // Called during onCreateView, so the fields are null until then.
    injectChat(instance, chatProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectChat(MoreFragment instance, Chat chat) {
    instance.chat = chat;
  }

  public static void injectNotification(MoreFragment instance, Notification notification) {
    instance.notification = notification;
  }

  public static void injectMPresenter(MoreFragment instance, MorePresenterImp mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
