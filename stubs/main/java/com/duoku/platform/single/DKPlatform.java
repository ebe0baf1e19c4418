package com.duoku.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.DKCpWoStoreData;
import com.duoku.platform.single.item.GamePropsInfo;

/**
 * Stand-in for Baidu's single-player pay and sign-in SDK: no Baidu service here. It answers with
 * the JSON codes the channel adapter reads. Pay answers unpaid (3011) and sign-in answers 7000
 * unless a test sets another status with setPayStatus / setLoginCode; exit shows a plain screen
 * whose confirm calls back.
 */
public class DKPlatform {
  private static final String TAG = DKPlatform.class.getName();
  private static DKPlatform sInstance;
  private static int sPayStatus = 3011;
  private static int sLoginCode = 7000;

  public static DKPlatform getInstance() {
    if (sInstance == null) {
      sInstance = new DKPlatform();
    }
    return sInstance;
  }

  public static void setPayStatus(int status) {
    sPayStatus = status;
  }

  public static void setLoginCode(int code) {
    sLoginCode = code;
  }

  public void init(Context context, boolean isLandscape, DKPlatformSettings.SdkMode mode, DKCMMMData mmData,
                   DKCMGBData gbData, DKCpWoStoreData woData, IDKSDKCallBack callback) {
    Log.i(TAG, "init " + mode + (isLandscape ? " landscape" : " portrait"));
    JSONObject json = new JSONObject();
    json.put("function_code", 5001);
    callback.onResponse(json.toJSONString());
  }

  public void bdgameInit(Context context, IDKSDKCallBack callback) {
    JSONObject json = new JSONObject();
    json.put("function_code", 5001);
    callback.onResponse(json.toJSONString());
  }

  public void invokeBDInit(Context context, IDKSDKCallBack callback) {
    JSONObject json = new JSONObject();
    json.put("function_code", sLoginCode);
    if (sLoginCode == 7000 || sLoginCode == 7007) {
      // The bd_uid here is the hex hash of the package name, so every sign-in in one app gets the
      // same id, where the Baidu SDK returns the id of the account that signed in.
      json.put("bd_uid", Integer.toHexString(context.getPackageName().hashCode()));
    }
    callback.onResponse(json.toJSONString());
  }

  public void bdgameExit(Activity activity, final IDKSDKCallBack callback) {
    new AlertDialog.Builder(activity)
        .setMessage("确定退出游戏吗？")
        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            callback.onResponse("{}");
          }
        })
        .setNegativeButton("取消", null)
        .show();
  }

  public void invokePayCenterActivity(Context context, GamePropsInfo propsInfo, String openId, String accessToken,
                                      String userName, String session, String tipMsg, IDKSDKCallBack callback) {
    Log.i(TAG, "pay center: " + propsInfo);
    JSONObject json = new JSONObject();
    json.put("function_status_code", sPayStatus);
    if (sPayStatus == 3010) {
      json.put("bd_order_price", propsInfo.getPrice());
    }
    callback.onResponse(json.toJSONString());
  }

  /**
   * Statistics resume and pause only log here, and nothing is reported to Baidu's mobile
   * statistics.
   */
  public void resumeBaiduMobileStatistic(Context context) {
    Log.i(TAG, "resume statistic " + context.getClass().getSimpleName());
  }

  public void pauseBaiduMobileStatistic(Context context) {
    Log.i(TAG, "pause statistic " + context.getClass().getSimpleName());
  }
}
