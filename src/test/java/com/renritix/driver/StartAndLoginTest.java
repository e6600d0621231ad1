/*
 * Tests the start sequence and the code login. afterSplash lets the splash timer run out and opens
 * whichever screen it starts, which is the guide on the first start, the login on later starts,
 * and the main screen once a user is stored. The login tests type into the fields, tap the login
 * button and wait on the main looper for the toast or the finish that follows, reading the issued
 * code and token from the test server.
 */
package com.renritix.driver;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.renritix.driver.base.App;
import com.renritix.driver.base.Constants;
import com.renritix.driver.base.DriverApplication;
import com.renritix.driver.ui.activity.GuideActivity;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.SplashActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start (splash, guide), login and the main shell. */
public class StartAndLoginTest extends Harness {

    private Activity afterSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling three seconds of main-looper time lets the splash's delayed start run without
        // waiting in real time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return launchNext(splash);
    }

    @Test
    public void firstStartShowsGuideThenLogin_laterStartsGoToLoginOrMain() throws Exception {
        Activity guide = afterSplash();
        assertTrue(guide instanceof GuideActivity);
        Activity login = open(guide, R.id.guide_start);
        assertTrue(login instanceof LoginActivity);
        assertEquals("1", login.getIntent().getStringExtra("type"));
        // The guide path records the start count, and that count is what makes the next start skip
        // the guide.
        assertTrue(App.getAppUserSharedPreferences().getInt(Constants.Keys.START_COUNT, 0) > 0);

        assertTrue(afterSplash() instanceof LoginActivity);

        logIn("d1001");
        // Clearing the in-memory user and running the Application's onCreate again copies a
        // process restart, so the test expects the main screen to be reached from the stored token
        // and user alone.
        App.setUser(null);
        ((DriverApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(afterSplash() instanceof MainActivity);
    }

    private LoginActivity login() {
        // Type "1" is the extra the app itself uses for a normal login, which keeps this screen
        // from starting the forced logout.
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
    }

    @Test
    public void loginChecksEachFieldInOrder() {
        LoginActivity login = login();
        EditText phone = login.findViewById(R.id.accent_phone_et);
        EditText code = login.findViewById(R.id.pwd_et);
        // Each tap fills one more field, so the toasts show the checks in order: phone missing,
        // phone malformed, code missing, code wrong.
        click(login.findViewById(R.id.accent_login_tv));
        waitForToast(login.getString(R.string.inputPhone));
        // Seven digits fail the phone format check; 13912345678 passes it.
        phone.setText("1380000");
        click(login.findViewById(R.id.accent_login_tv));
        waitForToast(login.getString(R.string.inputCorrectPhone));
        phone.setText("13912345678");
        click(login.findViewById(R.id.accent_login_tv));
        waitForToast(login.getString(R.string.inputVerify));
        code.setText("000000");
        click(login.findViewById(R.id.accent_login_tv));
        // This last check reaches the server, which rejects the code; no user may be set and the
        // screen stays open.
        waitForToast("验证码错误");
        assertNull(App.getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginByCodeStoresTokenAndUserAndOpensMain() throws Exception {
        LoginActivity login = login();
        type(login, R.id.accent_phone_et, "13912345678");
        final Button codeButton = login.findViewById(R.id.bt_code);
        click(codeButton);
        waitForToast(login.getString(R.string.verifyHasSend));
        // While the resend countdown runs, the code button cannot be tapped and its text is
        // expected to end in "s".
        assertFalse(codeButton.isClickable());
        assertTrue(codeButton.getText().toString().endsWith("s"));
        // The code is read back from the test server; the second argument selects the kind of code
        // that the login button sent.
        String code = server.lastCode("13912345678", "0");
        assertNotNull(code);

        type(login, R.id.pwd_et, code);
        click(login.findViewById(R.id.accent_login_tv));
        waitForFinish(login);
        assertEquals("13912345678", App.getUser().getPhoneNum());
        String token = App.getAppUserSharedPreferences().getString("token", "");
        // The stored token must be one the server issued for this user's id.
        assertEquals(App.getUser().getUserId(), server.tokens.get(token));
        assertTrue(launchNext(login) instanceof MainActivity);
    }
}
