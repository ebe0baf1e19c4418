package com.duoku.platform.single.item;

/** Stand-in for the Baidu single-player SDK's item to buy: billing index, price in yuan, title, user data. */
public class GamePropsInfo {
  private final String propsId;
  private final String price;
  private final String title;
  private final String userData;
  private String thirdPay;

  public GamePropsInfo(String propsId, String price, String title, String userData) {
    this.propsId = propsId;
    this.price = price;
    this.title = title;
    this.userData = userData;
  }

  public void setThirdPay(String thirdPay) {
    this.thirdPay = thirdPay;
  }

  @Override
  public String toString() {
    return "props " + propsId + " price " + price + " title " + title + " userData " + userData
        + " thirdPay " + thirdPay;
  }

  public String getPrice() {
    return price;
  }
}
