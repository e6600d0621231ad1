/*
 * Screen for editing an existing vehicle. It loads the vehicle's detail by id, lets the user pick
 * type, seats, age and service areas through option pickers, keeps three photo grids, and saves
 * the changes. Each grid is backed by a LocalMedia list that ends in an empty placeholder, which
 * acts as the add tile while the list holds fewer than two photos. onActivityResult writes the
 * chooser's result into the list selected by type. On submit the form is validated and tv_qr is
 * disabled. New local photos of each group are then uploaded in turn, and release posts the
 * update. Any failure re-enables tv_qr, and the grids check its clickable state before accepting
 * taps.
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
import com.lordalor.base.dto.TBusDetailResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
* 编辑车辆
* */
public class EditCarActivity extends BaseActivity {
    /**
     * Assigned by the view binder and set back to null by its unbind. Apart from the grids, these
     * views get their values from releaseInfo and the pickers, and release reads them.
     */
    @Bind(R.id.tv_chx)
    TextView chxTV;
    @Bind(R.id.tv_chl)
    TextView chlTV;
    @Bind(R.id.tv_seats_number)
    TextView seatsNumberTV;
    @Bind(R.id.tv_plate_number)
    ClearEditText plateNumberTV;
    @Bind(R.id.tv_name)
    ClearEditText tv_name;
    @Bind(R.id.tv_order_address)
    TextView orderAddressTV;
    @Bind(R.id.iv_driving_license)
    NoScrollGridView drivingLicenseGR;
    @Bind(R.id.iv_drivers_license)
    NoScrollGridView driversLicenseGR;
    @Bind(R.id.gr_vehicle_picture)
    NoScrollGridView vehiclePictureGR;
    /**
     * Its clickable flag also works as a lock. It is false from the start of a submit until a
     * failure re-enables it, and while it is false all three grids ignore add and delete taps.
     */
    @Bind(R.id.tv_qr)
    TextView tv_qr;

    /**
     * Server results from the driving-licence upload stage, one entry per uploaded file. release
     * reads the list and renumbers its imgType values from 0.
     */
    private List<busImgListRequestParam> headPathDrivingUploadPics;
    private BasicAdapter<LocalMedia> headPathDrivingPicAdapter;
    /**
     * Backing list of drivingLicenseGR, which the adapter renders directly. Every change to it
     * must be followed by notifyDataSetChanged on headPathDrivingPicAdapter.
     */
    private List<LocalMedia> headPathDrivingPics;
    /**
     * Results from the driver's-licence upload stage. release renumbers their imgType values from
     * 2.
     */
    private List<busImgListRequestParam> headPathDriversUploadPics;
    private BasicAdapter<LocalMedia> headPathDriversPicAdapter;
    private List<LocalMedia> headPathDriversPics;
    /**
     * Results from the vehicle-photo upload stage. release renumbers their imgType values from 4.
     */
    private List<busImgListRequestParam> uploadPics;
    private BasicAdapter<LocalMedia> picAdapter;
    private List<LocalMedia> pics;
    /**
     * The area and type pickers are built once, after their first non-empty response, and then
     * reused. seatsNumberPicker is rebuilt every time it opens.
     */
    private OptionsPickerView areaPicker;
    private OptionsPickerView CarTypePicker;
    private OptionsPickerView carAgePicker;
    private int type;// 0,车辆行驶证 1:车辆驾驶证 2:车辆图片
    private int typePosition;// 哪个图片
    /**
     * Three picker levels for the area picker: province names, then city names per province, then
     * county names per city. areaIds has the same shape as options3Data but holds county ids.
     */
    List<String> options1Data;
    List<List<String>> options2Data;
    List<List<List<String>>> options3Data;
    private List<List<List<String>>> areaIds;
    /**
     * -1 means no age has been chosen yet. The submit check tests for it, and release sends the
     * value as text.
     */
    private int vehicleAge = -1;
    List<String> carAgeList;
    List<String> CarTypeString;
    ArrayList<SysBusTypeSeatResponse> CarTypeList = new ArrayList<>();
    /**
     * addressId holds the county id of the latest pick. startAreas and startAreaIds grow by
     * ",name" and ",id" on each accepted pick, so once non-empty they start with a comma, e.g.
     * ",12,34".
     */
    private String addressId = "";
    private String startAreas = "";
    private String startAreaIds = "";
    /**
     * Empty until a type is picked. Both the seat picker and the submit check require it, and
     * seatId is cleared whenever the chosen type changes.
     */
    private String busTypeId = "";
    private String seatId = "";
    /**
     * Vehicle id from the launch extras. It is sent with the detail request and again with the
     * update.
     */
    private String id;
    private OptionsPickerView seatsNumberPicker;
    List<String> seatsNumberList;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when the key is absent, so a launch without "id" leaves id
        // null for both requests.
        id = extras.getString("id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_car;
    }

