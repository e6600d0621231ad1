/*
 * Shows one order's journey details. The order id and a type flag arrive as extras, and a detail
 * request fills the text slots, the image grid, a list of stops and one map marker per stop. A
 * separate location lookup centers the map on the device's own position. The stops list is shared
 * by the address popup's adapter, the map markers and the popup's click handler, which builds a
 * navigation intent for the tapped stop. When the flag is "0", a receipt button opens a bus picker
 * for a result, and the picked bus id is posted to accept the order, after which the screen
 * finishes with RESULT_OK.
 */
package com.renritix.driver.ui.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.OrderDetailParamObject;
import com.renritix.driver.model.request.OrderDetailRequestObject;
import com.renritix.driver.model.request.ReceiptRequestObject;
import com.renritix.driver.model.request.ReceiptRequestParam;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.model.response.SJOrderDetailResponseObject;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.adapter.BasicAdapter;
import com.renritix.driver.ui.adapter.ViewHolder;
import com.renritix.driver.utils.baidu.BaiduLocationTool;
import com.renritix.driver.utils.comm.CommUtils;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.NaviUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.comm.WindowUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.NoScrollGridView;
import com.lordalor.base.dto.OrderResponse;
import com.lordalor.base.dto.TBusManageBusResponse;
import com.lordalor.base.dto.TOrderDetdetailResponse;
import com.lordalor.base.dto.TRoute57Dto;
import com.lordalor.base.dto.TravelImgDto;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses httpTool, showToast and goForResult from BaseActivity. It overrides the hooks
 * getBundleExtras, getContentViewLayoutID and initViewsAndEvents to supply its extras, its layout
 * and its setup.
 */
public class JourneyInfoActivity extends BaseActivity {
    /**
     * Sent both in the detail request and in the receipt request, so both calls refer to the same
     * order.
     */
    private String orderId;
    /**
     * Decides whether the receipt button is shown. Only the exact string "0" shows it.
     */
    private String type;
    /**
     * Map controller taken from mapView the first time either initMap or the detail callback needs
     * it. Both paths check for null first, so the logo position and hidden zoom controls are
     * applied once, whichever path runs first.
     */
    private BaiduMap aMap;
    private BaiduLocationTool baiduLocationTool;
    private PopupWindow addressPop;
    /**
     * Overwritten on every location fix. showView reads both fields, so they hold a real position
     * only after the first fix.
     */
    private double longitude;
    private double latitude;
    private List<TravelImgDto> pics = new ArrayList<>();
    private BasicAdapter<TravelImgDto> picAdapter;

    /**
     * Never reassigned, because mAdapter is built over this list and the popup click handler
     * indexes into it. It must be cleared and refilled in place, as the detail callback does, for
     * the popup and the taps to keep matching.
     */
    private List<TRoute57Dto> stops = new ArrayList<>();
    private BaseQuickAdapter<TRoute57Dto, BaseViewHolder> mAdapter;


    @Bind(R.id.gr_driving_license)
    NoScrollGridView imgGR;

    /**
     * Generic slots in the top row and the left and right columns. The detail callback picks their
     * labels per order type, and which slots are filled, hidden or left alone differs by type.
     */
    @Bind(R.id.tv_top_1)
    TextView tv_top_1;
    @Bind(R.id.tv_top_2)
    TextView tv_top_2;
    @Bind(R.id.tv_top_3)
    TextView tv_top_3;
    @Bind(R.id.tv_top_4)
    TextView tv_top_4;
    @Bind(R.id.tv_left_1)
    TextView tv_left_1;
    @Bind(R.id.tv_left_2)
    TextView tv_left_2;
    @Bind(R.id.tv_left_3)
    TextView tv_left_3;
    @Bind(R.id.tv_left_4)
    TextView tv_left_4;
    @Bind(R.id.tv_left_5)
    TextView tv_left_5;
    @Bind(R.id.tv_left_6)
    TextView tv_left_6;
    @Bind(R.id.tv_right_1)
    TextView tv_right_1;
    @Bind(R.id.tv_right_2)
    TextView tv_right_2;
    @Bind(R.id.tv_right_3)
    TextView tv_right_3;
    @Bind(R.id.tv_right_4)
    TextView tv_right_4;
    @Bind(R.id.tv_right_5)
    TextView tv_right_5;
    @Bind(R.id.tv_right_6)
    TextView tv_right_6;
    @Bind(R.id.tv_right_7)
    TextView tv_right_7;
    @Bind(R.id.tv_receipt)
    TextView tv_receipt;

