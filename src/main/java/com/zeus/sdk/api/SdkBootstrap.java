/*
 * Starts the SDK's background worker, network layer and game config, then logs in. Only a
 * successful login starts the event recorder, game cache, cache manager and event logger and sets
 * the static loggedIn flag that isLoggedIn reports.
 */
package com.zeus.sdk.api;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.DataCallback;
import com.zeus.sdk.api.event.EventRecorder;
import com.zeus.sdk.api.game.GameCache;
import com.zeus.sdk.api.game.GameCacheManager;
import com.zeus.sdk.api.game.config.GameConfig;
import com.zeus.sdk.api.log.EventLogger;
import com.zeus.sdk.api.user.LoginResult;
import com.zeus.sdk.api.user.UserLogin;
import com.zeus.sdk.core.net.RequestManager;
import com.zeus.sdk.core.worker.Worker;
import com.zeus.sdk.tools.LogUtils;

public class SdkBootstrap {
  private static final String LOG_TAG = SdkBootstrap.class.getName();
  private static boolean loggedIn = false;

  /**
   * Login is issued last, after the worker, request manager and config have been initialized.
   */
  public static void init() {
    Worker.getInstance().start();

    // 初始化网络请求
    RequestManager.getInstance().init(AresSDK.getInstance().getApplicationContext());

    // 初始化配置
    GameConfig.getInstance().init(AresSDK.getInstance().getApplicationContext());

    //登录
    login();
  }

  public static boolean isLoggedIn() {
    return loggedIn;
  }

  public static void login() {
    try {
      UserLogin.login(AresSDK.getInstance().getApplicationContext(),
          new DataCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
              LogUtils.i(LOG_TAG, "Login success");

              //登录成功后启动服务
              SdkBootstrap.startCloudService();
              loggedIn = true;
            }

            @Override
            public void onFailed(int errorCode, String reason) {
              LogUtils.e(LOG_TAG, "Login failed, Do nothing");
              loggedIn = false;
            }
          }
      );
    } catch (Exception e) {
      LogUtils.e(LOG_TAG, "Exception", e);
    }
  }

  private static void startCloudService() {
    LogUtils.i(LOG_TAG, "Start yunbu service");

    EventRecorder.init();

    GameCache.init();

    GameCacheManager.init();

    EventLogger.init(AresSDK.getInstance().getApplicationContext());
  }
}
