/*
 * Posts a tailwind trip and an empty bus through their publish forms. pickBus first shows that
 * publishing asks for a bus, then opens the bus list in pick mode for a result, taps bus 2001 and
 * hands the result back so the form shows its plate. Each test then taps publish once per missing
 * field, checking the toasts come in the form's order, fills that field, and at last checks the
 * post the fake server stored under bus 2001.
 */
package com.renritix.driver.cars;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lordalor.base.dto.TBusManageBusResponse;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.ReleaseFreeCarActivity;
import com.renritix.driver.ui.activity.home.ReleaseTailWindCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Posting a tailwind trip and an empty bus with a bus picked from the driver's approved ones. */
public class PostTripTest extends CarsHarness {

    /** Publishing asks for a bus first; picks 浙A12345 in the screen's bus picker, which hands it back to be shown. */
    private BusManagementActivity pickBus(Activity screen) throws Exception {
        tapExpectingToast(screen.findViewById(R.id.tv_yy), "请选择车辆");
        click(screen.findViewById(R.id.tv_vehicle));
        assertEquals(16, shadowOf(screen).peekNextStartedActivityForResult().requestCode);
        BusManagementActivity picker = launchNext(screen);
        RecyclerView rows = picker.findViewById(R.id.rv_list);
        // Two rows rather than the four management shows; row 1 is bus 2001, plate 浙A12345.
        waitForRows(rows, 2);
        row(rows, 1).performClick();
        returnResult(picker, screen);
        assertEquals("浙A12345", text(screen, R.id.tv_vehicle));
        return picker;
    }

    @Test
    public void tailwindTripChecksEachFieldPicksAnApprovedBusAndIsPosted() throws Exception {
        logIn("d1001");
        ReleaseTailWindCarActivity trip = Robolectric.buildActivity(ReleaseTailWindCarActivity.class).setup().get();
        // Pick mode lists only the approved buses and returns the tapped one.
        BusManagementActivity picker = pickBus(trip);
        assertEquals("选择车辆", text(picker, R.id.title_tv));
        // Pick mode hides the add-vehicle entry that management shows.
        assertEquals(View.GONE, picker.findViewById(R.id.tv_increase_vehicle).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result carries the picked bus as a TBusManageBusResponse under "data".
        assertEquals("2001", ((TBusManageBusResponse) shadowOf(picker).getResultIntent().getSerializableExtra("data")).getId());
        // Tapping a row in pick mode returns the bus instead of opening its details.
        assertNull(shadowOf(picker).getNextStartedActivity());

        View publish = trip.findViewById(R.id.tv_yy);
        tapExpectingToast(publish, "请选择开始时间");
        // The picker counts months from 0, so month 2 is written as 03 in the field.
        pickDate(trip.findViewById(R.id.tv_time), 2027, 2, 8);
        assertEquals("2027-03-08", text(trip, R.id.tv_time));
        tapExpectingToast(publish, "请选择结束时间");
        pickDate(trip.findViewById(R.id.tv_end_time), 2027, 2, 10);
        tapExpectingToast(publish, "请选择出发地");
        // Indices 0, 0, 1 pick the first province, its first city and that city's second county.
        openAndPick(trip.findViewById(R.id.tv_place_departure), 0, 0, 1);
        // 台湾省 lists no county, so it is not offered.
        assertEquals(Arrays.asList("浙江省", "江苏省", "上海市"), offeredProvinces());
        // Clearing the toasts first means the toast read below comes from this second, identical
        // pick.
        ShadowToast.reset();
        openAndPick(trip.findViewById(R.id.tv_place_departure), 0, 0, 1);
        assertEquals("不能重复选择", ShadowToast.getTextOfLatestToast());
        // A different county, picked by 0, 1, 0, is added after the first, and the field joins the
        // names with a comma.
        openAndPick(trip.findViewById(R.id.tv_place_departure), 0, 1, 0);
        assertEquals("西湖区,海曙区", text(trip, R.id.tv_place_departure));
        tapExpectingToast(publish, "请选择目的地");
        openAndPick(trip.findViewById(R.id.tv_destination), 2, 0, 1);

        click(publish);
        waitForToast("发布成功");
        waitForFinish(trip);
        JSONObject post = server.buses.get("2001").getJSONArray("posts").getJSONObject(0);
        // postType "1" marks the tailwind trip; the empty-bus test expects "2".
        assertEquals("1", post.getString("postType"));
        assertEquals("2027-03-08", post.getString("startDate"));
        assertEquals("2027-03-10", post.getString("endDate"));
        // The area ids are joined in the same order as the names beside them.
        assertEquals("330106,330203", post.getString("startAreaIds"));
        assertEquals("西湖区,海曙区", post.getString("startAreas"));
        assertEquals("310104", post.getString("endAreaIds"));
        assertEquals("徐汇区", post.getString("endAreas"));
    }

    @Test
    public void emptyBusChecksEachFieldAndIsPosted() throws Exception {
        logIn("d1001");
        ReleaseFreeCarActivity free = Robolectric.buildActivity(ReleaseFreeCarActivity.class).setup().get();
        pickBus(free);
        View publish = free.findViewById(R.id.tv_yy);
        tapExpectingToast(publish, "请选择空车日期");
        // Month 0 is written as 01.
        pickDate(free.findViewById(R.id.tv_free_date), 2027, 0, 20);
        tapExpectingToast(publish, "请选择空车地点");
        // Indices 1, 1, 0 pick the second province's second city and its first county; only the
        // county name is shown.
        openAndPick(free.findViewById(R.id.tv_free_place), 1, 1, 0);
        assertEquals("姑苏区", text(free, R.id.tv_free_place));
        assertEquals(Arrays.asList("浙江省", "江苏省", "上海市"), offeredProvinces());

        click(publish);
        waitForToast("发布成功");
        waitForFinish(free);
        JSONObject bus = server.buses.get("2001");
        // Posting an empty bus also sets isNull on the bus itself, not only on the post.
        assertEquals("1", bus.getString("isNull"));
        JSONObject post = bus.getJSONArray("posts").getJSONObject(0);
        assertEquals("2", post.getString("postType"));
        assertEquals("2027-01-20", post.getString("nullDate"));
        assertEquals("320508", post.getString("startAreaIds"));
        assertEquals("姑苏区", post.getString("startAreas"));
    }
}
