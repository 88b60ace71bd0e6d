/*
 * Carries one boolean, isShow, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class PopUpMiniPlayerEventBus {
  private boolean isShow;
  
  public PopUpMiniPlayerEventBus(boolean isShow) {
    this.isShow = isShow;
  }
  
  public boolean isShow() {
    return isShow;
  }
}
