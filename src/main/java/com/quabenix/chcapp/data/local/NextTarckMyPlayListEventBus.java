/*
 * Holds one int position, fixed at construction and read back through getPosition.
 */
package com.quabenix.chcapp.data.local;

public class NextTarckMyPlayListEventBus {
  private int position;
  
  public NextTarckMyPlayListEventBus(int position) {
    this.position = position;
  }
  
  public int getPosition() {
    return position;
  }
}