    @Bind(R.id.tv_driving_license)
    TextView tv_driving_license;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.ll_left)
    LinearLayout ll_left;
    @Bind(R.id.ll_right)
    LinearLayout ll_right;

    /**
     * Receives the activity's resume, pause, save-state and destroy calls through the overrides
     * further down.
     */
    @Bind(R.id.map_view)
    MapView mapView;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null for a key that is absent, so either field ends up null when the
        // caller leaves it out.
        orderId = extras.getString("orderId");
        type = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_journey_info;
    }

    @Override
    protected void initViewsAndEvents() {
        // Location is started first and runs independently of the detail request. Its listener
        // recenters the map whenever a fix that names a city arrives.
        baiduLocationTool = BaiduLocationTool.newInstance(this);
        currentLocation();
        // Created on every launch, before the permission check, so the navigation setup below
        // always has an instance to call.
        naviUtils = new NaviUtils(this);
        // On M and above, a missing permission is asked for and navigation is not set up; the
        // receipt button, image grid, address popup and order request below are set up either way.
        // Location is already started and can still center the map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasBasePhoneAuth()) {
                // authBaseRequestCode (1) tags this request so a permission-result callback can
                // recognise it.
                requestPermissions(authBaseArr, authBaseRequestCode);
            } else if (naviUtils.initDirs()) {
                naviUtils.initNavi();
            }
        } else {
            if (naviUtils.initDirs()) {
                naviUtils.initNavi();
            }
        }
        // An empty string or any value other than "0" hides the button, so the bus picker cannot
        // be opened from this screen.
        if (type.equals("0")){
            tv_receipt.setVisibility(View.VISIBLE);
        }else {
            tv_receipt.setVisibility(View.GONE);
        }
        // Creates picAdapter before the request goes out, so the success callback has an adapter
        // to notify.
        initImgAdapter();
        // Must run before requestMessage, because onSuccess calls mAdapter.notifyDataSetChanged
        // and mAdapter is created in initAddressPop.
        initAddressPop();
        requestMessage();

    }

    /**
     * Each fix overwrites the stored position. Only a fix with a non-empty city goes on to
     * initMap, so a fix without one updates the fields but leaves the map unchanged. If the
     * listener fires more than once, each qualifying fix recenters the map and adds another
     * marker.
     */
    private void currentLocation() {
        baiduLocationTool.startLocation(new BaiduLocationTool.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                longitude = location.getLongitude();
                latitude = location.getLatitude();
                if (!StringUtils.isEmpty(location.getCity())) {
                    initMap();

                }
            }
        });
    }

    private void initImgAdapter() {
        // pics is replaced here, before the adapter is built over it. The success callback later
        // clears and refills this same list in place, so the adapter sees the new images after it
        // is notified.
        pics = new ArrayList<>();
        picAdapter = new BasicAdapter<TravelImgDto>(this, pics, R.layout.item_order_info_img) {
            @Override
            protected void render(ViewHolder viewHolder, TravelImgDto image, int position) {
                ImageView imgView = viewHolder.getSubView(R.id.id_pic);
                // An image with a path is loaded through GlideUtils, with default_img_z passed
                // alongside it. An entry with an empty path shows default_img_l alone.
                if (!StringUtils.isEmpty(image.getImgPath())) {

                    GlideUtils.showImg(imgView, R.mipmap.default_img_z, image.getImgPath());
                } else {
                    GlideUtils.showImg(imgView, R.mipmap.default_img_l);
                }
            }
        };
        imgGR.setAdapter(picAdapter);
    }

    @OnClick({R.id.tv_navigation,
            R.id.tv_receipt})
    void onClick(View view) {
        // Both ids reach this method through the binder's debouncing listeners. The switch picks
        // the action by view id, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_navigation:
                // main_ll is looked up on each tap and used as the anchor, with the popup pinned
                // to the bottom. The popup already exists because initAddressPop runs during
                // setup. The 0.5 dim set next is undone by the popup's dismiss listener.
                addressPop.showAtLocation((View) findViewById(R.id.main_ll), Gravity.BOTTOM, 0, 0);
                WindowUtils.backgroundAlpha(this, 0.5f);//设置屏幕透明度
                break;
            case R.id.tv_receipt:
                // Opens the bus picker with type "1" and state "0". Request code 32 is the code
                // onActivityResult matches to read the chosen bus and call receipt.
                final Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("state", "0");
                goForResult(BusManagementActivity.class, bundle, 32);
                break;
        }
    }


    /**
     * Posts the order id. On success it rebuilds stops, fills the text slots for the order's type,
     * refreshes the image grid and adds markers. Errors are ignored, so the screen keeps whatever
     * the layout showed before.
     */
    private void requestMessage() {
        OrderDetailParamObject Param = new OrderDetailParamObject();
        Param.setId(orderId);
        OrderDetailRequestObject RequestObject = new OrderDetailRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/bus/1057", new HttpTool.HttpCallBack<SJOrderDetailResponseObject>() {
            @Override
            public void onSuccess(SJOrderDetailResponseObject responseObject) {
                TOrderDetdetailResponse para = responseObject.getData();
                // With no data object, nothing on the screen is changed and no markers are added.
                if (para != null) {
                    OrderResponse tOrders = para.gettOrders();
                    // stops backs both the address popup list and the map markers. It is
                    // rebuilt in a fixed order: start, end, return end, return start, then the
                    // route list. Popup positions index straight into it.
                    stops.clear();
                    // A fixed stop is added only when its address and both coordinates are
                    // non-empty after avoidNull. For example, a start address with an empty
                    // latitude is skipped, so the first entry is not always the start.
                    if (!StringUtils.avoidNull(tOrders.getStartAddr()).equals("") && !StringUtils.avoidNull(tOrders.getStartLon()).equals("") && !StringUtils.avoidNull(tOrders.getStartLat()).equals("")) {
                        TRoute57Dto troute57Dto = new TRoute57Dto();
                        troute57Dto.setPlace(tOrders.getStartAddr());
                        troute57Dto.setPlaceLat(tOrders.getStartLat());
                        troute57Dto.setPlaceLon(tOrders.getStartLon());
                        stops.add(troute57Dto);
                    }
                    if (!StringUtils.avoidNull(tOrders.getEndAddr()).equals("") && !StringUtils.avoidNull(tOrders.getEndLon()).equals("") && !StringUtils.avoidNull(tOrders.getEndLat()).equals("")) {
                        TRoute57Dto troute57Dto = new TRoute57Dto();
                        troute57Dto.setPlace(tOrders.getEndAddr());
                        troute57Dto.setPlaceLat(tOrders.getEndLat());
                        troute57Dto.setPlaceLon(tOrders.getEndLon());
                        stops.add(troute57Dto);
                    }
                    if (!StringUtils.avoidNull(tOrders.getReturnEnd()).equals("") && !StringUtils.avoidNull(tOrders.getReturnEndLon()).equals("") && !StringUtils.avoidNull(tOrders.getReturnEndLat()).equals("")) {
                        TRoute57Dto troute57Dto = new TRoute57Dto();
                        troute57Dto.setPlace(tOrders.getReturnEnd());
                        troute57Dto.setPlaceLat(tOrders.getReturnEndLat());
                        troute57Dto.setPlaceLon(tOrders.getReturnEndLon());
                        stops.add(troute57Dto);
                    }
                    if (!StringUtils.avoidNull(tOrders.getReturnAddr()).equals("") && !StringUtils.avoidNull(tOrders.getReturnStartLon()).equals("") && !StringUtils.avoidNull(tOrders.getReturnStartLat()).equals("")) {
                        TRoute57Dto troute57Dto = new TRoute57Dto();
                        troute57Dto.setPlace(tOrders.getReturnAddr());
                        troute57Dto.setPlaceLat(tOrders.getReturnStartLat());
                        troute57Dto.setPlaceLon(tOrders.getReturnStartLon());
                        stops.add(troute57Dto);
                    }
                    // Route entries are appended as the server returns them, without the emptiness
                    // check the four fixed stops get.
                    if (tOrders.gettRouteList() != null && tOrders.gettRouteList().size() > 0) {
                        stops.addAll(tOrders.gettRouteList());
                    }
                    // Needed because stops was changed in place. Without it the popup list would
                    // not reflect the new entries.
                    mAdapter.notifyDataSetChanged();
                    // A missing type becomes "" and, like any unknown value, matches none of the
                    // branches below, so every slot keeps its layout text.
                    String orderType = StringUtils.avoidNull(para.gettOrders().getOrderType());
                    List<String> VehicleInfor = new ArrayList<>();
                    if (tOrders.getBusList() != null && tOrders.getBusList().size() > 0) {
                        // Each bus becomes type, "X", then count. For example, type "A" with count
                        // 2 gives "AX2", and listToString joins these entries for the vehicle-info
                        // slot.
                        for (int i = 0; i < tOrders.getBusList().size(); i++){
                            VehicleInfor.add(tOrders.getBusList().get(i).getBusType() + "X" + tOrders.getBusList().get(i).getBusNum());
                        }
                    }
                    String busAge;
                    // Only "0" selects the unrestricted-age label. Any other status, including a
                    // missing one turned into "" by avoidNull, selects the under-five-years label.
                    if (StringUtils.avoidNull(tOrders.getBusAgeStatus()).equals("0")){
                        busAge = "所选车龄：不限";
                    }else {
                        busAge = "所选车龄：5年以下";
                    }
                    // Types "0", "5" and "7" use all six left slots and all seven right slots,
                    // with return details in right 1 to 3 and payments in right 4 to 7. Types "1"
                    // to "4" use five left slots and right 1 to 4 for payments only. Type "6"
                    // fills the four top slots and hides both columns.
                    if (orderType.equals("0")) {
                        tv_top_1.setText("订单类型：旅游包车");
                        tv_top_2.setText("旅游类型："+StringUtils.avoidNull(tOrders.getTravelType()));
                        tv_top_3.setText("用车时长：" + tOrders.getBusDays() + "日");
                        tv_top_4.setVisibility(View.GONE);

                        tv_left_1.setText("上车时间：" + StringUtils.formatDateDDTime(tOrders.getStartTime()));
                        tv_left_2.setText("上车地点：" + StringUtils.avoidNull(tOrders.getStartAddr()));
                        tv_left_3.setText(busAge);

                        tv_left_4.setText("景点/酒店：" + StringUtils.avoidNull(tOrders.getEndAddr()));
                        tv_left_5.setText("新增景点信息：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_6.setText("用车信息：" + StringUtils.listToString(VehicleInfor));

                        tv_right_1.setText("返程时间" + StringUtils.formatDateDDTime(tOrders.getReturnTime()));
                        tv_right_2.setText("返程地点：" + StringUtils.avoidNull(tOrders.getReturnAddr()));
                        tv_right_3.setText("返程目的地：" + StringUtils.avoidNull(tOrders.getReturnEnd()));

                        // Deposit amount and time appear only when preStatus is "0"; any other
                        // value shows dashes. The balance lines below follow the same rule using
                        // finalStatus.
                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_4.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_5.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_4.setText("支付订金：--");
                            tv_right_5.setText("支付订金时间：--");
                        }

                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_6.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_7.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_6.setText("支付尾款：--");
                            tv_right_7.setText("支付尾款时间：--");
                        }


                    } else if (orderType.equals("1")) {
                        tv_top_1.setText("订单类型：接火车");
                        tv_top_2.setText("火车班次：" + StringUtils.avoidNull(tOrders.getTrains()));
                        // Here the start time goes through formatDateDD, while the payment times
                        // use formatDateDDTime.
                        tv_top_3.setText("火车到达时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));
                        tv_top_4.setVisibility(View.GONE);

                        tv_left_1.setText("火车站：" + StringUtils.avoidNull(tOrders.getStationName()));
                        tv_left_2.setText(busAge);
                        tv_left_3.setText("目的地：" + StringUtils.avoidNull(tOrders.getEndAddr()));
                        tv_left_4.setText("途径点：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_5.setText("用车信息：" + StringUtils.listToString(VehicleInfor));

                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_1.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_2.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_1.setText("支付订金：--");
                            tv_right_2.setText("支付订金时间：--");
                        }

                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_3.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_4.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_3.setText("支付尾款：--");
                            tv_right_4.setText("支付尾款时间：--");
                        }
                    } else if (orderType.equals("2")) {
                        tv_top_1.setText("订单类型：送火车");
                        tv_top_2.setText("上车时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));
                        // The departure time is read from getRes and shown as plain text, not
                        // through a date formatter.
                        tv_top_3.setText("火车发车时间：" + StringUtils.avoidNull(tOrders.getRes()));

                        tv_left_1.setText("火车站：" + StringUtils.avoidNull(tOrders.getStationName()));
                        tv_left_2.setText(StringUtils.avoidNull(busAge));
                        tv_left_3.setText("上车地点：" + StringUtils.avoidNull(tOrders.getStartAddr()));

                        tv_left_4.setText("途径点：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_5.setText("用车信息：" + StringUtils.listToString(VehicleInfor));

                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_1.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_2.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_1.setText("支付订金：--");
                            tv_right_2.setText("支付订金时间：--");
                        }
                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_3.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_4.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_3.setText("支付尾款：--");
                            tv_right_4.setText("支付尾款时间：--");
                        }
                    } else if (orderType.equals("3")) {
                        tv_top_1.setText("订单类型："+StringUtils.avoidNull(tOrders.getOrderTypeName()));
                        tv_top_2.setText("航班班次：" + StringUtils.avoidNull(tOrders.getTrains()));
                        tv_top_3.setText("飞机到达时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));

                        tv_left_1.setText("机场：" + StringUtils.avoidNull(tOrders.getStationName()));

                        tv_left_2.setText(StringUtils.avoidNull(busAge));
                        tv_left_3.setText("目的地：" + StringUtils.avoidNull(tOrders.getEndAddr()));
                        tv_left_4.setText("途径点：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_5.setText("用车信息：" + StringUtils.listToString(VehicleInfor));

                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_1.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_2.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_1.setText("支付订金：--");
                            tv_right_2.setText("支付订金时间：--");
                        }
                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_3.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_4.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_3.setText("支付尾款：--");
                            tv_right_4.setText("支付尾款时间：--");
                        }

                    } else if (orderType.equals("4")) {
                        tv_top_1.setText("订单类型："+StringUtils.avoidNull(tOrders.getOrderTypeName()));
                        tv_top_2.setText("飞机起飞时间：" + StringUtils.avoidNull(tOrders.getRes()));
                        tv_top_3.setText("上车时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));

                        tv_left_1.setText("机场：" + StringUtils.avoidNull(tOrders.getStationName()));

                        tv_left_2.setText(StringUtils.avoidNull(busAge));
                        tv_left_3.setText("上车地点：" + StringUtils.avoidNull(tOrders.getStartAddr()));
                        tv_left_4.setText("途径点：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_5.setText("用车信息：" + StringUtils.listToString(VehicleInfor));

                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_1.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_2.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_1.setText("支付订金：--");
                            tv_right_2.setText("支付订金时间：--");
                        }
                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_3.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_4.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_3.setText("支付尾款：--");
                            tv_right_4.setText("支付尾款时间：--");
                        }
                    } else if (orderType.equals("5")) {
                        tv_top_1.setText("订单类型："+StringUtils.avoidNull(tOrders.getOrderTypeName()));
                        tv_top_2.setText("用车时长：" + tOrders.getBusDays() + "日");
                        // For this type tv_top_4 is neither set nor hidden, so it keeps whatever
                        // the layout gave it.
                        tv_top_3.setVisibility(View.GONE);

                        tv_left_1.setText("上车时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));
                        tv_left_2.setText("上车地点：" + StringUtils.avoidNull(tOrders.getStartAddr()));
                        tv_left_3.setText("目的地：" + StringUtils.avoidNull(tOrders.getEndAddr()));
                        tv_left_4.setText(StringUtils.avoidNull(busAge));
                        tv_left_5.setText("新增景点信息：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_6.setText("用车信息"+ StringUtils.listToString(VehicleInfor));

                        tv_right_1.setText("返程时间：" + StringUtils.formatDateDD(tOrders.getReturnTime()));
                        tv_right_2.setText("返程上车地点：" + StringUtils.avoidNull(tOrders.getReturnAddr()));
                        tv_right_3.setText("返程目的地：" + StringUtils.avoidNull(tOrders.getReturnEnd()));

                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_4.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_5.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_4.setText("支付订金：--");
                            tv_right_5.setText("支付订金时间：--");
                        }
                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_6.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_7.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_6.setText("支付尾款：--");
                            tv_right_7.setText("支付尾款时间：--");
                        }
                    } else if (orderType.equals("6")) {
                        // This type shows trip basics only in the top row and hides both columns,
                        // so no payment details are shown for it.
                        tv_top_1.setText("上车时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));
                        tv_top_2.setText("出发地点：" + StringUtils.avoidNull(tOrders.getStartAddr()));
                        tv_top_3.setText("目的地：" + StringUtils.avoidNull(tOrders.getEndAddr()));
                        tv_top_4.setText("乘车人数：" + tOrders.getPeopleNum() + "人");

                        ll_left.setVisibility(View.GONE);
                        ll_right.setVisibility(View.GONE);
                    } else if (orderType.equals("7")) {
                        tv_top_1.setText("订单类型："+StringUtils.avoidNull(tOrders.getOrderTypeName()));
                        tv_top_2.setText("用车时长：" + tOrders.getBusDays() + "天");
                        tv_top_3.setVisibility(View.GONE);
                        tv_left_1.setText("上车时间：" + StringUtils.formatDateDD(tOrders.getStartTime()));
                        tv_left_2.setText("上车地点：" + StringUtils.avoidNull(tOrders.getStartAddr()));
                        tv_left_3.setText("目的地：" + StringUtils.avoidNull(tOrders.getEndAddr()));
                        tv_left_4.setText(StringUtils.avoidNull(busAge));

                        tv_left_5.setText("新增地点信息：" + StringUtils.avoidNull(tOrders.getRoutes()));
                        tv_left_6.setText("用车信息：" + StringUtils.listToString(VehicleInfor));

                        tv_right_1.setText("返程时间：" + StringUtils.formatDateDD(tOrders.getReturnTime()));
                        tv_right_2.setText("返程上车地点：" + StringUtils.avoidNull(tOrders.getReturnAddr()));
                        tv_right_3.setText("返程目的地：" + StringUtils.avoidNull(tOrders.getReturnEnd()));

                        if (StringUtils.avoidNull(para.getPreStatus()).equals("0")) {
                            tv_right_4.setText("支付订金：" + StringUtils.ConversionDouble(para.getPreMoney()));
                            tv_right_5.setText("支付支付时间：" + StringUtils.formatDateDDTime(para.getPreTime()));
                        } else {
                            tv_right_4.setText("支付订金：--");
                            tv_right_5.setText("支付订金时间：--");
                        }

                        if (StringUtils.avoidNull(para.getFinalStatus()).equals("0")) {
                            tv_right_6.setText("支付尾款：" + StringUtils.ConversionDouble(para.getFinalMoney()));
                            tv_right_7.setText("支付尾款时间：" + StringUtils.formatDateDDTime(para.getFinalTime()));
                        } else {
                            tv_right_6.setText("支付尾款：--");
                            tv_right_7.setText("支付尾款时间：--");
                        }
                    }
                    // With images, the label is shown, the grid list is refilled in place and the
                    // grid's velocity scale is set to 0. With none, the label is hidden and the
                    // scale is set to 8 instead.
                    if (tOrders.getImgList() != null && tOrders.getImgList().size() > 0) {
                        tv_driving_license.setVisibility(View.VISIBLE);
                        pics.clear();
                        pics.addAll(tOrders.getImgList());
                        imgGR.setVelocityScale(0f);
                        picAdapter.notifyDataSetChanged();
                    } else {
                        tv_driving_license.setVisibility(View.GONE);
                        imgGR.setVelocityScale(8f);
                    }

                    // Markers are added for every stop in list order, all with the same icon and
                    // each titled with its place name. The map is set up here as well, so markers
                    // can appear even if no location fix has arrived yet.
                    if (stops != null && stops.size() > 0) {
                        if (aMap == null) {
                            mapView.setLogoPosition(LogoPosition.logoPostionRightTop);
                            mapView.showZoomControls(false);
                            aMap = mapView.getMap();
                        }
                        List<OverlayOptions> overlayOptions = new ArrayList<>();
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
                        for (TRoute57Dto t : stops) {
                            // StringConversionDouble turns the stored coordinate strings into
                            // numbers. LatLng takes latitude first, so PlaceLat comes before
                            // PlaceLon.
                            OverlayOptions option = new MarkerOptions()
                                    .position(new LatLng(StringUtils.StringConversionDouble(t.getPlaceLat()), StringUtils.StringConversionDouble(t.getPlaceLon())))
                                    .icon(bitmap)
                                    .title(t.getPlace());
                            overlayOptions.add(option);
                        }
                        // All stop markers are added in a single call. Markers added earlier, such
                        // as the device marker from showView, are left in place.
                        aMap.addOverlays(overlayOptions);
                    }
                }
            }

            @Override
            public void onError(String errMsg, String errCode) {

            }
        });

    }

    //接单
    private void receipt(String busId) {
        // Pairs the order id with the bus chosen in the picker. On success the caller receives
        // RESULT_OK with an empty "data" extra and this screen closes. On failure only the server
        // message is shown and the screen stays open.
        ReceiptRequestParam Param = new ReceiptRequestParam();
        Param.setId(orderId);
        Param.setBusId(busId);
        ReceiptRequestObject RequestObject = new ReceiptRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/bus/1058", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject returnData) {
                showToast("接单成功");
                Intent intent = new Intent();
                intent.putExtra("data", "");
                JourneyInfoActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, String statusCode) {
                showToast(message);
            }
        });


    }

    private void initMap() {
        // Uses the same setup-once check as the detail callback, then recenters through showView.
        if (aMap == null) {
            mapView.setLogoPosition(LogoPosition.logoPostionRightTop);
            mapView.showZoomControls(false);
            aMap = mapView.getMap();
        }
        showView();
    }

    private void showView() {
        // Centers on the stored fix at zoom 16 and adds an untitled marker. It uses the same
        // location_icon resource as the stop markers, so the two kinds of marker share an icon.
        LatLng p = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(p)
                .zoom(16f)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        aMap.setMapStatus(mMapStatusUpdate);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon);
        OverlayOptions option = new MarkerOptions()
                .position(p)
                .icon(bitmap);
        aMap.addOverlay(option);

    }

    /**
     * Created during initViewsAndEvents. Its initDirs and initNavi are called only there.
     */
    private NaviUtils naviUtils;
    private static final int authBaseRequestCode = 1;

    /**
     * Both permissions must be granted for hasBasePhoneAuth to pass. The same array is what
     * requestPermissions asks for.
     */
    private static final String[] authBaseArr = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 判断有基础权限
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            // Returns at the first permission that is not granted, so the result is true only when
            // every entry in authBaseArr is held.
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void initAddressPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_address, null);
        RecyclerView address_list = view.findViewById(R.id.address_list);
        // The adapter is given stops as its data list. Row positions from its click listener are
        // used directly as indexes into stops.
        mAdapter = new BaseQuickAdapter<TRoute57Dto, BaseViewHolder>(R.layout.adapter_pop_address, stops) {
            @Override
            protected void convert(BaseViewHolder helper, TRoute57Dto item) {
                // avoidNull turns a stop with no place name into an empty row instead of passing
                // null to setText.
                helper.setText(R.id.tv_address, StringUtils.avoidNull(item.getPlace()));
            }
        };
        address_list.setLayoutManager(new LinearLayoutManager(this));
        address_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The Baidu Maps package is checked first and wins when both map apps are
                // installed. With neither installed, a tap on a row does nothing.
                if (CommUtils.checkMapAppsIsExist(JourneyInfoActivity.this, "com.baidu.BaiduMap")) {
                    try {
                        // The stop's latitude and longitude strings are inserted as given, in
                        // lat,lon order, into the intent URI for driving directions.
                        Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + stops.get(position).getPlaceLat() + "," + stops.get(position).getPlaceLon() + "|name:我的目的地&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        // A URI that fails to parse is only logged, and no app is opened.
                        Log.e("intent", e.getMessage());
                    }

                } else if (CommUtils.checkMapAppsIsExist(JourneyInfoActivity.this, "com.autonavi.minimap")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The fallback app gets latitude and longitude as separate query parameters,
                    // taken from the same tapped stop.
                    intent.setData(Uri.parse("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + stops.get(position).getPlaceLat() + "&lon=" + stops.get(position).getPlaceLon() + "&dev=1&style=2"));
                    startActivity(intent);
                }
            }
        });


        // Full width and content height. The last argument makes the popup focusable, so it takes
        // input focus while it is shown.
        addressPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        addressPop.setTouchable(true);

        addressPop.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.windowTransaction)));
        // Restores full opacity however the popup is closed, undoing the 0.5 dim applied when it
        // was shown.
        addressPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.backgroundAlpha(JourneyInfoActivity.this, 1f);//设置屏幕透明度

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after the activity's own call, matching the map view's lifecycle to the
        // activity's.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            // An exception from the map's destroy is printed and swallowed, so super.onDestroy
            // still runs afterwards.
            try {
                mapView.onDestroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {//是否选择，没选择就不会继续
            // Request code 32 is the only one handled. Any other code with RESULT_OK is ignored.
            switch (requestCode) {
                case 32:
                    // Expects the picker to return the chosen bus as a serializable "data" extra.
                    // Its id is passed to receipt to accept the order.
                    TBusManageBusResponse info = (TBusManageBusResponse) data
                            .getSerializableExtra("data");
                    receipt(info.getId());
                    break;
            }
        }

    }
}
