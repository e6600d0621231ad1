// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): only the members this app calls, doing their work.
package com.alibaba.sdk.android.push;

/**
 * The push service of this device. It keeps the account bound to the device in memory (nothing is
 * sent anywhere, so no push ever arrives).
 */
public interface CloudPushService {

    /** Binds the account; an empty account fails. The callback runs later on the main thread. */
    void bindAccount(String account, CommonCallback callback);

    /** Drops the bound account. The callback runs later on the main thread. */
    void unbindAccount(CommonCallback callback);

    /** The account bound now, or null (for tests). */
    String getBoundAccount();
}
