/*
 * Helpers for the game: two read server switches from GameConfig, and gotoMarket opens this app's
 * market page.
 */
package com.zeus.sdk.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.api.game.config.GameConfig;
import com.zeus.sdk.base.AresAwardCallback;

public class SdkTools {
  private static final String TAG = SdkTools.class.getName();

  /**
   * 是否显示广告提示，由服务器开关showAdTip决定
   */
  public static boolean showAdTip(Activity activity) {
    // The Activity is unused; the result is false until the config has loaded.
    return GameConfig.getInstance().getSwitch("showAdTip");
  }

  /**
   * 跳转应用市场评分，打开成功后奖励
   */
  public static void gotoMarket(AresAwardCallback callback) {
    Activity activity = AresSDK.getInstance().getContext();
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
    try {
      // The award follows only a started activity. If no app handles the market URI, the exception
      // is logged and the callback is not called.
      activity.startActivity(intent);
      if (callback != null) {
        callback.onAward("market");
      }
    } catch (ActivityNotFoundException e) {
      LogUtils.e(TAG, "No market installed", e);
    }
  }

  /**
   * 服务器开关，未配置或未加载时为false
   */
  public static boolean swichState(String name) {
    return GameConfig.getInstance().getSwitch(name);
  }
}
