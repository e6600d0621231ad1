/*
 * Tests the main screen after logIn has stored a token and user: profile and dictionary loading,
 * tab switching, the forced logout that comes through LoginActivity, and the request sent for the
 * profile refresh. Network answers arrive on the main looper, so each test uses waitFor until the
 * server's data shows up before it makes its checks.
 */
package com.renritix.driver;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.base.App;
import com.renritix.driver.stubserver.ApiServer;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell: tabs, the profile and dictionary from the server, and the forced logout. */
public class MainShellTest extends Harness {

    @Test
    public void mainLoadsProfileAndDictionaryAndSwitchesTabs() {
        logIn("d1001");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both loads are asynchronous; the wait ends only once the profile has filled in
                // the phone number and the dictionary map holds a known key.
                return App.getUser().getPhoneNum() != null && App.getDataIndex().containsKey("BUSIMG");
            }
        });
        assertEquals("13800000001", App.getUser().getPhoneNum());
        assertEquals(server.dictionaryValue("RESOURCE_PATH"), App.getDataIndex().get("RESOURCE_PATH"));
        // The value 500 is the pledge cash the test server serves.
        assertEquals("500", App.getDataIndex().get("PLEDGE_CASH"));

        ViewPager pager = main.findViewById(R.id.am_content_lyt);
        click(main.findViewById(R.id.am_me));
        // The tabs map to pager pages 0, 1 and 2, so the "me" tab shows page 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.am_me).isSelected());
        assertFalse(main.findViewById(R.id.am_home_page).isSelected());
        // The pager is moved directly, not by a tab, to check that tab selection follows page
        // changes too.
        pager.setCurrentItem(1);
        assertTrue(main.findViewById(R.id.am_find).isSelected());
        assertFalse(main.findViewById(R.id.am_me).isSelected());
        click(main.findViewById(R.id.am_home_page));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loginWithoutTypeLogsOutThroughMain() throws Exception {
        logIn("d1001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A LoginActivity started without a "type" extra is expected to end the session by sending
        // MainActivity an intent flagged EXIT_LOGIN.
        LoginActivity forced = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent toMain = shadowOf(forced).getNextStartedActivity();
        assertTrue(toMain.getBooleanExtra("EXIT_LOGIN", false));
        // The intent goes to the existing MainActivity through newIntent, the way Android would
        // deliver it to a running screen.
        main.newIntent(toMain);
        assertNull(App.getUser());
        // The token is expected to be overwritten with an empty string rather than removed, so the
        // default null is not returned.
        assertEquals("", App.getAppUserSharedPreferences().getString("token", null));
        assertTrue(main.get().isFinishing());
        assertTrue(forced.isFinishing());
        LoginActivity login = launchNext(main.get());
        // The fresh login screen carries type "1", so it does not trigger another forced logout.
        assertEquals("1", login.getIntent().getStringExtra("type"));
    }

    @Test
    public void profileRefreshSendsTheUsersId() {
        logIn("d1001");
        final JSONObject[] sent = new JSONObject[1];
        // This replaces the server's profile endpoint; it records the request and answers with an
        // error, since only the parameters sent matter here.
        server.register("1002", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                sent[0] = call.param();
                throw new ApiServer.ApiError("请稍后重试");
            }
        });
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sent[0] != null;
            }
        });
        assertEquals("d1001", sent[0].getString("userId"));
    }
}
