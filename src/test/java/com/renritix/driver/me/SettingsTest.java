/*
 * Exercises the settings screen and the me-tab items beside it: clearing the image cache, calling
 * the service number, the about and agreement texts, feedback, the version check, logout, inviting
 * friends and the usage guide. Most expected texts are read from the stub server with
 * dictionaryValue, so the tests follow its fixtures. Outgoing intents are not run. Each one is
 * taken from the Robolectric shadow, and its action and data are checked.
 */
package com.renritix.driver.me;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bumptech.glide.Glide;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.stubserver.ApiServer;
import com.renritix.driver.ui.activity.WebActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.ui.activity.my.AboutActivity;
import com.renritix.driver.ui.activity.my.HelpTwoActivity;
import com.renritix.driver.ui.activity.my.SetupActivity;
import com.renritix.driver.ui.activity.my.ShareActivity;
import com.renritix.driver.ui.activity.my.UseGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (cache, about, feedback, service, version, agreement, logout), invite friends and the guide. */
public class SettingsTest extends MeHarness {

    /**
     * Logs in and opens settings from the me tab, so the main screen stays underneath.
     */
    private SetupActivity settings() throws Exception {
        logIn("d1001");
        return openFromTab(meTab(), R.id.set_up_tv);
    }

    @Test
    public void clearsTheCache_callsTheService_showsTheAgreement() throws Exception {
        // A 2048-byte file in Glide's photo cache shows as 2048 / 1024 = 2.00KB. Clearing deletes
        // the file, and the label drops to 0B.
        File cached = new File(Glide.getPhotoCacheDir(App.getInst()), "cached.0");
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(2048);
        }
        final SetupActivity setup = settings();
        assertEquals("清除缓存(2.00KB)", text(setup, R.id.tv_cleanCache_s));
        click(setup.findViewById(R.id.tv_cleanCache_s));
        assertEquals("清除缓存(0B)", text(setup, R.id.tv_cleanCache_s));
        assertFalse(cached.exists());

        // The service number comes from the server after the screen opens.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each try taps the service entry. A dialog without the number means the answer
                // has not come yet, so that dialog is dismissed before the next try.
                click(setup.findViewById(R.id.tv_contactService_s));
                Dialog dialog = shownDialogWith("400-800-1234");
                if (dialog == null) {
                    ShadowDialog.getLatestDialog().dismiss();
                }
                return dialog != null;
            }
        });
        // The call button starts the dialer with the number as a tel: URI; it does not place the
        // call.
        confirm("400-800-1234", "呼叫");
        Intent dial = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(setup.findViewById(R.id.tv_user_agreement));
        waitForStart(setup, WebActivity.class);
        WebActivity agreement = launchNext(setup);
        assertEquals("用户协议", text(agreement, R.id.title_tv));
        assertEquals(server.dictionaryValue("USER_AGREEMENT"), text(agreement, R.id.tv_content));
    }

    @Test
    public void anAnswerWithoutDataLeavesTheScreenUp() throws Exception {
        logIn("d1001");
        // Endpoint "1045" answers with no data at all. The request-error toast must show, and the
        // screen must stay open.
        server.register("1045", new ApiServer.Endpoint() {
            @Override
            public JSONObject handle(ApiServer.Call call) {
                return null;
            }
        });
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        // The agreement's answer comes after the service number's.
        tap(setup.findViewById(R.id.tv_user_agreement), setup.getString(R.string.requestError));
        assertFalse(setup.isFinishing());
    }

    @Test
    public void aboutShowsTheServersText_feedbackIsCheckedAndStored() throws Exception {
        SetupActivity setup = settings();
        AboutActivity about = open(setup, R.id.tv_about_s);
        // The about text is shown after an indent of two full-width spaces.
        waitForText(about, R.id.content, "　　" + server.dictionaryValue("ABOUT_US"));

        HelpTwoActivity feedback = open(setup, R.id.tv_feedback_s);
        tap(feedback.findViewById(R.id.title_right), feedback.getString(R.string.Please_input_your_valuable_advice));
        // A field holding only spaces counts as empty, and the stored feedback is trimmed at both
        // ends.
        type(feedback, R.id.content, "  ");
        tap(feedback.findViewById(R.id.title_right), feedback.getString(R.string.Please_input_your_valuable_advice));
        type(feedback, R.id.content, " 希望增加夜间模式 ");
        tap(feedback.findViewById(R.id.title_right), feedback.getString(R.string.Thank_you_for_your_opinion));
        assertTrue(feedback.isFinishing());
        assertEquals("希望增加夜间模式", server.feedback.getJSONObject(0).getString("content"));
        assertEquals("d1001", server.feedback.getJSONObject(0).getString("userId"));
    }

    @Test
    public void versionCheckSaysUpToDateOrOffersTheUpdate() throws Exception {
        SetupActivity setup = settings();
        // The installed version name is changed in place on the shadow package manager. The same
        // screen then compares two different versions against the server's 1.0.0.
        PackageInfo installed = shadowOf(setup.getPackageManager()).getInternalMutablePackageInfo(setup.getPackageName());
        installed.versionName = "1.0.0";
        tap(setup.findViewById(R.id.tv_sj), "当前已是最新版本");

        installed.versionName = "0.9.5";
        click(setup.findViewById(R.id.tv_sj));
        // An older install gets the release notes and an update button, which opens the download
        // URL with ACTION_VIEW.
        confirm("1.0.0：包车订单、车辆管理、账户与提现。", "立即更新");
        Intent download = shadowOf(setup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.url() + "/download/driver-1.0.0.apk", download.getDataString());
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() throws Exception {
        logIn("d1001");
        View tab = meTab();
        SetupActivity setup = openFromTab(tab, R.id.set_up_tv);
        assertEquals("退出登录", text(setup, R.id.bt_logout_s));
        assertEquals("d1001", PushServiceFactory.getCloudPushService().getBoundAccount());
        // Main is paused before logout, so the resume below shows the me tab with no user and an
        // empty phone.
        main.pause();
        click(setup.findViewById(R.id.bt_logout_s));
        assertNull(App.getUser());
        assertEquals("", App.getAppUserSharedPreferences().getString("token", null));
        assertFalse(App.getAppUserSharedPreferences().contains("user"));
        // Logout also unbinds the push account bound at login. It then opens login with no type
        // extra.
        assertNull(PushServiceFactory.getCloudPushService().getBoundAccount());
        LoginActivity login = launchNext(setup);
        assertNull(login.getIntent().getStringExtra("type"));
        main.resume();
        assertEquals("", text(tab, R.id.tv_phone));
    }

    @Test
    public void inviteFriendsOffersTheShareLink() throws Exception {
        logIn("d1001");
        ShareActivity share = openFromTab(meTab(), R.id.inviting_friends_tv);
        String link = server.dictionaryValue("SHARE_LIKES");
        assertEquals(link, text(share, R.id.tv_share_link));
        click(share.findViewById(R.id.tv_share));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser that wraps an ACTION_SEND intent, whose text is the
        // same link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void userGuideListsTheEntriesAndOpensOne() throws Exception {
        UseGuideActivity guide = openFromTab(meTab(), R.id.guide_for_use_tv);
        RecyclerView list = guide.findViewById(R.id.guide_list);
        waitForRows(list, 5);
        // The second of the five entries opens a web page with that entry's title and text.
        click(row(list, 1));
        WebActivity page = launchNext(guide);
        assertEquals("如何添加车辆", text(page, R.id.title_tv));
        assertTrue(text(page, R.id.tv_content).startsWith("首页进入车辆管理"));
    }
}
