/*
 * Receives an award name; gotoMarket passes "market".
 */
package com.zeus.sdk.base;

public interface AresAwardCallback {
  void onAward(String award);
}
