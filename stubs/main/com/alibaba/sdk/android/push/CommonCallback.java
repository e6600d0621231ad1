// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): only the members this app calls, doing their work.
package com.alibaba.sdk.android.push;

/** Result of a push service call, given on the main thread. */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
