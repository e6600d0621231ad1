package com.renritix.driver.cars;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.EditCarActivity2;
import com.renritix.driver.ui.activity.home.VehicleDetailsActivity;

import org.junit.Test;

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

        // The server refuses a plate another bus has, and the screen shows why.
        plate.setText("浙A12345");
        click(edit.findViewById(R.id.tv_qr));
        waitForToast("该车牌号已登记");
        plate.setText("浙A13579");

        final ImageView slot = edit.findViewById(R.id.gr_vehicle_picture2);
        final Drawable before = slot.getDrawable();
        click(slot);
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
        assertEquals("0", bus.getString("auditStatus"));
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
        assertNotNull(server.objects.get("/driver-bucket/" + path));

        // Details hands the result on to the list, which reloads.
        returnResult(edit, details);
        returnResult(details, list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(row(rows, 0), R.id.tv_audit_status).equals("认证状态：审核中");
            }
        });
    }
}
