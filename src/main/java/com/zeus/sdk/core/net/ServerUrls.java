/*
 * Joins the server_url parameter and the path with no separator added.
 */
package com.zeus.sdk.core.net;

import com.zeus.sdk.AresSDK;

public class ServerUrls {
  public static String buildUrl(String path) {
    return AresSDK.getInstance().getSDKParams().getString("server_url") + path;
  }
}
