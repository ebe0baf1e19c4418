/*
 * Client calls to the Zeus server. Each call is sent as a Volley ApiRequest through
 * RequestManager, and its result is delivered through a DataCallback. createOrder signs the order
 * fields and posts them, authUser exchanges a channel token for an AresToken, checkRedemptionCode
 * checks the code's length before calling RemoteApi, and checkPayCallback queries payment status
 * behind a progress dialog. Server-side and network failures are reported with code 105.
 */
package com.zeus.sdk.api;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.api.order.OrderResult;
import com.zeus.sdk.api.user.UserSession;
import com.zeus.sdk.core.SdkConfig;
import com.zeus.sdk.core.device.DeviceInfo;
import com.zeus.sdk.core.net.ApiRequest;
import com.zeus.sdk.core.net.RemoteApi;
import com.zeus.sdk.core.net.RequestManager;
import com.zeus.sdk.core.net.ServerUrls;
import com.zeus.sdk.param.AresToken;
import com.zeus.sdk.param.PayParams;
import com.zeus.sdk.tools.EncryptUtils;
import com.zeus.sdk.tools.InnerTools;
import com.zeus.sdk.tools.LogUtils;
import com.zeus.sdk.tools.MapSignature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Zeus服务器接口
 */
public class ServerApi {
  private final static String LOG_TAG = ServerApi.class.getName();

  /**
   * Needs a non-null callback and a stored user token. Without the token it fails with code 7 and
   * a null reason and sends nothing.
   */
  public static void createOrder(final PayParams payParams, final DataCallback<OrderResult> dataCallback) {
    if (dataCallback == null) {
      throw new NullPointerException("DataCallback cannot be null!");
    }

    //检测用户是否登录，没登录时通知App错误
    if (TextUtils.isEmpty(UserSession.getToken(AresSDK.getInstance().getContext()))) {
      LogUtils.e(LOG_TAG, "The user not logined. the token is null");
      dataCallback.onFailed(7, null);
      return;
    }

    // 向服务器请求订单
    final String orderId = payParams.getOrderID();

    Map<String, String> bodyParams = new HashMap<>();
    bodyParams.put("channelID", "" + SdkConfig.getChannelId());
    bodyParams.put("orderID", payParams.getOrderID());
    bodyParams.put("devOrderID", payParams.getDevOrderId());
    bodyParams.put("productID", payParams.getProductId());
    bodyParams.put("productName", payParams.getProductName());
    bodyParams.put("productDesc", payParams.getProductDesc());
    // The amount is price times 100 times quantity; for example, price 6 with buyNum 2 gives
    // 6*100*2 = 1200.
    bodyParams.put("money", "" + payParams.getPrice() * 100 * payParams.getBuyNum());
    bodyParams.put("extension", payParams.getExtension());
    bodyParams.put("signType", "md5");

    // Every field above, including signType, goes into the signed string, and sign is added only
    // afterwards, so it never covers itself. The sorted string is URL-encoded as UTF-8 before
    // hashing, and the MD5 hex is lowercased.
    String queryStr = MapSignature.buildSortedStr(bodyParams);
    String encoded = null;
    try {
      encoded = URLEncoder.encode(queryStr, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      LogUtils.e(LOG_TAG, "UnsupportedEncodingException", e);
    }
    LogUtils.d(LOG_TAG, "The encoded getOrderID sign is " + encoded);
    String sign = EncryptUtils.md5(encoded).toLowerCase();

    LogUtils.d(LOG_TAG, "sign is " + sign);
    bodyParams.put("sign", sign);

    JSONObject jsonObject = (JSONObject) JSON.toJSON(bodyParams);

    ApiRequest request = new ApiRequest(Request.Method.POST,
        ServerUrls.buildUrl("/client/order/unifyOrder"),
        jsonObject,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              if (response.getBoolean("success")) {
                String data = response.getString("data");

                // Pairs the orderId captured before the request with the raw data string from the
                // response.
                OrderResult result = new OrderResult(orderId, data);

                LogUtils.d(LOG_TAG, "result:" + result.getData());

                dataCallback.onSuccess(result);
              } else {
                // A response with success false passes the server message along with code 105. A
                // missing field or other parse error lands in the catch and sends the exception
                // message instead.
                dataCallback.onFailed(105, response.getString("message"));
              }
            } catch (Exception e) {
              dataCallback.onFailed(105, e.getMessage());
              LogUtils.e(LOG_TAG, "JSONException", e);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            LogUtils.e(LOG_TAG, "VolleyError", error);
            dataCallback.onFailed(105, error.getMessage());
          }
        }
    );

