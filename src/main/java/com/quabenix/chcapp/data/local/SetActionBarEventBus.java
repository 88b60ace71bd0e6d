/*
 * Carries one boolean, isShow, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class SetActionBarEventBus {
  private boolean isShow;

  public SetActionBarEventBus(boolean isShow) {
    this.isShow = isShow;
  }

  public boolean isShow() {
    return isShow;
  }
}
