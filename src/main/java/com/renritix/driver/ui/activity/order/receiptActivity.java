/*
 * Shows a paged, two-column grid of the driver's vehicles loaded from the server, and lets a tap
 * either return a vehicle to the caller or open its details. initview builds the adapter and
 * listeners, then requests page 1. requestList posts the shared pageObj. On success it clears the
 * list on page 1, appends the results, moves to the next page, and compares the list size with the
 * server's total count to end or continue load-more. Pull-to-refresh and OK results from the
 * add-vehicle and details screens all reset pageObj to page 1 with 10 rows and reload.
 */
package com.renritix.driver.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.PaginationBaseObject;
import com.renritix.driver.model.request.TBusManageBusRequestParam;
import com.renritix.driver.model.request.TBusManageBusResponseRequestObject;
import com.renritix.driver.model.response.TBusManageBusResponseResponseObject;
import com.renritix.driver.ui.activity.home.ReleaseCarActivity;
import com.renritix.driver.ui.activity.home.VehicleDetailsActivity;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.XRefreshLayout;
import com.lordalor.base.dto.TBusManageBusResponse;

import java.util.ArrayList;
import java.util.List;

public class receiptActivity extends BaseActivity {

    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;
    @Bind(R.id.tv_increase_vehicle)
    TextView tv_increase_vehicle;

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The adapter holds this same list instance, and item clicks index into it. The list is only
     * cleared and appended to after initview, so rows and positions stay in step.
     */
    private List<TBusManageBusResponse> CarList = new ArrayList<>();
    private BaseQuickAdapter<TBusManageBusResponse, BaseViewHolder> CarAdapter;
    /**
     * Holds the next page number to request. It advances only after a non-empty page arrives, and
     * it is reset to 1 to reload from the start.
     */
    private PaginationBaseObject pageObj;
    /**
     * Taken from the "type" extra. A value of "0" makes a tap return the vehicle instead of
     * opening its details.
     */
    private String type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_vehicle;

    }

    @Override
    protected void initViewsAndEvents() {
        initview();
    }

    private void initview() {
        CarList = new ArrayList<>();
        // The row binding fills seat count, plate number and creation date for each vehicle. It
        // also sets an empty-state text and an image on every bind, so a recycled row never shows
        // the previous vehicle's values.
        CarAdapter = new BaseQuickAdapter<TBusManageBusResponse, BaseViewHolder>(R.layout.adapter_select_vehicle, CarList) {
            @Override
            protected void convert(BaseViewHolder helper, TBusManageBusResponse item) {
                ImageView iv_img = helper.getView(R.id.iv_img);

                TextView tv_audit_status = helper.getView(R.id.tv_audit_status);
                TextView tv_is_null = helper.getView(R.id.tv_is_null);
                helper.setText(R.id.tv_seat_num, "座位数：" + item.getSeatNum())
                        .setText(R.id.tv_bus_num, StringUtils.avoidNull(item.getBusNum()))
                        .setText(R.id.tv_create_date, StringUtils.formatDateDDTime(item.getCreateDate()));
                // The audit status view is hidden on every row, whatever the vehicle's status.
                tv_audit_status.setVisibility(View.GONE);
                // "1" shows yes; "0" and any other value show "--", so a reused row keeps no
                // other vehicle's text.
                if (StringUtils.avoidNull(item.getIsNull()).equals("0")) {
                    tv_is_null.setText("空车状态：--");
                } else if (StringUtils.avoidNull(item.getIsNull()).equals("1")) {
                    tv_is_null.setText("空车状态：是");
                } else {
                    tv_is_null.setText("空车状态：--");
                }

                // An empty image URL shows only the default picture. Otherwise the default picture
                // is passed along with the URL.
                if (StringUtils.isEmpty(item.getImgUrl())) {
                    GlideUtils.showImg(iv_img, R.mipmap.default_img_l);
                } else {
                    GlideUtils.showImg(iv_img, R.mipmap.default_img_l, item.getImgUrl());
                }
            }
        };
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        CarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In selection mode, the tapped vehicle goes back under "data" with RESULT_OK and
                // the screen closes. Otherwise the details screen opens with the vehicle's id and
                // its audit status (sent as "type") under request code 0x20.
                if (type.equals("0")) {
                    Intent intent = new Intent();
                    intent.putExtra("data", CarList.get(position));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" + CarList.get(position).getId());
                    bundle.putString("type", CarList.get(position).getAuditStatus());
                    goForResult(VehicleDetailsActivity.class, bundle, 0x20);
                }
            }
        });

        // Fires when the grid scrolls to its end. It requests whatever page pageObj holds, which
        // the last non-empty response has already advanced.
        CarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList();
            }
        }, rvList);

        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page 1 makes onSuccess clear the current list before adding the fresh
                // results. Without it, a refresh would append duplicates.
                pageObj.setPage(1); //当前页
                pageObj.setRows(10);
                requestList();
            }
        });

        rvList.setAdapter(CarAdapter);

        // pageObj is created before the first request. The refresh listener registered above reads
        // it, but that listener only fires after initview returns.
        pageObj = new PaginationBaseObject();
        pageObj.setPage(1); //当前页
        pageObj.setRows(10);
        requestList();
    }

    @OnClick({R.id.tv_increase_vehicle})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_increase_vehicle: //补充/增减车辆
                goForResult(ReleaseCarActivity.class,0x10);
                break;
        }
    }

    /**
     * 获取车辆列表
     */
    private void requestList() {
        showLoading();
        TBusManageBusRequestParam param = new TBusManageBusRequestParam();
        TBusManageBusResponseRequestObject requestObject = new TBusManageBusResponseRequestObject();

        // The request always asks with type "1", independent of this activity's type field.
        param.setType("1");

        requestObject.setParam(param);
        requestObject.setPagination(pageObj);

        httpTool.post(requestObject, "http://bus-api.example/api/1028", new HttpTool.HttpCallBack<TBusManageBusResponseResponseObject>() {
            @Override
            public void onSuccess(TBusManageBusResponseResponseObject resp) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }

                // For example, after three pages have loaded (page is 4), a refresh sets page to
                // 1. On success the 30 old rows are dropped, the 10 new ones are added, and page
                // becomes 2.
                if (pageObj.getPage() == 1) {
                    CarList.clear();
                    CarAdapter.notifyDataSetChanged();
                }

                // An empty or missing page leaves the page number unchanged, so the next load-more
                // asks for the same page again.
                if (resp.getPageData() != null && resp.getPageData().size() > 0) {
                    CarList.addAll(resp.getPageData());
                    CarAdapter.notifyDataSetChanged();
                    pageObj.setPage(pageObj.getPage() + 1);
                }

                // For example, with a count of "25", pages of 10 and 10 leave 20 rows, so
                // load-more completes and stays active. The final 5 make 25 rows, so load-more
                // ends.
                if (CarList.size() >= StringUtils.StringConversionInt(resp.getCount())) {
                    CarAdapter.loadMoreEnd();
                } else {
                    CarAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // Error code "3" shows no toast. The loading and refresh indicators are cleared
                // either way, and a failed load-more is asked again at the list's end.
                if (!TextUtils.equals(errorCode, "3")) {
                    showToast(message);
                }
                CarAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload from page 1 so that added or edited vehicles appear. A
        // cancelled result leaves the list untouched.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0x10:  //补充/增减车辆
                    pageObj.setPage(1); //当前页
                    pageObj.setRows(10);
                    requestList();
                    break;
                case 0x20: //车辆详情
                    pageObj.setPage(1); //当前页
                    pageObj.setRows(10);
                    requestList();
                    break;
            }
        }
    }
}
