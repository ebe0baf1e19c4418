/*
 * Reads app_id and channel_id from the SDK parameters, so AresSDK.init must run first.
 */
package com.zeus.sdk.core;

import com.zeus.sdk.AresSDK;

public class SdkConfig {
  public static String getAppId() {
    return AresSDK.getInstance().getSDKParams().getString("app_id");
  }

  public static String getChannelId() {
    return AresSDK.getInstance().getSDKParams().getString("channel_id");
  }
}
