/*
 * Edits an existing vehicle record. On start it loads the record by the id passed in the extras,
 * fills the form, and fetches the app's config dictionary if the upload folder key is missing.
 * OnClick either opens a picker for type, age, seats or area, each filled from a server list, or
 * starts picture selection for one of six image slots. A picked picture is uploaded on a worker
 * thread, and the returned path goes into the slot named by the shared field type. Confirming
 * checks the form, posts the update from the stored ids and paths, and finishes with RESULT_OK.
 */
package com.renritix.driver.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.renritix.driver.model.request.CarDetileParamObject;
import com.renritix.driver.model.request.CarDetileRequestObject;
import com.renritix.driver.model.request.CarTypeListRequestObject;
import com.renritix.driver.model.request.CarTypeListRequestParam;
import com.renritix.driver.model.request.UpdateCarRequestObject;
import com.renritix.driver.model.request.busImgListRequestParam;
import com.renritix.driver.model.request.seatsNumListRequestObject;
import com.renritix.driver.model.request.seatsNumListRequestParamObject;
import com.renritix.driver.model.request.updateCarParamObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.model.response.CarDetileResponseObject;
import com.renritix.driver.model.response.CarTypeListResponseObject;
import com.renritix.driver.model.response.ProvinceResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.model.response.seatsNumListResponseObject;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.PictureUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.utils.oss.OSSFileBean;
import com.renritix.driver.utils.oss.OSSFileResultBean;
import com.renritix.driver.utils.oss.OSSUploadFile;
import com.renritix.driver.view.ClearEditText;
import com.lordalor.base.dto.PccCityResponse;
import com.lordalor.base.dto.PccCountyResponse;
import com.lordalor.base.dto.PccProvinceResponse;
import com.lordalor.base.dto.SysBusTypeSeatResponse;
import com.lordalor.base.dto.SysBusTypeSelectSeatResponse;
import com.lordalor.base.dto.SysInforValueResponse;
import com.lordalor.base.dto.TBusDetailResponse;
import com.lordalor.base.dto.TBusImgResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 编辑车辆信息2
 */
