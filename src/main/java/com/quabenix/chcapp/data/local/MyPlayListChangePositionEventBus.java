/*
 * Holds a single boolean, isChangeLastPosition, fixed by the constructor with no setter.
 */
package com.quabenix.chcapp.data.local;

public class MyPlayListChangePositionEventBus {
  private boolean isChangeLastPosition;

  public MyPlayListChangePositionEventBus(boolean isChangeLastPosition) {
    this.isChangeLastPosition = isChangeLastPosition;
  }

  public boolean isChangeLastPosition() {
    return isChangeLastPosition;
  }
}
