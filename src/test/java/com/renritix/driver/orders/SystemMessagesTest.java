/*
 * Opens system messages from the me tab and checks the title and the first row's text. It then
 * pages from 10 to 12 rows by reaching row 9, and opens the last message in the same text page
 * that the home ads use.
 */
package com.renritix.driver.orders;

import android.support.v7.widget.RecyclerView;

import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.home.ADwebActivity;
import com.renritix.driver.ui.activity.home.NocationActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** System messages, opened from the me tab: the list, its pages and one message. */
public class SystemMessagesTest extends ScreenHarness {

    @Test
    public void messagesListPageAndOpen() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.am_me));
        NocationActivity messages = open(main, R.id.fo_cart_img);
        assertEquals("系统消息", text(messages, R.id.title_tv));
        RecyclerView list = messages.findViewById(R.id.msg_list);
        waitForRows(list, 10);
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("车辆审核结果",
                "您的车辆 浙A13579 审核未通过：行驶证照片不清晰，请在车辆详情中编辑后重新提交。")));
        row(list, 9);
        waitForRows(list, 12);
        // Row 11 is the last of the twelve, so it belongs to the second page.
        click(row(list, 11));
        ADwebActivity message = launchNext(messages);
        assertEquals("客户评价", text(message, R.id.title_tv));
        assertEquals("订单 202612050108 的客户给了您五星好评。", text(message, R.id.tv_content));
    }
}
