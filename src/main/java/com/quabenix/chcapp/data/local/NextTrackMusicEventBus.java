/*
 * Immutable holder of a single int position, set once by its constructor.
 */
package com.quabenix.chcapp.data.local;

public class NextTrackMusicEventBus {
  private int position;
  
  public NextTrackMusicEventBus(int position) {
    this.position = position;
  }
  
  public int getPosition() {
    return position;
  }
}