public class EditCarActivity2 extends BaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder, so they must not be made private.
     */
    @Bind(R.id.tv_chx)
    TextView chxTV;
    @Bind(R.id.tv_chl)
    TextView chlTV;
    @Bind(R.id.tv_seats_number)
    TextView seatsNumberTV;
    /**
     * The plate and name fields are read only through StringUtils.getEditString, both in the
     * checks and in release.
     */
    @Bind(R.id.tv_plate_number)
    ClearEditText plateNumberTV;
    @Bind(R.id.tv_name)
    ClearEditText tv_name;
    @Bind(R.id.tv_order_address)
    TextView orderAddressTV;
    /**
     * The six image views form three pairs of slots: 0/1 (travelIV), 2/3 (licenseIV) and 4/5
     * (vehicleIV). The digit in each name is the slot number used by type, by the path fields and
     * by the image type sent to the server.
     */
    @Bind(R.id.iv_driving_license1)
    ImageView travelIV0;
    @Bind(R.id.iv_driving_license2)
    ImageView travelIV1;
    @Bind(R.id.id_delete_img0)
    ImageView id_delete_img0;
    @Bind(R.id.id_delete_img1)
    ImageView id_delete_img1;

    @Bind(R.id.iv_drivers_license1)
    ImageView licenseIV2;
    @Bind(R.id.iv_drivers_license2)
    ImageView licenseIV3;
    @Bind(R.id.id_delete_img2)
    ImageView id_delete_img2;
    @Bind(R.id.id_delete_img3)
    ImageView id_delete_img3;

    @Bind(R.id.gr_vehicle_picture1)
    ImageView vehicleIV4;
    @Bind(R.id.gr_vehicle_picture2)
    ImageView vehicleIV5;
    @Bind(R.id.id_delete_img4)
    ImageView id_delete_img4;
    @Bind(R.id.id_delete_img5)
    ImageView id_delete_img5;

    @Bind(R.id.tv_qr)
    TextView tv_qr;

    /**
     * These hold the paths returned by uploads made on this screen, one per slot. An empty string
     * means nothing new was uploaded for that slot, and only non-empty ones are sent by release.
     */
    private String imgPath0 = "";
    private String imgPath1 = "";
    private String imgPath2 = "";
    private String imgPath3 = "";
    private String imgPath4 = "";
    private String imgPath5 = "";
    /**
     * These hold the server ids of the images that releaseInfo found for each slot. They are sent
     * with any new path for the same slot and stay empty where the record had no image.
     */
    private String imgPathId0 = "";
    private String imgPathId1 = "";
    private String imgPathId2 = "";
    private String imgPathId3 = "";
    private String imgPathId4 = "";
    private String imgPathId5 = "";

    /**
     * These hold the paths of images the record already had, one per slot. They only let a pair
     * pass the picture checks in OnClick; release does not resend them.
     */
    private String imgPath_0 = "";
    private String imgPath_1 = "";
    private String imgPath_2 = "";
    private String imgPath_3 = "";
    private String imgPath_4 = "";
    private String imgPath_5 = "";

    /**
     * The slot picked by the last picture tap. It is read when the upload callback runs, so its
     * value at that moment decides which slot receives the result.
     */
    private int type;

    /**
     * The vehicle id from the extras. It is used both to load the details and as the id of the
     * update.
     */
    private String id;

    /**
     * The display names, kept index-aligned with CarTypeList so a picker index selects both the
     * name and the id.
     */
    List<String> CarTypeString;
    ArrayList<SysBusTypeSeatResponse> CarTypeList = new ArrayList<>();

    // 座位数
    List<String> seatsNumberList;
    /**
     * Rebuilt on every tap, because the seat list depends on the vehicle type chosen at that time.
     */
    private OptionsPickerView seatsNumberPicker;

    // 车辆年龄
    List<String> carAgeList;
    /**
     * Built on the first tap and then reused; its list of ages never changes.
     */
    private OptionsPickerView carAgePicker;

    private OptionsPickerView CarTypePicker;

