package com.renritix.driver.money;

import android.os.Bundle;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.renritix.driver.Harness;
import com.renritix.driver.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the money tests share: payments left unpaid, and WeChat's answer. */
abstract class MoneyHarness extends Harness {

    /** Payments stay unpaid unless a test says otherwise. */
    @Before
    public void freshProcess() {
        PayTask.setPaidForTest(false);
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    /** WeChat answers a payment as it does: a signed message to the app's wxapi entry screen. */
    static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
