/*
 * Process-wide singleton that holds the launching Activity, the parameters parsed from the asset
 * ares_config.properties, and the channel init result. init must run before getSDKParams is read,
 * because ServerUrls and SdkConfig take the server URL and app id from it. It then passes the
 * parameters to BaiduSDK and runs SdkBootstrap.init. Lifecycle calls reach an optional
 * ActivityCallbackAdapter.
 */
package com.zeus.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zeus.sdk.api.SdkBootstrap;
import com.zeus.sdk.param.SDKParams;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

public class AresSDK {
  private static final String TAG = AresSDK.class.getName();
  public static final int SDK_VERSION = 20205;
  private static AresSDK sInstance;
  private Activity mActivity;
  private SDKParams mSDKParams;
  private ActivityCallbackAdapter mActivityCallback;
  private boolean mChannelInitSuccess = false;// 渠道SDK是否初始化成功

  private AresSDK() {
  }

  public static AresSDK getInstance() {
    if (sInstance == null) {
      sInstance = new AresSDK();
    }

    return sInstance;
  }

  public void init(Activity activity) {
    mActivity = activity;

    // 读取assets里的SDK配置
    String config = InnerTools.getAssetConfigs(activity, "ares_config.properties");
    Properties properties = new Properties();
    try {
      // A missing or unreadable asset gives null, which is loaded as empty text, so mSDKParams
      // still exists and every lookup returns null.
      properties.load(new StringReader(config == null ? "" : config));
    } catch (IOException e) {
      LogUtils.e(TAG, "Exception", e);
    }
    mSDKParams = new SDKParams(properties);

    BaiduSDK.getInstance().initSDK(mSDKParams);

    SdkBootstrap.init();
  }

  public Activity getContext() {
    return mActivity;
  }

  public Context getApplicationContext() {
    return mActivity.getApplicationContext();
  }

  public SDKParams getSDKParams() {
    return mSDKParams;
  }

  public boolean isChannelInitSuccess() {
    return mChannelInitSuccess;
  }

  public void setActivityCallback(ActivityCallbackAdapter callback) {
    mActivityCallback = callback;
  }

  public void onResume() {
    if (mActivityCallback != null) {
      mActivityCallback.onResume();
    }
  }

  public void onPause() {
    if (mActivityCallback != null) {
      mActivityCallback.onPause();
    }
  }

  public void onDestroy() {
    LogUtils.d(TAG, "onDestroy");
  }

  /**
   * 渠道SDK的回调：1 初始化成功，2 初始化失败，4 登录成功，5 取消登录，10 支付成功，11 支付失败，33 取消支付
   */
  public void onResult(int code, String msg) {
    LogUtils.i(TAG, "onResult: code=" + code + ", msg=" + msg);
    if (code == 1 || code == 2) {
      // Only codes 1 and 2 touch the flag: 1 sets it and 2 clears it. Other codes are only logged.
      mChannelInitSuccess = code == 1;
    }
  }

  public void runOnMainThread(Runnable runnable) {
    // post always queues the runnable, so it runs later even when the caller is already on the
    // main thread.
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
