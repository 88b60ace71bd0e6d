/*
 * Carries one boolean, isNext, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class NextPreviousTrackRadioEventBus {
  private boolean isNext;

  public NextPreviousTrackRadioEventBus(boolean isNext) {
    this.isNext = isNext;
  }

  public boolean isNext() {
    return isNext;
  }
}
