/*
 * Carries one long duration, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class RadioFinishTimeEventBus {
  private long duration;

  public RadioFinishTimeEventBus(long duration) {
    this.duration = duration;
  }

  public long getDuration() {
    return duration;
  }
}
