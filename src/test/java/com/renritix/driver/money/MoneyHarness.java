package com.renritix.driver.money;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.renritix.driver.Harness;
import com.renritix.driver.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the money tests share: lists, dialogs, results, and WeChat's answer. */
abstract class MoneyHarness extends Harness {

    /** Payments stay unpaid unless a test says otherwise. */
    @Before
    public void freshProcess() {
        PayTask.setPaidForTest(false);
    }

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view and checks the toast it shows at once. */
    static void tapExpectingToast(View view, String toast) {
        ShadowToast.reset();
        click(view);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** The row's view at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a showing dialog with this text and returns it. */
    static Dialog dialogWith(final String text) {
        final Dialog[] found = new Dialog[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && visibleTexts(dialog.getWindow().getDecorView()).contains(text)) {
                        found[0] = dialog;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Taps the button with this text in the showing dialog that says the message. */
    static void confirm(String message, String button) {
        click(withText(dialogWith(message).getWindow().getDecorView(), button));
    }

    static TextView withText(View view, String text) {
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

    /** Taps the view, waits for the options picker it opens (after loading) and picks this index. */
    static void pickOption(View view, int value) {
        click(view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog now = ShadowAlertDialog.getLatestAlertDialog();
                return now != null && now.isShowing() && !(now instanceof ProgressDialog);
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.getWindow().getDecorView().findViewWithTag("options1")).setValue(value);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Hands the finished activity's result to the caller that started it for a result. */
    static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForFinish(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** WeChat answers a payment as it does: a signed message to the app's wxapi entry screen. */
    static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(entry.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
