/*
 * Tests the balance screen and the recharge and deposit payments as user d1001, with the stub
 * server holding the money. The harness starts payments unpaid, so each flow first stops at the
 * unfinished-payment dialog with an unpaid order on the server. The test then marks the order paid
 * on the server and on the payment side, and the retry or WeChat's answer lets the screen finish.
 * A finished payment screen returns its result to the balance screen, which reloads its records.
 */
package com.renritix.driver.money;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.stubserver.ApiServer;
import com.renritix.driver.ui.activity.my.MyBalanceActivity;
import com.renritix.driver.ui.activity.my.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My balance: the balance, the deposit and the records; recharge and the deposit, paid only by a test. */
public class BalanceTest extends MoneyHarness {

    /**
     * Logs in and builds the balance screen directly, not through the me tab.
     */
    private MyBalanceActivity balance() {
        logIn("d1001");
        return Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
    }

    @Test
    public void balanceDepositAndRecordPages() {
        MyBalanceActivity balance = balance();
        assertEquals("1000.0", text(balance, R.id.tv_balance));
        assertEquals("0.0", text(balance, R.id.tv_bond));
        RecyclerView records = balance.findViewById(R.id.rv_order);
        waitForRows(records, 10);
        // Row 0 holds a membership payment of -30.0 and row 2 a recharge of +300.0.
        assertTrue(visibleTexts(row(records, 0)).containsAll(Arrays.asList("开通会员（月度会员）", "2024-06-12", "-30.0")));
        assertTrue(visibleTexts(row(records, 2)).containsAll(Arrays.asList("账户充值", "+300.0")));
        // Bringing up the tenth row, the last of the first page, makes the list fetch more. The
        // next wait expects 12 rows.
        row(records, 9);
        waitForRows(records, 12);
        assertTrue(visibleTexts(row(records, 11)).contains("+230.0"));
    }

    @Test
    public void leavingBeforeTheAnswersComeDropsThem() {
        final CountDownLatch left = new CountDownLatch(1);
        // Endpoint "1054" holds its answer until the first screen is gone, then fails. That late
        // error must not disturb the second screen.
        server.register("1054", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                try {
                    left.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                throw new ApiServer.ApiError("记录加载失败");
            }
        });
        logIn("d1001");
        Robolectric.buildActivity(MyBalanceActivity.class).setup().pause().stop().destroy();
        // The stored money changes only after the first screen is destroyed, so 1234.5 can only
        // come from the second screen's own request.
        server.users.get("d1001").put("money", 1234.5);
        left.countDown();
        // The server answers in order, so the left screen's answers come before this one's.
        waitForText(Robolectric.buildActivity(MyBalanceActivity.class).setup().get(), R.id.tv_balance, "1234.5");
    }

    @Test
    public void rechargeByAlipayStaysUnpaidUntilPaid() throws Exception {
        MyBalanceActivity balance = balance();
        RecyclerView records = balance.findViewById(R.id.rv_order);
        waitForRows(records, 10);
        RechargeActivity recharge = open(balance, R.id.tv_recharge);
        assertEquals("3", recharge.getIntent().getStringExtra("type"));
        tapExpectingToast(recharge.findViewById(R.id.tv_pay), "请输入充值金额");
        type(recharge, R.id.tv_money, "0");
        // Zero is refused with a minimum-amount toast, and 100 then goes through to the payment.
        tapExpectingToast(recharge.findViewById(R.id.tv_pay), "充值金额不能少于0");
        type(recharge, R.id.tv_money, "100");
        click(recharge.findViewById(R.id.tv_pay));
        dialogWith("支付未完成，是否重新支付？");
        String order = server.lastUnpaid();
        assertNotNull(order);
        assertFalse(recharge.isFinishing());
        // Nothing is credited while the order is unpaid, so the stored money stays at 1000.0.
        assertEquals(1000.0, server.users.get("d1001").getDoubleValue("money"), 0);

        server.setPaid(order);
        PayTask.setPaidForTest(true);
        // Once both sides report paid, confirming the retry finishes the screen and credits 1000.0
        // + 100 = 1100.0.
        confirm("支付未完成，是否重新支付？", "确定");
        waitForFinish(recharge);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1100.0, App.getUser().getMoney(), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
        // Passing the result back makes the balance screen reload, and the new recharge shows in
        // row 0.
        returnResult(recharge, balance);
        waitForRows(records, 10);
        assertTrue(visibleTexts(row(records, 0)).containsAll(Arrays.asList("账户充值", "+100.0")));
    }

    @Test
    public void aPaidRechargeClosesWithItsResultWhenTheRefreshFails() throws Exception {
        RechargeActivity recharge = open(balance(), R.id.tv_recharge);
        type(recharge, R.id.tv_money, "100");
        click(recharge.findViewById(R.id.tv_pay));
        dialogWith("支付未完成，是否重新支付？");
        server.setPaid(server.lastUnpaid());
        // Endpoint "1002" fails here, so the refresh after a paid recharge errors. The screen
        // still closes with its success extra, and the toast shows the error.
        server.register("1002", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                throw new ApiServer.ApiError("用户信息获取失败");
            }
        });
        PayTask.setPaidForTest(true);
        confirm("支付未完成，是否重新支付？", "确定");
        waitForFinish(recharge);
        assertEquals("用户信息获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals("success", shadowOf(recharge).getResultIntent().getStringExtra("success"));
    }

    @Test
    public void depositByWeChatStaysUnpaidUntilWeChatReportsPaid() throws Exception {
        MyBalanceActivity balance = balance();
        RechargeActivity deposit = open(balance, R.id.tv_bond_pay);
        // The deposit amount of 500 comes from the server, and the field cannot be edited.
        assertEquals("2", deposit.getIntent().getStringExtra("type"));
        waitForText(deposit, R.id.tv_money, "500");
        assertFalse(deposit.findViewById(R.id.tv_money).isEnabled());
        click(deposit.findViewById(R.id.pay_wecha_rb));
        click(deposit.findViewById(R.id.tv_pay));
        waitForToast("无法启动微信支付，请确认已安装微信");
        assertNotNull(server.lastUnpaid());

        // Code -2 from WeChat brings up the unfinished-payment dialog. Cancelling it keeps the
        // screen open and credits no deposit.
        weChatAnswers(-2);
        confirm("支付未完成，是否重新支付？", "取消");
        assertFalse(deposit.isFinishing());
        assertEquals(0.0, server.users.get("d1001").getDoubleValue("pledgeCash"), 0);

        server.setPaid(server.lastUnpaid());
        // After the server marks the order paid, code 0 finishes the screen, and the deposit reads
        // 500.0.
        weChatAnswers(0);
        waitForFinish(deposit);
        assertEquals(500.0, App.getUser().getPledgeCash(), 0);
        assertEquals("success", shadowOf(deposit).getResultIntent().getStringExtra("success"));
    }
}
