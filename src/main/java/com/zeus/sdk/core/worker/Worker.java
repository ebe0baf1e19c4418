/*
 * Single background HandlerThread named AresWorker. getInstance does not start it, so it must be
 * started before its looper is used.
 */
package com.zeus.sdk.core.worker;

import android.os.HandlerThread;

/**
 * SDK的后台线程
 */
public class Worker extends HandlerThread {
  private static Worker sInstance;

  private Worker() {
    super("AresWorker");
  }

  public static synchronized Worker getInstance() {
    if (sInstance == null) {
      sInstance = new Worker();
    }

    return sInstance;
  }
}
