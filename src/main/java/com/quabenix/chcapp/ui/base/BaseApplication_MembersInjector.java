/*
 * Fills the three injected fields of BaseApplication from providers. injectMembers takes one value
 * from each provider and assigns chat, then notification, then calligraphyConfig. The static
 * per-field methods assign the target's fields directly, which only works because those fields are
 * package-private and in the same package.
 */
package com.quabenix.chcapp.ui.base;

import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.message.Notification;

import dagger.MembersInjector;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<Chat> chatProvider;

  private final Provider<Notification> notificationProvider;

  private final Provider<CalligraphyConfig> calligraphyConfigProvider;

  /**
   * Holds the providers only; no value is read until injectMembers runs.
   */
  public BaseApplication_MembersInjector(
      Provider<Chat> chatProvider,
      Provider<Notification> notificationProvider,
      Provider<CalligraphyConfig> calligraphyConfigProvider) {
    this.chatProvider = chatProvider;
    this.notificationProvider = notificationProvider;
    this.calligraphyConfigProvider = calligraphyConfigProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<Chat> chatProvider,
      Provider<Notification> notificationProvider,
      Provider<CalligraphyConfig> calligraphyConfigProvider) {
    return new BaseApplication_MembersInjector(
        chatProvider, notificationProvider, calligraphyConfigProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Each get() happens at injection time, so whatever scope a provider has decides whether the
    // application shares its instance.
    injectChat(instance, chatProvider.get());
    injectNotification(instance, notificationProvider.get());
    injectCalligraphyConfig(instance, calligraphyConfigProvider.get());
  }

  public static void injectChat(BaseApplication instance, Chat chat) {
    instance.chat = chat;
  }

  public static void injectNotification(BaseApplication instance, Notification notification) {
    instance.notification = notification;
  }

  public static void injectCalligraphyConfig(
      BaseApplication instance, CalligraphyConfig calligraphyConfig) {
    instance.calligraphyConfig = calligraphyConfig;
  }
}
