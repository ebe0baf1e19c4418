/*
 * Holds the token in a static field, which is null until login; getToken ignores its Context.
 */
package com.zeus.sdk.api.user;

import android.content.Context;

/**
 * 当前登录用户的会话，保存登录得到的token
 */
public class UserSession {
  private static String sToken;

  public static String getToken(Context context) {
    return sToken;
  }

  static void setToken(String token) {
    sToken = token;
  }
}
