/*
 * Carries one boolean, isNotifcationRemove, fixed at construction with no setter to change it.
 */
package com.quabenix.chcapp.data.local;

public class SetStatusNotificationEvenbus {
  private boolean isNotifcationRemove;
  
  public SetStatusNotificationEvenbus(boolean isNotifcationRemove) {
    this.isNotifcationRemove = isNotifcationRemove;
  }
  
  public boolean isNotifcationRemove() {
    return isNotifcationRemove;
  }
}