    @Override
    protected void initViewsAndEvents() {
        // The dictionary is fetched only when BUSIMG is missing, because every upload stage passes
        // that value to uploadFileList.
        if (App.getDataIndex().get("BUSIMG") == null) {
            requestDataIndex();
        }
        // The detail callback writes into the lists and adapters created by the three setup calls
        // below, so those calls must have run by the time it fires.
        releaseInfo();
        headPathDrivingPic();
        driversLicensePic();
        initPic();
    }

    /*
    * 行驶证照片
    * */
    private void headPathDrivingPic() {
        // Starts empty. releaseInfo and onActivityResult fill it and append the placeholder.
        headPathDrivingPics = new ArrayList<>();
        headPathDrivingPicAdapter = new BasicAdapter<LocalMedia>(this, headPathDrivingPics, R.layout.item_add_photo) {
            @Override
            protected void render(ViewHolder holder, final LocalMedia item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                // The last row is the add tile only when its path is empty. With two real photos
                // no such row exists and both show a delete button. A compressed path is shown in
                // preference to the original when one exists.
                if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                    GlideUtils.showImg(img, R.mipmap.tianjia);
                    holder.gone(R.id.id_delete_img);
                } else {
                    holder.visible(R.id.id_delete_img);
                    if (!StringUtils.isEmpty(item.getCompressPath())) {
                        GlideUtils.showImg(img, item.getCompressPath());
                    } else {
                        GlideUtils.showImg(img, item.getPath());
                    }
                }
                holder.onClick(R.id.id_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps do nothing while a submit is running, so the list cannot change
                        // under the upload stages.
                        if (tv_qr.isClickable()) {
                            if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                                ArrayList<LocalMedia> list = new ArrayList<>();
                                // The chooser receives the current photos without the trailing
                                // placeholder, e.g. [a, empty] passes [a].
                                list.addAll(headPathDrivingPics.subList(0, headPathDrivingPics.size() - 1));
                                // type tells onActivityResult which of the three lists the result
                                // replaces.
                                type = 0;
                                typePosition = item.getPosition();
                                PictureUtils.chooseMultiplePic(EditCarActivity.this, 2, list);
                            }
                        }
                    }
                });
                holder.onClick(R.id.id_delete_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_qr.isClickable()) {
                            // The photo is removed by object, then a placeholder is added back
                            // when fewer than two rows remain, e.g. [a, b] minus b becomes [a],
                            // then [a, empty].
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

    /*
    * 驾驶证照片
    * */
    private void driversLicensePic() {
        // Same rendering, placeholder and lock rules as the driving-licence grid. Only the list,
        // the adapter and the type value 1 differ.
        headPathDriversPics = new ArrayList<>();
        headPathDriversPicAdapter = new BasicAdapter<LocalMedia>(this, headPathDriversPics, R.layout.item_add_photo) {
            @Override
            protected void render(ViewHolder holder, final LocalMedia item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                    GlideUtils.showImg(img, R.mipmap.tianjia);
                    holder.gone(R.id.id_delete_img);
                } else {
                    holder.visible(R.id.id_delete_img);
                    if (!StringUtils.isEmpty(item.getCompressPath())) {
                        GlideUtils.showImg(img, item.getCompressPath());
                    } else {
                        GlideUtils.showImg(img, item.getPath());
                    }
                }
                holder.onClick(R.id.id_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_qr.isClickable()) {
                            if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                                ArrayList<LocalMedia> list = new ArrayList<>();
                                list.addAll(headPathDriversPics.subList(0, headPathDriversPics.size() - 1));
                                // With type 1, the chooser's result replaces headPathDriversPics.
                                type = 1;
                                typePosition = item.getPosition() + 2;
                                PictureUtils.chooseMultiplePic(EditCarActivity.this, 2, list);
                            }
                        }
                    }
                });
                holder.onClick(R.id.id_delete_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_qr.isClickable()) {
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

    /*
    * 车辆图片
    * */
    private void initPic() {
        // Same rules again for the vehicle photos. type 2 routes the chooser's result into pics.
        pics = new ArrayList<>();
        picAdapter = new BasicAdapter<LocalMedia>(this, pics, R.layout.item_add_photo) {
            @Override
            protected void render(ViewHolder holder, final LocalMedia item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                    GlideUtils.showImg(img, R.mipmap.tianjia);
                    holder.gone(R.id.id_delete_img);
                } else {
                    holder.visible(R.id.id_delete_img);
                    if (!StringUtils.isEmpty(item.getCompressPath())) {
                        GlideUtils.showImg(img, item.getCompressPath());
                    } else {
                        GlideUtils.showImg(img, item.getPath());
                    }
                }
                holder.onClick(R.id.id_pic, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_qr.isClickable()) {
                            if (position == getCount() - 1 && StringUtils.isEmpty(item.getPath())) {
                                ArrayList<LocalMedia> list = new ArrayList<>();
                                list.addAll(pics.subList(0, pics.size() - 1));
                                type = 2;
                                PictureUtils.chooseMultiplePic(EditCarActivity.this, 2, list);
                            }
                        }
                    }
                });
                holder.onClick(R.id.id_delete_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tv_qr.isClickable()) {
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

    /**
     * Handles the five views the binder wires to this method. Taps on the photo grids are handled
     * by the adapters instead.
     */
    @OnClick({R.id.tv_chx, R.id.tv_chl, R.id.tv_qr, R.id.tv_order_address, R.id.tv_seats_number})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chx:  // 车型选择
                chooseCarType();
                break;
            case R.id.tv_chl:// 车龄选择
                chooseAgeCar();
                break;
            case R.id.tv_seats_number:
                // Seat options belong to a vehicle type, so the seat picker cannot open before a
                // type has been chosen.
                if (busTypeId.equals("")) {
                    showToast(getString(R.string.please_choose_vehicle_type));
                } else {
                    chooseSeatsNumber();
                }
                break;
            case R.id.tv_order_address:// 常出车区域选择
                chooseArea();
                break;
            // The checks run in this order. The first one that fails shows a single toast and
            // leaves the switch through break, so nothing is disabled or uploaded.
            case R.id.tv_qr:
                /*判断是否输入了相应的选项*/
                if (busTypeId.equals("")) {
                    showToast(getString(R.string.please_choose_vehicle_type));
                    break;
                }
                if (vehicleAge == -1) {
                    showToast(getString(R.string.please_choose_vehicle_age));
                    break;
                }
                // seatId is also empty after the type has been changed, because the type picker
                // clears it.
                if (seatId.equals("")) {
                    showToast("请选择座位数");
                    break;
                }
                if (StringUtils.getEditString(plateNumberTV).equals("")) {
                    showToast("请输入车牌号");
                    break;
                }
                if (StringUtils.getEditString(tv_name).equals("")) {
                    showToast("请输入司机姓名");
                    break;
                }
                // A list whose first row has an empty path holds only the placeholder, which means
                // no photo has been chosen.
                if (headPathDrivingPics.size() < 1 || StringUtils.isEmpty(headPathDrivingPics.get(0).getPath())) {
                    showToast("请选择行驶证");
                    break;
                }
                if (headPathDriversPics.size() < 1 || StringUtils.isEmpty(headPathDriversPics.get(0).getPath())) {
                    showToast("请选择驾驶证");
                    break;
                }
                if (pics.size() < 1 || StringUtils.isEmpty(pics.get(0).getPath())) {
                    showToast("请选择车辆图片");
                    break;
                }
                // Submitting runs as a chain: driving licence pictures, then pics in
                // sendVehiclePics, then headPathDriversPics in sendDriversLicensePics, then
                // release. Each stage uploads only when it has local files; a skipped stage leaves
                // its list empty.
                headPathDrivingUploadPics = new ArrayList<>();
                // Disabling tv_qr blocks a second submit and freezes the grids. Every failure path
                // re-enables it, and on success the activity finishes.
                tv_qr.setClickable(false);
                List<LocalMedia> files = new ArrayList<>();
                // When the last row is the placeholder it is left out. With two real photos there
                // is no placeholder, so the whole list is scanned. Example: [serverPhoto,
                // localPhoto] gives files = [localPhoto].
                if (StringUtils.isEmpty(headPathDrivingPics.get(headPathDrivingPics.size() - 1).getPath())) {
                    List<LocalMedia> param = new ArrayList<>();
                    param.addAll(headPathDrivingPics.subList(0, headPathDrivingPics.size() - 1));
                    for (LocalMedia item : param) {
                        // Images from the detail response carry their server id in pictureType and
                        // are not uploaded again.
                        if (item.getPictureType() == null) {
                            files.add(item);
                        }
                    }
                } else {
                    for (LocalMedia item : headPathDrivingPics) {
                        if (item.getPictureType() == null) {
                            files.add(item);
                        }
                    }
                }
                // Both branches reach sendVehiclePics, either directly or from the upload's
                // success callback.
                if (files.size() < 1) {
                    sendVehiclePics();
                } else {
                    uploadDrivingLicensePics(files);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Second stage of the submit chain. It collects local files from pics and then continues with
     * sendDriversLicensePics.
     */
    private void sendVehiclePics() {
        // Reset on every pass so that entries from an earlier submit attempt are not sent again by
        // release.
        uploadPics = new ArrayList<>();
        List<LocalMedia> files = new ArrayList<>();
        // Same placeholder rule as the first stage: the trailing empty row is left out, and a full
        // list of two is scanned whole.
        if (StringUtils.isEmpty(pics.get(pics.size() - 1).getPath())) {
            List<LocalMedia> param = new ArrayList<>();
            param.addAll(pics.subList(0, pics.size() - 1));
            for (LocalMedia item : param) {
                if (item.getPictureType() == null) {
                    files.add(item);
                }
            }
        } else {
            for (LocalMedia item : pics) {
                if (item.getPictureType() == null) {
                    files.add(item);
                }
            }
        }
        // Both branches reach sendDriversLicensePics, either directly or after uploadVehiclePics
        // succeeds.
        if (files.size() < 1) {
            sendDriversLicensePics();
        } else {
            uploadVehiclePics(files);
        }
    }

    /*
    * 驾驶证图片，处理完后保存
    * */
    private void sendDriversLicensePics() {
        // Reset on every pass, like uploadPics, so a skipped stage contributes nothing to the
        // request.
        headPathDriversUploadPics = new ArrayList<>();
        List<LocalMedia> files = new ArrayList<>();
        if (StringUtils.isEmpty((headPathDriversPics.get(headPathDriversPics.size() - 1)).getPath())) {
            List<LocalMedia> param = new ArrayList<>();
            param.addAll(headPathDriversPics.subList(0, headPathDriversPics.size() - 1));
            for (LocalMedia item : param) {
                if (item.getPictureType() == null) {
                    files.add(item);
                }
            }
        } else {
            for (LocalMedia item : headPathDriversPics) {
                if (item.getPictureType() == null) {
                    files.add(item);
                }
            }
        }
        // When there is nothing left to upload, the chain goes straight to release.
        if (files.size() < 1) {
            release();
        } else {
            uploadDriversLicensePics(files);
        }
    }

    /*
    * 选择图片返回
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only confirmed picks are handled. A cancelled chooser leaves the lists and their
        // placeholders unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:/*调用相册选择图片*/
                    // 图片选择结果回调
                    if (type == 0) {
                        // The returned list replaces the group chosen by type. A placeholder is
                        // then appended while fewer than two photos remain: one pick gives [a,
                        // empty], two give [a, b].
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        headPathDrivingPics.clear();
                        headPathDrivingPics.addAll(selectList);
                        /*列表中添加空对象*/
                        if (headPathDrivingPics.size() < 2) {
                            headPathDrivingPics.add(new LocalMedia());
                        }
                        headPathDrivingPicAdapter.notifyDataSetChanged();
                    } else if (type == 1) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        headPathDriversPics.clear();
                        headPathDriversPics.addAll(selectList);
                        if (headPathDriversPics.size() < 2) {
                            headPathDriversPics.add(new LocalMedia());
                        }
                        headPathDriversPicAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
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

    /*
    * 上传行驶证图片
    * */
    private void uploadDrivingLicensePics(final List<LocalMedia> params) {
        // The file list is built and the upload started on a new thread. The loading indicator
        // stays up until release ends or a failure callback hides it.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<OSSFileBean> files = new ArrayList<>();
                for (int i = 0; i < params.size(); i++) {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    // The compressed file is uploaded when the chooser produced one, otherwise the
                    // original path.
                    if (params.get(i).isCompressed()) {
                        ossFileBean.setFile(new File(params.get(i).getCompressPath()));
                    } else {
                        ossFileBean.setFile(new File(params.get(i).getPath()));
                    }
                    // key takes pictureType, which the collecting stage only lets through when it
                    // is null. Entries with a server id never reach this method.
                    ossFileBean.setKey(params.get(i).getPictureType());
                    ossFileBean.setType(params.get(i).getMimeType());
                    files.add(ossFileBean);
                }
                // Uploads with the value stored under BUSIMG in App's dictionary, which
                // requestDataIndex fills.
                getOssInstence().uploadFileList(files, App.getDataIndex().get("BUSIMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(final LinkedList<OSSFileResultBean> list) {
                        // The results replace any previous content. release later overwrites each
                        // imgType by position, so the type copied here does not reach the request.
                        if (headPathDrivingUploadPics == null) {
                            headPathDrivingUploadPics = new ArrayList<>();
                        } else {
                            headPathDrivingUploadPics.clear();
                        }
                        for (OSSFileResultBean item : list) {
                            busImgListRequestParam Param = new busImgListRequestParam();
                            Param.setId(item.getKey());
                            Param.setImgPath(item.getFilePath());
                            Param.setImgType(item.getType() + "");
                            headPathDrivingUploadPics.add(Param);
                        }
                        // The next stage starts from this callback, so it runs only after this
                        // upload has succeeded.
                        sendVehiclePics();
                    }

                    @Override
                    public void onFailure(final String errorMsg) {
                        // Ends the chain. Later stages never run, and re-enabling tv_qr lets the
                        // user start the whole submit again.
                        hideLoading();
                        tv_qr.setClickable(true);
                        showToast(errorMsg);
                    }
                });
            }
        }).start();
    }

    //上传车辆图片
    private void uploadVehiclePics(final List<LocalMedia> params) {
        // Uploads the local files collected by sendVehiclePics, then continues with
        // sendDriversLicensePics.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same conversion as the driving-licence upload: compressed file when present,
                // pictureType as key, mimeType as type.
                List<OSSFileBean> files = new ArrayList<>();
                for (int i = 0; i < params.size(); i++) {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    if (params.get(i).isCompressed()) {
                        ossFileBean.setFile(new File(params.get(i).getCompressPath()));
                    } else {
                        ossFileBean.setFile(new File(params.get(i).getPath()));
                    }
                    ossFileBean.setKey(params.get(i).getPictureType());
                    ossFileBean.setType(params.get(i).getMimeType());
                    files.add(ossFileBean);
                }
                getOssInstence().uploadFileList(files, App.getDataIndex().get("BUSIMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(final LinkedList<OSSFileResultBean> list) {
                        // The vehicle results replace any earlier ones before the chain moves on
                        // to the driver's-licence stage.
                        if (uploadPics == null) {
                            uploadPics = new ArrayList<>();
                        } else {
                            uploadPics.clear();
                        }
                        for (OSSFileResultBean item : list) {
                            busImgListRequestParam Param = new busImgListRequestParam();
                            Param.setId(item.getKey());
                            Param.setImgPath(item.getFilePath());
                            Param.setImgType(item.getType() + "");
                            uploadPics.add(Param);
                        }
                        sendDriversLicensePics();
                    }

                    @Override
                    public void onFailure(final String errorMsg) {
                        // Stops the chain here, so the driver's-licence stage and release never
                        // run on this attempt.
                        hideLoading();
                        tv_qr.setClickable(true);
                        showToast(errorMsg);
                    }
                });
            }
        }).start();
    }

    /*
    * 上传驾驶证图片
    * */
    private void uploadDriversLicensePics(final List<LocalMedia> params) {
        // Uploads the local files collected by sendDriversLicensePics, then calls release.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Same conversion as the other two upload stages, for the driver's-licence photos.
                List<OSSFileBean> files = new ArrayList<>();
                for (int i = 0; i < params.size(); i++) {
                    OSSFileBean ossFileBean = new OSSFileBean();
                    if (params.get(i).isCompressed()) {
                        ossFileBean.setFile(new File(params.get(i).getCompressPath()));
                    } else {
                        ossFileBean.setFile(new File(params.get(i).getPath()));
                    }
                    ossFileBean.setKey(params.get(i).getPictureType());
                    ossFileBean.setType(params.get(i).getMimeType());
                    files.add(ossFileBean);
                }
                getOssInstence().uploadFileList(files, App.getDataIndex().get("BUSIMG"), new OSSUploadFile.OSSResultCallback() {
                    @Override
                    public void onSuccess(final LinkedList<OSSFileResultBean> list) {

                        // The results replace any earlier entries so that release sees only this
                        // attempt's uploads.
                        if (headPathDriversUploadPics == null) {
                            headPathDriversUploadPics = new ArrayList<>();
                        } else {
                            headPathDriversUploadPics.clear();
                        }
                        for (OSSFileResultBean item : list) {
                            busImgListRequestParam Param = new busImgListRequestParam();
                            Param.setId(item.getKey());
                            Param.setImgPath(item.getFilePath());
                            Param.setImgType(item.getType() + "");
                            headPathDriversUploadPics.add(Param);
                        }
                        // Last stage. release posts the update with whatever the three upload
                        // lists now hold.
                        release();
                    }

                    @Override
                    public void onFailure(final String errorMsg) {
                        // Stops before release. A retry resets each list and uploads the local
                        // photos again.
                        hideLoading();
                        tv_qr.setClickable(true);
                        showToast(errorMsg);
                    }
                });
            }
        }).start();
    }

    /*
    * 车辆详情
    * */
    private void releaseInfo() {
        // Loads the vehicle by id and fills the form and the three grids.
        showLoading();
        CarDetileParamObject RequestParam = new CarDetileParamObject();
        RequestParam.setId(id);
        CarDetileRequestObject RequestObject = new CarDetileRequestObject();
        RequestObject.setParam(RequestParam);
        httpTool.post(RequestObject, "http://api.example/bus/1029", new HttpTool.HttpCallBack<CarDetileResponseObject>() {
            @Override
            public void onSuccess(CarDetileResponseObject resp) {
                hideLoading();
                // Only the plate, the type text, the age text and the driver name are filled.
                // busTypeId, seatId and vehicleAge keep their unset values, so submit still asks
                // for type, age and seats to be picked.
                TBusDetailResponse Param = resp.getData();
                plateNumberTV.setText(StringUtils.avoidNull(Param.getBusNum()));
                chxTV.setText(StringUtils.avoidNull(Param.getBusType()));
                // busAge is turned into text as it is, without the unit suffix that the age picker
                // adds.
                chlTV.setText(Param.getBusAge() + "");
                tv_name.setText(StringUtils.avoidNull(Param.getDriverName()));
                // The lists are cleared first so that any placeholder already present is dropped
                // before the server images are added.
                headPathDrivingPics.clear();
                headPathDriversPics.clear();
                pics.clear();
                // Images are sorted by imgType: 0 and 1 go to driving licence, 2 and 3 to driver's
                // licence, 4 and 5 to vehicle, and any other type is ignored. Each keeps its
                // server id in pictureType and its type in mimeType.
                if (Param.getBusImgList() != null && Param.getBusImgList().size() > 0) {
                    for (int i = 0; i < Param.getBusImgList().size(); i++) {
                        if (Param.getBusImgList().get(i).getImgType().equals("0") ||
                                Param.getBusImgList().get(i).getImgType().equals("1")) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(Param.getBusImgList().get(i).getImgPath());
                            media.setPictureType(Param.getBusImgList().get(i).getId());
                            media.setMimeType(StringUtils.StringConversionInt(Param.getBusImgList().get(i).getImgType()));
                            headPathDrivingPics.add(media);
                        } else if (Param.getBusImgList().get(i).getImgType().equals("2") ||
                                Param.getBusImgList().get(i).getImgType().equals("3")) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(Param.getBusImgList().get(i).getImgPath());
                            media.setPictureType(Param.getBusImgList().get(i).getId());
                            media.setMimeType(StringUtils.StringConversionInt(Param.getBusImgList().get(i).getImgType()));
                            headPathDriversPics.add(media);
                        } else if (Param.getBusImgList().get(i).getImgType().equals("4") ||
                                Param.getBusImgList().get(i).getImgType().equals("5")) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(Param.getBusImgList().get(i).getImgPath());
                            media.setPictureType(Param.getBusImgList().get(i).getId());
                            media.setMimeType(StringUtils.StringConversionInt(Param.getBusImgList().get(i).getImgType()));
                            pics.add(media);
                        }
                    }
                }

                // Each group gets the trailing placeholder when it holds fewer than two photos,
                // e.g. one vehicle image becomes [img, empty].
                if (headPathDrivingPics != null) {
                    if (headPathDrivingPics.size() < 2) {
                        headPathDrivingPics.add(new LocalMedia());
                    }
                } else {
                    headPathDrivingPics.add(new LocalMedia());
                }
                if (headPathDriversPics != null) {
                    if (headPathDriversPics.size() < 2) {
                        headPathDriversPics.add(new LocalMedia());
                    }
                } else {
                    headPathDriversPics.add(new LocalMedia());
                }
                if (pics != null) {
                    if (pics.size() < 2) {
                        pics.add(new LocalMedia());
                    }
                } else {
                    pics.add(new LocalMedia());
                }
                headPathDrivingPicAdapter.notifyDataSetChanged();
                headPathDriversPicAdapter.notifyDataSetChanged();
                picAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String errorCode) {
                // Only hides the loading indicator. No message is shown.
                hideLoading();
            }
        });
    }

    /*
    * 选择座位数
    */
    private void chooseSeatsNumber() {
        // Seats are fetched for the current busTypeId each time the picker opens, and a new picker
        // is built, so the options always match the chosen type.
        seatsNumberList = new ArrayList<>();
        final seatsNumListRequestObject requestObject = new seatsNumListRequestObject();
        seatsNumListRequestParamObject Param = new seatsNumListRequestParamObject();
        Param.setRes(busTypeId);
        requestObject.setParam(Param);
        httpTool.post(requestObject, "http://api.example/bus/1032", new HttpTool.HttpCallBack<seatsNumListResponseObject>() {
            @Override
            public void onSuccess(final seatsNumListResponseObject resp) {
                hideLoading();
                // seatsNumberList follows resp.getData() index for index, so options1 picks both
                // the label and the seatId. Seat numbers 7 and 9 give labels "7" and "9", and
                // index 1 stores the second entry's seatId.
                for (int i = 0; i < resp.getData().size(); i++) {
                    seatsNumberList.add(resp.getData().get(i).getSeatNum() + "");
                }
                seatsNumberPicker = new OptionsPickerView.Builder(EditCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        seatsNumberTV.setText(seatsNumberList.get(options1) + "人座");
                        seatId = resp.getData().get(options1).getSeatId();
                    }
                }).setCancelText(getResources().getString(R.string.cancel)).setSubmitText(getResources().getString(R.string.sure)).setSubmitColor(getResources().getColor(R.color.colorMain)).setTitleText(getResources().getString(R.string.seat_choose)).build();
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

    /*
    * 选择车龄
    * */
    private void chooseAgeCar() {
        // Built on the first open with ages 0 to 14 (15 entries), then reused.
        if (carAgePicker == null) {
            carAgeList = new ArrayList<>();
            for (int i = 0; i < 15; i++) {
                carAgeList.add(i + "");
            }

            carAgePicker = new OptionsPickerView.Builder(EditCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    chlTV.setText(carAgeList.get(options1) + "年");
                    // Parsed back from the chosen label, e.g. index 5 gives "5" and vehicleAge 5.
                    vehicleAge = Integer.parseInt(carAgeList.get(options1));
                }
            }).setCancelText(getResources().getString(R.string.cancel)).setSubmitText(getResources().getString(R.string.sure)).setSubmitColor(getResources().getColor(R.color.colorMain)).setTitleText(getResources().getString(R.string.car_age)).build();
            carAgePicker.setPicker(carAgeList);
            carAgePicker.show();

        } else {
            carAgePicker.show();
        }
    }

    /*
    * 车辆类型
    * */
    private void chooseCarType() {
        // The picker is built only after a non-empty response. An empty or failed load leaves it
        // null, so the next tap requests again.
        if (CarTypePicker == null) {
            showLoading();
            CarTypeListRequestObject requestObject = new CarTypeListRequestObject();
            CarTypeListRequestParam Param = new CarTypeListRequestParam();
            requestObject.setParam(Param);
            httpTool.post(requestObject, "http://api.example/bus/1031", new HttpTool.HttpCallBack<CarTypeListResponseObject>() {
                @Override
                public void onSuccess(CarTypeListResponseObject resp) {
                    hideLoading();
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        // CarTypeList and CarTypeString are parallel lists, so options1 indexes
                        // both the id and the label.
                        CarTypeList.clear();
                        CarTypeList.addAll(resp.getData());
                        CarTypeString = new ArrayList<>();
                        //遍历车类型列表生成选择
                        for (SysBusTypeSeatResponse item : resp.getData()) {
                            CarTypeString.add(item.getBusType());
                        }
                        CarTypePicker = new OptionsPickerView.Builder(EditCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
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
                        }).setCancelText(getResources().getString(R.string.cancel)).setSubmitText(getResources().getString(R.string.sure)).setSubmitColor(getResources().getColor(R.color.colorMain)).setTitleText(getResources().getString(R.string.brand)).build();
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

    private void chooseArea() {
        // Same caching as the type picker: it is built after the first non-empty response and
        // reused afterwards.
        if (areaPicker == null) {
            showLoading();
            AppVersionObject object = new AppVersionObject();
            AppVersionRequestParam param = new AppVersionRequestParam();
            object.setParam(param);
            httpTool.post(object, "http://api.example/bus/1039", new HttpTool.HttpCallBack<ProvinceResponseObject>() {
                @Override
                public void onSuccess(ProvinceResponseObject resp) {
                    hideLoading();
                    if (resp.getData() != null && resp.getData().size() > 0) {
                        areaIds = new ArrayList<>();
                        options1Data = new ArrayList<>();
                        options2Data = new ArrayList<>();
                        options3Data = new ArrayList<>();
                        // Provinces without cities, cities without counties and provinces whose
                        // cities all lack counties are skipped, so every picker level has an entry
                        // at each index used by areaIds.
                        for (PccProvinceResponse item : resp.getData()) {
                            if (item.getCityList() != null && item.getCityList().size() > 0) {
                                List<String> citys = new ArrayList<>();
                                List<List<String>> cityAreas = new ArrayList<>();
                                List<List<String>> cityAreaIds = new ArrayList<>();
                                for (PccCityResponse city : item.getCityList()) {
                                    if (city.getCountyList() != null && city.getCountyList().size() > 0) {
                                        citys.add(city.getName());
                                        List<String> areas = new ArrayList<>();
                                        List<String> ids = new ArrayList<>();
                                        for (PccCountyResponse area : city.getCountyList()) {
                                            areas.add(area.getName());
                                            ids.add(area.getId());
                                        }
                                        cityAreas.add(areas);
                                        cityAreaIds.add(ids);
                                    }
                                }
                                // A province is added only when at least one of its cities has
                                // counties, so the four lists stay aligned index for index.
                                if (citys.size() > 0) {
                                    options1Data.add(item.getName());
                                    options2Data.add(citys);
                                    options3Data.add(cityAreas);
                                    areaIds.add(cityAreaIds);
                                }
                            }
                        }
                        areaPicker = new OptionsPickerView.Builder(EditCarActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Because areaIds mirrors options3Data, the three picker indexes
                                // together give the county id.
                                addressId = areaIds.get(options1).get(options2).get(options3);
                                // Areas are added, not replaced, and an id already in startAreaIds
                                // is refused.
                                if ((startAreaIds + ",").indexOf("," + addressId + ",") != -1) {
                                    showToast("不能重复选择");
                                } else {
                                    // The first accepted pick already adds a leading comma, so the
                                    // field shows text such as ",NameA,NameB".
                                    startAreas = startAreas + "," + options3Data.get(options1).get(options2).get(options3);
                                    startAreaIds = startAreaIds + "," + addressId;
                                    orderAddressTV.setText(startAreas);
                                }
                            }
                        }).setCancelText(getResources().getString(R.string.cancel)).setSubmitText(getResources().getString(R.string.sure)).setSubmitColor(getResources().getColor(R.color.colorMain)).setTitleText(getResources().getString(R.string.chooseArea)).build();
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

    /*
    * 保存发布车辆
    * */
    private void release() {
        // Builds the update from the form fields and the three upload lists. areaId and
        // defaultAddr are the comma-built strings as they stand, leading comma included.
        updateCarParamObject param = new updateCarParamObject();
        UpdateCarRequestObject requestObject = new UpdateCarRequestObject();
        param.setId(id);
        param.setBusTypeId(busTypeId);
        param.setSeatId(seatId);
        param.setBusAge(vehicleAge + "");
        param.setBusNum(StringUtils.getEditString(plateNumberTV));
        param.setDriverName(StringUtils.getEditString(tv_name));
        param.setAreaId(startAreaIds);
        param.setDefaultAddr(startAreas);
        // imgType is rewritten by position within each group: driving licence from 0, driver's
        // licence from 2, vehicle from 4. Two vehicle uploads become "4" and "5", the ranges
        // releaseInfo sorts by.
        List<busImgListRequestParam> busImgList = new ArrayList<>();
        for (int i = 0; i < headPathDrivingUploadPics.size(); i++) {
            busImgListRequestParam busImg = headPathDrivingUploadPics.get(i);
            busImg.setImgType(i + "");
            busImgList.add(busImg);
        }
        for (int i = 0; i < headPathDriversUploadPics.size(); i++) {
            busImgListRequestParam busImg = headPathDriversUploadPics.get(i);
            busImg.setImgType((i + 2) + "");
            busImgList.add(busImg);
        }
        for (int i = 0; i < uploadPics.size(); i++) {
            busImgListRequestParam busImg = uploadPics.get(i);
            busImg.setImgType((i + 4) + "");
            busImgList.add(busImg);
        }
        param.setBusImgList(busImgList);
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://api.example/bus/1030", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                // Returns RESULT_OK with the extra "record" to the caller and closes the screen.
                hideLoading();
                Intent intent = new Intent();
                intent.putExtra("record", "record");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                // Re-enables submit. On the next attempt each stage resets its list and uploads
                // its local photos again.
                hideLoading();
                tv_qr.setClickable(true);
                showToast(message);
            }
        });
    }

    /*
    * 数据字典
    * */
    List<String> requestType = new ArrayList<>();

    /**
     * Asks for the nine types listed below in a single dictionary request, BUSIMG among them.
     */
    private void requestDataIndex() {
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
        final AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(appDicInfoParam);
        httpTool.post(requestObject, "http://api.example/bus/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                // The shared map is cleared before it is refilled, so keys missing from the
                // response disappear. Each type is then stored with its value.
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
                // On failure the map is left as it was, and no message is shown.
                hideLoading();
            }
        });
    }

}
