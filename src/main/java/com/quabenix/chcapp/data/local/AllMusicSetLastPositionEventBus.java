/*
 * Carries one int position that the constructor sets once and that is only read afterwards.
 */
package com.quabenix.chcapp.data.local;

public class AllMusicSetLastPositionEventBus {
  private int position;
  
  public AllMusicSetLastPositionEventBus(int position) {
    this.position = position;
  }
  
  public int getPosition() {
    return position;
  }
}