    RequestManager.getInstance().addRequest(request);
  }

  /**
   * Unlike the other methods, the callback may be null here. Every use is guarded, so a null
   * callback simply drops the result, and no stored user token is checked first.
   */
  public static void authUser(String sdkUidToken,
                              final DataCallback<AresToken> dataCallback) {

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("appID", "" + SdkConfig.getAppId());
    jsonObject.put("channelID", "" + SdkConfig.getChannelId());
    jsonObject.put("extension", sdkUidToken);
    jsonObject.put("deviceID", DeviceInfo.getDeviceId(AresSDK.getInstance().getContext()));

    ApiRequest request = new ApiRequest(Request.Method.POST,
        ServerUrls.buildUrl("/client/user/auth"),
        jsonObject,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            try {
              if (response.getBoolean("success")) {

                JSONObject data = response.getJSONObject("data");

                // userID is read as a long, and the other four fields are passed as strings in
                // this constructor order.
                AresToken aresToken = new AresToken(data.getLongValue("userID"),
                    data.getString("sdkUserID"),
                    data.getString("sdkUserName"),
                    data.getString("token"),
                    data.getString("extension"));

                if (dataCallback != null) {
                  dataCallback.onSuccess(aresToken);
                }
              } else {
                if (dataCallback != null) {
                  dataCallback.onFailed(105, response.getString("message"));
                }
              }
            } catch (Exception e) {
              if (dataCallback != null) {
                dataCallback.onFailed(105, e.getMessage());
              }
              LogUtils.e(LOG_TAG, "JSONException", e);
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            LogUtils.e(LOG_TAG, "VolleyError", error);
            if (dataCallback != null) {
              dataCallback.onFailed(105, error.getMessage());
            }
          }
        }
    );

    RequestManager.getInstance().addRequest(request);
  }

  /**
   * 校验兑换码
   */
  public static void checkRedemptionCode(String code, final DataCallback<String> callback) {
    if (callback == null) {
      throw new NullPointerException("DataCallback cannot be null!");
    }
    LogUtils.d(LOG_TAG, "Start check redemptionCode:" + code);
    // Only codes of exactly 5 characters or at least 12 reach RemoteApi. For example, an
    // 8-character code fails at once with code 21, and that failure is delivered on the caller's
    // thread, not through runOnMainThread.
    if (!TextUtils.isEmpty(code) && (code.length() == 5 || code.length() >= 12)) {
      RemoteApi.checkRedemptionCode(code, new DataCallback<String>() {
        @Override
        public void onSuccess(final String message) {
          // Both remote outcomes are posted with runOnMainThread, so the caller receives them on
          // the main thread whatever thread RemoteApi answers on.
          AresSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
              if (callback != null) {
                callback.onSuccess(message);
              }
            }
          });
        }

        @Override
        public void onFailed(final int code, final String reason) {
          AresSDK.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
              if (callback != null) {
                callback.onFailed(code, reason);
              }
            }
          });
        }
      });
    } else {
      callback.onFailed(21, "兑换码错误");
    }
  }

  /**
   * 校验支付结果
   */
  public static void checkPayCallback(String orderID,
                                      final DataCallback<String> callback) {
    if (callback == null) {
      throw new NullPointerException("DataCallback cannot be null!");
    }

    LogUtils.d(LOG_TAG, "Start check PayCallback:" + orderID);

    // The dialog is shown before the request is queued, and both listeners hide it before calling
    // back. It is therefore dismissed on success, server failure and parse error alike.
    final ProgressDialog progress = InnerTools.showProgressTip(AresSDK.getInstance().getContext(), "支付结果确认中，请稍后...");

    ApiRequest request = new ApiRequest(Request.Method.GET,
        ServerUrls.buildUrl("/client/paycallback/checkPayCallback") + "?orderId=" + orderID,
        null,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {

            InnerTools.hideProgressTip(progress);

            try {
              Boolean resCode = response.getBoolean("success");
              String returnStr = response.getString("message");

              LogUtils.i(LOG_TAG, "check PayCallback," + resCode + "  " + returnStr);

              // The success flag decides the branch, and the server message is passed through
              // either way. Network and parse errors get the fixed text 数据异常 instead.
              if (resCode) {
                callback.onSuccess(returnStr);
              } else {
                callback.onFailed(105, returnStr);
              }
            } catch (Exception e) {
              LogUtils.e(LOG_TAG, "JSONException", e);
              callback.onFailed(105, "数据异常");
            }
          }
        },
        new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            InnerTools.hideProgressTip(progress);

            LogUtils.e(LOG_TAG, "VolleyError", error);
            callback.onFailed(105, "数据异常");
          }
        }
    );

    RequestManager.getInstance().addRequest(request);
  }
}
