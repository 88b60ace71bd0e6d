/*
 * Carries one boolean, isRefresh, fixed at construction with no setter.
 */
package com.quabenix.chcapp.data.local;

public class IsRefreshPlaylistEventBus {
  private boolean isRefresh;

  public IsRefreshPlaylistEventBus(boolean isRefresh) {
    this.isRefresh = isRefresh;
  }

  public boolean isRefresh() {
    return isRefresh;
  }
}
