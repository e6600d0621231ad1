/*
 * Walks the bank-card pages as user d1001, with two cards already on the stub server. The tests
 * cover the list, adding a card with each missing or short field refused in turn, and editing the
 * second card. The add and edit screens hand their result back to the list, which reloads. The
 * second test captures what endpoint "1007" receives, to show that an edit keeps the card's loaded
 * bank.
 */
package com.renritix.driver.money;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.stubserver.ApiServer;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.my.AddBankCardActivity;
import com.renritix.driver.ui.activity.my.BankCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** Bank cards from the me tab: the list, adding one (each field checked) and editing one. */
public class BankCardTest extends MoneyHarness {

    @Test
    public void listAddAndEditCards() throws Exception {
        logIn("d1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.am_me));
        BankCardActivity cards = open(main, R.id.bank_card_tv);
        final RecyclerView list = cards.findViewById(R.id.bank_list);
        waitForRows(list, 2);
        // The default card shows a 默认 tag between its bank and number. The other row has no tag.
        assertEquals(Arrays.asList("中国工商银行", "默认", "6222020200112233445"), visibleTexts(row(list, 0)));
        assertEquals(Arrays.asList("中国建设银行", "6217000010023456789"), visibleTexts(row(list, 1)));

        AddBankCardActivity add = open(cards, R.id.tv_add_card);
        View save = add.findViewById(R.id.sure_tv);
        tapExpectingToast(save, "请输入持卡人姓名");
        type(add, R.id.name_et, "张师傅");
        tapExpectingToast(save, "请输入银行卡号");
        type(add, R.id.card_number_et, "622848040");
        // Nine digits fail the minimum of ten.
        tapExpectingToast(save, "银行卡号不能少于10位");
        type(add, R.id.card_number_et, "6228480402564890018");
        tapExpectingToast(save, "请选择所属银行");
        // Picks index 2 in the bank list, which fills in 中国银行.
        openAndPick(add.findViewById(R.id.bank_name_tv), 2);
        assertEquals("中国银行", text(add, R.id.bank_name_tv));
        tapExpectingToast(save, "请输入开户支行");
        type(add, R.id.bank_addr_et, "上海浦东支行");
        click(save);
        waitForFinish(add);
        returnResult(add, cards);
        waitForRows(list, 3);
        assertEquals(Arrays.asList("中国银行", "6228480402564890018"), visibleTexts(row(list, 2)));

        click(row(list, 1));
        // Tapping a row opens the form for that card with its id c2, and the fields fill once the
        // card loads.
        AddBankCardActivity edit = launchNext(cards);
        assertEquals("c2", edit.getIntent().getStringExtra("id"));
        waitForText(edit, R.id.card_number_et, "6217000010023456789");
        assertEquals("张师傅", text(edit, R.id.name_et));
        assertEquals("中国建设银行", text(edit, R.id.bank_name_tv));
        assertEquals("北京海淀支行", text(edit, R.id.bank_addr_et));
        type(edit, R.id.card_number_et, "6217000010099998888");
        click(edit.findViewById(R.id.sure_tv));
        waitForFinish(edit);
        returnResult(edit, cards);
        // The list reloads after the result comes back, so the test polls until row 1 shows the
        // new number.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(row(list, 1)).contains("6217000010099998888");
            }
        });
        assertEquals(Arrays.asList("中国建设银行", "6217000010099998888"), visibleTexts(row(list, 1)));
        // There are still three rows, so the edit replaced the card rather than adding one.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anEditedCardKeepsItsBankWithoutANewPick() throws Exception {
        logIn("d1001");
        final JSONObject sent = new JSONObject();
        server.register("1007", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                // Records every parameter the save sends. The empty answer still lets the screen
                // finish.
                sent.putAll(call.param());
                return null;
            }
        });
        AddBankCardActivity edit = Robolectric.buildActivity(AddBankCardActivity.class,
                new Intent().putExtra("id", "c2")).setup().get();
        waitForText(edit, R.id.bank_name_tv, "中国建设银行");
        click(edit.findViewById(R.id.sure_tv));
        waitForFinish(edit);
        // bankId stays "4", the value loaded with card c2, since no bank was picked.
        assertEquals("4", sent.getString("bankId"));
    }
}
