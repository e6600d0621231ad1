/*
 * pay starts a new thread on every call, because PayTask.payV2 blocks until the Alipay flow ends.
 * It then collects resultStatus and memo and posts them to the main-thread handler. The listener
 * field is read only when that post runs. So a listener set or cleared after pay but before the
 * answer is the one that counts.
 */
package com.renritix.driver.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an Alipay order string with PayTask off the main thread and reports the outcome on the
 * main thread: resultStatus "9000" is paid, anything else an error with Alipay's memo.
 */
public class AliPayTool {
    private static final String STATUS_PAID = "9000";
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAliPayResultListener listener;

    public interface OnAliPayResultListener {
        void onPaySuccess();

        void onPayError(String resultInfo);
    }

    public AliPayTool(Activity activity) {
        this.activity = activity;
    }

    public void setOnAliPayResultListener(OnAliPayResultListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both stay null when payV2 returns null, and an exception leaves status null, so
                // either case is reported as an error.
                String status = null;
                String memo = null;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    if (result != null) {
                        status = result.get("resultStatus");
                        memo = result.get("memo");
                    }
                } catch (Exception e) {
                    memo = e.getMessage();
                }
                final String resultStatus = status;
                // The error text prefers memo and falls back to the status. For example, an empty
                // memo with status "1234" reports "1234", and if both are null the listener gets
                // "".
                final String resultInfo = memo == null || memo.length() == 0 ? status : memo;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A closed screen gets no answer (a dialog on it would fail).
                        if (listener == null || activity.isFinishing()) {
                            return;
                        }
                        if (STATUS_PAID.equals(resultStatus)) {
                            listener.onPaySuccess();
                        } else {
                            listener.onPayError(resultInfo == null ? "" : resultInfo);
                        }
                    }
                });
            }
        }).start();
    }
}
