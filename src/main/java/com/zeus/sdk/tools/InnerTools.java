/*
 * Static helpers: a version check that only logs a mismatch, reading an asset into a string,
 * serialising PayParams to JSON, and a modal progress dialog.
 */
package com.zeus.sdk.tools;

import android.app.ProgressDialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.zeus.sdk.AresSDK;
import com.zeus.sdk.param.PayParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class InnerTools {
  private static final String TAG = InnerTools.class.getName();

  /**
   * 渠道SDK的版本需与核心SDK一致
   */
  public static void checkSdkVersion(int channelVersion) {
    if (channelVersion != AresSDK.SDK_VERSION) {
      LogUtils.e(TAG, "SDK version mismatch: channel " + channelVersion + ", core " + AresSDK.SDK_VERSION);
    }
  }

  /**
   * 读取assets下的文件内容，文件不存在时返回null
   */
  public static String getAssetConfigs(Context context, String fileName) {
    // try-with-resources closes the stream on every path; a missing file throws IOException, which
    // is handled below.
    try (InputStream in = context.getAssets().open(fileName)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      // All chunks are collected before decoding, so a UTF-8 character split across two reads
      // still decodes correctly.
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      LogUtils.e(TAG, "fail to read asset " + fileName, e);
      return null;
    }
  }

  /**
   * 支付成功后回调给游戏的订单信息
   */
  public static String getCallbackParams(PayParams payParams) {
    return JSON.toJSONString(payParams);
  }

  public static ProgressDialog showProgressTip(Context context, String msg) {
    // Indeterminate and not cancelable, so the user cannot close it and it stays until it is
    // dismissed, as hideProgressTip does.
    return ProgressDialog.show(context, null, msg, true, false);
  }

  public static void hideProgressTip(ProgressDialog progress) {
    // Accepts null or an already dismissed dialog without error.
    if (progress != null && progress.isShowing()) {
      progress.dismiss();
    }
  }
}
