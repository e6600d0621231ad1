// Stand-in for the Alipay SDK (com.alipay.sdk): only the members this app calls, doing their work.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment of an Alipay order. This stand-in is a billing stand-in: it never pays by itself. Every
 * payment answers resultStatus "6001" (not paid, user cancelled) unless a test has called
 * {@link #setPaidForTest(boolean)} with true, in which case an order with non-empty order info
 * answers "9000" (paid). No loading UI is shown.
 */
public class PayTask {

    private static volatile boolean paidForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: whether following payments succeed. Off by default. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays the order; the answer has the keys resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (paidForTest && orderInfo != null && !orderInfo.isEmpty()) {
            answer.put("resultStatus", "9000");
            answer.put("memo", "支付成功 (paid, set by a test)");
            answer.put("result", orderInfo);
        } else {
            answer.put("resultStatus", "6001");
            answer.put("memo", "用户中途取消 (not paid: this payment stand-in does not pay)");
            answer.put("result", "");
        }
        return answer;
    }

    /** Pays the order; the answer reads resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = payV2(orderInfo, showPayLoading);
        return "resultStatus={" + answer.get("resultStatus") + "};memo={" + answer.get("memo")
                + "};result={" + answer.get("result") + "}";
    }
}
