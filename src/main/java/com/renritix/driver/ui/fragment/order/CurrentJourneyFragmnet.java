/*
 * Shows a paged list of trip orders, filtered by the status string passed in as the "type"
 * argument, and lets the driver act on each row. requestMessage loads the list: it reads the
 * shared page object, then replaces or appends rows in messages. Pull-to-refresh, load-more,
 * search, the journey-details result, a bus-bar event and every successful order action all lead
 * back to it. Row buttons open a confirm dialog (closeDialog) or a price dialog (showDialog),
 * which post accept, price, cancel or amount requests. Accepting takes two steps: the id is kept
 * in orderId, a bus is picked under request code 32, and onActivityResult then posts the
 * acceptance.
 */
package com.renritix.driver.ui.fragment.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritix.driver.R;
import com.renritix.driver.base.BaseFragment;
import com.renritix.driver.model.event.LoginOutEvent;
import com.renritix.driver.model.request.OrderCancelAmountParamObject;
import com.renritix.driver.model.request.OrderCancelAmountRequestObject;
import com.renritix.driver.model.request.OrdercancelParamObject;
import com.renritix.driver.model.request.OrdercancelRequestObject;
import com.renritix.driver.model.request.PaginationBaseObject;
import com.renritix.driver.model.request.ReceiptRequestObject;
import com.renritix.driver.model.request.ReceiptRequestParam;
import com.renritix.driver.model.request.SetPriceRequestObject;
import com.renritix.driver.model.request.SetPriceRequestParam;
import com.renritix.driver.model.request.TripOrderListRequestObject;
import com.renritix.driver.model.request.TripOrderListRequestParam;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.model.response.TripOrderListResponseObject;
import com.renritix.driver.ui.activity.home.BusManagementActivity;
import com.renritix.driver.ui.activity.order.JourneyInfoActivity;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;
import com.renritix.driver.view.XRefreshLayout;
import com.lordalor.base.dto.TBusManageBusResponse;
import com.lordalor.base.dto.TOrderDetListResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CurrentJourneyFragmnet extends BaseFragment {

    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.et_order)
    EditText et_order;
    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;
    @Bind(R.id.order_list)
    RecyclerView msgList;
    /**
     * Shared paging cursor sent with every list request. Fresh loads set it to page 1 with 10
     * rows, and requestMessage moves it forward after each response that has rows.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<TOrderDetListResponse> messages;
    private BaseQuickAdapter<TOrderDetListResponse, BaseViewHolder> mAdapter;
    /**
     * Status filter sent with each list request. "0" shows the search bar and accept button, "1"
     * shows the bottom action bar, and any other value shows neither.
     */
    private String type;
    /**
     * Id of the order whose accept dialog was confirmed. It is kept until the bus picker returns,
     * so that receipt can send it with the chosen bus.
     */
    private String orderId;
    /** The order id the list was last asked for ("" for all); load-more asks for its next page. */
    private String searchId = "";
    /**
     * Price dialog from the latest showDialog call; its cancel and confirm listeners dismiss
     * whichever dialog this field holds.
     */
    private Dialog payDialog;

    @Override
    protected void getExtraArguments(Bundle arguments) {
        // Without arguments, type is not assigned.
        if (arguments != null) {
            type = arguments.getString("type");
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_current_journey;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView reads type, so getExtraArguments must already have run.
        initView();
        messages = new ArrayList<>();
        // Binds one order row. The branches below choose labels and visibility from the order's
        // agreed price, deposit and status.
        mAdapter = new BaseQuickAdapter<TOrderDetListResponse, BaseViewHolder>(R.layout.adapter_current_journey, messages) {
            @Override
            protected void convert(BaseViewHolder helper, final TOrderDetListResponse item) {
                helper.setText(R.id.tv_title, StringUtils.avoidNull(item.getOrderTypeName()));
                helper.setText(R.id.tv_time, StringUtils.avoidNull(StringUtils.formatDateDD(item.getStartTime())));
                TextView tv_duration = helper.getView(R.id.tv_duration);
                if (item.getBusDays() == 0) {
                    tv_duration.setVisibility(View.GONE);
                } else {
                    tv_duration.setText("用车时长：" + item.getBusDays());
                    tv_duration.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_bus_type, "用车车型：" + StringUtils.avoidNull(item.getBusType()) + " " + item.getSeatNum() + "座");
                helper.setText(R.id.tv_order_id, "订单编号：" + item.getOrderId());
                helper.setText(R.id.tv_address, StringUtils.avoidNull(item.getStartAddr()) + ">>" + StringUtils.avoidNull(item.getEndAddr()));
                TextView tv_receipt = helper.getView(R.id.tv_receipt);
                RelativeLayout ll_bottom = helper.getView(R.id.ll_bottom);
                TextView tv_agree_price = helper.getView(R.id.tv_agree_price);
                TextView tv_pre_money = helper.getView(R.id.tv_pre_money);
                TextView tv_final_money = helper.getView(R.id.tv_final_money);
                TextView tv_phone = helper.getView(R.id.tv_phone);
                TextView tv_pay = helper.getView(R.id.tv_pay);
                TextView tv_cancel = helper.getView(R.id.tv_cancel);

                // Row views are recycled, so these three are made visible again first. Without
                // this, a view hidden for one order would stay hidden on the next order bound to
                // the same holder.
                tv_pay.setVisibility(View.VISIBLE);
                tv_pre_money.setVisibility(View.VISIBLE);
                tv_final_money.setVisibility(View.VISIBLE);

                if (type.equals("0")) {
                    tv_receipt.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.GONE);
                } else if (type.equals("1")) {
                    tv_receipt.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    tv_receipt.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                }

                // An agreed price that converts to zero means no price is set yet. For example,
                // with agreePrice "0" the deposit and final lines are hidden and the button label
                // asks to confirm an amount.
                if (StringUtils.ConversionDouble(item.getAgreePrice()) == 0) {
                    tv_pre_money.setVisibility(View.GONE);
                    tv_final_money.setVisibility(View.GONE);
                    tv_agree_price.setText("订单金额：未议价");
                    tv_pay.setText("确认金额");
                } else {
                    tv_agree_price.setText("订单金额：" + item.getAgreePrice());
                    // preStatus "0" counts as deposit paid: the pay button is hidden and the final
                    // line shows its own paid state. Otherwise the final line is blank, and the
                    // button (now labelled as a change) stays only when isUpdate is "0".
                    if (item.getPreStatus().equals("0")) {
                        tv_pre_money.setText("订金金额：" + item.getPreMoney() + "  已支付");
                        tv_pay.setVisibility(View.GONE);
                        if (item.getFinalStatus().equals("0")) {
                            tv_final_money.setText("尾款金额：" + item.getFinalMoney() + "  已支付");
                        } else {
                            tv_final_money.setText("尾款金额：" + item.getFinalMoney() + "  未支付");
                        }
                    } else {
                        tv_pre_money.setText("订金金额：" + item.getPreMoney() + "  未支付");
                        tv_final_money.setText("");
                        if (item.getIsUpdate().equals("0")) {
                            tv_pay.setText("修改金额");
                        } else {
                            tv_pay.setVisibility(View.GONE);
                        }
                    }
                }
                // Statuses "5" and "6" switch the cancel button to agreeing to a cancel; its click
                // handler below checks the same two values.
                if (StringUtils.avoidNull(item.getStatus()).equals("5") || StringUtils.avoidNull(item.getStatus()).equals("6")) {
                    tv_cancel.setText("同意取消");
                } else {
                    tv_cancel.setText("取消订单");
                }
                // Listeners are set again on each bind so they use the item now shown, not the one
                // the holder showed before.
                tv_receipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeDialog("" + item.getId(), "是否接单", 0);
                    }
                });

                tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCallDialog(StringUtils.avoidNull(item.getCustomerPhone()));
                    }
                });

                // Follows the label logic above. With no price, the dialog sends isUpdate "0".
                // With a price, it sends "1" only when isUpdate is "0"; otherwise the tap does
                // nothing.
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.ConversionDouble(item.getAgreePrice()) == 0) {
                            showDialog("" + item.getId(), "0", 0);
                        } else {
                            if (item.getIsUpdate().equals("0")) {
                                showDialog("" + item.getId(), "1", 0);
                            }
                        }
                    }
                });

                // Status "5" or "6" opens the amount dialog in mode 1, which posts
                // closeAmountRequest. Otherwise a confirm dialog posts closeRequest, with mode 2
                // when a price exists and the deposit is paid, else mode 1. Mode 2 only adds a
                // toast on success.
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.avoidNull(item.getStatus()).equals("5") || StringUtils.avoidNull(item.getStatus()).equals("6")) {
                            showDialog("" + item.getId(), "1", 1);
                        } else {
                            if (StringUtils.ConversionDouble(item.getAgreePrice()) == 0) {
                                closeDialog("" + item.getId(), "取消订单", 1);
                            } else {
                                if (item.getPreStatus().equals("0")) {
                                    closeDialog("" + item.getId(), "取消订单", 2);
                                } else {
                                    closeDialog("" + item.getId(), "取消订单", 1);
                                }
                            }
                        }
                    }
                });
            }
        };
        msgList.setLayoutManager(new LinearLayoutManager(getActivity()));
        msgList.setAdapter(mAdapter);
        // Load-more sends the last filter again. page already points at the next page, because the
        // previous success moved it forward.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMessage(searchId);
            }
        }, msgList);
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared before the request, so stale rows never sit beside the new
                // first page.
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage("");
            }
        });

        // Request code 16 makes onActivityResult reload the list when the details screen returns
        // OK.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is sent as a string, the form JourneyInfoActivity reads under "orderId".
                bundle.putString("orderId", "" + StringUtils.avoidLong(messages.get(position).getId()));
                bundle.putString("type", type);
                goForResult(JourneyInfoActivity.class, bundle, 16);
            }
        });
        // First load: page 1, 10 rows, no order filter.
        page.setPage(1);
        page.setRows(10);
        requestMessage("");
    }

    private void initView() {
        if (type.equals("0")) {
            ll_search.setVisibility(View.VISIBLE);
        } else {
            ll_search.setVisibility(View.GONE);
        }
    }

    /**
     * Search starts again at page 1 but does not clear the list here. onSuccess clears it because
     * the page is 1, so the old rows stay until the reply comes in.
     */
    @OnClick(R.id.tv_search)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                page.setPage(1);
                page.setRows(10);
                requestMessage(StringUtils.getEditString(et_order));
                break;
        }
    }

    /**
     * Posts one list request for the current page. The orderId parameter hides the field of the
     * same name, so the id kept for accepting is left unchanged.
     */
    private void requestMessage(String orderId) {
        searchId = orderId;
        TripOrderListRequestParam Param = new TripOrderListRequestParam();
        Param.setStatus(type);
        Param.setOrderId(orderId);
        TripOrderListRequestObject RequestObject = new TripOrderListRequestObject();
        RequestObject.setParam(Param);
        RequestObject.setPagination(page);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1034", new HttpTool.HttpCallBack<TripOrderListResponseObject>() {
            @Override
            public void onSuccess(TripOrderListResponseObject resp) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // Rows replace the list on page 1, even when none came back, and are appended
                // otherwise. The page advances only when rows came back.
                if (page.getPage() == 1) {
                    messages.clear();
                }
                if (resp.getPageData() != null && resp.getPageData().size() > 0) {
                    messages.addAll(resp.getPageData());
                    page.setPage(page.getPage() + 1);
                }
                mAdapter.notifyDataSetChanged();
                // count is the server's total. For example, with count 25 and 10 rows per page,
                // after two pages 20 < 25, so loading more stays open and page is 3; after the
                // third page of 5 rows, 25 >= 25 ends it.
                if (messages.size() >= StringUtils.StringConversionInt(resp.getCount())) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // The page does not move forward on failure, so a retry after loadMoreFail asks
                // for the same page again.
                mAdapter.loadMoreFail();
            }
        });
    }

    private void showCallDialog(final String phone) {
        final com.renritix.driver.view.Dialog dialog = new com.renritix.driver.view.Dialog(getActivity());
        dialog.setTitle("温馨提示");
        dialog.setMessage(phone);
        dialog.setConfirmText("呼叫");
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            // 16: back from the journey details, 32: a bus was picked for accepting the order
            switch (requestCode) {
                case 16:
                    messages.clear();
                    mAdapter.notifyDataSetChanged();
                    page.setPage(1);
                    page.setRows(10);
                    requestMessage("");
                    break;
                case 32:
                    // The bus picker returns its choice as a serializable extra under "data". Its
                    // id is sent along with the order id kept in the orderId field.
                    TBusManageBusResponse info = (TBusManageBusResponse) data.getSerializableExtra("data");
                    receipt("" + info.getId());
                    break;
            }
        }
    }

    @Subscribe
    public void loginEvent(LoginOutEvent event) {
        // receipt posts type 2 after accepting an order. Only the instance with type "1" reloads,
        // which brings the accepted order into that list.
        if (event.getType() == 2) {
            // The reload touches views and the adapter, so it is moved to the UI thread whatever
            // thread the event was posted on.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("1")) {
                        messages.clear();
                        mAdapter.notifyDataSetChanged();
                        page.setPage(1);
                        page.setRows(10);
                        requestMessage("");
                    }
                }
            });
        }
    }

    /**
     * The type parameter hides the field and picks the action on confirm: 0 sends SetPrice with
     * isUpdate, and any other value sends the amount to closeAmountRequest.
     */
    private void showDialog(final String id, final String isUpdate, final int type) {
        payDialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
        payDialog.setContentView(R.layout.dialog_input_set_price);
        payDialog.setCanceledOnTouchOutside(false);
        final ClearEditText priceEt = payDialog.findViewById(R.id.price_et);
        TextView forgetTv = payDialog.findViewById(R.id.forget_tv);
        TextView cancel_tv = payDialog.findViewById(R.id.cancel_tv);
        TextView sure_tv = payDialog.findViewById(R.id.sure_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });

        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = StringUtils.getEditString(priceEt);
                // Empty input shows a toast and leaves the dialog open. Otherwise the dialog
                // closes right after the request is sent, without waiting for the reply.
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入金额");
                } else {
                    if (type == 0) {
                        SetPrice(id, isUpdate, price);
                    } else {
                        closeAmountRequest(id, price);
                    }
                    payDialog.dismiss();
                }
            }
        });
        payDialog.show();
    }

    /**
     * Mode 0 is the accept flow: it keeps the id in orderId and opens the bus list for a result
     * under code 32, so the accept request goes out only after a bus is chosen. Modes 1 and 2 go
     * straight to closeRequest.
     */
    private void closeDialog(final String id, String Message, final int type) {
        final com.renritix.driver.view.Dialog dialog = new com.renritix.driver.view.Dialog(getActivity());
        dialog.setTitle("温馨提示");
        dialog.setMessage(Message);
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (type == 0) {
                    orderId = id;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("state", "0");
                    goForResult(BusManagementActivity.class, bundle, 32);
                } else {
                    closeRequest(id, type);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sends the order id kept by closeDialog together with the chosen bus id.
     */
    private void receipt(String busId) {
        ReceiptRequestParam Param = new ReceiptRequestParam();
        Param.setId(orderId);
        Param.setBusId(busId);
        ReceiptRequestObject RequestObject = new ReceiptRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1058", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // On success the list reloads from page 1. The event then lets the instance with
                // type "1" reload too.
                showToast("接单成功");
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage("");
                EventBus.getDefault().post(new LoginOutEvent(2));
            }

            @Override
            public void onError(String message, String errorCode) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(message);
            }
        });
    }

    /**
     * isUpdate is "0" when setting the first price and "1" when changing it, as chosen in the pay
     * button's listener.
     */
    private void SetPrice(String id, String isUpdate, String agreePrice) {
        SetPriceRequestParam Param = new SetPriceRequestParam();
        Param.setId(id);
        Param.setIsUpdate(isUpdate);
        Param.setAgreePrice(agreePrice);
        SetPriceRequestObject RequestObject = new SetPriceRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1035", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast("设置成功");
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage("");
            }

            @Override
            public void onError(String message, String errorCode) {
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(message);
            }
        });
    }

    /**
     * The type argument only decides whether a success toast is shown; the request itself is the
     * same for modes 1 and 2.
     */
    private void closeRequest(String id, final int type) {
        showLoading();
        OrdercancelParamObject Param = new OrdercancelParamObject();
        Param.setId(id);
        OrdercancelRequestObject RequestObject = new OrdercancelRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1036", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                hideLoading();
                if (type == 2) {
                    showToast("等待客户确认");
                }
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage("");
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(message);
            }
        });
    }

    /**
     * Sends the typed amount as preReturn for the order id given. On success the list reloads from
     * page 1.
     */
    private void closeAmountRequest(String id, String price) {
        showLoading();
        OrderCancelAmountParamObject Param = new OrderCancelAmountParamObject();
        Param.setOrderDetId(id);
        Param.setPreReturn(price);
        OrderCancelAmountRequestObject RequestObject = new OrderCancelAmountRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1037", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                hideLoading();
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage("");
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
            }
        });
    }
}