// 操作地址
    private OptionsPickerView areaPicker;
    /**
     * One entry per province kept in the area picker, each holding the city ids in the same order
     * as that province's entry in options2Data.
     */
    private List<List<String>> areaIds2;
    private String addressId = "";

    /**
     * These are the three picker levels: province names, city names per province, and county names
     * per city. They stay index-aligned because all three are appended together.
     */
    List<String> options1Data;
    List<List<String>> options2Data;
    List<List<List<String>>> options3Data;
    /**
     * startAreas holds the chosen area as province/city/county text and startAreaIds holds its id.
     * Both are first filled from the record's details and are replaced only by an accepted area
     * pick.
     */
    private String startAreas = "";
    private String startAreaIds = "";

    /**
     * Empty ids and an age of -1 mean nothing has been chosen yet. The confirm checks refuse to
     * submit while any of them remains unset.
     */
    private String busTypeId = "";
    private int vehicleAge = -1;
    private String seatId = "";

    /**
     * The dictionary keys requested by requestDataIndex. The list is cleared and refilled on each
     * call so repeated calls do not add duplicates.
     */
    List<String> requestType = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // This id keys both the details request and the update.
        id = extras.getString("id");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_release_car2;
    }

    @Override
    protected void initViewsAndEvents() {
        // The dictionary is fetched only when BUSIMG is missing. Uploads use BUSIMG as their
        // folder, and displayed upload URLs are built from it and RESOURCE_PATH.
        if(App.getDataIndex().get("BUSIMG")==null){
            requestDataIndex();
        }
        // The details load starts right away without waiting for the dictionary request.
        releaseInfo();
    }

    @OnClick({
            R.id.gr_vehicle_picture1,
            R.id.gr_vehicle_picture2,
            R.id.iv_drivers_license1,
            R.id.iv_drivers_license2,
            R.id.tv_qr,
            R.id.tv_order_address,
            R.id.tv_chx,
            R.id.tv_chl,
            R.id.tv_seats_number,
            R.id.iv_driving_license1,
            R.id.iv_driving_license2,
            R.id.id_delete_img0,
            R.id.id_delete_img1,
            R.id.id_delete_img2,
            R.id.id_delete_img3,
            R.id.id_delete_img4,
            R.id.id_delete_img5
    })
    void OnClick(View view) {
        // Picture taps set type before opening the picker; the picked file then comes back through
        // onActivityResult.
        switch (view.getId()) {
            case R.id.iv_driving_license1:// 行驶证0
                type = 0;
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.iv_driving_license2:// 行驶证1
                type = 1;
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.iv_drivers_license1:// 驾驶证2
                type = 2;
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.iv_drivers_license2:// 驾驶证3
                type = 3;
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.gr_vehicle_picture1:// 车俩图片4
                type = 4;
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.gr_vehicle_picture2:// 车俩图片5
                type = 5;
                PictureUtils.chooseSinglePic(this);
                break;
            // The checks run in a fixed order. The first one that fails shows its message and
            // returns, so release runs only when every check passes.
            case R.id.tv_qr:// 确认修改
                if (busTypeId.equals("")) {
                    showToast(getString(R.string.please_choose_vehicle_type));
                    return;
                }
                if (vehicleAge == -1) {
                    showToast(getString(R.string.please_choose_vehicle_age));
                    return;
                }

                if (seatId.equals("")) {
                    showToast("请选择座位数");
                    return;
                }


                if (StringUtils.getEditString(plateNumberTV).equals("")) {
                    showToast("请输入车牌号");
                    return;
                }
                if(StringUtils.getEditString(tv_name).equals("")){
                    showToast("请输入司机姓名");
                    return;
                }

                // A pair of slots passes if any of its four paths, new or already on the record,
                // is non-empty. For example, a record that already had a picture in slot 1 passes
                // this check even if nothing is uploaded.
                if (imgPath0.equals("") && imgPath1.equals("") && imgPath_0.equals("") && imgPath_1.equals("")) {
                    showToast("请选择行驶证");
                    return;
                }
                if (imgPath2.equals("") && imgPath3.equals("") && imgPath_2.equals("") && imgPath_3.equals("")) {
                    showToast("请选择驾驶证");
                    return;
                }
                if (imgPath4.equals("") && imgPath5.equals("") && imgPath_4.equals("") && imgPath_5.equals("")) {
                    showToast("请选择车辆图片");
                    return;
                }

                // Every required choice and at least one picture per pair are present at this
                // point.
                release();
                break;
            case R.id.tv_chx:
                chooseCarType();
                break;
            case R.id.tv_chl:
                chooseAgeCar();
                break;
            case R.id.tv_order_address:
                chooseArea();
                break;
            case R.id.tv_seats_number:
                // Seat options are fetched per vehicle type, so a type must be chosen before the
                // seat request can be sent.
                if (busTypeId.equals("")) {
                    showToast(getString(R.string.please_choose_vehicle_type));
                    return;
                }
                chooseSeatsNumber();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and so are result codes other than the picture
        // picker's.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first item of the result is used, which matches the single-picture
                    // selection opened in OnClick.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    String Path;
                    // 图片选择结果回调，优先使用压缩后的路径
                    if(localMedia.isCompressed()){
                        Path = localMedia.getCompressPath();
                    }else {
                        Path = localMedia.getPath();
                    }

                    // The picture goes to whichever slot type points at.
                    uploadSlotPic(Path);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Uploads one local file on a new thread into the BUSIMG folder from the dictionary. On
     * success the first returned path is stored in the slot given by type.
     */
    private void uploadSlotPic(String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    ossFileBean.setFile(new File(path));
                    getOssInstence().upload(ossFileBean, App.getDataIndex().get("BUSIMG"), new OSSUploadFile.OSSResultCallback() {

                        @Override
                        public void onSuccess(LinkedList<OSSFileResultBean> result) {
                            // The image is shown from RESOURCE_PATH + BUSIMG + the returned path.
                            // For example, with "r/" and "b/" and a returned "x.jpg", it loads
                            // "r/b/x.jpg".
                            hideLoading();
                            if (type == 0) {
                                imgPath0 = result.get(0).getFilePath();// 行驶证1信息
                                GlideUtils.showImg(travelIV0, R.mipmap.head,
                                        App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("BUSIMG") + imgPath0);
                            } else if (type == 1) {
                                imgPath1 = result.get(0).getFilePath();// 行驶证2信息
                                GlideUtils.showImg(travelIV1, R.mipmap.head,
                                        App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("BUSIMG") + imgPath1);
                            } else if (type == 2) {
                                imgPath2 = result.get(0).getFilePath();// 驾驶证1信息
                                GlideUtils.showImg(licenseIV2, R.mipmap.head,
                                        App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("BUSIMG") + imgPath2);
                            } else if (type == 3) {
                                imgPath3 = result.get(0).getFilePath();// 驾驶证2信息
                                GlideUtils.showImg(licenseIV3, R.mipmap.head,
                                        App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("BUSIMG") + imgPath3);
                            } else if (type == 4) {
                                imgPath4 = result.get(0).getFilePath();// 车俩图片信息
                                GlideUtils.showImg(vehicleIV4, R.mipmap.head,
                                        App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("BUSIMG") + imgPath4);
                            } else if (type == 5) {
                                imgPath5 = result.get(0).getFilePath();// 车俩图片信息
                                GlideUtils.showImg(vehicleIV5, R.mipmap.head,
                                        App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("BUSIMG") + imgPath5);
                            }

                        }

                        // On failure the slot keeps whatever path it had before, and the server's
                        // message is shown.
                        @Override
                        public void onFailure(final String errorMsg) {
                            hideLoading();
                            showToast(errorMsg);
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * Loads the record's details and copies its ids, age and area into the fields that release
     * sends. This way, a form left untouched resubmits the same values.
     */
    private void releaseInfo() {
        showLoading();
        CarDetileParamObject RequestParam = new CarDetileParamObject();
        RequestParam.setId(id);
        CarDetileRequestObject RequestObject = new CarDetileRequestObject();
        RequestObject.setParam(RequestParam);
        httpTool.post(RequestObject, "http://api.example/svc/1029", new HttpTool.HttpCallBack<CarDetileResponseObject>() {

            @Override
            public void onSuccess(CarDetileResponseObject resp) {
                hideLoading();

                TBusDetailResponse Param = resp.getData();

                busTypeId = StringUtils.avoidNull(Param.getBusTypeId());
                seatId = StringUtils.avoidNull(Param.getSeatId());
                // This replaces the -1 sentinel with the stored age, so the age check passes
                // without a new pick.
                vehicleAge = Param.getBusAge();
                startAreas = StringUtils.avoidNull(Param.getDefaultAddr());
                startAreaIds = Param.getAreaId();

                seatsNumberTV.setText(StringUtils.avoidNull(Param.getSeatNum() + "人座"));
                orderAddressTV.setText(StringUtils.avoidNull(Param.getDefaultAddr()));
                plateNumberTV.setText(StringUtils.avoidNull(Param.getBusNum()));
                chxTV.setText(StringUtils.avoidNull(Param.getBusType()));
                // The age is shown here as the bare number, while a picker choice adds a suffix.
                chlTV.setText(Param.getBusAge() + "");
                tv_name.setText(StringUtils.avoidNull(Param.getDriverName()));

                // A record without images leaves all six slots empty, and the picture checks will
                // then require uploads.
                if (Param.getBusImgList() == null || Param.getBusImgList().size() <= 0) {
                    return;
                }
                // An image type from "0" to "5" selects the slot; any other type is skipped, and a
                // later entry of the same type overwrites an earlier one. Stored paths are shown
                // exactly as returned, without the RESOURCE_PATH and BUSIMG prefix that uploads
                // get.
                for (int i = 0; i < Param.getBusImgList().size(); i++) {
                    String imgPath = Param.getBusImgList().get(i).getImgPath();
                    if (Param.getBusImgList().get(i).getImgType().equals("0")) {
                        imgPath_0 = Param.getBusImgList().get(i).getImgPath();
                        imgPathId0 = Param.getBusImgList().get(i).getId();
                        if (!StringUtils.isEmpty(imgPath)) {
                            GlideUtils.showImg(travelIV0, R.mipmap.tianjia,imgPath);
                        } else {
                            GlideUtils.showImg(travelIV0, R.mipmap.tianjia);
                        }
                    } else if (Param.getBusImgList().get(i).getImgType().equals("1")) {
                        imgPathId1 = Param.getBusImgList().get(i).getId();
                        imgPath_1 = Param.getBusImgList().get(i).getImgPath();
                        if (!StringUtils.isEmpty(imgPath)) {
                            GlideUtils.showImg(travelIV1, R.mipmap.tianjia,imgPath);
                        } else {
                            GlideUtils.showImg(travelIV1, R.mipmap.tianjia);
                        }
                    } else if (Param.getBusImgList().get(i).getImgType().equals("2")) {
                        imgPathId2 = Param.getBusImgList().get(i).getId();
                        imgPath_2 = Param.getBusImgList().get(i).getImgPath();
                        if (!StringUtils.isEmpty(imgPath)) {
                            GlideUtils.showImg(licenseIV2, R.mipmap.tianjia,imgPath);
                        } else {
                            GlideUtils.showImg(licenseIV2, R.mipmap.tianjia);
                        }
                    } else if (Param.getBusImgList().get(i).getImgType().equals("3")) {
                        imgPathId3 = Param.getBusImgList().get(i).getId();
                        imgPath_3 = Param.getBusImgList().get(i).getImgPath();
                        if (!StringUtils.isEmpty(imgPath)) {
                            GlideUtils.showImg(licenseIV3, R.mipmap.tianjia,imgPath);
                        } else {
                            GlideUtils.showImg(licenseIV3, R.mipmap.tianjia);
                        }
                    } else if (Param.getBusImgList().get(i).getImgType().equals("4")) {
                        imgPathId4 = Param.getBusImgList().get(i).getId();
                        imgPath_4 = Param.getBusImgList().get(i).getImgPath();
                        if (!StringUtils.isEmpty(imgPath)) {
                            GlideUtils.showImg(vehicleIV4, R.mipmap.tianjia,imgPath);
                        } else {
                            GlideUtils.showImg(vehicleIV4, R.mipmap.tianjia);
                        }
                    } else if (Param.getBusImgList().get(i).getImgType().equals("5")) {
                        imgPathId5 = Param.getBusImgList().get(i).getId();
                        imgPath_5 = Param.getBusImgList().get(i).getImgPath();
                        if (!StringUtils.isEmpty(imgPath)) {
                            GlideUtils.showImg(vehicleIV5, R.mipmap.tianjia,imgPath);
                        } else {
                            GlideUtils.showImg(vehicleIV5, R.mipmap.tianjia);
                        }
                    }
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });


    }

    // 座位数接口
    private void chooseSeatsNumber() {

        // A fresh list is made for each request, so seat numbers from an earlier type do not build
        // up across taps.
        seatsNumberList = new ArrayList<>();
        seatsNumListRequestObject requestObject = new seatsNumListRequestObject();
        seatsNumListRequestParamObject Param = new seatsNumListRequestParamObject();
        Param.setRes(busTypeId);
        requestObject.setParam(Param);
        httpTool.post(requestObject, "http://api.example/svc/1032", new HttpTool.HttpCallBack<seatsNumListResponseObject>() {

            @Override
            public void onSuccess(seatsNumListResponseObject resp) {

                hideLoading();

                // The list follows the order of the response data, so a picker index points at the
                // same entry in both.
                for (int i = 0; i < resp.getData().size(); i++) {

                    seatsNumberList.add(resp.getData().get(i).getSeatNum() + "");
                }

                seatsNumberPicker = new OptionsPickerView.Builder(EditCarActivity2.this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        seatsNumberTV.setText(seatsNumberList.get(options1) + "人座");
                        // The seat id is taken from the response captured by this callback, at the
                        // same index as the displayed text.
                        seatId = resp.getData().get(options1).getSeatId();
                    }
                }).setCancelText(getResources().getString(R.string.cancel))
                        .setSubmitText(getResources().getString(R.string.sure))
                        .setSubmitColor(getResources().getColor(R.color.colorMain))
                        .setTitleText(getResources().getString(R.string.seat_choose))
                        .build();

                seatsNumberPicker.setPicker(seatsNumberList);
                seatsNumberPicker.show();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });

    }


    // 选择车龄
    private void chooseAgeCar() {
        // The list holds ages 0 through 14, which is fifteen entries, and picker index i selects
        // age i.
        if (carAgePicker == null) {
            carAgeList = new ArrayList<>();
            for (int i = 0; i < 15; i++) {
                carAgeList.add(i + "");
            }

            carAgePicker = new OptionsPickerView.Builder(EditCarActivity2.this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    chlTV.setText(carAgeList.get(options1) + "年");
                    // The age is parsed back from the list text, so the stored value always equals
                    // the picked index.
                    vehicleAge = Integer.parseInt(carAgeList.get(options1));
                }
            }).setCancelText(getResources().getString(R.string.cancel))
                    .setSubmitText(getResources().getString(R.string.sure))
                    .setSubmitColor(getResources().getColor(R.color.colorMain))
                    .setTitleText(getResources().getString(R.string.car_age))
                    .build();

            carAgePicker.setPicker(carAgeList);
            carAgePicker.show();
        } else {
            carAgePicker.show();
        }
    }

    // 车型接口
    private void chooseCarType() {

        // The type list is requested only until a picker has been built; after that, the cached
        // picker is shown again.
        if (CarTypePicker == null) {

            showLoading();
            CarTypeListRequestObject requestObject = new CarTypeListRequestObject();
            CarTypeListRequestParam Param = new CarTypeListRequestParam();
            requestObject.setParam(Param);
            httpTool.post(requestObject, "http://api.example/svc/1031", new HttpTool.HttpCallBack<CarTypeListResponseObject>() {

                @Override
                public void onSuccess(CarTypeListResponseObject resp) {
                    hideLoading();

                    // With no data, the picker is not built, so it stays null and the next tap
                    // sends the request again.
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        CarTypeList.clear();
                        CarTypeList.addAll(resp.getData());// 服务器返回信息放入list

                        CarTypeString = new ArrayList<>();

                        for (SysBusTypeSeatResponse item : resp.getData()) {
                            CarTypeString.add(item.getBusType());
                        }

                        CarTypePicker = new OptionsPickerView.Builder(EditCarActivity2.this, new OptionsPickerView.OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Seats belong to a type, so another type drops the chosen seats.
                                if (!busTypeId.equals(CarTypeList.get(options1).getId())) {
                                    // The seat text is cleared together with seatId, so the form
                                    // shows that a seat count must be picked again.
                                    seatId = "";
                                    seatsNumberTV.setText("");
                                }
                                // Picking the same type again keeps the current seat; picking a
                                // different one resets it first.
                                busTypeId = CarTypeList.get(options1).getId();
                                chxTV.setText(CarTypeString.get(options1));

                            }
                        }).setCancelText(getResources().getString(R.string.cancel))
                                .setSubmitText(getResources().getString(R.string.sure))
                                .setSubmitColor(getResources().getColor(R.color.colorMain))
                                .setTitleText(getResources().getString(R.string.brand))
                                .build();
                        //设置数据
                        CarTypePicker.setPicker(CarTypeString);
                        CarTypePicker.show();
                    }

                }

                @Override
                public void onError(String message, String errorCode) {
                    hideLoading();
                    showToast(message);
                }
            });

        } else {
            CarTypePicker.show();
        }
    }

    // 操作地区接口
    private void chooseArea() {
        // The area tree is loaded once. Later taps reuse the picker and the aligned lists it was
        // built from.
        if (areaPicker == null) {

            showLoading();
            AppVersionObject object = new AppVersionObject();
            AppVersionRequestParam param = new AppVersionRequestParam();
            object.setParam(param);


            httpTool.post(object, "http://api.example/svc/1039", new HttpTool.HttpCallBack<ProvinceResponseObject>() {

                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();


                    if (resp.getData() != null && resp.getData().size() > 0) {

                        // The four lists are appended in step, one entry per kept province, so one
                        // picker index addresses all of them.
                        areaIds2 = new ArrayList<List<String>>();

                        options1Data = new ArrayList<>();
                        options2Data = new ArrayList<>();
                        options3Data = new ArrayList<>();
                        for (PccProvinceResponse item : resp.getData()) {

                            // Provinces without cities are skipped, and so is a province whose
                            // cities all lack counties.
                            if (item.getCityList() != null && item.getCityList().size() > 0) {

                                List<String> citys = new ArrayList<>();
                                List<String> citysId = new ArrayList<>();// 城市id，与citys一一对应
                                List<List<String>> cityAreas = new ArrayList<>();
                                List<List<String>> cityAreaIds = new ArrayList<List<String>>();
                                for (PccCityResponse city : item.getCityList()) {

                                    // Cities without counties are left out, so every city shown
                                    // has at least one third-level entry.
                                    if (city.getCountyList() != null && city.getCountyList().size() > 0) {
                                        citys.add(city.getName());
                                        citysId.add(city.getId());
                                        List<String> areas = new ArrayList<>();
                                        List<String> areaIds = new ArrayList<String>();
                                        for (PccCountyResponse area : city.getCountyList()) {
                                            areas.add(area.getName());
                                            areaIds.add(area.getId());
                                        }
                                        cityAreas.add(areas);
                                        cityAreaIds.add(areaIds);
                                    }
                                }
                                // A province is added only if at least one of its cities has
                                // counties.
                                if (citys.size() > 0) {
                                    options1Data.add(item.getName());
                                    options2Data.add(citys);
                                    options3Data.add(cityAreas);
                                    areaIds2.add(citysId);
                                }
                            }
                        }


                        areaPicker = new OptionsPickerView.Builder(EditCarActivity2.this, new OptionsPickerView.OnOptionsSelectListener() {

                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // The id saved is the city's id at options2. The county index
                                // options3 only changes the text, and addressId is set even when
                                // the pick is then rejected.
                                addressId = areaIds2.get(options1).get(options2);

                                // The pick is rejected if its full text already appears in
                                // startAreas. For example, with startAreas "A/B/C", choosing A/B/C
                                // again shows the message and leaves everything else unchanged.
                                if (startAreas.indexOf(options1Data.get(options1) + "/" + options2Data.get(options1).get(options2) + "/" + options3Data.get(options1).get(options2).get(options3)) != -1) {
                                    showToast("不能重复选择");// 不能重复选择地区
                                    return;

                                } else {
                                    startAreas = options1Data.get(options1) + "/" + options2Data.get(options1).get(options2) + "/" + options3Data.get(options1).get(options2).get(options3);
                                    startAreaIds = addressId;
                                    orderAddressTV.setText(startAreas);
                                }
                            }
                        }).setCancelText(getResources().getString(R.string.cancel))
                                .setSubmitText(getResources().getString(R.string.sure))
                                .setSubmitColor(getResources().getColor(R.color.colorMain))
                                .setTitleText(getResources().getString(R.string.chooseArea))
                                .build();

                        //三级联动效果
                        areaPicker.setPicker(options1Data, options2Data, options3Data);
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

    // 发布接口
    private void release() {

        updateCarParamObject param = new updateCarParamObject();
        UpdateCarRequestObject requestObject = new UpdateCarRequestObject();

        // The update carries the same record id that was used to load the details.
        param.setId(id);
        param.setBusTypeId(busTypeId);
        param.setSeatId(seatId);
        // The age is sent as text; the checks have already ruled out the -1 sentinel.
        param.setBusAge(vehicleAge + "");
        param.setBusNum(StringUtils.getEditString(plateNumberTV));
        param.setDriverName(StringUtils.getEditString(tv_name));
        // These are either the area from the record's details or the last accepted pick.
        param.setAreaId(startAreaIds);
        param.setDefaultAddr(startAreas);

        // Only slots with a new upload are added, each with its slot number as the image type and
        // the server id loaded for that slot, which may be empty.
        List<busImgListRequestParam> busImgList = new ArrayList<busImgListRequestParam>();// 图片实体类组合

        if (!imgPath0.equals("")) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgPath(imgPath0);
            busImg.setId(imgPathId0);
            busImg.setImgType("0");
            busImgList.add(busImg);
        }
        if (!imgPath1.equals("")) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgPath(imgPath1);
            busImg.setId(imgPathId1);
            busImg.setImgType("1");
            busImgList.add(busImg);
        }
        if (!imgPath2.equals("")) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgPath(imgPath2);
            busImg.setId(imgPathId2);
            busImg.setImgType("2");
            busImgList.add(busImg);
        }
        if (!imgPath3.equals("")) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgPath(imgPath3);
            busImg.setId(imgPathId3);
            busImg.setImgType("3");
            busImgList.add(busImg);
        }
        if (!imgPath4.equals("")) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgPath(imgPath4);
            busImg.setId(imgPathId4);
            busImg.setImgType("4");
            busImgList.add(busImg);
        }
        if (!imgPath5.equals("")) {
            busImgListRequestParam busImg = new busImgListRequestParam();
            busImg.setImgPath(imgPath5);
            busImg.setId(imgPathId5);
            busImg.setImgType("5");
            busImgList.add(busImg);
        }

        param.setBusImgList(busImgList);
        requestObject.setParam(param);

        // On success the activity returns RESULT_OK with a "record" extra and closes; on error it
        // stays open with its current values.
        httpTool.post(requestObject, "http://api.example/svc/1030", new HttpTool.HttpCallBack<ResponseBaseObject>() {

            @Override
            public void onSuccess(ResponseBaseObject resp) {
                hideLoading();
                Intent intent = new Intent();
                intent.putExtra("record", "record");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });

    }

    // 获取数据字典
    private void requestDataIndex() {
        // Requests the listed dictionary keys, including BUSIMG and RESOURCE_PATH, which the
        // upload code reads.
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
        httpTool.post(requestObject, "http://api.example/svc/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {

            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                // A successful response replaces the whole shared dictionary, including keys
                // outside this request. An error leaves the dictionary unchanged.
                App.getDataIndex().clear();
                if (resp.getData() != null) {
                    for (SysInforValueResponse data : resp.getData()) {

                        App.getDataIndex().put(data.getType(), data.getValue());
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
