/*
 * Singleton holding on/off switches fetched for this app id. init queues an asynchronous GET, so
 * mSwitches stays an empty JSONObject and every switch reads false until a successful response
 * arrives. A success replaces the whole object with the response's data field; a failure keeps the
 * previous one.
 */
package com.zeus.sdk.api.game.config;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zeus.sdk.core.SdkConfig;
import com.zeus.sdk.core.net.ApiRequest;
import com.zeus.sdk.core.net.RequestManager;
import com.zeus.sdk.core.net.ServerUrls;
import com.zeus.sdk.tools.LogUtils;

/**
 * 从Zeus服务器加载的游戏在线开关
 */
public class GameConfig {
  private static final String LOG_TAG = GameConfig.class.getName();
  private static GameConfig sInstance;
  /**
   * volatile so that readers on other threads see the object installed by the response callback.
   */
  private volatile JSONObject mSwitches = new JSONObject();

  private GameConfig() {
  }

  public static synchronized GameConfig getInstance() {
    if (sInstance == null) {
      sInstance = new GameConfig();
    }

    return sInstance;
  }

  public void init(Context context) {
    RequestManager.getInstance().addRequest(new ApiRequest(Request.Method.GET,
        ServerUrls.buildUrl("/client/game/config") + "?appID=" + SdkConfig.getAppId(),
        null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            // getBooleanValue gives false when "success" is absent, so such a body is treated as a
            // failure.
            if (response.getBooleanValue("success")) {
              mSwitches = response.getJSONObject("data");
              LogUtils.i(LOG_TAG, "Game config loaded: " + mSwitches);
            } else {
              LogUtils.e(LOG_TAG, "Game config failed: " + response.getString("message"));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            LogUtils.e(LOG_TAG, "VolleyError", error);
          }
        }
    ));
  }

  /**
   * 未配置或未加载时为false
   */
  public boolean getSwitch(String name) {
    return mSwitches.getBooleanValue(name);
  }
}
