package com.renritix.driver.orders;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renritix.driver.Harness;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.fragment.OrderCenterFragment;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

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

    /** The bus picker the host opened for result: waits for its buses, taps the one at position, hands the result back. */
    static void pickBus(Activity host, int position) throws Exception {
        BusManagementActivity picker = launchNext(host);
        assertEquals("1", picker.getIntent().getStringExtra("type"));
        assertEquals("0", picker.getIntent().getStringExtra("state"));
        RecyclerView buses = picker.findViewById(R.id.rv_list);
        waitForRows(buses, 2);
        click(row(buses, position));
        returnResult(picker, host);
    }
}
