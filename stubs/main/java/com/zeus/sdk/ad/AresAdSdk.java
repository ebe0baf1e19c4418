package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.IAdListener;

/**
 * Stand-in for the ad SDK: no ad network here. It logs each ad it shows or closes, has a video
 * once initialised, and plays a video to its end at once.
 */
public class AresAdSdk {
  private static final String TAG = AresAdSdk.class.getName();
  private static AresAdSdk sInstance;
  private boolean mInited = false;
  private IAdCallbackListener mAdCallbackListener;

  public static AresAdSdk getInstance() {
    if (sInstance == null) {
      sInstance = new AresAdSdk();
    }
    return sInstance;
  }

  public void init(Activity activity, IAdListener listener) {
    mInited = true;
    Log.i(TAG, "init");
    listener.onInitResult(0, "init success");
  }

  public void setAdCallbackListener(IAdCallbackListener listener) {
    mAdCallbackListener = listener;
  }

  public AdType hasAwardAd(String placement) {
    return mInited ? AdType.VIDEO : AdType.NONE;
  }

  public void showVideo(Activity activity, String placement, boolean award) {
    if (hasAwardAd(placement) == AdType.NONE) {
      Log.i(TAG, "no video for " + placement);
      return;
    }
    Log.i(TAG, "show video " + placement);
    if (mAdCallbackListener != null) {
      mAdCallbackListener.onAdCallback(AdType.VIDEO, AdCallbackType.PLAY_FINISH, placement);
    }
  }

  /**
   * Interstitial and banner calls only log, so nothing appears on screen and no listener is
   * called.
   */
  public void showInterstitial(Activity activity, String placement) {
    Log.i(TAG, "show interstitial " + placement);
  }

  public void showBanner(Activity activity, int gravity, String placement) {
    Log.i(TAG, "show banner " + placement + " gravity " + gravity);
  }

  public void closeAd(AdType adType) {
    Log.i(TAG, "close " + adType);
  }
}
