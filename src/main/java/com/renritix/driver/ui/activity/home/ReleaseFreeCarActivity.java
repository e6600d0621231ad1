/*
 * Collects three choices before posting an empty-bus entry. The bus is picked in
 * BusManagementActivity and returned through onActivityResult. The county comes from a three-level
 * province/city/county picker loaded from the server, and the date from a day-only time picker.
 * Each choice is kept in a field and shown in its TextView; release checks the fields, posts them
 * and finishes the screen on success.
 */
package com.renritix.driver.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.AppVersionObject;
import com.renritix.driver.model.request.AppVersionRequestParam;
import com.renritix.driver.model.request.releaseRequestObject;
import com.renritix.driver.model.request.releaseRequestParamObject;
import com.renritix.driver.model.response.ProvinceResponseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.lordalor.base.dto.PccCityResponse;
import com.lordalor.base.dto.PccCountyResponse;
import com.lordalor.base.dto.PccProvinceResponse;
import com.lordalor.base.dto.TBusManageBusResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description : 发布空巴-Activity. The twin of ReleaseTailWindCarActivity for an empty bus: one of
 * the driver's buses, the county where it stands free and the day it is free, posted to 1033 with
 * postType "2" (the tailwind post is "1"), the day in nullDate and the place in
 * startAreas/startAreaIds.
 */
public class ReleaseFreeCarActivity extends BaseActivity {

    /** postType of an empty-bus post. */
    private static final String POST_TYPE_FREE = "2";

    /**
     * These three views show the current choice and also act as the buttons that open each picker.
     */
    TextView tv_vehicle;
    TextView tv_free_place;
    TextView tv_free_date;

    /**
     * Built on the first load that returns a non-empty list and reused on later taps, so the
     * server is asked only until such a list arrives.
     */
    private OptionsPickerView areaPicker;
    /** Same shape as options3Data: [province][city][county] gives the county id. */
    private List<List<List<String>>> areaIds;
    /**
     * Province names, city names per province and county names per city. Index i of options1Data
     * lines up with index i of options2Data, options3Data and areaIds.
     */
    List<String> options1Data;
    List<List<String>> options2Data;
    List<List<List<String>>> options3Data;

