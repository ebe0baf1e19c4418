/*
 * Delivers an asynchronous result, or an error code and reason on failure.
 */
package com.zeus.sdk;

public interface DataCallback<T> {
  void onSuccess(T result);

  void onFailed(int errorCode, String reason);
}
