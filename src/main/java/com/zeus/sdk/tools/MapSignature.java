/*
 * Builds a key-sorted string from a string map for signing.
 */
package com.zeus.sdk.tools;

import java.util.Map;
import java.util.TreeMap;

public class MapSignature {
  /**
   * 按key排序拼接成 key1=value1&key2=value2，值为null的参数不参与签名（JSON中也不会带上）
   */
  public static String buildSortedStr(Map<String, String> params) {
    StringBuilder sb = new StringBuilder();
    // The TreeMap copy orders keys by String order, e.g. {b=2, a=1, c=null} gives a=1&b=2.
    for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
      if (entry.getValue() == null) {
        continue;
      }
      if (sb.length() > 0) {
        sb.append('&');
      }
      sb.append(entry.getKey()).append('=').append(entry.getValue());
    }
    return sb.toString();
  }
}
