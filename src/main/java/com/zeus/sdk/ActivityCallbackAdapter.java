/*
 * Empty resume and pause hooks that AresSDK calls once one is registered.
 */
package com.zeus.sdk;

/**
 * 随Activity生命周期回调，按需覆写
 */
public class ActivityCallbackAdapter {
  public void onResume() {
  }

  public void onPause() {
  }
}
