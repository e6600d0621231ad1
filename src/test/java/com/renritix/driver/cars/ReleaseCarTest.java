/*
 * Registers a new car from the bus list and checks the register screen end to end. The screen
 * first loads its upload settings into App's data index; then each submit is refused with the
 * toast for the first empty field, in order: type, age, plate, seats, driver name, driving
 * licence, driver's licence, vehicle photos. The save uploads five photos to the fake server's
 * bucket and stores the bus pending audit, and the list, given the result, reloads with the new
 * car on top.
 */
package com.renritix.driver.cars;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.home.ReleaseCarActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering a car: the pickers, each missing field in order, the photo uploads and the save. */
public class ReleaseCarTest extends CarsHarness {

    @Test
    public void registerChecksEachFieldInOrderUploadsThePhotosAndSavesTheCar() throws Exception {
        logIn("d1001");
        final BusManagementActivity list = BusListTest.management();
        final RecyclerView rows = list.findViewById(R.id.rv_list);
        waitForRows(rows, 4);
        click(list.findViewById(R.id.tv_increase_vehicle));
        // The list starts the register screen for a result with request code 16.
        assertEquals(16, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        ReleaseCarActivity car = launchNext(list);
        // The upload settings are read by type (the screen used to store them by name).
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getDataIndex().containsKey("BUSIMG");
            }
        });
        // The upload endpoint is the fake server's URL, so the uploads land in server.objects.
        assertEquals("bus", App.getDataIndex().get("BUSIMG"));
        assertEquals(server.url(), App.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT"));

        View submit = car.findViewById(R.id.tv_qr);
        String chooseType = car.getString(R.string.please_choose_vehicle_type);
        // The seat field asks for a type first, with the same toast as submit; seat options differ
        // by type, option 2 being 33 seats here and 53 for type 0 in the edit tests.
        tapExpectingToast(car.findViewById(R.id.tv_seats_number), chooseType);
        tapExpectingToast(submit, chooseType);
        openAndPick(car.findViewById(R.id.tv_chx), 1);
        assertEquals("中巴", text(car, R.id.tv_chx));
        tapExpectingToast(submit, car.getString(R.string.please_choose_vehicle_age));
        openAndPick(car.findViewById(R.id.tv_chl), 4);
        assertEquals("4年", text(car, R.id.tv_chl));
        tapExpectingToast(submit, "请填写车牌号");
        type(car, R.id.tv_plate_number, "浙C55555");
        tapExpectingToast(submit, "请选择座位数");
        openAndPick(car.findViewById(R.id.tv_seats_number), 2);
        assertEquals("33人座", text(car, R.id.tv_seats_number));
        // Another type drops the seats picked for the first one.
        openAndPick(car.findViewById(R.id.tv_chx), 0);
        tapExpectingToast(submit, "请选择座位数");
        openAndPick(car.findViewById(R.id.tv_chx), 1);
        openAndPick(car.findViewById(R.id.tv_seats_number), 2);
        tapExpectingToast(submit, "请输入司机姓名");
        type(car, R.id.tv_name, "赵师傅");
        tapExpectingToast(submit, "请选择行驶证");
        addPhotos(car, R.id.iv_driving_license, 2);
        assertEquals(2, ((GridView) car.findViewById(R.id.iv_driving_license)).getAdapter().getCount());
        tapExpectingToast(submit, "请选择驾驶证");
        addPhotos(car, R.id.iv_drivers_license, 1);
        // One driver's-licence photo plus its add tile make 2, and two driving-licence photos also
        // make 2, so a group holding two shows no add tile.
        assertEquals(2, ((GridView) car.findViewById(R.id.iv_drivers_license)).getAdapter().getCount());
        tapExpectingToast(submit, "请选择车辆图片");
        addPhotos(car, R.id.gr_vehicle_picture, 2);

        // The usual area: province / city / county, the city's id kept; the same one again is refused.
        openAndPick(car.findViewById(R.id.tv_order_address), 1, 0, 1);
        assertEquals("江苏省/南京市/鼓楼区", text(car, R.id.tv_order_address));
        openAndPick(car.findViewById(R.id.tv_order_address), 1, 0, 1);
        assertEquals("不能重复选择", ShadowToast.getTextOfLatestToast());

        // Counted before submit, so the 5 new objects are the 2 + 1 + 2 uploaded photos.
        int stored = server.objects.size();
        click(submit);
        waitForFinish(car);
        assertEquals(Activity.RESULT_OK, shadowOf(car).getResultCode());
        assertEquals(stored + 5, server.objects.size());
        JSONObject saved = null;
        // The server assigns the id, so the saved bus is found by its plate.
        for (JSONObject bus : server.buses.values()) {
            if ("浙C55555".equals(bus.getString("busNum"))) {
                saved = bus;
            }
        }
        assertNotNull(saved);
        assertEquals("d1001", saved.getString("userId"));
        assertEquals("0", saved.getString("auditStatus"));
        // Type option 1 and seat option 2 are saved as these ids, and the age as the number 4.
        assertEquals("2", saved.getString("busTypeId"));
        assertEquals("203", saved.getString("seatId"));
        assertEquals(4, saved.getIntValue("busAge"));
        assertEquals("赵师傅", saved.getString("driverName"));
        // areaId is the city's id, while defaultAddr keeps the whole province/city/county text.
        assertEquals("320100", saved.getString("areaId"));
        assertEquals("江苏省/南京市/鼓楼区", saved.getString("defaultAddr"));
        JSONArray images = saved.getJSONArray("busImgList");
        StringBuilder types = new StringBuilder();
        for (Object o : images) {
            JSONObject img = (JSONObject) o;
            types.append(img.getString("imgType"));
            // Each image's URL is RESOURCE_PATH plus imgPath; dropping the server URL's length
            // leaves the bucket key, and the URL is the failure message.
            String url = server.dictionaryValue("RESOURCE_PATH") + img.getString("imgPath");
            assertNotNull(url, server.objects.get(url.substring(server.url().length())));
        }
        // The two driving licences take 0 and 1, the single driver's licence 2, and the two
        // vehicle photos 4 and 5; no 3, as only one driver's licence was added.
        assertEquals("01245", types.toString());

        returnResult(car, list);
        // The list reloads after the result and gains a fifth row, the new car first, under review
        // as its audit status 0 shows.
        waitForRows(rows, 5);
        assertEquals("车牌号浙C55555", text(row(rows, 0), R.id.tv_bus_num));
        assertEquals("认证状态：审核中", text(row(rows, 0), R.id.tv_audit_status));
    }
}
