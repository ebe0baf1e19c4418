/*
 * Immutable holder of userID, sdkUserID, sdkUserName, token and extension from authentication.
 * Only the token has a getter, and UserLogin stores it in UserSession.
 */
package com.zeus.sdk.param;

/**
 * Zeus服务器登录认证的结果
 */
public class AresToken {
  private final Long userID;
  private final String sdkUserID;
  private final String sdkUserName;
  private final String token;
  private final String extension;

  public AresToken(Long userID, String sdkUserID, String sdkUserName, String token, String extension) {
    this.userID = userID;
    this.sdkUserID = sdkUserID;
    this.sdkUserName = sdkUserName;
    this.token = token;
    this.extension = extension;
  }

  public String getToken() {
    return token;
  }
}