    /**
     * Each stays "" until its picker returns a value; release treats "" as not chosen.
     */
    private String busId = "";
    private String nullDate = "";
    private String areaName = "";
    private String areaId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_free_car;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("发布空巴");
        tv_vehicle = findViewById(R.id.tv_vehicle);
        tv_free_place = findViewById(R.id.tv_free_place);
        tv_free_date = findViewById(R.id.tv_free_date);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReleaseFreeCarActivity.this.onClick(v);
            }
        };
        // One listener serves all four views, and onClick picks the action by view id.
        findViewById(R.id.tv_yy).setOnClickListener(listener);
        tv_vehicle.setOnClickListener(listener);
        tv_free_place.setOnClickListener(listener);
        tv_free_date.setOnClickListener(listener);
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yy://发布
                release();
                break;
            case R.id.tv_vehicle:
                // Opens the bus list for a result with type "1" and state "0". The chosen bus
                // comes back under request code 16 and is read in onActivityResult.
                Bundle bd = new Bundle();
                bd.putString("type", "1");
                bd.putString("state", "0");
                goForResult(BusManagementActivity.class, bd, 16);
                break;
            case R.id.tv_free_place://空车地点
                chooseArea();
                break;
            case R.id.tv_free_date://空车日期
                chooseDate();
                break;
        }
    }

    //获取省市区数据
    private void chooseArea() {
        // A null picker means no usable area list has been loaded yet. Once the picker is built,
        // later taps only reopen it.
        if (areaPicker == null) {
            showLoading();
            AppVersionObject object = new AppVersionObject();
            AppVersionRequestParam param = new AppVersionRequestParam();
            object.setParam(param);
            httpTool.post(object, "http://app-server.example/bus/1039", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();
                    // A null or empty list ends loading silently: no picker is built and
                    // areaPicker stays null, so the next tap asks again.
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        // The four lists are rebuilt from scratch on each load, so they never keep
                        // entries from an earlier response.
                        areaIds = new ArrayList<List<List<String>>>();
                        options1Data = new ArrayList<String>();
                        options2Data = new ArrayList<List<String>>();
                        options3Data = new ArrayList<List<List<String>>>();
                        for (PccProvinceResponse province : resp.getData()) {
                            // Provinces without cities, cities without counties and provinces
                            // whose cities all lack counties are skipped.
                            if (province.getCityList() != null && province.getCityList().size() > 0) {
                                List<String> citys = new ArrayList<String>();
                                List<List<String>> cityAreas = new ArrayList<List<String>>();
                                List<List<String>> cityAreaIds = new ArrayList<List<String>>();
                                for (PccCityResponse city : province.getCityList()) {
                                    if (city.getCountyList() != null && city.getCountyList().size() > 0) {
                                        citys.add(city.getName());
                                        List<String> areas = new ArrayList<String>();
                                        List<String> ids = new ArrayList<String>();
                                        for (PccCountyResponse area : city.getCountyList()) {
                                            areas.add(area.getName());
                                            ids.add(area.getId());
                                        }
                                        cityAreas.add(areas);
                                        cityAreaIds.add(ids);
                                    }
                                }
                                // A province is added only once it is known to have at least one
                                // city with counties, so all four lists grow together and keep
                                // equal indices. For example, a province with two cities, one of
                                // them without counties, adds one city name, one county list and
                                // one id list.
                                if (citys.size() > 0) {
                                    options1Data.add(province.getName());
                                    options2Data.add(citys);
                                    options3Data.add(cityAreas);
                                    areaIds.add(cityAreaIds);
                                }
                            }
                        }
                        showAreaPicker();
                    }
                }

                @Override
                public void onError(String message, String errorCode) {
                    hideLoading();
                    showToast(message);
                }
            });
        } else {
            areaPicker.show();
        }
    }

    /**
     * Builds the three-level picker from the lists filled in chooseArea. A pick replaces the place.
     */
    private void showAreaPicker() {
        areaPicker = new OptionsPickerView.Builder(ReleaseFreeCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three picker indexes address the same position in areaIds and options3Data,
                // so the id and the name always belong to the same county. For example, (0,1,2) is
                // the third county of the second city of the first province.
                areaId = areaIds.get(options1).get(option2).get(options3);
                areaName = options3Data.get(options1).get(option2).get(options3);
                tv_free_place.setText(areaName);
            }
        }).setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.sure))
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setTitleText(getResources().getString(R.string.chooseArea))
                .build();
        // The picker receives only the name lists; ids are looked up by index when a choice is
        // made.
        areaPicker.setPicker(options1Data, options2Data, options3Data);
        areaPicker.show();
    }

    // 选择空车日期
    private void chooseDate() {
        TimePickerView timePickerView = new TimePickerView.Builder(ReleaseFreeCarActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the year, month and day columns are shown (the setType flags). formatDateDD
                // turns the pick into the string that is both shown and sent.
                nullDate = StringUtils.formatDateDD(date);
                tv_free_date.setText(nullDate);
            }
        }).setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.confirm))
                .setTitleText(getResources().getString(R.string.Selection_time))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();
        // A new picker is built on each tap, so it always opens on today's date rather than on the
        // last choice.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    //发布
    private void release() {
        // Checks run in order and only the first missing value is reported.
        if (busId.equals("")) {
            showToast("请选择车辆");
        } else if (nullDate.equals("")) {
            showToast("请选择空车日期");
        } else if (areaId.equals("")) {
            showToast("请选择空车地点");
        } else {
            // Loading is shown before the post and hidden in both callbacks, so every outcome
            // clears it.
            showLoading();
            releaseRequestObject object = new releaseRequestObject();
            releaseRequestParamObject param = new releaseRequestParamObject();
            param.setBusId(busId);//车辆ID
            param.setPostType(POST_TYPE_FREE);//发布类型
            param.setNullDate(nullDate);//空车日期
            param.setStartAreas(areaName);//空车地点
            param.setStartAreaIds(areaId);//空车地点ID
            object.setParam(param);
            httpTool.post(object, "http://app-server.example/bus/1033", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();
                    showToast("发布成功");
                    // On success the screen closes without returning a result to its caller.
                    finish();
                }

                @Override
                public void onError(String message, String errorCode) {
                    hideLoading();
                    // On failure the choices stay in their fields, so the driver can retry without
                    // picking again.
                    showToast(message);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty returns are ignored, which leaves any earlier bus choice in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 16://车辆选择
                    TBusManageBusResponse info = (TBusManageBusResponse) data.getSerializableExtra("data");
                    if (info != null) {
                        tv_vehicle.setText(info.getBusNum());
                        // The bus number is shown while its id is stored. release checks only
                        // busId, so a returned bus with an empty id still counts as not chosen.
                        busId = StringUtils.avoidNull(info.getId());
                    }
                    break;
            }
        }
    }
}
