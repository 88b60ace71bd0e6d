/*
 * Carries one boolean, isShowView, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class RegisterEventBus {
  private boolean isShowView;

  public RegisterEventBus(boolean isShowView) {
    this.isShowView = isShowView;
  }

  public boolean isShowView() {
    return isShowView;
  }
}
