/*
 * Tests the three order lists of the order center tab through the ScreenHarness helpers. The open
 * list is checked for paging and search, and the taken list for its price and payment lines,
 * taking an order with a bus, setting and then changing a price, cancelling, refunds, and calling
 * the customer. Rows are found by their order number text, since actions reorder and shrink the
 * lists. Most steps wait for a row count because each action reloads a list from the test server.
 */
package com.renritix.driver.orders;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order center: the three lists, search, taking, pricing, cancelling, refunds and calling the customer. */
public class OrderCenterTest extends ScreenHarness {

    /** Types the amount into the price dialog and taps its confirm button. */
    private static void enterAmount(String amount) {
        // Relies on the price dialog being the most recent dialog shown, so it must come right
        // after the tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.price_et)).setText(amount);
        click(dialog.findViewById(R.id.sure_tv));
    }

    @Test
    public void eachTabListsItsOrdersPagesAndSearches() {
        MainActivity main = main();
        RecyclerView open = orders(main, "0");
        // The first page has 10 rows; reaching row 9 loads the remaining 2, making 12.
        waitForRows(open, 10);
        List<String> first = visibleTexts(row(open, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("旅游包车", "2027-01-05", "用车时长：1",
                "用车车型：大巴 45座", "订单编号：202701050001", "武林广场>>灵隐寺", "接单")));
        row(open, 9);
        waitForRows(open, 12);

        RecyclerView taken = orders(main, "1");
        waitForRows(taken, 7);
        List<String> paid = visibleTexts(rowWith(taken, "订单编号：202612260104"));
        // 900.0 deposit and 2100.0 balance on 3000.0 means a 30% deposit, the same share as 300.0
        // on 1000.0 below.
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList("订单金额：3000.0", "订金金额：900.0  已支付",
                "尾款金额：2100.0  未支付", "联系客户", "取消订单")));
        // An order that is already taken shows no take button.
        assertFalse(paid.contains("接单"));
        assertTrue(visibleTexts(rowWith(taken, "订单编号：202612200101")).containsAll(
                Arrays.asList("订单金额：未议价", "确认金额")));

        RecyclerView going = orders(main, "2");
        waitForRows(going, 2);
        // Orders under way show no contact button.
        assertFalse(visibleTexts(row(going, 0)).contains("联系客户"));

        open = orders(main, "0");
        ((EditText) page(open).findViewById(R.id.et_order)).setText("0012");
        click(page(open).findViewById(R.id.tv_search));
        // "0012" finds only 202701120012.
        waitForRows(open, 1);
        assertTrue(visibleTexts(row(open, 0)).contains("订单编号：202701120012"));
        ((EditText) page(open).findViewById(R.id.et_order)).setText("9999");
        click(page(open).findViewById(R.id.tv_search));
        // Waiting for zero rows checks that a search with no match empties the list instead of
        // leaving the old rows.
        waitForRows(open, 0);
    }

    @Test
    public void aReusedRowShowsItsOwnDepositAndBalanceLines() {
        MainActivity main = main();
        RecyclerView taken = orders(main, "1");
        waitForRows(taken, 7);
        List<List<String>> shown = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Records each row going down the list; the loop below rebinds the rows going up, so
            // the lists match only if every bind sets both the deposit line and the balance line.
            shown.add(visibleTexts(row(taken, i)));
        }
        // Back up the list, the unpaid deposits' rows are reused from the paid orders' rows.
        for (int i = 6; i >= 0; i--) {
            assertEquals(shown.get(i), visibleTexts(row(taken, i)));
        }
    }

    @Test
    public void takeAnOrderByPickingABus() throws Exception {
        MainActivity main = main();
        RecyclerView open = orders(main, "0");
        click(withText(row(open, 0), "接单"));
        confirm("是否接单", "确定");
        // Picks the first bus in the picker that the main screen opened for result.
        pickBus(main, 0);
        waitForToast("接单成功");
        // The open list is back to 10 rows without the taken order.
        waitForRows(open, 10);
        assertFalse(visibleTexts(row(open, 0)).contains("订单编号：202701050001"));
        RecyclerView taken = orders(main, "1");
        // The taken list grows from 7 to 8, and the new order has no price yet.
        waitForRows(taken, 8);
        assertTrue(visibleTexts(rowWith(taken, "订单编号：202701050001")).contains("订单金额：未议价"));
    }

    @Test
    public void priceIsSetThenChangedOnce() {
        MainActivity main = main();
        RecyclerView taken = orders(main, "1");
        waitForRows(taken, 7);
        click(withText(rowWith(taken, "订单编号：202612200101"), "确认金额"));
        enterAmount("");
        waitForToast("请输入金额");
        // An empty amount leaves the dialog open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enterAmount("0");
        waitForToast("请输入正确的金额");
        click(withText(rowWith(taken, "订单编号：202612200101"), "确认金额"));
        enterAmount("1000");
        waitForToast("设置成功");
        waitForRows(taken, 7);
        View row = rowWith(taken, "订单编号：202612200101");
        // 1000 entered gives a deposit of 1000 × 0.3 = 300.0, not yet paid.
        assertTrue(visibleTexts(row).containsAll(Arrays.asList("订单金额：1000.0", "订金金额：300.0  未支付")));
        // Clears shown toasts so that the next wait cannot match the first "设置成功".
        ShadowToast.reset();
        click(withText(row, "修改金额"));
        enterAmount("1200");
        waitForToast("设置成功");
        waitForRows(taken, 7);
        List<String> changed = visibleTexts(rowWith(taken, "订单编号：202612200101"));
        assertTrue(changed.toString(), changed.contains("订单金额：1200.0"));
        // After one change the change button is gone, so a price can be changed only once.
        assertFalse(changed.contains("修改金额"));
    }

    @Test
    public void cancelOrdersAndAgreeToARefund() {
        MainActivity main = main();
        final RecyclerView taken = orders(main, "1");
        waitForRows(taken, 7);
        click(withText(rowWith(taken, "订单编号：202612210102"), "取消订单"));
        confirm("取消订单", "确定");
        // An order with no payment is cancelled at once, and the list drops from 7 to 6.
        waitForRows(taken, 6);
        click(withText(rowWith(taken, "订单编号：202612260104"), "取消订单"));
        confirm("取消订单", "确定");
        // The order with a paid deposit needs the customer's consent, so its row stays and the
        // count remains 6.
        waitForToast("等待客户确认");
        waitForRows(taken, 6);
        assertTrue(visibleTexts(rowWith(taken, "订单编号：202612260104")).contains("订单金额：3000.0"));

        click(withText(rowWith(taken, "订单编号：202612280105"), "同意取消"));
        enterAmount("5000");
        // A refund over the 600.0 the customer has paid is refused.
        waitForToast("退款金额不能超过客户已支付的600.0元");
        click(withText(rowWith(taken, "订单编号：202612280105"), "同意取消"));
        enterAmount("300");
        // A refund of 300 is accepted, and the row leaves the list (6 to 5).
        waitForRows(taken, 5);
        RecyclerView open = orders(main, "0");
        row(open, 9);
        // The open list now pages to 13 rows, one more than the 12 in
        // eachTabListsItsOrdersPagesAndSearches.
        waitForRows(open, 13);
    }

    @Test
    public void callTheCustomer() {
        MainActivity main = main();
        RecyclerView taken = orders(main, "1");
        click(withText(rowWith(taken, "订单编号：202612200101"), "联系客户"));
        confirm("13900000101", "呼叫");
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer with the customer's number from the confirm dialog.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
    }
}
