/*
 * Carries a track position int and an optional int key, both fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class RadioTrackDurationEventBus {

  private int trackCurrentPosition;
  private int key;

  /**
   * The one-argument form leaves key at 0, so a key of 0 cannot be told apart from no key.
   */
  public RadioTrackDurationEventBus(int trackCurrentPosition) {
    this.trackCurrentPosition = trackCurrentPosition;
  }

  public RadioTrackDurationEventBus(int trackCurrentPosition, int key) {
    this.trackCurrentPosition = trackCurrentPosition;
    this.key = key;
  }

  public int getKey() {
    return key;
  }

  public int getTrackCurrentPosition() {
    return trackCurrentPosition;
  }
}
