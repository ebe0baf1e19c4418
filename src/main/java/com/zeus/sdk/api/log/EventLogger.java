/*
 * Initialisation hook that ignores its Context; init only writes an info log line.
 */
package com.zeus.sdk.api.log;

import android.content.Context;

import com.zeus.sdk.tools.LogUtils;

public class EventLogger {
  private static final String LOG_TAG = EventLogger.class.getName();

  public static void init(Context context) {
    LogUtils.i(LOG_TAG, "init");
  }
}
