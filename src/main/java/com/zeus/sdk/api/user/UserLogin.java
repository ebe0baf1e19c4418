/*
 * Authenticates with the device's Settings ANDROID_ID through ServerApi.authUser. The token is
 * stored in UserSession before the caller's onSuccess runs, so code in that callback already sees
 * it. Failures pass the code and reason through unchanged.
 */
package com.zeus.sdk.api.user;

import android.content.Context;

import com.zeus.sdk.DataCallback;
import com.zeus.sdk.api.ServerApi;
import com.zeus.sdk.core.device.DeviceInfo;
import com.zeus.sdk.param.AresToken;

/**
 * 以设备ID向Zeus服务器登录，保存token
 */
public class UserLogin {
  public static void login(Context context, final DataCallback<LoginResult> callback) {
    ServerApi.authUser(DeviceInfo.getDeviceId(context), new DataCallback<AresToken>() {
      @Override
      public void onSuccess(AresToken aresToken) {
        UserSession.setToken(aresToken.getToken());
        callback.onSuccess(new LoginResult(aresToken));
      }

      @Override
      public void onFailed(int errorCode, String reason) {
        callback.onFailed(errorCode, reason);
      }
    });
  }
}
