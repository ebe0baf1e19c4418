package com.zeus.sdk.ad.base;

/** Stand-in for the ad SDK's ad event listener. */
public interface IAdCallbackListener {
  void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType);
}
