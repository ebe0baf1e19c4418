/*
 * Initialisation hook whose init only writes an info log line.
 */
package com.zeus.sdk.api.game;

import com.zeus.sdk.tools.LogUtils;

public class GameCache {
  private static final String LOG_TAG = GameCache.class.getName();

  public static void init() {
    LogUtils.i(LOG_TAG, "init");
  }
}
