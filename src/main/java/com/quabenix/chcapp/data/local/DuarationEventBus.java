/*
 * Carries one int duration, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class DuarationEventBus {
  private int duration;

  public DuarationEventBus(int duration) {
    this.duration = duration;
  }

  public int getDuration() {
    return duration;
  }
}
