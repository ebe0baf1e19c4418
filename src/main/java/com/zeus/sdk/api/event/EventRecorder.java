/*
 * Events recorded before init wait in sPending and are posted as JSON to the event endpoint when
 * init runs. After that, record posts at once. Both methods lock the class, so an event recorded
 * during the drain waits, is then sent directly, and is neither lost nor sent twice.
 */
package com.zeus.sdk.api.event;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zeus.sdk.core.net.ApiRequest;
import com.zeus.sdk.core.net.RequestManager;
import com.zeus.sdk.core.net.ServerUrls;
import com.zeus.sdk.tools.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 统计事件上报到Zeus服务器。init之前的事件先保存，init时再发出
 */
public class EventRecorder {
  private static final String LOG_TAG = EventRecorder.class.getName();
  private static final List<JSONObject> sPending = new ArrayList<>();
  private static boolean sInited = false;

  public static synchronized void init() {
    sInited = true;
    // Pending events are queued in recording order, and the list is cleared only after all of them
    // are queued.
    for (JSONObject event : sPending) {
      send(event);
    }
    sPending.clear();
  }

  public static synchronized void record(String name, Map<String, String> map, int value) {
    JSONObject event = new JSONObject();
    event.put("name", name);
    event.put("map", map);
    event.put("value", value);
    if (sInited) {
      send(event);
    } else {
      sPending.add(event);
    }
  }

  private static void send(JSONObject event) {
    // Responses and errors are only logged, so an event whose post fails is dropped.
    RequestManager.getInstance().addRequest(new ApiRequest(Request.Method.POST,
        ServerUrls.buildUrl("/client/event/record"),
        event,
        new Response.Listener<JSONObject>() {
          @Override
          public void onResponse(JSONObject response) {
            LogUtils.d(LOG_TAG, "event recorded: " + response.toJSONString());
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
}
