/*
 * Wraps one int position that the constructor sets and nothing later changes.
 */
package com.quabenix.chcapp.data.local;

public class NextTrackWorshipEventBus {
  private int position;
  
  public NextTrackWorshipEventBus(int position) {
    this.position = position;
  }
  
  public int getPosition() {
    return position;
  }
}
