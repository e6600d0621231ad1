/*
 * Publishes a ride offer after the user picks a vehicle, one or more departure and destination
 * counties, and a start and end date. The vehicle comes back from BusManagementActivity through
 * onActivityResult under request code 16. Counties come from a three-level province/city/county
 * picker whose data is fetched from the server the first time it is needed. The type field records
 * whether the next picked county is added to the departure lists or the destination lists. release
 * checks that every value is set and posts them all in one request.
 */
package com.renritix.driver.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
 * Description : 发布顺风车-Activity
 */

public class ReleaseTailWindCarActivity extends BaseActivity {

    @Bind(R.id.tv_vehicle)
    TextView tv_vehicle;
    @Bind(R.id.tv_place_departure)
    TextView tv_place_departure;
    @Bind(R.id.tv_destination)
    TextView tv_destination;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Recreated on each date tap, so every opening starts fresh.
     */
    private TimePickerView timePickerView;
    private OptionsPickerView areaPicker;
    /**
     * Same shape as options3Data, holding county ids instead of names. The indices the picker
     * reports therefore reach the matching id.
     */
    private List<List<List<String>>> areaIds;
    /**
     * These three lists hold province names, then city names per province, then county names per
     * city. They are built in step, so one index path means the same place in each.
     */
    List<String> options1Data;
    List<List<String>> options2Data;
    List<List<List<String>>> options3Data;

    /**
     * 0 sends picked counties to the departure lists and 1 sends them to the destination lists.
     * onClick sets it before opening the picker, and the select listener reads it when a county is
     * chosen.
     */
    private int type = 0;//出发地-目的地标识
    /**
     * Id of the county most recently chosen in the picker.
     */
    private String addressId = "";//省市区地址ID
    /**
     * Stays empty until a vehicle is returned with RESULT_OK. release refuses to post while it is
     * empty.
     */
    private String busId = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Names and ids are comma-joined in the same order and appended together. For example, picking
     * two counties gives names "A,B" with ids "11,12".
     */
    private String startAreas = "";
    private String startAreaIds = "";
    private String endAreaIds = "";
    private String endAreas = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_tail_wind_car;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    /**
     * One handler serves every clickable view and dispatches on the view id.
     */
    @OnClick({R.id.tv_yy,R.id.tv_vehicle,R.id.tv_place_departure,R.id.tv_destination,R.id.tv_time,R.id.tv_end_time})
    void onClick(View v){
        switch (v.getId()){
            case R.id.tv_yy://发布
                release();
                break;
            case R.id.tv_vehicle:
                // Extras passed to the vehicle list screen. Its result comes back to
                // onActivityResult under request code 16.
                Bundle bd = new Bundle();
                bd.putString("type","1");
                bd.putString("state","0");
                goForResult(BusManagementActivity.class,bd,16);
                break;
            case R.id.tv_place_departure://出发地
                // Set before chooseArea, because the shared picker's listener reads type only when
                // a county is chosen.
                type = 0;
                chooseArea();
                break;
            case R.id.tv_destination://目的地
                type = 1;
                chooseArea();
                break;
            case R.id.tv_time://开始时间
                chooseDate(0);
                break;
            case R.id.tv_end_time://结束时间
                chooseDate(1);
                break;
        }
    }

