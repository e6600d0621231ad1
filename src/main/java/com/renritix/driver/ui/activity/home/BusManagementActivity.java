/*
 * Shows a paged list of the driver's buses in one of two modes, chosen by the "state" extra. With
 * "0" it is a picker that hands the tapped bus back to the caller; with any other value it is a
 * management screen with an add button and a detail screen for each bus. initViewsAndEvents sets
 * the title and button, then initview builds the adapter, the listeners and the first request.
 * requestList posts the "type" extra with the shared pageObj, and its callback fills CarList,
 * advances the page and tells the adapter whether more pages remain. Pull-to-refresh and a
 * RESULT_OK return from the add or detail screen both restart at page 1.
 */
package com.renritix.driver.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.XRefreshLayout;
import com.lordalor.base.dto.TBusManageBusResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 管理---司机端
 */

public class BusManagementActivity extends BaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;
    @Bind(R.id.tv_increase_vehicle)
    TextView tv_increase_vehicle;
    /**
     * Holds the next page to request and the page size. requestList sends it, the success callback
     * advances it after each non-empty result, and every reload resets it to page 1 with 10 rows.
     */
    private PaginationBaseObject pageObj;

    /**
     * Backing list of the adapter, so rows are added to or cleared from it before the adapter is
     * notified; the positions given to item clicks index straight into it.
     */
    private List<TBusManageBusResponse> CarList = new ArrayList<>();
    private BaseQuickAdapter<TBusManageBusResponse, BaseViewHolder> CarAdapter;

    /**
     * In the shown code, type is only passed on to the server in the request param. state picks
     * the mode: "0" for picking, any other value for management.
     */
    private String type;
    private String  state;

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
        state = extras.getString("state");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_vehicle;
    }

    @Override
    protected void initViewsAndEvents() {
        // The add-vehicle button is hidden in picking mode, where the screen only chooses an
        // existing bus.
        if(state.equals("0")){
            setCustomTitle("选择车辆");
            tv_increase_vehicle.setVisibility(View.GONE);
        }else {
            setCustomTitle("巴士管理");
            tv_increase_vehicle.setVisibility(View.VISIBLE);
        }
        initview();
    }

    private void initview() {
        CarList = new ArrayList<>();
        CarAdapter = new BaseQuickAdapter<TBusManageBusResponse, BaseViewHolder>(R.layout.adapter_select_vehicle, CarList) {
            @Override
            protected void convert(BaseViewHolder helper, TBusManageBusResponse item) {
                ImageView iv_img=helper.getView(R.id.iv_img);
                TextView tv_audit_status=helper.getView(R.id.tv_audit_status);
                TextView tv_is_null=helper.getView(R.id.tv_is_null);
                helper.setText(R.id.tv_seat_num,"座位数："+item.getSeatNum());
                helper.setText(R.id.tv_bus_num,"车牌号"+StringUtils.avoidNull(item.getBusNum()));
                TextView tv_create_date=helper.getView(R.id.tv_create_date);
                // Audit status "0" reads as under review and "1" as approved; any other value is
                // shown as rejected.
                if(StringUtils.avoidNull(item.getAuditStatus()).equals("0")){//审核中
                    tv_audit_status.setText("认证状态：审核中");
                }else if(StringUtils.avoidNull(item.getAuditStatus()).equals("1")){//审核通过
                    tv_audit_status.setText("认证状态：审核通过");
                }else {//审批驳回
                    tv_audit_status.setText("认证状态：审核不通过");
                }

                // In management mode the empty flag is filled in only for approved buses, other
                // buses show "--", and the audit status and creation date are visible. In picking
                // mode the flag is always filled in and those two views are hidden.
                if(state.equals("1")){//巴士管理进入
                    if(StringUtils.avoidNull(item.getAuditStatus()).equals("1")){//审核通过
                        /*1,注册审核通过后才显示空车状态
                        2,认证状态未审批通过 空车状态显示 --*/
                        if(StringUtils.avoidNull(item.getIsNull()).equals("0")){
                            tv_is_null.setText("空车状态：否");
                        }else if(StringUtils.avoidNull(item.getIsNull()).equals("1")){
                            tv_is_null.setText("空车状态：是");
                        }
                    }else {
                        tv_is_null.setText("空车状态：--");
                    }

                    tv_audit_status.setVisibility(View.VISIBLE);
                    tv_create_date.setVisibility(View.VISIBLE);
                    tv_create_date.setText(StringUtils.formatDateDDTime(item.getCreateDate()));
                }else {
                    // A flag other than "0" or "1" sets no text here, so tv_is_null's text stays
                    // unchanged.
                    if(StringUtils.avoidNull(item.getIsNull()).equals("0")){
                        tv_is_null.setText("空车状态：否");
                    }else if(StringUtils.avoidNull(item.getIsNull()).equals("1")){
                        tv_is_null.setText("空车状态：是");
                    }
                    tv_audit_status.setVisibility(View.GONE);
                    tv_create_date.setVisibility(View.GONE);
                }

                // A bus without an image URL gets the default picture; otherwise the URL is passed
                // along with the same default image.
                if (StringUtils.isEmpty(item.getImgUrl())) {
                    GlideUtils.showImg(iv_img, R.mipmap.default_img_l);
                } else {
                    GlideUtils.showImg(iv_img,R.mipmap.default_img_l, item.getImgUrl());
                }
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(this));
        CarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In picking mode the tapped bus goes back to the caller as "data" with RESULT_OK.
                if(state.equals("0")){
                    Intent intent = new Intent();
                    intent.putExtra("data", CarList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    // Management mode opens the detail screen with the id as text and the audit
                    // status as "type". It uses request code 32, so a RESULT_OK return reloads the
                    // list.
                    Bundle bundle = new Bundle();
                    bundle.putString("id",""+CarList.get(position).getId());
                    bundle.putString("type",CarList.get(position).getAuditStatus());
                    goForResult(VehicleDetailsActivity.class, bundle, 32);
                }
            }
        });
        // Load-more calls requestList with the page already advanced by the last success, so the
        // next page is fetched.
        CarAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList();
            }
        }, rvList);

        // Refresh resets to page 1 but keeps the old rows on screen until the response arrives,
        // because onSuccess clears CarList only when the page is 1.
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageObj.setPage(1);
                pageObj.setRows(10);
                requestList();
            }
        });

        rvList.setAdapter(CarAdapter);
        // pageObj must exist before requestList runs, because requestList attaches it to the
        // request and the callback reads and advances it.
        pageObj = new PaginationBaseObject();
        pageObj.setPage(1);
        pageObj.setRows(10);
        requestList();
    }

    @OnClick({R.id.tv_increase_vehicle})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_increase_vehicle: //添加车辆
                // Opens the add-vehicle screen with request code 16; a RESULT_OK return reloads
                // from page 1.
                goForResult(ReleaseCarActivity.class,16);
                break;
            default:
                break;
        }
    }

    /**
     * 巴士管理
     */
    private void requestList() {
        // Both callbacks below call hideLoading, so the indicator is closed whether the request
        // succeeds or fails.
        showLoading();
        TBusManageBusRequestParam param = new TBusManageBusRequestParam();
        TBusManageBusResponseRequestObject  requestObject = new TBusManageBusResponseRequestObject();
        param.setType(type);
        requestObject.setParam(param);
        requestObject.setPagination(pageObj);
        httpTool.post(requestObject, "http://api.example/bus/1028", new HttpTool.HttpCallBack<TBusManageBusResponseResponseObject>() {
            @Override
            public void onSuccess(TBusManageBusResponseResponseObject resp) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // On page 1 the old rows are removed first, so a refresh or reload replaces the
                // list instead of appending to it.
                if(pageObj.getPage()==1){
                    CarList.clear();
                    CarAdapter.notifyDataSetChanged();
                }

                // The page moves on only when rows come back, so an empty answer leaves the same
                // page to be asked for again.
                if (resp.getPageData() != null && resp.getPageData().size() > 0) {
                    CarList.addAll(resp.getPageData());
                    CarAdapter.notifyDataSetChanged();
                    pageObj.setPage(pageObj.getPage() + 1);
                }

                // With count "25" and 10 rows a page: page 1 brings 10, and since 10 < 25
                // load-more stays on and page becomes 2. Page 2 brings the total to 20. Page 3
                // adds 5, making 25 >= 25, so loadMoreEnd stops further load-more calls.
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
                // The page is not moved on, so the next load-more asks for the same page again.
                CarAdapter.loadMoreFail();

                // Error code "3" fails silently; any other failure shows its message.
                if (!TextUtils.equals(errorCode, "3")) {
                    showToast(message);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out, leaves the list as it is.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // A new vehicle and a return from the detail screen both reload from page 1, and
                // onSuccess then replaces the rows.
                case 16: //添加车辆
                    pageObj.setPage(1);
                    pageObj.setRows(10);
                    requestList();
                    break;
                case 32: //车辆详情
                    pageObj.setPage(1);
                    pageObj.setRows(10);
                    requestList();
                    break;
                default:
                    break;
            }
        }
    }
}
