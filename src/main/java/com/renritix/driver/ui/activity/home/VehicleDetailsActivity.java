/*
 * Shows one vehicle's details. It reads an id and a type from the launch extras, shows an edit
 * action only for type "2", sets up three picture grids, then posts a detail request for the id.
 * On success it fills the text views, sorts the returned images by type into the three grid lists
 * and refreshes their adapters. Tapping a picture opens a preview of that grid's list at the
 * tapped position. A successful edit makes this screen return RESULT_OK with a "record" extra and
 * close.
 */
package com.renritix.driver.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.CarDetileParamObject;
import com.renritix.driver.model.request.CarDetileRequestObject;
import com.renritix.driver.model.response.CarDetileResponseObject;
import com.renritix.driver.ui.activity.PicturePreviewActivity;
import com.renritix.driver.ui.adapter.BasicAdapter;
import com.renritix.driver.ui.adapter.ViewHolder;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.NoScrollGridView;
import com.lordalor.base.dto.TBusDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：查看车
 */
public class VehicleDetailsActivity extends BaseActivity {

    @Bind(R.id.title_right)
    TextView title_right;//编辑
    @Bind(R.id.tv_plate_number)
    TextView plateNumberTV;//车牌号
    @Bind(R.id.tv_chx)
    TextView chxTV;//车厢型
    @Bind(R.id.tv_chl)
    TextView chlTV;//车辆龄
    @Bind(R.id.tv_driver_name)
    TextView tv_driver_name;//司机姓名
    @Bind(R.id.gr_driving_license)
    NoScrollGridView drivingLicenseGR;//行驶证照片
    @Bind(R.id.gr_drivers_license)
    NoScrollGridView driversLicenseGR;//驾驶员证照片
    @Bind(R.id.gr_vehicle_picture)
    NoScrollGridView vehiclePictureGR;//车辆照片

    /**
     * Taken from the extras, sent as the detail request's id and handed on to the edit screen.
     */
    private String id;
    /**
     * Compared with "2" in initViewsAndEvents, so it must be present in the extras.
     */
    private String type;

