/*
 * Lets a driver register a vehicle: type, age, seat count, plate, driver name, home area and three
 * sets of images, then uploads the images and submits the record. The picker rows load their
 * options from the server and store the chosen ids in fields; the type, age and area pickers are
 * built once, while the seat picker is rebuilt on every open. Each photo grid is backed by a
 * LocalMedia list that ends in an empty add tile while it holds fewer than two images. Submit
 * validates the form, disables tv_qr, and chains three background uploads (driving licence,
 * driver's licence, vehicle pictures), each started from the previous one's success callback,
 * before release posts everything.
 */
package com.renritix.driver.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.request.AppVersionObject;
import com.renritix.driver.model.request.AppVersionRequestParam;
import com.renritix.driver.model.request.CarTypeListRequestObject;
import com.renritix.driver.model.request.CarTypeListRequestParam;
import com.renritix.driver.model.request.UpdateCarRequestObject;
import com.renritix.driver.model.request.busImgListRequestParam;
import com.renritix.driver.model.request.seatsNumListRequestObject;
import com.renritix.driver.model.request.seatsNumListRequestParamObject;
import com.renritix.driver.model.request.updateCarParamObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.model.response.CarTypeListResponseObject;
import com.renritix.driver.model.response.ProvinceResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.model.response.seatsNumListResponseObject;
import com.renritix.driver.ui.adapter.BasicAdapter;
import com.renritix.driver.ui.adapter.ViewHolder;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.PictureUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.utils.oss.OSSFileBean;
import com.renritix.driver.utils.oss.OSSFileResultBean;
import com.renritix.driver.utils.oss.OSSUploadFile;
import com.renritix.driver.view.ClearEditText;
import com.renritix.driver.view.NoScrollGridView;
import com.lordalor.base.dto.PccCityResponse;
import com.lordalor.base.dto.PccCountyResponse;
import com.lordalor.base.dto.PccProvinceResponse;
import com.lordalor.base.dto.SysBusTypeSeatResponse;
import com.lordalor.base.dto.SysInforValueResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReleaseCarActivity extends BaseActivity {
    /**
     * These fields are filled by the generated ViewBinder. The plate and name fields are
     * ClearEditText and are read through StringUtils.getEditString both during validation and in
     * release.
     */
    @Bind(R.id.tv_chx) TextView chxTV;
    @Bind(R.id.tv_chl) TextView chlTV;
    @Bind(R.id.tv_seats_number) TextView seatsNumberTV;
    @Bind(R.id.tv_plate_number) ClearEditText plateNumberTV;
    @Bind(R.id.tv_name) ClearEditText tv_name;
    @Bind(R.id.tv_order_address) TextView orderAddressTV;
    @Bind(R.id.iv_driving_license) NoScrollGridView drivingLicenseGR;
    @Bind(R.id.iv_drivers_license) NoScrollGridView driversLicenseGR;
    @Bind(R.id.gr_vehicle_picture) NoScrollGridView vehiclePictureGR;
    @Bind(R.id.tv_qr) TextView tv_qr;
    /**
     * areaPicker, carAgePicker and CarTypePicker stay null until their first successful build and
     * are then reused. seatsNumberPicker is replaced on every open because its options depend on
     * the chosen type.
     */
    private OptionsPickerView areaPicker,carAgePicker,CarTypePicker,seatsNumberPicker;
    /**
     * Each adapter renders the LocalMedia list with the matching prefix. Each upload list holds
     * the server file paths returned for that set and is reset at the start of that set's step in
     * the upload chain.
     */
    private BasicAdapter<LocalMedia> headPathDriversPicAdapter,headPathDrivingPicAdapter,picAdapter;
    private List<LocalMedia> headPathDriversPics,headPathDrivingPics,pics;
    private List<String> headPathDriversUploadPics,headPathDrivingUploadPics,uploadPics;
    /**
     * CarTypeString and CarTypeList are parallel lists. Picker row i shows CarTypeString[i], and
     * CarTypeList[i] supplies the id that becomes busTypeId.
     */
    List<String> CarTypeString;
    ArrayList<SysBusTypeSeatResponse> CarTypeList = new ArrayList<>();
    List<String> carAgeList;
    /**
     * The field is set just before the image picker opens and read in onActivityResult, because
     * the picker result does not say which grid asked for it.
     */
    private int type;//0行驶证、1驾驶证、2车辆图片
    /**
     * These three lists hold the province, city and county names for the three picker levels.
     * areaIds2 mirrors options2Data, holding city ids at the same province and city indexes.
     */
    List<String> options1Data;
    List<List<String>> options2Data;
    List<List<List<String>>> options3Data;
    private List<List<String>> areaIds2;
    /**
     * An empty string, or -1 for vehicleAge, means nothing has been chosen yet. Submit checks
     * busTypeId, seatId and vehicleAge against these values.
     */
    private String addressId = "",startAreas = "", startAreaIds = "";//所选地区（省/市/区）
    private String busTypeId = "",seatId = "";//车辆类型id、座位id
    private int vehicleAge = -1;//车辆年龄
    /**
     * The dictionary keys sent by requestDataIndex. The list is cleared and refilled on each call,
     * so repeated calls do not send duplicate keys.
     */
    List<String> requestType = new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_car;
    }

    @Override
    protected void initViewsAndEvents() {
        // Every upload step reads the "BUSIMG" entry of App.getDataIndex(), so the dictionary is
        // fetched when that entry is missing. The grids below are set up right away without
        // waiting for the reply.
        if(App.getDataIndex().get("BUSIMG")==null){
            requestDataIndex();

        }

        headPathDrivingPic();
        driversLicensePic();
        initPic();

    }

    /**
     * 行驶证图片
     */
    private void headPathDrivingPic() {
        // Each of the three image lists keeps this rule: the chosen media first, then one empty
        // LocalMedia as the add tile while fewer than two are chosen. For example, one photo gives
        // [photo, tile] and a count of 2, while two photos give [photo, photo] with no tile.
        headPathDrivingPics = new ArrayList<LocalMedia>();
        headPathDrivingPics.add(new LocalMedia());

        headPathDrivingPicAdapter = new BasicAdapter<LocalMedia>(this, headPathDrivingPics, R.layout.item_add_photo) {
            @Override
            protected void render(ViewHolder holder, LocalMedia item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                // Only the last position with no path is drawn as the add tile with its delete
                // button hidden. Every other entry shows the delete button and displays its
                // compressed file when there is one, falling back to the original path.
                if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                    GlideUtils.showImg(img, R.mipmap.tianjia);
                    holder.gone(R.id.id_delete_img);
                } else {
                    holder.visible(R.id.id_delete_img);
                    if(!StringUtils.isEmpty(item.getCompressPath())){
                        GlideUtils.showImg(img, item.getCompressPath());
                    }else {
                        GlideUtils.showImg(img, item.getPath());
                    }
                }
                holder.onClick(R.id.id_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tv_qr is unclickable while a submission is running, so grid taps are
                        // ignored during the upload. This keeps the lists from changing under the
                        // background threads that read them.
                        if(tv_qr.isClickable()) {
                            if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                                // The picker receives the already chosen items without the
                                // trailing tile so it can show them as selected. Its result then
                                // replaces the whole list in onActivityResult.
                                ArrayList<LocalMedia> headPathDrivingPics_ = new ArrayList<LocalMedia>();
                                headPathDrivingPics_.addAll(headPathDrivingPics.subList(0,headPathDrivingPics.size()-1));
                                type = 0;
                                PictureUtils.chooseMultiplePic(ReleaseCarActivity.this, 2, headPathDrivingPics_);
                            }
                        }
                    }
                });

                holder.onClick(R.id.id_delete_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tv_qr.isClickable()) {
                            // After a removal, an add tile is appended only when fewer than two
                            // entries remain and the last one has a real path. For example, [a, b]
                            // minus b leaves [a], so a tile is added and the count returns to 2.
                            headPathDrivingPics.remove(item);
                            if (headPathDrivingPics.size() < 2 && headPathDrivingPics.get(headPathDrivingPics.size() - 1).getPath() != null) {
                                headPathDrivingPics.add(new LocalMedia());
                            }
                            headPathDrivingPicAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        drivingLicenseGR.setAdapter(headPathDrivingPicAdapter);
    }
    /**
     * 驾驶证图片
     */
    private void driversLicensePic() {
        // Same grid rules as the driving-licence set, with type 1 so the picker result is routed
        // here.
        headPathDriversPics = new ArrayList<LocalMedia>();
        headPathDriversPics.add(new LocalMedia());
        headPathDriversPicAdapter = new BasicAdapter<LocalMedia>(this, headPathDriversPics, R.layout.item_add_photo) {
            @Override
            protected void render(ViewHolder holder, LocalMedia item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                    GlideUtils.showImg(img, R.mipmap.tianjia);
                    holder.gone(R.id.id_delete_img);
                } else {
                    holder.visible(R.id.id_delete_img);
                    if(!StringUtils.isEmpty(item.getCompressPath())){
                        GlideUtils.showImg(img, item.getCompressPath());
                    }else {
                        GlideUtils.showImg(img, item.getPath());
                    }
                }
                holder.onClick(R.id.id_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tv_qr.isClickable()) {
                            if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                                ArrayList<LocalMedia> headPathDriversPics_ = new ArrayList<LocalMedia>();
                                headPathDriversPics_.addAll(headPathDriversPics.subList(0, headPathDriversPics.size() - 1));
                                // type 1 makes onActivityResult replace headPathDriversPics with
                                // the picker's selection.
                                type = 1;
                                PictureUtils.chooseMultiplePic(ReleaseCarActivity.this, 2, headPathDriversPics_);
                            }
                        }
                    }
                });

                holder.onClick(R.id.id_delete_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tv_qr.isClickable()) {
                            headPathDriversPics.remove(item);
                            if (headPathDriversPics.size() < 2 && headPathDriversPics.get(headPathDriversPics.size() - 1).getPath() != null) {
                                headPathDriversPics.add(new LocalMedia());
                            }
                            headPathDriversPicAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        driversLicenseGR.setAdapter(headPathDriversPicAdapter);
    }
    /**
     * 初始化图片选项
     */
    private void initPic(){
        // The vehicle-picture grid follows the same add-tile and delete rules; type 2 routes the
        // picker result to pics.
        pics = new ArrayList<LocalMedia>();
        pics.add(new LocalMedia());
        picAdapter = new BasicAdapter<LocalMedia>(this, pics, R.layout.item_add_photo) {
            @Override
            protected void render(ViewHolder holder, LocalMedia item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                    GlideUtils.showImg(img, R.mipmap.tianjia);
                    holder.gone(R.id.id_delete_img);
                } else {
                    holder.visible(R.id.id_delete_img);
                    if(!StringUtils.isEmpty(item.getCompressPath())){
                        GlideUtils.showImg(img, item.getCompressPath());
                    }else {
                        GlideUtils.showImg(img, item.getPath());
                    }
                }
                holder.onClick(R.id.id_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tv_qr.isClickable()) {
                            if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                                ArrayList<LocalMedia> pics_ = new ArrayList<LocalMedia>();
                                pics_.addAll(pics.subList(0, pics.size() - 1));
                                type = 2;
                                PictureUtils.chooseMultiplePic(ReleaseCarActivity.this, 2, pics_);
                            }
                        }
                    }
                });

                holder.onClick(R.id.id_delete_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(tv_qr.isClickable()) {
                            pics.remove(item);
                            if (pics.size() < 2 && pics.get(pics.size() - 1).getPath() != null) {
                                pics.add(new LocalMedia());
                            }
                            picAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        vehiclePictureGR.setAdapter(picAdapter);
    }


    @OnClick({R.id.tv_chx, R.id.tv_chl,R.id.tv_order_address,R.id.tv_qr,R.id.tv_seats_number})
    void OnClick(View v) {
        // Dispatches the five clicks bound by the ViewBinder: three pickers, the seat row, which
        // needs a type first, and the submit row tv_qr.
        switch (v.getId()) {
            case R.id.tv_chx:
                chooseCarType();
                break;
            case R.id.tv_chl:
                chooseAgeCar();
                break;
            case R.id.tv_order_address:
                chooseArea();
                break;
            case R.id.tv_qr:
                // Validation stops at the first missing item and shows a toast for it. Each image
                // check looks at element 0, because an empty path there means the list holds only
                // the add tile.
                if(busTypeId.equals("")){
                    showToast(getString(R.string.please_choose_vehicle_type));
                }else if(vehicleAge==-1){
                    showToast(getString(R.string.please_choose_vehicle_age));
                }else if(StringUtils.getEditString(plateNumberTV).equals("")){
                    showToast("请填写车牌号");
                }else if(seatId.equals("")){
                    showToast("请选择座位数");
                }else if (StringUtils.getEditString(plateNumberTV).equals("")) {
                    showToast("请输入车牌号");
                }else if(StringUtils.getEditString(tv_name).equals("")){
                    showToast("请输入司机姓名");
                }else if(headPathDrivingPics.size()<1 || StringUtils.isEmpty(headPathDrivingPics.get(0).getPath())){
                    showToast("请选择行驶证");
                }else if(headPathDriversPics.size()<1 || StringUtils.isEmpty(headPathDriversPics.get(0).getPath())){
                    showToast("请选择驾驶证");
                }else if(pics.size()<1 || StringUtils.isEmpty(pics.get(0).getPath())){
                    showToast("请选择车辆图片");
                }else {
                    // The first set's result list is reset for this attempt. The other two sets
                    // are reset by the upload callbacks just before their own steps start.
                    headPathDrivingUploadPics = null;
                    // Disabling tv_qr blocks a second submission and freezes the grids. Each
                    // failure callback, and a failed release, sets it clickable again.
                    tv_qr.setClickable(false);
                    // 末尾的添加占位项不参与上传
                    if(StringUtils.isEmpty(headPathDrivingPics.get(headPathDrivingPics.size()-1).getPath())){
                        List<LocalMedia> param = new ArrayList<>();
                        param.addAll(headPathDrivingPics.subList(0,headPathDrivingPics.size()-1));
                        uploadDrivingLicensePics(param);
                    }else {
                        uploadDrivingLicensePics(headPathDrivingPics);//行驶证
                    }

                }
                break;

            case R.id.tv_seats_number:
                // Seat options are fetched for a specific type, so the seat picker cannot open
                // until busTypeId is set.
                if(busTypeId.equals("")){
                    showToast(getString(R.string.please_choose_vehicle_type));
                }else {
                    chooseSeatsNumber();
                }
                break;

        }
    }
    List<String> seatsNumberList;
    /**
     * 选择座位数
     */
    private void chooseSeatsNumber(){
        // The options are fetched fresh with busTypeId as the parameter, because they change with
        // the type. For the same reason the picker is rebuilt rather than cached.
        seatsNumberList = new ArrayList<>();
        seatsNumListRequestObject requestObject = new seatsNumListRequestObject();
        seatsNumListRequestParamObject param = new seatsNumListRequestParamObject();
        param.setRes(busTypeId);
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://api.example/yybus/1032", new HttpTool.HttpCallBack<seatsNumListResponseObject>() {
            @Override
            public void onSuccess(final seatsNumListResponseObject resp) {
                hideLoading();
                // Labels are added in reply order, so options1 indexes both seatsNumberList and
                // resp.getData(). That shared index is how the chosen row's seatId is found.
                for (int i = 0;i < resp.getData().size();i++) {
                    seatsNumberList.add("" + resp.getData().get(i).getSeatNum());
                }
                seatsNumberPicker = new OptionsPickerView.Builder(ReleaseCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        seatsNumberTV.setText(seatsNumberList.get(options1) + "人座");
                        seatId = resp.getData().get(options1).getSeatId();
                    }
                })
                        .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                        .setSubmitText(getResources().getString(R.string.sure))//确认按钮文字
                        .setSubmitColor(getResources().getColor(R.color.colorMain))//确定按钮文字颜色
                        .setTitleText(getResources().getString(R.string.seat_choose))//标题
                        .build();

                seatsNumberPicker.setPicker(seatsNumberList);//一级选择器
                seatsNumberPicker.show();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }
    /**
     * 选择车龄
     */
    private void chooseAgeCar(){
        // The age list is built once, holding 0 to 14 as strings, and the picker is kept; later
        // taps only show it.
        if(carAgePicker==null){
            carAgeList = new ArrayList<>();
            for (int i = 0;i < 15;i++) {
                carAgeList.add(i+"");
            }

            carAgePicker = new OptionsPickerView.Builder(ReleaseCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    chlTV.setText(carAgeList.get(options1) + "年");
                    // vehicleAge is parsed back from the chosen label. For example, row 3 shows 3
                    // years and stores 3, which replaces the -1 not-chosen value.
                    vehicleAge = Integer.parseInt(carAgeList.get(options1));
                }
            })
                    .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                    .setSubmitText(getResources().getString(R.string.sure))//确认按钮文字
                    .setSubmitColor(getResources().getColor(R.color.colorMain))//确定按钮文字颜色
                    .setTitleText(getResources().getString(R.string.car_age))//标题
                    .build();

            carAgePicker.setPicker(carAgeList);//一级选择器
            carAgePicker.show();
        }else {
            carAgePicker.show();
        }
    }
    /**
     * 选择车型
     */
    private void chooseCarType(){
        // Types are requested only while no picker exists. If the reply is empty or fails,
        // CarTypePicker stays null and the next tap requests again.
        if(CarTypePicker==null){
            showLoading();
            CarTypeListRequestObject requestObject = new CarTypeListRequestObject();
            CarTypeListRequestParam param = new CarTypeListRequestParam();
            requestObject.setParam(param);
            httpTool.post(requestObject, "http://api.example/yybus/1031", new HttpTool.HttpCallBack<CarTypeListResponseObject>() {
                @Override
                public void onSuccess(CarTypeListResponseObject resp) {
                    hideLoading();
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        // CarTypeList is cleared before refilling so that its indexes line up with
                        // the newly built CarTypeString.
                        CarTypeList.clear();
                        CarTypeList.addAll(resp.getData());
                        CarTypeString = new ArrayList<>();
                        for (SysBusTypeSeatResponse item : resp.getData()) {
                            CarTypeString.add(item.getBusType());
                        }
                        CarTypePicker = new OptionsPickerView.Builder(ReleaseCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Seats belong to a type, so another type drops the chosen seats.
                                if (!busTypeId.equals(CarTypeList.get(options1).getId())) {
                                    seatId = "";
                                    seatsNumberTV.setText("");
                                }
                                busTypeId = CarTypeList.get(options1).getId();
                                chxTV.setText(CarTypeString.get(options1));
                            }
                        })
                                .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                                .setSubmitText(getResources().getString(R.string.sure))//确认按钮文字
                                .setSubmitColor(getResources().getColor(R.color.colorMain))//确定按钮文字颜色
                                .setTitleText(getResources().getString(R.string.brand))//标题
                                .build();

                        CarTypePicker.setPicker(CarTypeString);//一级选择器
                        CarTypePicker.show();

                    }
                }

                @Override
                public void onError(String message, String errorCode) {
                    hideLoading();
                    showToast(message);

                }
            });
        }else {
            CarTypePicker.show();
        }
    }

    /**
     * 选择区域
     */
    private void chooseArea() {
        // Same build-once pattern as the car types. The three name lists and areaIds2 are all
        // rebuilt from one reply, so their indexes stay in step.
        if (areaPicker == null) {
            showLoading();
            AppVersionObject object = new AppVersionObject();
            AppVersionRequestParam param = new AppVersionRequestParam();
            object.setParam(param);
            httpTool.post(object, "http://api.example/yybus/1039", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        areaIds2 = new ArrayList<>();
                        options1Data = new ArrayList<>();
                        options2Data = new ArrayList<>();
                        options3Data = new ArrayList<>();
                        for (PccProvinceResponse item : resp.getData()) {
                            // Provinces with no cities and cities with no counties are skipped, and
                            // so are provinces whose cities all lack counties. This keeps all three
                            // levels and areaIds2 index-aligned with what the picker shows.
                            if (item.getCityList() != null && item.getCityList().size() > 0) {
                                List<String> citys = new ArrayList<>();
                                List<String> citysId = new ArrayList<>();
                                List<List<String>> cityAreas = new ArrayList<>();
                                List<List<String>> cityAreaIds = new ArrayList<>();
                                for (PccCityResponse city : item.getCityList()) {
                                    if (city.getCountyList() != null && city.getCountyList().size() > 0) {
                                        citys.add(city.getName());
                                        citysId.add(city.getId());
                                        List<String> areas = new ArrayList<>();
                                        List<String> areaIds = new ArrayList<>();
                                        for (PccCountyResponse area : city.getCountyList()) {
                                            areas.add(area.getName());
                                            areaIds.add(area.getId());
                                        }
                                        cityAreas.add(areas);
                                        cityAreaIds.add(areaIds);
                                    }
                                }
                                if (citys.size() > 0) {
                                    options1Data.add(item.getName());
                                    options2Data.add(citys);
                                    options3Data.add(cityAreas);
                                    areaIds2.add(citysId);
                                }
                            }
                        }
                        areaPicker = new OptionsPickerView.Builder(ReleaseCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                addressId = areaIds2.get(options1).get(options2);
                                // startAreas joins the province, city and county names with
                                // slashes, such as P/C/D. If that path already occurs inside
                                // startAreas, a toast refuses the choice and startAreas,
                                // startAreaIds and the label keep their values. Otherwise all
                                // three are updated together.
                                if (startAreas.indexOf(options1Data.get(options1) + "/" + options2Data.get(options1).get(options2) + "/" + options3Data.get(options1).get(options2).get(options3)) != -1) {
                                    showToast("不能重复选择");
                                } else {
                                    startAreas = options1Data.get(options1) + "/" + options2Data.get(options1).get(options2) + "/" + options3Data.get(options1).get(options2).get(options3);
                                    startAreaIds = addressId;
                                    orderAddressTV.setText(startAreas);
                                }
                            }
                        })
                                .setCancelText(getResources().getString(R.string.cancel))//取消按钮文字
                                .setSubmitText(getResources().getString(R.string.sure))//确认按钮文字
                                .setSubmitColor(getResources().getColor(R.color.colorMain))//确定按钮文字颜色
                                .setTitleText(getResources().getString(R.string.chooseArea))//标题
                                .build();

                        areaPicker.setPicker(options1Data, options2Data,options3Data);//三级选择器
                        areaPicker.show();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled, so a cancelled pick leaves the list and grid as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Picker results are routed by type to the grid that opened the picker.
                case PictureConfig.CHOOSE_REQUEST:
                    // The selection replaces the list outright, because the picker was given the
                    // current images as its starting selection. The add tile is appended again
                    // when fewer than two images come back.
                    if(type==0){
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        headPathDrivingPics.clear();
                        headPathDrivingPics.addAll(selectList);
                        if (headPathDrivingPics.size() < 2) {
                            headPathDrivingPics.add(new LocalMedia());
                        }
                        headPathDrivingPicAdapter.notifyDataSetChanged();
                    }else if(type==1){
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        headPathDriversPics.clear();
                        headPathDriversPics.addAll(selectList);
                        if (headPathDriversPics.size() < 2) {
                            headPathDriversPics.add(new LocalMedia());
                        }
                        headPathDriversPicAdapter.notifyDataSetChanged();
                    }else if(type==2){
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        pics.clear();
                        pics.addAll(selectList);
                        if (pics.size() < 2) {
                            pics.add(new LocalMedia());
                        }
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
    //------------------------------------------------上传图片-----------------------------
    /**
     * 上传图片
     * 行驶证
     */
    private void uploadDrivingLicensePics(final List<LocalMedia> params) {

        // showLoading runs on the calling thread. Building the file list and starting the upload
        // happen on a new thread.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OSSFileBean> files = new ArrayList<OSSFileBean>();
                for (int i = 0; i < params.size(); i++) {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    // The compressed file is uploaded when LocalMedia reports compression;
                    // otherwise the original path is used.
                    if(params.get(i).isCompressed()){
                        ossFileBean.setFile(new File(params.get(i).getCompressPath()));
                    }else {
                        ossFileBean.setFile(new File(params.get(i).getPath()));
                    }

                    files.add(ossFileBean);
                }
                // The "BUSIMG" dictionary value loaded by requestDataIndex is passed along with
                // the files.
                getOssInstence().uploadFileList(files, App.getDataIndex().get("BUSIMG"),
                        new OSSUploadFile.OSSResultCallback() {
                            @Override
                            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                                // The result list is created or emptied, then filled with the
                                // returned paths in the order the callback gives them. release
                                // numbers the images in that same order.
                                if (headPathDrivingUploadPics == null) {
                                    headPathDrivingUploadPics = new ArrayList<>();
                                } else {
                                    headPathDrivingUploadPics.clear();
                                }

                                for (OSSFileResultBean item : list) {
                                    headPathDrivingUploadPics.add(item.getFilePath());
                                }
                                // A successful step starts the next one, the driver's-licence set,
                                // again dropping a trailing add tile. The driver's result list is
                                // reset first.
                                headPathDriversUploadPics = null;
                                if(StringUtils.isEmpty(headPathDriversPics.get(headPathDriversPics.size()-1).getPath())){
                                    List<LocalMedia> param = new ArrayList<>();
                                    param.addAll(headPathDriversPics.subList(0,headPathDriversPics.size()-1));
                                    uploadDriversLicensePics(param);//驾驶证
                                }else {
                                    uploadDriversLicensePics(headPathDriversPics);//驾驶证
                                }

                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                // Any failure ends the chain: loading is hidden, tv_qr becomes
                                // clickable again and the message is shown. A new submit restarts
                                // from the first set, so earlier sets are uploaded again.
                                hideLoading();
                                tv_qr.setClickable(true);
                                showToast(errorMsg);
                            }
                        });
            }
        }).start();
    }
    /**
     * 驾驶证
     */
    private void uploadDriversLicensePics(final List<LocalMedia> params) {

        // Second step of the chain, with the same shape as the driving-licence step. Its success
        // starts the vehicle-picture step.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OSSFileBean> files = new ArrayList<OSSFileBean>();
                for (int i = 0; i < params.size(); i++) {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    if(params.get(i).isCompressed()){
                        ossFileBean.setFile(new File(params.get(i).getCompressPath()));
                    }else {
                        ossFileBean.setFile(new File(params.get(i).getPath()));
                    }

                    files.add(ossFileBean);
                }
                getOssInstence().uploadFileList(files, App.getDataIndex().get("BUSIMG"),
                        new OSSUploadFile.OSSResultCallback() {
                            @Override
                            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                                if (headPathDriversUploadPics == null) {
                                    headPathDriversUploadPics = new ArrayList<>();
                                } else {
                                    headPathDriversUploadPics.clear();
                                }

                                for (OSSFileResultBean item : list) {
                                    headPathDriversUploadPics.add(item.getFilePath());
                                }
                                // uploadPics is reset before the last step so that release reads
                                // only this attempt's vehicle paths.
                                uploadPics = null;
                                if(StringUtils.isEmpty(pics.get(pics.size()-1).getPath())){
                                    List<LocalMedia> param = new ArrayList<>();
                                    param.addAll(pics.subList(0,pics.size()-1));
                                    uploadVehiclePics(param);//车辆图片
                                }else {
                                    uploadVehiclePics(pics);//车辆图片
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                hideLoading();
                                tv_qr.setClickable(true);
                                showToast(errorMsg);
                            }
                        });
            }
        }).start();
    }
    /**
     * 车辆图片
     */
    private void uploadVehiclePics(final List<LocalMedia> params) {

        // Final upload step. Its success calls release once all three path lists are filled for
        // this attempt.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OSSFileBean> files = new ArrayList<OSSFileBean>();
                for (int i = 0; i < params.size(); i++) {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    if(params.get(i).isCompressed()){
                        ossFileBean.setFile(new File(params.get(i).getCompressPath()));
                    }else {
                        ossFileBean.setFile(new File(params.get(i).getPath()));
                    }


                    files.add(ossFileBean);
                }
                getOssInstence().uploadFileList(files, App.getDataIndex().get("BUSIMG"),
                        new OSSUploadFile.OSSResultCallback() {
                            @Override
                            public void onSuccess(LinkedList<OSSFileResultBean> list) {
                                if (uploadPics == null) {
                                    uploadPics = new ArrayList<>();
                                } else {
                                    uploadPics.clear();
                                }

                                for (OSSFileResultBean item : list) {
                                    uploadPics.add(item.getFilePath());
                                }
                                release();
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                hideLoading();
                                // On failure the earlier sets' paths stay in their lists, but a
                                // new submit resets and refills each of them.
                                tv_qr.setClickable(true);
                                showToast(errorMsg);
                            }
                        });
            }
        }).start();
    }
    /**
     * 发布车辆
     */
    private void release(){
        // Builds the submission from the picked ids, the typed plate and name, the chosen area and
        // the three path lists filled by the upload chain.
        updateCarParamObject param = new updateCarParamObject();
        UpdateCarRequestObject requestObject = new UpdateCarRequestObject();
        param.setId("");
        param.setBusTypeId(busTypeId);
        param.setSeatId(seatId);
        param.setBusAge(vehicleAge+"");
        param.setBusNum(StringUtils.getEditString(plateNumberTV));
        param.setDriverName(StringUtils.getEditString(tv_name));
        param.setAreaId(startAreaIds);
        param.setDefaultAddr(startAreas);
        // Each image type encodes its set and position: the set's starting number plus the index
        // within the set. For example, one driving-licence image, two driver's-licence images and
        // one vehicle image give types 0, 2, 3 and 4.
        List<busImgListRequestParam> busImgList = new ArrayList<>();
        for (int i = 0;i < headPathDrivingUploadPics.size();i++) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgType(i+""); // 行驶证从0开始编号
            busImg.setImgPath(headPathDrivingUploadPics.get(i));
            busImgList.add(busImg);
        }
        for (int i = 0;i < headPathDriversUploadPics.size();i++) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgType(i+2+""); // 驾驶证从2开始编号
            busImg.setImgPath(headPathDriversUploadPics.get(i));
            busImgList.add(busImg);
        }
        for (int i = 0;i < uploadPics.size();i++) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgType(i+4+""); // 车辆图片从4开始编号
            busImg.setImgPath(uploadPics.get(i));
            busImgList.add(busImg);
        }
        param.setBusImgList(busImgList);
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://api.example/yybus/1030", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                // On success the activity returns RESULT_OK to its caller with a "record" extra,
                // then closes.
                hideLoading();
                Intent intent = new Intent();
                intent.putExtra("record", "record");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // A failed submission re-enables tv_qr so the whole upload chain can run again.
                tv_qr.setClickable(true);
                showToast(message);
            }
        });
    }

    /**
     * 请求阿里云参数和图片路径
     */
    private void requestDataIndex(){
        // Requests a fixed list of dictionary keys, including the "BUSIMG" entry that the upload
        // steps read.
        showLoading();
        requestType.clear();
        requestType.add("ALIYUN_UPLOAD_ID");
        requestType.add("ALIYUN_UPLOAD_KEY");
        requestType.add("ALIYUN_UPLOAD_ENDPOINT");
        requestType.add("ALIYUN_UPLOAD_BUCKETNMAE");
        requestType.add("DRIVER_IMG");
        requestType.add("BUSIMG");
        requestType.add("RESOURCE_PATH");
        requestType.add("SERVICE_NUMBERS");
        requestType.add("SHARE_LIKES");

        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setTypes(requestType);
        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(appDicInfoParam);
        httpTool.post(requestObject, "http://api.example/yybus/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {

                // The shared dictionary is cleared and refilled from the reply, keyed by type. On
                // error it is left as it was and only the loading state is cleared.
                App.getDataIndex().clear();
                if (resp.getData() != null) {
                    for(SysInforValueResponse data:resp.getData()){
                        App.getDataIndex().put(data.getType(),data.getValue());
                    }
                }
                hideLoading();

            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
            }
        });
    }
}
