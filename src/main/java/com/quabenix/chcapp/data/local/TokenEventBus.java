/*
 * Carries one token string, fixed at construction.
 */
package com.quabenix.chcapp.data.local;

public class TokenEventBus {
  private String token;

  public TokenEventBus(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
