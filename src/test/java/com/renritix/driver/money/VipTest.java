/*
 * Covers buying VIP from the me tab as user d1001: the three plans with one selected at a time,
 * Alipay and WeChat orders left unpaid, and paying from the balance behind a pay-password dialog.
 * The me tab's day count is checked before and after, with a pause and resume of its controller in
 * between.
 */
package com.renritix.driver.money;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.my.OppeningVipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** VIP from the me tab: the plans, Alipay and WeChat left unpaid, and paying from the balance. */
public class VipTest extends MoneyHarness {

    @Test
    public void plansUnpaidOrdersAndBalancePay() throws Exception {
        logIn("d1001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.am_me));
        assertEquals("30", text(main, R.id.tv_vip));
        OppeningVipActivity vip = open(main, R.id.tv_oppening_vip);
        RecyclerView plans = vip.findViewById(R.id.hd_recycle);
        waitForRows(plans, 3);
        assertEquals(Arrays.asList("￥ 30", "30天"), visibleTexts(row(plans, 0)));
        View buy = vip.findViewById(R.id.sure_tv);
        tapExpectingToast(buy, "请选择购买类型");
        click(row(plans, 1));
        assertEquals(View.VISIBLE, row(plans, 1).findViewById(R.id.iv_state).getVisibility());
        // Selecting a plan shows only that plan's check mark.
        assertEquals(View.GONE, row(plans, 0).findViewById(R.id.iv_state).getVisibility());

        click(buy);
        confirm("支付未完成，是否重新支付？", "取消");
        String aliOrder = server.lastUnpaid();
        assertNotNull(aliOrder);
        click(vip.findViewById(R.id.pay_wecha_rb));
        click(buy);
        waitForToast("无法启动微信支付，请确认已安装微信");
        // Each attempt makes a new order, so the WeChat order differs from the Alipay one. Neither
        // of them adds days.
        assertNotEquals(aliOrder, server.lastUnpaid());
        assertFalse(vip.isFinishing());
        assertEquals(30, server.users.get("d1001").getIntValue("vipDays"));

        click(vip.findViewById(R.id.pay_balance_rb));
        click(buy);
        // The pay-password dialog is found by its forgot-password link. Its OK button is kept and
        // used for both attempts.
        View ok = withText(dialogWith("忘记密码？").getWindow().getDecorView(), "确定");
        tapExpectingToast(ok, "请输入支付密码");
        ((EditText) dialogWith("忘记密码？").findViewById(R.id.pwd_et)).setText("111111");
        click(ok);
        waitForToast("支付密码错误");
        click(buy);
        ((EditText) dialogWith("忘记密码？").findViewById(R.id.pwd_et)).setText("123456");
        click(ok);
        waitForFinish(vip);
        // The stored money reads 920.0 once the plan at row 1 is charged.
        assertEquals(920.0, server.users.get("d1001").getDoubleValue("money"), 0);

        // Pausing and resuming main refreshes the tab. The days go from 30 to 120, so that plan
        // added 90.
        controller.pause().resume();
        assertEquals("120", text(main, R.id.tv_vip));
    }
}
