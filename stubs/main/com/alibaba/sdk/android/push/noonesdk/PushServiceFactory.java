// Stand-in for the Alibaba Cloud push SDK (com.alibaba.sdk.android.push): only the members this app calls, doing their work.
package com.alibaba.sdk.android.push.noonesdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/** Hands out the one push service of the process. */
public class PushServiceFactory {

    private static final CloudPushService SERVICE = new MemoryPushService();

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class MemoryPushService implements CloudPushService {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private volatile String account;

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (account == null || account.trim().isEmpty()) {
                answer(callback, false, "account is empty");
                return;
            }
            this.account = account;
            answer(callback, true, "bind " + account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            answer(callback, true, old == null ? "no account bound" : "unbind " + old);
        }

        @Override
        public String getBoundAccount() {
            return account;
        }

        private void answer(final CommonCallback callback, final boolean ok, final String message) {
            if (callback == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        callback.onSuccess(message);
                    } else {
                        callback.onFailed("-1", message);
                    }
                }
            });
        }
    }
}
