/*
 * Volley request that sends an optional fastjson body as JSON text and parses any response body
 * into a JSONObject.
 */
package com.zeus.sdk.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import java.nio.charset.StandardCharsets;

/**
 * 以JSON提交请求体、以JSON解析应答的Volley请求
 */
public class ApiRequest extends JsonRequest<JSONObject> {
  public ApiRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                    Response.ErrorListener errorListener) {
    // A null body sends no request body, as the GET in GameConfig does.
    super(method, url, body == null ? null : body.toJSONString(), listener, errorListener);
  }

  @Override
  protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
    try {
      // The body is decoded as UTF-8 whatever the headers say, and the null cache entry keeps the
      // result out of Volley's cache.
      return Response.success(JSON.parseObject(new String(response.data, StandardCharsets.UTF_8)), null);
    } catch (Exception e) {
      return Response.error(new ParseError(e));
    }
  }
}
