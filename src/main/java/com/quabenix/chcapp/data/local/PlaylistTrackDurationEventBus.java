/*
 * Carries a single int, trackCurrentPosition, set once in the constructor and read through its
 * getter.
 */
package com.quabenix.chcapp.data.local;

public class PlaylistTrackDurationEventBus {
  private int trackCurrentPosition;

  public PlaylistTrackDurationEventBus(int trackCurrentPosition) {
    this.trackCurrentPosition = trackCurrentPosition;
  }

  public int getTrackCurrentPosition() {
    return trackCurrentPosition;
  }
}
