/*
 * Drives the withdrawal screen against the test server. The first test reaches it from the balance
 * screen and swaps the card through the bank card list, which is returned for result. It then
 * fills in the whole balance, asks for a code and fails once with a wrong code, then pays with the
 * server's last code and the pay password. At the end it checks that the app's balance and the
 * server's balance are both zero. The second test seeds a user with no card and builds the screen
 * directly. Each toast check depends on which fields the steps before it have filled.
 */
package com.renritix.driver.money;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.ui.activity.my.BankCardActivity;
import com.renritix.driver.ui.activity.my.MyBalanceActivity;
import com.renritix.driver.ui.activity.my.WithdrawalsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Withdraw: the card, the amount, the code, the fee, the pay password; the balance drops. */
public class WithdrawTest extends MoneyHarness {

    /**
     * Logs in before the balance screen is built so that it shows this user. The withdrawal screen
     * is reached by tapping the balance screen's entry, not by building it.
     */
    private WithdrawalsActivity withdrawals(String userId) throws Exception {
        logIn(userId);
        MyBalanceActivity balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        return open(balance, R.id.tv_withdrawals);
    }

    @Test
    public void withdrawAllToAnotherCard() throws Exception {
        WithdrawalsActivity withdraw = withdrawals("d1001");
        // Waits for the default card's bank name because it fills in after setup; the next two
        // asserts read fields filled by the same answer.
        waitForText(withdraw, R.id.bank_name_tv, "中国工商银行");
        assertEquals("6222020200112233445", text(withdraw, R.id.bank_no_tv));
        assertEquals("可用余额：1000.00", text(withdraw, R.id.tv_usable));

        BankCardActivity cards = open(withdraw, R.id.bank_card_ll);
        // Pins the type extra that the withdrawal screen sends to the card list; a different value
        // fails here.
        assertEquals("0", cards.getIntent().getStringExtra("type"));
        RecyclerView list = cards.findViewById(R.id.bank_list);
        waitForRows(list, 2);
        // Picks the second card, and the asserts after returnResult show that its bank and number
        // replaced the default ones.
        click(row(list, 1));
        returnResult(cards, withdraw);
        assertEquals("中国建设银行", text(withdraw, R.id.bank_name_tv));
        assertEquals("6217000010023456789", text(withdraw, R.id.bank_no_tv));

        // With nothing filled in, submitting asks for the amount first; the next check shows that
        // the code is asked for only once the amount is set.
        tapExpectingToast(withdraw.findViewById(R.id.sure_tv), "请输入提现金额");
        click(withdraw.findViewById(R.id.tv_all));
        assertEquals("1000.00", text(withdraw, R.id.num_et));
        tapExpectingToast(withdraw.findViewById(R.id.sure_tv), "请输入验证码");
        click(withdraw.findViewById(R.id.get_verify_tv));
        waitForToast("验证码已发送");
        type(withdraw, R.id.verify_et, "x");
        click(withdraw.findViewById(R.id.sure_tv));
        // The dialog's numbers fit a ratio of 0.006, the value the other test sets: 1000 × 0.006 =
        // 6.0 fee, and 1000 − 6.0 = 994.0 paid out.
        confirm("提现金额1000.00,扣除手续费6.0,到账994.0", "确定");
        // The wrong code "x" is rejected only after the fee dialog is confirmed, not when the form
        // is first submitted.
        waitForToast("验证码错误");

        // Uses the code the test server last issued for this user's phone, so this second attempt
        // gets past the code.
        type(withdraw, R.id.verify_et, server.lastCode("13800000001", "2"));
        click(withdraw.findViewById(R.id.sure_tv));
        confirm("提现金额1000.00,扣除手续费6.0,到账994.0", "确定");
        // Confirming with an empty password field gives the pay-password prompt and leaves the
        // dialog open, so the next two lines can find it again by its text.
        tapExpectingToast(withText(dialogWith("忘记密码？").getWindow().getDecorView(), "确定"), "请输入支付密码");
        ((EditText) dialogWith("忘记密码？").findViewById(R.id.pwd_et)).setText("123456");
        confirm("忘记密码？", "确定");
        waitForFinish(withdraw);
        // Zero, not 6.0: the full 1000.00 is taken from the balance, and the fee comes out of what
        // is paid out.
        assertEquals(0.0, App.getUser().getMoney(), 0);
        assertEquals(0.0, server.users.get("d1001").getDoubleValue("money"), 0);
    }

    @Test
    public void withdrawWithoutCardAsksForOne() throws Exception {
        // This user has a phone number and money but no card, so the card list comes back empty.
        JSONObject user = new JSONObject();
        user.put("userId", "d2002");
        user.put("phoneNum", "13800000002");
        user.put("money", 50.0);
        server.users.put("d2002", user);
        logIn("d2002");
        App.getDataIndex().put("WITHDRAW_RATIO", "0.006");
        WithdrawalsActivity withdraw = Robolectric.buildActivity(WithdrawalsActivity.class).setup().get();
        // The card list's answer hides the loading.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Relies on the loading dialog being the latest dialog shown.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        type(withdraw, R.id.num_et, "10");
        type(withdraw, R.id.verify_et, "123456");
        // Amount and code are filled in, so the missing card is the only reason left for the
        // prompt.
        tapExpectingToast(withdraw.findViewById(R.id.sure_tv), "请选择银行卡");
    }
}
