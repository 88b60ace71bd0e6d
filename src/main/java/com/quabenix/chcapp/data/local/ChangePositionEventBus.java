/*
 * Holds a single boolean, isChangeLastPosition, set by the constructor and never changed, since
 * there is no setter.
 */
package com.quabenix.chcapp.data.local;

public class ChangePositionEventBus {
  private boolean isChangeLastPosition;

  public ChangePositionEventBus(boolean isChangeLastPosition) {
    this.isChangeLastPosition = isChangeLastPosition;
  }

  public boolean isChangeLastPosition() {
    return isChangeLastPosition;
  }
}
