package com.renritix.driver.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renritix.driver.Harness;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.fragment.OrderCenterFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the home, order and message tests share: the main screen, its order lists, rows and bus picking. */
abstract class ScreenHarness extends Harness {

    /** The logged-in driver's main screen. */
    MainActivity main() {
        logIn("d1001");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the order center tab and the list of a type ("0" to take, "1" taken, "2" under way); waits for its rows. */
    static RecyclerView orders(MainActivity main, String type) {
        click(main.findViewById(R.id.am_find));
        int[] tabs = {R.id.tv_tab_wait, R.id.tv_tab_taken, R.id.tv_tab_going};
        click(main.findViewById(tabs[Integer.parseInt(type)]));
        Fragment center = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderCenterFragment) {
                center = f;
            }
        }
        for (Fragment f : center.getChildFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                final RecyclerView list = f.getView().findViewById(R.id.order_list);
                waitFor(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return list.getAdapter().getItemCount() > 0;
                    }
                });
                return list;
            }
        }
        throw new AssertionError("no list " + type);
    }

    /** The order list's page, with its search bar. */
    static View page(RecyclerView list) {
        return (View) list.getParent().getParent();
    }

    static void waitForRows(final RecyclerView list, final int rows) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
            }
        });
    }

    /** The row view at a position, scrolled into sight (a frame passes for the layout). */
    static View row(final RecyclerView list, final int position) {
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

    /** The row that shows this text. */
    static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (visibleTexts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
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

    /** The shown TextView under the view whose text this is, or null. */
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

    /** The bus picker the host opened for result: waits for its buses, taps the one at position, hands the result back. */
    static void pickBus(Activity host, int position) throws Exception {
        Intent pick = shadowOf(host).peekNextStartedActivity();
        BusManagementActivity picker = launchNext(host);
        assertEquals("1", pick.getStringExtra("type"));
        assertEquals("0", pick.getStringExtra("state"));
        RecyclerView buses = picker.findViewById(R.id.rv_list);
        waitForRows(buses, 2);
        click(row(buses, position));
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
