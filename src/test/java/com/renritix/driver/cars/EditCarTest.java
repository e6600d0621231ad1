/*
 * Checks the two car editors on bus 2004, the seeded driver's rejected bus. EditCarActivity2 is
 * reached from the list through details, is prefilled from the server, and its save sends the bus
 * back to audit with one replaced photo; the result then travels back through details to the list,
 * which shows the new state. EditCarActivity is opened straight on the bus id, and photos()
 * summarises, after each save, which saved photos are seeded ones and which are fresh uploads.
 * Each editor is waited on until the plate shows, since its fields fill only after the server
 * answers.
 */
package com.renritix.driver.cars;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.EditCarActivity;
import com.renritix.driver.ui.activity.home.EditCarActivity2;
import com.renritix.driver.ui.activity.home.VehicleDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing a rejected car: prefilled from the server, one photo replaced and uploaded, saved for audit. */
public class EditCarTest extends CarsHarness {

    @Test
    public void editARejectedCarReplacesAPhotoAndSavesItForAuditAgain() throws Exception {
        logIn("d1001");
        BusManagementActivity list = BusListTest.management();
        final RecyclerView rows = list.findViewById(R.id.rv_list);
        waitForRows(rows, 4);
        row(rows, 0).performClick();
        VehicleDetailsActivity details = launchNext(list);
        EditCarActivity2 edit = open(details, R.id.title_right);
        final EditText plate = edit.findViewById(R.id.tv_plate_number);
        // Checking the fields before the bus request answers would see empty text.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return plate.getText().length() > 0;
            }
        });
        assertEquals("浙A13579", plate.getText().toString());
        assertEquals("大巴", text(edit, R.id.tv_chx));
        assertEquals("8", text(edit, R.id.tv_chl));
        assertEquals("53人座", text(edit, R.id.tv_seats_number));
        assertEquals("王师傅", text(edit, R.id.tv_name));
        assertEquals("江苏省/南京市/玄武区", text(edit, R.id.tv_order_address));

        // Another type drops the loaded seats.
        openAndPick(edit.findViewById(R.id.tv_chx), 1);
        // Changing the type empties the seat field, so submitting now stops at the seat check.
        assertEquals("", text(edit, R.id.tv_seats_number));
        tapExpectingToast(edit.findViewById(R.id.tv_qr), "请选择座位数");
        // Type 0 again with seat option 2 restores the loaded 53-seat value.
        openAndPick(edit.findViewById(R.id.tv_chx), 0);
        openAndPick(edit.findViewById(R.id.tv_seats_number), 2);
        assertEquals("53人座", text(edit, R.id.tv_seats_number));

        // The server refuses a plate another bus has, and the screen shows why.
        plate.setText("浙A12345");
        click(edit.findViewById(R.id.tv_qr));
        waitForToast("该车牌号已登记");
        // The bus's own plate goes back in so the final save is not refused too.
        plate.setText("浙A13579");

        final ImageView slot = edit.findViewById(R.id.gr_vehicle_picture2);
        // The wait below ends once the slot shows a different drawable object than this one.
        final Drawable before = slot.getDrawable();
        click(slot);
        // answerPicker checks the image request (GET_CONTENT, code 188) and answers it with one
        // new file.
        answerPicker(edit, 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return slot.getDrawable() != before;
            }
        });
        click(edit.findViewById(R.id.tv_qr));
        waitForFinish(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        JSONObject bus = server.buses.get("2004");
        // Saving puts the bus back to audit status "0", which the list shows as under review.
        assertEquals("0", bus.getString("auditStatus"));
        // Six entries: the five seeded photos keep their bus/2004- paths, and the replaced slot
        // comes back as imgType 5 with a new path.
        assertEquals(6, bus.getJSONArray("busImgList").size());
        String path = null;
        for (Object o : bus.getJSONArray("busImgList")) {
            JSONObject img = (JSONObject) o;
            if ("5".equals(img.getString("imgType"))) {
                path = img.getString("imgPath");
            } else {
                assertTrue(img.getString("imgPath").startsWith("bus/2004-"));
            }
        }
        // The new path must be an object stored in the bucket; with no imgType 5 entry, path stays
        // null and this lookup fails.
        assertNotNull(server.objects.get("/driver-bucket/" + path));

        // Details hands the result on to the list, which reloads.
        returnResult(edit, details);
        returnResult(details, list);
        // The list reloads after the result, so row 0 is polled until it shows the under-review
        // text.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(row(rows, 0), R.id.tv_audit_status).equals("认证状态：审核中");
            }
        });
    }

    @Test
    public void aCarWithNoDefaultAddressTakesAnArea() throws Exception {
        logIn("d1001");
        // With defaultAddr removed, the area shown comes from the picker alone.
        server.buses.get("2004").remove("defaultAddr");
        EditCarActivity2 edit = Robolectric.buildActivity(EditCarActivity2.class, new Intent().putExtra("id", "2004")).setup().get();
        waitForText(edit, R.id.tv_plate_number, "浙A13579");
        // Indices pick province 1, its city 0 and that city's county 1, shown as one path with /
        // between the levels.
        openAndPick(edit.findViewById(R.id.tv_order_address), 1, 0, 1);
        assertEquals("江苏省/南京市/鼓楼区", text(edit, R.id.tv_order_address));
    }

    /** EditCarActivity on bus 2004, with type, age and seats picked (it fills in only their texts). */
    private EditCarActivity firstEditor() {
        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class, new Intent().putExtra("id", "2004")).setup().get();
        // Waiting for the plate means the server's data is in before any picker is used.
        waitForText(edit, R.id.tv_plate_number, "浙A13579");
        openAndPick(edit.findViewById(R.id.tv_chx), 0);
        openAndPick(edit.findViewById(R.id.tv_chl), 8);
        openAndPick(edit.findViewById(R.id.tv_seats_number), 2);
        return edit;
    }

    /** Bus 2004's photos by imgType: "old" for a seeded one, "new" for a stored upload. */
    private String photos() {
        // A TreeMap orders the keys by imgType, so the string reads the same on every run; two
        // photos of one type would leave only the later one.
        Map<String, String> types = new TreeMap<>();
        for (Object o : server.buses.get("2004").getJSONArray("busImgList")) {
            String path = ((JSONObject) o).getString("imgPath");
            boolean stored = server.objects.containsKey("/driver-bucket/" + path);
            // A path that is neither seeded nor stored goes in as it is, so a failing comparison
            // shows it.
            types.put(((JSONObject) o).getString("imgType"), path.startsWith("bus/2004-") ? "old" : stored ? "new" : path);
        }
        return types.toString();
    }

    @Test
    public void firstEditorSendsEachNewPhotoWithItsTypeAndKeepsTheSavedOnes() throws Exception {
        logIn("d1001");
        EditCarActivity edit = firstEditor();
        View submit = edit.findViewById(R.id.tv_qr);
        // The vehicle group with only its add tile has no photo.
        tapTile(edit, R.id.gr_vehicle_picture, 0, R.id.id_delete_img);
        tapExpectingToast(submit, "请选择车辆图片");
        addPhotos(edit, R.id.gr_vehicle_picture, 1);
        // The licence groups keep their saved photos and upload nothing.
        click(submit);
        waitForFinish(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Only the vehicle photo, imgType 4, is a new upload; the four licence photos keep their
        // seeded paths.
        assertEquals("{0=old, 1=old, 2=old, 3=old, 4=new}", photos());

        // The second editor starts from what the first save left, so type 4 is already new before
        // this round.
        edit = firstEditor();
        tapTile(edit, R.id.iv_driving_license, 0, R.id.id_delete_img);
        addPhotos(edit, R.id.iv_driving_license, 2);
        tapTile(edit, R.id.iv_drivers_license, 0, R.id.id_delete_img);
        addPhotos(edit, R.id.iv_drivers_license, 1);
        addPhotos(edit, R.id.gr_vehicle_picture, 2);
        click(edit.findViewById(R.id.tv_qr));
        waitForFinish(edit);
        // Two new driving-licence photos replace types 0 and 1, one driver's-licence photo
        // replaces type 2 while 3 stays seeded, and the two vehicle additions show as 4 and 5.
        assertEquals("{0=new, 1=new, 2=new, 3=old, 4=new, 5=new}", photos());
    }
}
