/*
 * Carries one boolean, isNotification, fixed at construction with no setter.
 */
package com.quabenix.chcapp.data.local;

public class UpdateProfileEventBus {
  private boolean isNotification;

  public UpdateProfileEventBus(boolean isNotification) {
    this.isNotification = isNotification;
  }

  public boolean isNotification() {
    return isNotification;
  }
}
