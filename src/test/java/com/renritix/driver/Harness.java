package com.renritix.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lordalor.base.dto.UserQueDetailDto;
import com.renritix.driver.base.App;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.stubserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in API server on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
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

    /** Taps the view and launches the screen it opens. */
    public static <T extends Activity> T open(Activity from, int viewId) throws ClassNotFoundException {
        click(from.findViewById(viewId));
        return launchNext(from);
    }

    /** Waits until the activity finishes. */
    public static void waitForFinish(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Hands the finished activity's result to the caller that started it for a result. */
    public static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and checks the toast it shows at once. */
    public static void tapExpectingToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits until the TextView with this id shows this text (some screens fill in from the server). */
    public static void waitForText(final Activity screen, final int id, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(screen, id).equals(text);
            }
        });
    }

    /** Types the text into the field with this id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the list holds this many rows. */
    public static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** The row view at a position, scrolled into sight (a frame passes for the layout). */
    public static View row(final RecyclerView list, final int position) {
        list.scrollToPosition(position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the row that asks for the next page while the network is down, then brings it back. */
    protected void loseNextPage(RecyclerView list, int lastRow) {
        System.setProperty("api.server", "http://127.0.0.1:1");
        row(list, lastRow);
        waitForToast("网络连接失败，请稍后重试");
        System.setProperty("api.server", server.url());
    }

    /** The showing dialog that has this text, or null. */
    public static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /** Waits for a showing dialog with this text and returns it. */
    public static Dialog dialogWith(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownDialogWith(text) != null;
            }
        });
        return shownDialogWith(text);
    }

    /** Taps the button with this text in the showing dialog that says the message. */
    public static void confirm(String message, String button) {
        click(withText(dialogWith(message).getWindow().getDecorView(), button));
    }

    /** The shown TextView under the view whose text this is, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, waits for the options picker it opens (after any loading), picks these indexes and submits. */
    public static void openAndPick(View view, int... values) {
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog now = ShadowAlertDialog.getLatestAlertDialog();
                return now != before && now.isShowing() && !(now instanceof ProgressDialog);
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View root = dialog.getWindow().getDecorView();
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) root.findViewWithTag("options" + (i + 1))).setValue(values[i]);
        }
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A small PNG file, as a photo on the device. */
    protected File image() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        File file = tmp.newFile("p" + System.nanoTime() + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
