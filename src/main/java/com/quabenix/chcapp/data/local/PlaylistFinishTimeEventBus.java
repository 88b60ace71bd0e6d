/*
 * Carries one long duration, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class PlaylistFinishTimeEventBus {
  private long duration;

  public PlaylistFinishTimeEventBus(long duration) {
    this.duration = duration;
  }

  public long getDuration() {
    return duration;
  }
}
