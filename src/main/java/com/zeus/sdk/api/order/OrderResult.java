/*
 * Immutable order id and data string; only the data has a getter.
 */
package com.zeus.sdk.api.order;

/**
 * Zeus服务器下单的结果
 */
public class OrderResult {
  private final String orderId;
  private final String data;

  public OrderResult(String orderId, String data) {
    this.orderId = orderId;
    this.data = data;
  }

  public String getData() {
    return data;
  }
}
