/*
 * Carries one boolean, isState, fixed at construction with no setter.
 */
package com.quabenix.chcapp.data.local;

public class SetStateHeadPhoneEvenBus {

  private boolean isState;
  
  public SetStateHeadPhoneEvenBus(boolean isState) {
    this.isState = isState;
  }
  
  public boolean isState() {
    return isState;
  }
}
