/*
 * Immutable wrapper for the AresToken from a successful login.
 */
package com.zeus.sdk.api.user;

import com.zeus.sdk.param.AresToken;

public class LoginResult {
  private final AresToken aresToken;

  public LoginResult(AresToken aresToken) {
    this.aresToken = aresToken;
  }
}
