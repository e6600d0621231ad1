/*
 * Copies the signed fields of a server order into a WeChat PayReq and hands it to the WeChat app.
 * It sends through an IWXAPI created once per tool for the given app id. WXPay has only setters;
 * the outer class reads its private fields directly, which Java allows for a nested class.
 * registerApp is repeated on every payRequest, just before the send.
 */
package com.renritix.driver.utils;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a WeChat pay request built from the server's signed order parameters. WeChat answers
 * through com.renritix.driver.wxapi.WXPayEntryActivity, which posts the BaseResp on EventBus.
 */
public class WXPayTool {
    private final Activity activity;
    private final String appId;
    private final IWXAPI api;

    public WXPayTool(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
        // Created once here and reused by every payRequest of this tool.
        this.api = WXAPIFactory.createWXAPI(activity, appId);
    }

    public void payRequest(WXPay wxPay) {
        PayReq req = new PayReq();
        // The request's appId comes from the server's order, while registerApp below uses the
        // constructor's appId; the two are set separately.
        req.appId = wxPay.appId;
        req.partnerId = wxPay.partnerId;
        req.prepayId = wxPay.prepayId;
        req.nonceStr = wxPay.nonceStr;
        req.timeStamp = wxPay.timeStamp;
        // The package value travels in WXPay as packageStr.
        req.packageValue = wxPay.packageStr;
        req.sign = wxPay.sign;
        api.registerApp(appId);
        // The boolean only tells whether the request was handed over; the payment outcome arrives
        // later by another path, not here.
        if (!api.sendReq(req)) {
            // No WeChat app took the request (not installed, or too old for payment).
            Toast.makeText(activity, "无法启动微信支付，请确认已安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /** The signed order parameters from the server. */
    public static class WXPay {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageStr;
        private String sign;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
