/*
 * Carries one boolean, isPause, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class OnPauseRadioDetailEvenBus {
  private boolean isPause;
  
  public OnPauseRadioDetailEvenBus(boolean isPause) {
    this.isPause = isPause;
  }

  public boolean isPause() {
    return isPause;
  }
}
