/*
 * Carries a single int, trackCurrentPosition, set once in the constructor and read through its
 * getter.
 */
package com.quabenix.chcapp.data.local;

public class LiveSessionDurationEventBus {
  private int trackCurrentPosition;

  public LiveSessionDurationEventBus(int trackCurrentPosition) {
    this.trackCurrentPosition = trackCurrentPosition;
  }

  public int getTrackCurrentPosition() {
    return trackCurrentPosition;
  }
}
