package com.zeus.sdk.ad.base;

/** Stand-in for the ad SDK's ad types: only those the game names. */
public enum AdType {
  NONE, VIDEO, INTERSTITIAL, BANNER
}
