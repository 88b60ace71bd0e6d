/*
 * Carries two track ints, trackCurrentPosition and trackPosition, fixed at construction with
 * getters only.
 */
package com.quabenix.chcapp.data.local;

// event bus
public class AllMusicTrackDurationEventBus {

  private int trackCurrentPosition;
  private int trackPosition;

  /**
   * Argument order matters because both parameters are int, so swapped arguments compile without
   * complaint.
   */
  public AllMusicTrackDurationEventBus(int trackCurrentPosition, int trackPosition) {
    this.trackCurrentPosition = trackCurrentPosition;
    this.trackPosition = trackPosition;
  }

  public int getTrackCurrentPosition() {
    return trackCurrentPosition;
  }

  public int getTrackPosition() {
    return trackPosition;
  }
}
