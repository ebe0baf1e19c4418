package com.zeus.sdk.ad.base;

/** Stand-in for the ad SDK's callback types: only those the game names. */
public enum AdCallbackType {
  PLAY_FINISH, CLICK_AD
}
