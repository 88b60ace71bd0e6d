/*
 * Carries one boolean, isShow, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class ShowActionEventBus {
  private boolean isShow;

  public ShowActionEventBus(boolean isShow) {
    this.isShow = isShow;
  }

  public boolean isShow() {
    return isShow;
  }
}