    private BasicAdapter<String> picAdapter;
    private BasicAdapter<String> driverAdapter;//驾驶员
    private BasicAdapter<String> imgAdapter;//车身照片
    /**
     * Each list is shared with one adapter and one preview click handler. request clears and
     * refills them in place, so the adapters keep seeing the same list objects.
     */
    private List<String> pics = new ArrayList<>();
    private List<String> drivers = new ArrayList<>();
    private List<String> imgs = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vehicle_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        type= extras.getString("type");
    }

    @Override
    protected void initViewsAndEvents() {
        // Any other type leaves title_right as the layout defines it.
        if(type.equals("2")){
            title_right.setVisibility(View.VISIBLE);
            title_right.setText("编辑");
        }
        // Adapters must exist before request, because the success callback fills their lists and
        // calls notifyDataSetChanged on them.
        initAdapter();
        request();
    }

    //初始化适配器
    private void initAdapter() {

        //行驶证照片
        pics = new ArrayList<>();
        // Each cell loads its trimmed path with default_img_z passed alongside. A blank path shows
        // only default_img_z.
        picAdapter = new BasicAdapter<String>(this, pics, R.layout.item_order_info_picture) {
            @Override
            protected void render(ViewHolder holder, String item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (!StringUtils.isEmpty(item.toString().trim())) {
                    GlideUtils.showImg(img, R.mipmap.default_img_z, item.toString().trim());
                } else {
                    GlideUtils.showImg(img, R.mipmap.default_img_z);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Passes the whole list plus the tapped index, so the preview can start at
                        // that picture; tapping the third picture sends position 2. The cast holds
                        // because the list is an ArrayList, which is Serializable.
                        bundle.putSerializable("imgs", (Serializable) pics);
                        bundle.putInt("position", position);
                        go(PicturePreviewActivity.class, bundle);
                    }
                });
            }
        };
        drivingLicenseGR.setAdapter(picAdapter);

        //驾驶员证照片
        drivers = new ArrayList<>();
        // Same cell rendering as picAdapter, but it previews the drivers list.
        driverAdapter = new BasicAdapter<String>(this, drivers, R.layout.item_order_info_picture) {
            @Override
            protected void render(ViewHolder holder, String item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (!StringUtils.isEmpty(item.toString().trim())) {
                    GlideUtils.showImg(img, R.mipmap.default_img_z, item.toString().trim());
                } else {
                    GlideUtils.showImg(img, R.mipmap.default_img_z);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imgs", (Serializable) drivers);
                        bundle.putInt("position", position);
                        go(PicturePreviewActivity.class, bundle);
                    }
                });
            }
        };
        driversLicenseGR.setAdapter(driverAdapter);

        //车辆照片
        imgs = new ArrayList<>();
        // Same again for the vehicle body pictures in imgs.
        imgAdapter = new BasicAdapter<String>(this, imgs, R.layout.item_order_info_picture) {
            @Override
            protected void render(ViewHolder holder, String item, final int position) {
                ImageView img = holder.getSubView(R.id.id_pic);
                if (!StringUtils.isEmpty(item.toString().trim())) {
                    GlideUtils.showImg(img, R.mipmap.default_img_z, item.toString().trim());
                } else {
                    GlideUtils.showImg(img, R.mipmap.default_img_z);
                }
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("imgs", (Serializable) imgs);
                        bundle.putInt("position", position);
                        go(PicturePreviewActivity.class, bundle);
                    }
                });
            }
        };
        vehiclePictureGR.setAdapter(imgAdapter);
    }

    @OnClick({R.id.title_right})
    void onClick(View view) {
        // title_right is the only id bound to this handler, so default is never reached through
        // the binding.
        switch (view.getId()) {
            case R.id.title_right: {//编辑
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Request code 0x10 is the one onActivityResult checks for.
                goForResult(EditCarActivity2.class,bundle, 0x10);
                break;
            }
            default:
                break;
        }
    }

    private void request() {
        CarDetileParamObject RequestParam = new CarDetileParamObject();
        RequestParam.setId(id);
        CarDetileRequestObject RequestObject = new CarDetileRequestObject();
        RequestObject.setParam(RequestParam);
        // The success callback runs the view updates, and error responses leave the screen
        // unchanged.
        httpTool.post(RequestObject, "http://bus-service.example/yybus/1029", new HttpTool.HttpCallBack<CarDetileResponseObject>() {
            @Override
            public void onSuccess(CarDetileResponseObject resp) {
                TBusDetailResponse Param = resp.getData();
                plateNumberTV.setText(StringUtils.avoidNull(Param.getBusNum()));
                chxTV.setText(StringUtils.avoidNull(Param.getBusType()));
                // Concatenating with "" gives setText a string built from the age value.
                chlTV.setText(Param.getBusAge()+"");
                tv_driver_name.setText("司机姓名："+StringUtils.avoidNull(Param.getDriverName()));
                // Clearing first keeps a repeated response from appending duplicate pictures.
                pics.clear();
                drivers.clear();
                imgs.clear();
                if (Param.getBusImgList() != null && Param.getBusImgList().size() > 0) {
                    for (int i = 0; i < Param.getBusImgList().size(); i++) {
                        // Types "0" and "1" go to pics, "2" and "3" to drivers, and "4" and "5" to
                        // imgs; any other type is skipped. For types "1", "3", "4" and "7", each
                        // grid gets one picture and the "7" entry is dropped.
                        if (Param.getBusImgList().get(i).getImgType().equals("0") || Param.getBusImgList().get(i).getImgType().equals("1")) {//行驶证
                            pics.add(StringUtils.avoidNull(Param.getBusImgList().get(i).getImgPath()));
                        } else if (Param.getBusImgList().get(i).getImgType().equals("2") || Param.getBusImgList().get(i).getImgType().equals("3")) {//驾驶证
                            drivers.add(StringUtils.avoidNull(Param.getBusImgList().get(i).getImgPath()));
                        } else if (Param.getBusImgList().get(i).getImgType().equals("4") || Param.getBusImgList().get(i).getImgType().equals("5")) {//车身照片
                            imgs.add(StringUtils.avoidNull(Param.getBusImgList().get(i).getImgPath()));
                        }
                    }
                }
                // All three adapters are refreshed even when their list stayed empty, so old cells
                // disappear.
                picAdapter.notifyDataSetChanged();
                driverAdapter.notifyDataSetChanged();
                imgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, String errorCode) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, and request codes other than 0x10, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x10: {//更新
                    // Rather than reloading, the screen passes success on to its own caller with a
                    // "record" extra and finishes.
                    Intent intent = new Intent();
                    intent.putExtra("record","record");
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                }
            }
        }
    }

}
