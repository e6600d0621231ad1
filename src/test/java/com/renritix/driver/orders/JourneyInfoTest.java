/*
 * Tests the journey detail screen that opens from the order center's lists. The local open helper
 * taps a row, takes the screen that was started and waits for its first line of text, so every
 * check reads a loaded order. The tests cover the detail fields, the photo grid and the stop
 * markers, handing a stop to an installed map app, and taking the order with the bus picker. They
 * also check that the screen still works when the NothingGranted shadow denies every permission,
 * and that the vehicle list asks again after a page fails. The @Before grant runs for every test,
 * but in its own test NothingGranted answers denied regardless.
 */
package com.renritix.driver.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.ui.activity.order.JourneyInfoActivity;
import com.renritix.driver.ui.activity.order.receiptActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The journey detail opened from the order lists: details, images, stop markers, navigation and taking the order. */
public class JourneyInfoTest extends ScreenHarness {

    @Before
    public void grantPermissions() {
        // The screen asks for these first (GAPS §8.9); the user grants them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps the row of the list at position and opens the detail, once its order has arrived. */
    private static JourneyInfoActivity open(MainActivity main, RecyclerView list, int position) throws Exception {
        click(row(list, position));
        final JourneyInfoActivity info = launchNext(main);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tv_top_1 is filled from the order's answer, so non-empty text means the detail
                // has loaded.
                return text(info, R.id.tv_top_1).length() > 0;
            }
        });
        return info;
    }

    @Test
    public void detailShowsTheOrderImagesAndStops_aStopNavigatesInTheMapApp() throws Exception {
        MainActivity main = main();
        JourneyInfoActivity info = open(main, orders(main, "0"), 0);
        assertEquals("订单类型：旅游包车", text(info, R.id.tv_top_1));
        assertEquals("旅游类型：一日游", text(info, R.id.tv_top_2));
        assertEquals("上车时间：2027-01-05 08:00", text(info, R.id.tv_left_1));
        assertEquals("用车信息：大巴X1", text(info, R.id.tv_left_6));
        assertEquals("返程目的地：武林广场", text(info, R.id.tv_right_3));
        // An order that is still open shows "--" for the deposit; the taken order checked later
        // shows 900.0.
        assertEquals("支付订金：--", text(info, R.id.tv_right_4));
        assertEquals(2, ((GridView) info.findViewById(R.id.gr_driving_license)).getAdapter().getCount());
        List<String> markers = new ArrayList<>();
        // Records each overlay as title@latitude, in order, so both duplicates and order count:
        // the route passes 武林广场 and 宋城 twice each, giving six markers.
        for (OverlayOptions marker : ((MapView) info.findViewById(R.id.map_view)).getMap().getOverlays()) {
            markers.add(((MarkerOptions) marker).getTitle() + "@" + ((MarkerOptions) marker).getPosition().latitude);
        }
        assertEquals(Arrays.asList("武林广场@30.2741", "灵隐寺@30.2408", "武林广场@30.2741", "宋城@30.1746",
                "西湖断桥@30.2587", "宋城@30.1746"), markers);

        // Only the package name is set, which is enough for the package manager shadow to list
        // Baidu Map as installed.
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(info.getPackageManager()).installPackage(baiduMap);
        click(info.findViewById(R.id.tv_navigation));
        PopupWindow stops = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(stops.isShowing());
        RecyclerView places = stops.getContentView().findViewById(R.id.address_list);
        // Row 1 is 灵隐寺, the second marker (latitude 30.2408), so the intent's destination is
        // 30.2408 written with six decimals, 30.240800, next to its longitude 120.101000.
        click(row(places, 1));
        Intent navigate = shadowOf(info).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navigate.getPackage());
        // Passing the URI as the assert message shows the whole intent when the check fails.
        assertTrue(navigate.toUri(0), navigate.toUri(0).contains("destination=latlng:30.240800,120.101000"));

        // Reuses the same main screen and opens row 3 of the taken list.
        JourneyInfoActivity taken = open(main, orders(main, "1"), 3);
        assertEquals("支付订金：900.0", text(taken, R.id.tv_right_4));
        assertEquals("所选车龄：不限", text(taken, R.id.tv_left_4));
        // An order that is already taken hides the take button.
        assertEquals(android.view.View.GONE, taken.findViewById(R.id.tv_receipt).getVisibility());
    }

    @Test
    public void takeTheOrderFromTheDetail() throws Exception {
        MainActivity main = main();
        RecyclerView open = orders(main, "0");
        JourneyInfoActivity info = open(main, open, 0);
        click(info.findViewById(R.id.tv_receipt));
        // Picks the second of the two buses in the picker that the detail opened for result.
        pickBus(info, 1);
        waitForToast("接单成功");
        // The detail sets RESULT_OK, and returnResult hands it to the main screen, which reloads
        // the open list.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        returnResult(info, main);
        waitForRows(open, 10);
        // The taken order 202701050001 has left the first row, and 202701060002 now leads the
        // list.
        assertTrue(visibleTexts(row(open, 0)).contains("订单编号：202701060002"));
        row(open, 9);
        // Eleven, not the twelve an untouched list pages to, because one order has been taken.
        waitForRows(open, 11);
    }

    /** The package manager before the user has granted the app any permission. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class NothingGranted extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected int checkPermission(String permName, String pkgName) {
            // Every permission check answers denied, which overrides the grant made in @Before.
            return PackageManager.PERMISSION_DENIED;
        }
    }

    @Test
    @Config(shadows = NothingGranted.class)
    public void withoutPermissionsTheDetailStillLoadsAndNavigates() throws Exception {
        MainActivity main = main();
        JourneyInfoActivity info = open(main, orders(main, "0"), 0);
        assertEquals("订单类型：旅游包车", text(info, R.id.tv_top_1));
        click(info.findViewById(R.id.tv_navigation));
        // Even with every permission denied, the stop list still opens.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theVehicleListAsksAgainForAPageThatFailed() {
        logIn("d1001");
        // Twelve approved buses: two pages.
        for (int i = 0; i < 10; i++) {
            // Each copy is cloned so the seed bus "2001" stays unchanged; the copies get the ids
            // "290" to "299".
            JSONObject bus = (JSONObject) server.buses.get("2001").clone();
            bus.put("id", "29" + i);
            server.buses.put("29" + i, bus);
        }
        // The vehicle list is built directly with type "0" instead of being reached from an order.
        receiptActivity vehicles = Robolectric.buildActivity(receiptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), receiptActivity.class).putExtra("type", "0")).setup().get();
        RecyclerView list = vehicles.findViewById(R.id.rv_list);
        waitForRows(list, 10);
        // The list shows only its first page of 10 until the drag below.
        loseNextPage(list, 9);
        // The driver drags the list's end a little again.
        list.scrollBy(0, -10);
        // 10 rows on the first page plus the 2 left over make the full 12.
        waitForRows(list, 12);
    }
}
