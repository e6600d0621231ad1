/*
 * Drives the personal-info screens end to end against the stub server, always as user d1001. The
 * avatar goes from the content picker into the server's stored objects, and a submit then writes
 * its URL on the user. The real-name form is filled one field at a time so each check fires in
 * turn, and the stored values come back masked.
 */
package com.renritix.driver.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.ui.activity.my.MyInfoActivity;
import com.renritix.driver.ui.activity.my.ReaSeriouslyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal info: the avatar picked, uploaded and submitted; real-name verification. */
public class ProfileTest extends MeHarness {

    @Test
    public void avatarIsPickedUploadedSubmittedAndShownAfterTheRefresh() throws Exception {
        logIn("d1001");
        View tab = meTab();
        MyInfoActivity info = openFromTab(tab, R.id.item_head_img);
        // Main is paused now and resumed at the end, so the last step waits for the avatar on the
        // tab only after the screen returns.
        main.pause();
        assertEquals("138****0001", text(info, R.id.tv_phone_mi));
        // Nothing uploaded yet: the server refuses the submit and the screen says why.
        tap(info.findViewById(R.id.title_right), "请先选择头像");

        click(info.findViewById(R.id.face_button));
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals(188, picker.requestCode);
        File photo = image();
        // The picked file comes back as the picker's result, carried as a file URI in the result
        // intent's data.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForPhoto((ImageView) info.findViewById(R.id.face));
        String key = null;
        // The loop keeps the last key under the driver folder of the bucket, and the next two
        // lines require that the key exists and holds exactly the photo's bytes.
        for (String stored : server.objects.keySet()) {
            if (stored.startsWith("/driver-bucket/driver/")) {
                key = stored;
            }
        }
        assertNotNull(key);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.objects.get(key));

        click(info.findViewById(R.id.title_right));
        waitForFinish(info);
        // The submit stores the full URL, the server's base URL followed by the object key, both
        // on the server record and on the app's cached user.
        assertEquals(server.url() + key, server.users.get("d1001").getString("userPhoto"));
        assertEquals(server.url() + key, App.getUser().getUserPhoto());
        main.resume();
        waitForPhoto((ImageView) tab.findViewById(R.id.item_head_img));
    }

    @Test
    public void realNameChecksNameAndIdThenIsStoredAndShownMasked() throws Exception {
        logIn("d1001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ReaSeriouslyActivity real = open(info, R.id.tv_real_name);
        View submit = real.findViewById(R.id.submit);
        tap(submit, real.getString(R.string.real_name));
        type(real, R.id.et_name_rs, "李四");
        tap(submit, real.getString(R.string.idcards));
        EditText id = real.findViewById(R.id.et_idcards_rs);
        // Thirteen digits fail the length rule, which accepts only 15 or 18.
        id.setText("1101051949123");
        tap(submit, "身份证号码长度应该为15位或18位");
        id.setText("11010519491231002X");
        tap(submit, real.getString(R.string.Success_of_real_name_authentication));
        assertTrue(real.isFinishing());
        JSONObject user = server.users.get("d1001");
        assertEquals("1", user.getString("checkStatus"));
        assertEquals("李四", user.getString("realName"));
        assertEquals("11010519491231002X", user.getString("idcard"));

        ReaSeriouslyActivity shown = open(info, R.id.tv_real_name);
        // The name keeps its first character. The 18-digit number keeps its first 8 and last 4,
        // with 6 stars between. The submit button is hidden once the user is verified.
        assertEquals("李*", text(shown, R.id.et_name_rs));
        assertEquals("11010519******002X", text(shown, R.id.et_idcards_rs));
        assertEquals(View.GONE, shown.findViewById(R.id.submit).getVisibility());
    }
}
