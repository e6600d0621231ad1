/*
 * Drives the bus list screen against the fake server in two flows: the driver's buses, paged and
 * labelled by audit and empty state, and a tap through to the details screen, its photo preview
 * and its edit entry. Each test logs in as d1001, opens the list with management(), and waits for
 * rows before touching them, because rows appear only after the server answers. Details is started
 * from the list for a result, and each later screen is taken from the one that started it.
 */
package com.renritix.driver.cars;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.PicturePreviewActivity;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.EditCarActivity2;
import com.renritix.driver.ui.activity.home.VehicleDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bus management: the driver's buses, paged; a bus's details, its photos and the way to edit it. */
public class BusListTest extends CarsHarness {

    /** Opened as the home tab's bus management entry opens it. */
    static BusManagementActivity management() {
        // setup() takes the activity through create, start and resume, so the returned screen is
        // laid out and can be tapped at once.
        return Robolectric.buildActivity(BusManagementActivity.class,
                new Intent().putExtra("type", "0").putExtra("state", "1")).setup().get();
    }

    @Test
    public void managementListsAllTheDriversBusesWithTheirAuditStateAndPages() {
        logIn("d1001");
        // Eight copies of bus 2001, ids 2900 to 2907 with their own plates, plus the driver's four
        // seeded buses give the 12 rows waited for after the scroll, more than the 10 expected
        // before it.
        for (int i = 0; i < 8; i++) {
            // The clone takes the new id and plate, so bus 2001's own entry keeps its seeded
            // values.
            JSONObject bus = (JSONObject) server.buses.get("2001").clone();
            bus.put("id", "290" + i);
            bus.put("busNum", "浙B0000" + i);
            server.buses.put("290" + i, bus);
        }
        // This copy carries another userId, so it has no place among the 12 rows, which are all
        // the driver's own.
        JSONObject other = (JSONObject) server.buses.get("2001").clone();
        other.put("id", "2999");
        other.put("userId", "someone-else");
        server.buses.put("2999", other);

        BusManagementActivity list = management();
        assertEquals("巴士管理", text(list, R.id.title_tv));
        // Management mode shows the add-vehicle entry; the pick mode used when posting a trip
        // hides it.
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_increase_vehicle).getVisibility());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitForRows(rows, 10);
        // A next page lost to the network is asked for again when the end is reached once more.
        loseNextPage(rows, 9);
        row(rows, 0);
        // 10000 pixels is far more than the rows take, so one scroll reaches the end and the next
        // page is asked for again.
        rows.scrollBy(0, 10000);
        waitForRows(rows, 12);

        // The copies fill rows 0 to 7, so the seeded buses follow from row 8: the rejected one
        // shows the placeholder instead of yes or no for its empty state, while the approved ones
        // at rows 10 and 11 show yes and no.
        View rejected = row(rows, 8);
        assertEquals("车牌号浙A13579", text(rejected, R.id.tv_bus_num));
        assertEquals("座位数：53", text(rejected, R.id.tv_seat_num));
        assertEquals("认证状态：审核不通过", text(rejected, R.id.tv_audit_status));
        assertEquals("空车状态：--", text(rejected, R.id.tv_is_null));
        assertEquals("认证状态：审核中", text(row(rows, 9), R.id.tv_audit_status));
        View empty = row(rows, 10);
        assertEquals("车牌号浙A67890", text(empty, R.id.tv_bus_num));
        assertEquals("认证状态：审核通过", text(empty, R.id.tv_audit_status));
        assertEquals("空车状态：是", text(empty, R.id.tv_is_null));
        assertEquals("空车状态：否", text(row(rows, 11), R.id.tv_is_null));
        assertEquals(View.VISIBLE, row(rows, 11).findViewById(R.id.tv_create_date).getVisibility());
        // Only the start of the created-date text is compared, so anything after the day in it
        // does not matter.
        assertTrue(text(row(rows, 11), R.id.tv_create_date).startsWith("2026-03-02"));
    }

    @Test
    public void detailsShowABusWithItsPhotosOpenThePreviewAndEditARejectedBus() throws Exception {
        logIn("d1001");
        BusManagementActivity list = management();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // Without the copies the driver has four rows: row 0 is the rejected bus 2004 and row 3
        // the approved bus 2001.
        waitForRows(rows, 4);

        row(rows, 3).performClick();
        VehicleDetailsActivity approved = launchNext(list);
        assertEquals("2001", approved.getIntent().getStringExtra("id"));
        // An approved bus gets no edit entry on details; comparing against VISIBLE accepts both
        // GONE and INVISIBLE.
        assertNotEquals(View.VISIBLE, approved.findViewById(R.id.title_right).getVisibility());

        row(rows, 0).performClick();
        // Peeking leaves the started intent queued, so launchNext below can still open details
        // from it; the list starts details for a result with request code 32.
        ShadowActivity.IntentForResult started = shadowOf(list).peekNextStartedActivityForResult();
        assertEquals(32, started.requestCode);
        final VehicleDetailsActivity details = launchNext(list);
        final GridView vehicle = details.findViewById(R.id.gr_vehicle_picture);
        // The photos arrive after the details request answers, so the counts below are read only
        // once the vehicle grid holds something.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return vehicle.getAdapter().getCount() > 0;
            }
        });
        assertEquals("浙A13579", text(details, R.id.tv_plate_number));
        assertEquals("大巴", text(details, R.id.tv_chx));
        assertEquals("8", text(details, R.id.tv_chl));
        assertEquals("司机姓名：王师傅", text(details, R.id.tv_driver_name));
        GridView driving = details.findViewById(R.id.gr_driving_license);
        // Bus 2004's five photos split two, two and one over the driving-licence, driver's-licence
        // and vehicle grids.
        assertEquals(2, driving.getAdapter().getCount());
        assertEquals(2, ((GridView) details.findViewById(R.id.gr_drivers_license)).getAdapter().getCount());
        assertEquals(1, vehicle.getAdapter().getCount());

        // The second driving-licence tile opens the preview with the whole group's paths in order
        // and the index counted from 1, so tile 1 of 2 reads 2/2.
        click(driving.getChildAt(1));
        PicturePreviewActivity preview = launchNext(details);
        assertEquals(Arrays.asList("bus/2004-0.png", "bus/2004-1.png"), preview.getIntent().getSerializableExtra("imgs"));
        assertEquals("2/2", text(preview, R.id.tv_index));

        TextView edit = details.findViewById(R.id.title_right);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals("编辑", edit.getText().toString());
        click(edit);
        // 0x10 is request code 16, the same code the list uses to start the register screen.
        assertEquals(0x10, shadowOf(details).peekNextStartedActivityForResult().requestCode);
        EditCarActivity2 editor = launchNext(details);
        assertEquals("2004", editor.getIntent().getStringExtra("id"));
    }
}
