/*
 * Holds one mutable boolean flag, which reads false until setNumber is called.
 */
package com.quabenix.chcapp.data.local;

public class BadgeNumberEventBus {
  private boolean number;
  
  public boolean isNumber() {
    return number;
  }
  
  public void setNumber(boolean number) {
    this.number = number;
  }
}
