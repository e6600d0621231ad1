package com.renritix.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lordalor.base.dto.UserQueDetailDto;
import com.renritix.driver.base.App;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in API server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh process has no dictionary yet (App keeps it in a static map across tests).
        App.getDataIndex().clear();
        server = new ApiServer().start();
        System.setProperty("api.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
    }

    /** Logs the server's user in as LoginActivity leaves things: token and user stored. */
    protected void logIn(String userId) {
        JSONObject user = server.users.get(userId);
        App.getAppUserSharedPreferences().edit().putString("token", server.issueToken(user)).commit();
        UserQueDetailDto dto = user.toJavaObject(UserQueDetailDto.class);
        SaveUserTool.saveObject(dto);
        App.setUser(dto);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, after letting the last tap's debounce (ButterKnife's) pass. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text shows. */
    public static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Launches the activity that this one started last, as Android would; null when none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNext(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
