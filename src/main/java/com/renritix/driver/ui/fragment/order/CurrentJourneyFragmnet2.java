/*
 * Shows a paged list of trip orders filtered by a status code from the fragment arguments. From
 * each row the driver can take the order, set or change its price, call the customer, or cancel
 * it. Each action goes through a confirm or price dialog and then one HTTP post. Each post that
 * succeeds resets the shared page object to page 1 with 10 rows and calls requestMessage, whose
 * callback rebuilds the messages list that the adapter renders. Taking an order spans two screens:
 * the chosen id waits in orderId while a bus is picked elsewhere, and the result handler sends
 * both.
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

public class CurrentJourneyFragmnet2 extends BaseFragment {
    /**
     * These four fields are filled by the generated binder. They are null before binding and after
     * unbind.
     */
    @Bind(R.id.refresh_lyt)
    XRefreshLayout refreshLyt;
    @Bind(R.id.order_list)
    RecyclerView msgList;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.et_order)
    EditText et_order;
    /**
     * Status code from the "type" argument. "0" shows the take-order button and the search bar,
     * "1" shows the price, phone and cancel bar, and any other value shows neither. It is also
     * sent as the status filter on every list request. It must be set before the views are built,
     * because initView and convert call equals on it.
     */
    private String type;
    private BaseQuickAdapter<TOrderDetListResponse, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to the adapter. Every reload clears or appends to this same list and
     * then calls notifyDataSetChanged, so the reference is never replaced.
     */
    private List<TOrderDetListResponse> messages;
    /**
     * Paging state shared by all list requests. page holds the next page to ask for and moves
     * forward only after a non-empty response; rows stays at 10.
     */
    private PaginationBaseObject page = new PaginationBaseObject();
    /**
     * Id of the order chosen with take-order. It is kept while the bus picker (request 32) is
     * open, and receipt reads it when the picker returns.
     */
    private String orderId;
    /** The order id the list was last asked for ("" for all); load-more asks for its next page. */
    private String searchId = "";
    /**
     * Price-entry dialog. It is built on the first showDialog call and reused for every later
     * order.
     */
    private Dialog payDialog;

    @Override
    protected void getExtraArguments(Bundle arguments) {
        // With no arguments, type stays null.
        if (arguments != null) {
            type = arguments.getString("type");
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_current_journey;
    }

    @Override
    protected void initViewsAndEvents() {
        // initView must run before the adapter and the first load, since it reads type to decide
        // whether the search bar shows.
        initView();
        messages = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<TOrderDetListResponse, BaseViewHolder>(R.layout.adapter_current_journey, messages) {
            @Override
            protected void convert(BaseViewHolder helper, final TOrderDetListResponse item) {
                helper.setText(R.id.tv_title, StringUtils.avoidNull(item.getOrderTypeName()));
                helper.setText(R.id.tv_time, StringUtils.avoidNull(StringUtils.formatDateDD(item.getStartTime())));
                TextView tv_duration = helper.getView(R.id.tv_duration);
                // A zero bus-day count hides the duration line instead of showing zero.
                if (item.getBusDays() == 0) {
                    tv_duration.setVisibility(View.GONE);
                } else {
                    tv_duration.setText("用车时长：" + item.getBusDays());
                    tv_duration.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_bus_type, StringUtils.avoidNull(item.getBusType()));
                helper.setText(R.id.tv_order_id, "订单编号：" + item.getOrderId());
                //起点到终点的地址
                helper.setText(R.id.tv_address, StringUtils.avoidNull(item.getStartAddr()) + ">>" + StringUtils.avoidNull(item.getEndAddr()));
                TextView tv_receipt = helper.getView(R.id.tv_receipt);
                RelativeLayout ll_bottom = helper.getView(R.id.ll_bottom);
                TextView tv_agree_price = helper.getView(R.id.tv_agree_price);
                TextView tv_pre_money = helper.getView(R.id.tv_pre_money);
                TextView tv_final_money = helper.getView(R.id.tv_final_money);
                TextView tv_phone = helper.getView(R.id.tv_phone);
                TextView tv_pay = helper.getView(R.id.tv_pay);
                TextView tv_cancel = helper.getView(R.id.tv_cancel);
                tv_pre_money.setText("");
                tv_final_money.setText("");
                tv_pay.setVisibility(View.VISIBLE);
                // The status code decides which action area the row shows. The take-order button
                // and the bottom bar are never visible together.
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
                // A zero agreed price means the order is not priced yet. Otherwise preStatus "0"
                // marks the deposit as paid: the pay button hides and the final-payment state is
                // shown. Any other preStatus leaves the pay button visible, labelled by isUpdate.
                if (StringUtils.ConversionDouble(item.getAgreePrice()) == 0) {
                    tv_agree_price.setText("订单金额：未议价");
                } else {
                    tv_agree_price.setText("订单金额：" + item.getAgreePrice());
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
                        if (item.getIsUpdate().equals("0")) {
                            tv_pay.setText("确认金额");
                        } else {
                            tv_pay.setText("修改金额");
                        }
                    }
                }
                // Status "5" changes the cancel button's label. The cancel click tests the same
                // status to choose a different flow.
                if (StringUtils.avoidNull(item.getStatus()).equals("5")) {
                    tv_cancel.setText("同意取消");
                } else {
                    tv_cancel.setText("取消订单");
                }
                // Listeners are set again on every bind and capture this row's item, so a recycled
                // row acts on the order it shows now.
                tv_receipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeDialog("" + item.getId(), "是否接单", 0);
                    }
                });
                tv_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCallDialog(StringUtils.avoidNull(item.getCustomerPhone()));
                    }
                });
                // The price dialog opens with type 0, so its submit goes to SetPrice, and the
                // row's isUpdate flag is passed through as "0" or "1".
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getIsUpdate().equals("0")) {
                            showDialog("" + item.getId(), "0", 0);
                        } else {
                            showDialog("" + item.getId(), "1", 0);
                        }
                    }
                });
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel routing works like this. Status "5" opens the price dialog with
                        // type 1, which sends the entered amount to closeAmountRequest. Otherwise
                        // an unpriced order or an unpaid deposit confirms with type 1. A paid
                        // deposit confirms with type 2, the only case where closeRequest shows a
                        // toast on success.
                        if (StringUtils.avoidNull(item.getStatus()).equals("5")) {
                            showDialog("" + item.getId(), "1", 1);
                        } else {
                            //金额为0的情况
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
        // Load-more repeats the last search id, so later pages keep the same filter.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMessage(searchId);
            }
        }, msgList);
        refreshLyt.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the list right away, restarts at page 1 and sends an
                // empty id, which drops any search filter.
                messages.clear();
                mAdapter.notifyDataSetChanged();
                page.setPage(1);
                page.setRows(10);
                requestMessage("");
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Request code 16 is matched in onActivityResult. A RESULT_OK from the detail
                // screen reloads the list.
                bundle.putString("orderId", "" + StringUtils.avoidLong(messages.get(position).getId()));
                bundle.putString("type", type);
                goForResult(JourneyInfoActivity.class, bundle, 16);
            }
        });
        // First load: page 1 of all orders with this status.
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

    @OnClick({R.id.tv_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Search restarts at page 1 without clearing the rows. The old rows stay on screen
                // until the response comes back, because page 1 responses clear the list.
                page.setPage(1);
                page.setRows(10);
                requestMessage(StringUtils.getEditString(et_order));
                break;
            default:
                break;
        }
    }

    /**
     * 获取行程订单列表
     */
    private void requestMessage(String orderId) {
        // searchId is stored before sending, so a later load-more asks for the next page of this
        // same filter.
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
                // The refresh spinner is stopped on both success and error, whichever action
                // started the request.
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                // A page-1 response replaces the list; later pages are appended.
                if (page.getPage() == 1) {
                    messages.clear();
                }
                // An empty or missing page leaves page where it is, so the next load-more asks for
                // the same page again.
                if (null != resp.getPageData() && resp.getPageData().size() > 0) {
                    messages.addAll(resp.getPageData());
                    page.setPage(page.getPage() + 1);
                }
                mAdapter.notifyDataSetChanged();
                // count is the server total. For example, with count 23, pages 1 and 2 give 20
                // rows and load-more stays open; page 3 adds 3 rows, making 23 ≥ 23, and
                // loadMoreEnd stops further requests.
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
                // Marking load-more as failed lets the list footer offer a retry instead of
                // staying in the loading state.
                mAdapter.loadMoreFail();
            }
        });
    }

    private void showCallDialog(final String phone) {
        final com.renritix.driver.view.Dialog tipDialog = new com.renritix.driver.view.Dialog(getActivity());
        tipDialog.setTitle("温馨提示");
        tipDialog.setMessage(phone);
        tipDialog.setConfirmText("呼叫");
        tipDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL only opens the dialer with the number filled in. The driver still
                // has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent); //这里面是你点击确定之后的逻辑
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both handled results require RESULT_OK. A cancelled detail screen or bus picker leaves
        // the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    messages.clear();
                    mAdapter.notifyDataSetChanged();
                    page.setPage(1);
                    page.setRows(10);
                    requestMessage("");
                    break;
                case 32:
                    // The bus picker returns the chosen bus as the serializable "data" extra. Its
                    // id is sent with the order id saved in orderId.
                    TBusManageBusResponse info = (TBusManageBusResponse) data.getSerializableExtra("data");
                    receipt("" + info.getId());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The int type parameter, not the status field, picks the request: 0 sends SetPrice, any other
     * value sends closeAmountRequest. The order id and isUpdate are captured by a confirm listener
     * that is set again on each call.
     */
    private void showDialog(final String id, final String isUpdate, final int type) {
        if (payDialog == null) {
            payDialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
            payDialog.setContentView(R.layout.dialog_input_set_price);
            // Touching outside does not close the dialog. Only cancel or a non-empty submit
            // dismisses it.
            payDialog.setCanceledOnTouchOutside(false);

            TextView forgetTv = payDialog.findViewById(R.id.forget_tv);
            TextView cancelTv = payDialog.findViewById(R.id.cancel_tv);

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                }
            });
        }

        // 每次打开都重新绑定，确保提交的是当前订单
        final ClearEditText priceEt = payDialog.findViewById(R.id.price_et);
        final TextView confirmTv = payDialog.findViewById(R.id.sure_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String price = StringUtils.getEditString(priceEt);
                // Empty input shows a toast and keeps the dialog open. Nothing is sent.
                if (TextUtils.isEmpty(price)) {
                    showToast("请输入金额");
                } else {
                    if (type == 0) {
                        SetPrice(id, isUpdate, price);
                    } else {
                        closeAmountRequest(id, price);
                    }
                    // The dialog is dismissed as soon as the request is sent, before any reply, so
                    // a failure shows only as a toast.
                    payDialog.dismiss();
                }
            }
        });
        payDialog.show();
    }

    /**
     * Confirmation step for take-order (type 0) and plain cancel (types 1 and 2). Take-order posts
     * nothing here; it saves the id and opens the bus picker, and the request is finished in
     * onActivityResult.
     */
    private void closeDialog(final String id, String Message, final int type) {
        final com.renritix.driver.view.Dialog tipDialog = new com.renritix.driver.view.Dialog(getActivity());
        tipDialog.setTitle("温馨提示");
        tipDialog.setMessage(Message);
        tipDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 0) {
                    orderId = id;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putString("state", "0");
                    goForResult(BusManagementActivity.class, bundle, 32);
                } else {
                    closeRequest(id, type);
                }
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * The order id comes from the orderId field set in closeDialog, not from a parameter. Only the
     * bus id arrives from the picker result.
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
               showToast("接单成功");
               messages.clear();
               mAdapter.notifyDataSetChanged();
               page.setPage(1);
               page.setRows(10);
               requestMessage("");
               // Event type 2 makes loginEvent reload in any registered instance whose type is
               // "2". This instance shows the take-order button only when its type is "0", so its
               // own handler skips the reload.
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
     * Sends the new agreed price with the row's isUpdate flag. On success the list reloads from
     * page 1, so the row shows the server's new money state.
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

    private void closeRequest(String id, final int type) {
        // A loading indicator covers the cancel request; it is hidden on both success and error.
        showLoading();
        OrdercancelParamObject Param = new OrdercancelParamObject();
        Param.setId(id);
        OrdercancelRequestObject RequestObject = new OrdercancelRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://bus-api.example/yybus/1036", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                hideLoading();
                // Only type 2, the paid-deposit cancel, gets a toast on success. Type 1 just
                // reloads the list.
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
     * Used only for orders in status "5". The amount typed in the price dialog is sent as the
     * refund amount, with the order id as the order-detail id.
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
                if (refreshLyt.isRefreshing()) {
                    refreshLyt.setRefreshing(false);
                }
                showToast(message);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * This handler only receives events while the fragment is registered with the event bus.
     */
    @Subscribe
    public void loginEvent(LoginOutEvent event) {
        if (event.getType() == 2) {
            // The default subscription runs on the thread that posted the event, so the list and
            // adapter updates are moved to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("2")) {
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
}
