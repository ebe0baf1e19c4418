package com.zeus.sdk.ad.base;

/** Stand-in for the ad SDK's init listener. */
public interface IAdListener {
  void onInitResult(int code, String msg);

  void onAward(String event);
}
