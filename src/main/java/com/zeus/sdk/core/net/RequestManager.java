/*
 * Singleton owning the single Volley RequestQueue. init(Context) must run before addRequest,
 * because only init creates the queue, and calling init again replaces it.
 */
package com.zeus.sdk.core.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
  private static RequestManager sInstance;
  private RequestQueue mRequestQueue;

  private RequestManager() {
  }

  public static synchronized RequestManager getInstance() {
    if (sInstance == null) {
      sInstance = new RequestManager();
    }

    return sInstance;
  }

  public void init(Context context) {
    mRequestQueue = Volley.newRequestQueue(context);
  }

  public void addRequest(Request<?> request) {
    mRequestQueue.add(request);
  }
}
