/*
 * Posts the app id and a code to the redemption endpoint and reports the server's message, either
 * on success or as the failure reason.
 */
package com.zeus.sdk.core.net;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.core.SdkConfig;

public class RemoteApi {
  /**
   * 向服务器校验兑换码，成功时返回服务器的消息
   */
  public static void checkRedemptionCode(String code, final DataCallback<String> callback) {
    JSONObject body = new JSONObject();
    body.put("appID", SdkConfig.getAppId());
    body.put("code", code);

    RequestManager.getInstance().addRequest(new ApiRequest(Request.Method.POST,
        ServerUrls.buildUrl("/client/redemption/check"),
        body,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            if (response.getBooleanValue("success")) {
              callback.onSuccess(response.getString("message"));
            } else {
              // A refused code and a network error both report 105, so callers can tell them apart
              // only by the reason.
              callback.onFailed(105, response.getString("message"));
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            // The reason is the VolleyError's message, which can be null.
            callback.onFailed(105, error.getMessage());
          }
        }
    ));
  }
}
