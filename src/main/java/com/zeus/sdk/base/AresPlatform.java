/*
 * Lazily created singleton that sends exit to the channel SDK only after its init succeeded, and
 * otherwise to the game.
 */
package com.zeus.sdk.base;

import com.zeus.sdk.AresSDK;
import com.zeus.sdk.BaiduSDK;

public class AresPlatform {
  private static AresPlatform sInstance;

  private AresPlatform() {
  }

  public static AresPlatform getInstance() {
    if (sInstance == null) {
      sInstance = new AresPlatform();
    }

    return sInstance;
  }

  /**
   * 渠道SDK初始化成功后由渠道处理退出，否则交给游戏自己的退出界面
   */
  public void exitSDK(AresExitListener listener) {
    if (AresSDK.getInstance().isChannelInitSuccess()) {
      // The channel exit is posted to the main thread, while the listener runs on the caller's
      // thread.
      AresSDK.getInstance().runOnMainThread(new Runnable() {
        @Override
        public void run() {
          BaiduSDK.getInstance().exitSDK();
        }
      });
    } else if (listener != null) {
      listener.onGameExit();
    }
  }
}
