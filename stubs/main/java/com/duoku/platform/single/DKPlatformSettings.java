package com.duoku.platform.single;

/** Stand-in for the Baidu single-player SDK's settings: only the mode the game names. */
public class DKPlatformSettings {
  public enum SdkMode {
    SDK_PAY
  }
}