    //获取省市区数据
    private void chooseArea(){
        // The picker is built only after a successful fetch with data. Until then each tap fetches
        // again; afterwards the same picker and data are reused.
        if(areaPicker == null){
            showLoading();
            AppVersionObject object = new AppVersionObject();
            AppVersionRequestParam param = new  AppVersionRequestParam();
            object.setParam(param);
            httpTool.post(object, "http://app-server.example/bus/1039", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();
                    // A null or empty response builds no lists and no picker, so only the loading
                    // indicator is hidden.
                    if(resp.getData() != null && resp.getData().size() >0){
                        areaIds = new ArrayList<List<List<String>>>();
                        options1Data = new ArrayList<String>();
                        options2Data = new ArrayList<List<String>>();
                        options3Data = new ArrayList<List<List<String>>>();
                        for(PccProvinceResponse province : resp.getData()){
                            // Provinces with no cities and cities with no counties are left out.
                            // Every remaining province and city path therefore ends in at least
                            // one county.
                            if(province.getCityList() != null && province.getCityList().size() >0){
                                List<String> citys = new ArrayList<String>();
                                List<List<String>> cityAreas = new ArrayList<List<String>>();
                                List<List<String>> cityAreaIds = new ArrayList<List<String>>();
                                for(PccCityResponse city : province.getCityList()){
                                    if(city.getCountyList() != null && city.getCountyList().size() >0){
                                        citys.add(city.getName());
                                        List<String> areas = new ArrayList<String>();
                                        List<String> ids = new ArrayList<String>();
                                        for(PccCountyResponse area : city.getCountyList()){
                                            areas.add(area.getName());
                                            ids.add(area.getId());
                                        }
                                        cityAreas.add(areas);
                                        cityAreaIds.add(ids);
                                    }
                                }
                                // All four lists are appended together so one index refers to the
                                // same province in each. A province whose cities all lack counties
                                // is skipped too, as it has no city to pick.
                                if(citys.size() >0){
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

        }else{
            areaPicker.show();
        }
    }

    private void showAreaPicker(){
        // Built once and then reused for both departure and destination choices.
        areaPicker = new OptionsPickerView.Builder(ReleaseTailWindCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indices go province, city, county. areaIds mirrors options3Data, so
                // this is the id of the county the user sees.
                addressId = areaIds.get(options1).get(option2).get(options3);
                if(type == 0){
                    // When addressId is already one of the departure ids, nothing is added.
                    if(("," + startAreaIds + ",").indexOf("," + addressId + ",") != -1){
                        showToast("不能重复选择");
                    }else{
                        // The first pick is stored without a leading comma. Later picks are
                        // appended after a comma.
                        if(!startAreas.equals("")){
                            startAreas += ","+options3Data.get(options1).get(option2).get(options3);
                            startAreaIds += ","+addressId;
                        }else{
                            startAreas = options3Data.get(options1).get(option2).get(options3);
                            startAreaIds = addressId;
                        }
                        // The view shows every departure name picked so far, comma-joined.
                        tv_place_departure.setText(startAreas);
                    }
                }else if(type == 1){
                    if(("," + endAreaIds + ",").indexOf("," + addressId + ",") != -1){
                        showToast("不能重复选择");
                    }else{
                        if(!endAreas.equals("")){
                            endAreas += ","+options3Data.get(options1).get(option2).get(options3);
                            endAreaIds += ","+addressId;
                        }else{
                            endAreas = options3Data.get(options1).get(option2).get(options3);
                            endAreaIds = addressId;
                        }
                        tv_destination.setText(endAreas);
                    }
                }
            }
        }).setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.sure))
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setTitleText(getResources().getString(R.string.chooseArea))
                .build();
        // The three parallel lists give the picker its columns.
        areaPicker.setPicker(options1Data, options2Data, options3Data);
        areaPicker.show();
    }


    // 选择日期
    private void chooseDate(final int type){
        // Here type is the method parameter, not the area field: 0 fills the start date and 1
        // fills the end date.
        timePickerView = new TimePickerView.Builder(ReleaseTailWindCarActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String day = StringUtils.formatDateDD(date);
                if(type == 0){
                    startDate = day;
                    tv_time.setText(startDate);
                }else if(type == 1){
                    endDate = day;
                    tv_end_time.setText(endDate);
                }
            }
        }).setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.confirm))
                .setTitleText(getResources().getString(R.string.Selection_time))
                .setType(new boolean[]{true,true,true,false,false,false})
                .isCenterLabel(false)
                .build();
        // The picker opens on today's date each time, not on a previously chosen value.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    //发布
    private void release() {
        // Checks run in order and stop at the first missing value with a toast. No request is sent
        // until every value is set.
        if(busId.equals("")){
            showToast("请选择车辆");
        }else if(startDate.equals("")){
            showToast("请选择开始时间");
        }else if(endDate.equals("")){
            showToast("请选择结束时间");
        }else if(endDate.equals("")){
            showToast("请选择结束时间");
        }else if(startAreaIds.equals("")){
            showToast("请选择出发地");
        }else if(endAreaIds.equals("")){
            showToast("请选择目的地");
        }else{
            showLoading();
            releaseRequestObject object = new releaseRequestObject();
            releaseRequestParamObject param = new releaseRequestParamObject();
            param.setBusId(busId);//车辆ID
            // The post type is always "1" from this screen.
            param.setPostType("1");//发布类型
            param.setStartDate(startDate);//开始日期
            param.setEndDate(endDate);//结束日期
            param.setStartAreas(startAreas);//出发地
            param.setStartAreaIds(startAreaIds);//出发地ID
            param.setEndAreas(endAreas);//目的地
            param.setEndAreaIds(endAreaIds);//目的地ID
            object.setParam(param);
            // The response body is not read. Any success shows a toast and closes the screen,
            // while an error shows the server's message and leaves the entries in place.
            httpTool.post(object, "http://app-server.example/bus/1033", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();
                    showToast("发布成功");
                    finish();
                }

                @Override
                public void onError(String message, String errorCode) {
                    hideLoading();
                    showToast(message);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so a cancelled vehicle choice keeps the
        // earlier vehicle.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 16://车辆选择
                    // This assumes the "data" extra holds a TBusManageBusResponse. The bus number
                    // is shown to the user and the id is kept for the request.
                    TBusManageBusResponse info = (TBusManageBusResponse) data.getSerializableExtra("data");
                    tv_vehicle.setText(info.getBusNum());
                    busId = info.getId();
                    break;
            }
        }
    }
}
