/*
 * Read-only view over the loaded Properties; getString returns null for a missing key.
 */
package com.zeus.sdk.param;

import java.util.Properties;

/**
 * SDK配置参数，来自assets/ares_config.properties
 */
public class SDKParams {
  private final Properties mProperties;

  public SDKParams(Properties properties) {
    mProperties = properties;
  }

  public String getString(String key) {
    return mProperties.getProperty(key);
  }

  /**
   * 没有配置时返回null
   */
  public Boolean getBoolean(String key) {
    String value = mProperties.getProperty(key);
    // The value is trimmed, then counts as true only for "true" in any case, e.g. " TRUE " is true
    // and "yes" is false.
    return value == null ? null : Boolean.valueOf(value.trim());
  }
}
