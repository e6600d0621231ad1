/*
 * Tops up the user's balance through WeChat Pay or Alipay. The "type" extra is sent with every
 * order, and when it is "2" the amount is locked and filled from the cached or fetched PLEDGE_CASH
 * value. Tapping pay checks the amount, posts an order for the selected method and hands the
 * server's signed data to the matching SDK helper. Alipay reports back through a listener and
 * WeChat through an EventBus BaseResp event; both success paths call requestMemberInfo, which
 * refreshes the user and finishes with RESULT_OK. Order data kept in wxPay, wxPayTool and aliParam
 * lets a failed payment be retried without placing a new order.
 */
package com.renritix.driver.ui.activity.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.AppAlipayOrderRequestObject;
import com.renritix.driver.model.request.AppAlipayOrderRequestParam;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.request.WeixinOrderAddRequestObject;
import com.renritix.driver.model.request.WeixinOrderAddRequestParam;
import com.renritix.driver.model.response.AlipayResponseObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.WeixinOrderAddResponseObject;
import com.renritix.driver.model.response.WeixinOrderResponseParam;
import com.renritix.driver.utils.WXPayTool;
import com.renritix.driver.utils.alipay.AliPayTool;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.Dialog;
import com.lordalor.base.dto.SysInforValueResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity {
    /**
     * Values for payType; they only pick a branch in payOrder and are not sent to the server.
     */
    private static final int WECHAT_PAY = 0;
    private static final int PAY_ALI = 1;
    private String orderId;
    /**
     * Alipay stays selected until the radio group reports a change, so a pay tap before any
     * selection goes through Alipay.
     */
    private int payType = PAY_ALI;
    private WXPayTool.WXPay wxPay;
    private String aliParam;
    private WXPayTool wxPayTool;
    /**
     * Value of the "type" extra; compared with "2" in initView and copied into both order
     * requests.
     */
    private String type;
    @Bind(R.id.tv_money)
    EditText moneyEv;
    @Bind(R.id.tv_pay)
    TextView payTv;
    @Bind(R.id.pay_type_rg)
    RadioGroup payTypeRg;
    /**
     * Types list for the dictionary request; requestDataIndex appends to it, so each call adds
     * another PLEDGE_CASH entry.
     */
    List<String> requestType = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        type = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViewsAndEvents() {
        // The WeChat pay result arrives on EventBus while this screen is open.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destruction stops EventBus from delivering pay results to a
        // finished screen and from keeping a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        // For type "2" the amount can't be typed: the field is disabled, unfocusable and has no
        // key listener, and its value comes from PLEDGE_CASH.
        if (type.equals("2")) {
            moneyEv.setEnabled(false);
            moneyEv.setFocusable(false);
            moneyEv.setKeyListener(null);

            // An empty or missing cached PLEDGE_CASH triggers a fetch; otherwise the cached value
            // fills the field at once.
            if (StringUtils.avoidNull(App.getDataIndex().get("PLEDGE_CASH")).equals("")) {
                requestDataIndex();
            } else {
                moneyEv.setText(StringUtils.avoidNull(App.getDataIndex().get("PLEDGE_CASH")));
            }
        }

        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked ID leaves payType unchanged.
                switch (checkedId) {
                    case R.id.pay_wecha_rb:
                        payType = WECHAT_PAY;
                        break;
                    case R.id.pay_ali_rb:
                        payType = PAY_ALI;
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_pay})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // Rejects an empty amount first, then any amount that converts to zero or less, so
                // for example "0.00" gets the second toast and never reaches request.
                if (StringUtils.getEditString(moneyEv).equals("")) {
                    showToast("请输入充值金额");
                } else if (StringUtils.StringConversionDouble(StringUtils.getEditString(moneyEv)) <= 0) {
                    showToast("充值金额不能少于0");
                } else {
                    request();
                }
                break;
            default:
                break;
        }
    }

    private void request() {
        // Whichever order callback answers hides the loading indicator; request always passes an
        // empty order id.
        showLoading();
        payOrder("");
    }

    private void payOrder(String orderId) {
        switch (payType) {
            case WECHAT_PAY:
                // Only the WeChat branch keeps the order id in the field.
                this.orderId = orderId;
                WeixinOrderAddRequestParam weixinOrderAddRequestParam = new WeixinOrderAddRequestParam();
                weixinOrderAddRequestParam.setId(orderId);
                weixinOrderAddRequestParam.setTotalAmount(StringUtils.getEditString(moneyEv));
                weixinOrderAddRequestParam.setType(type);
                WeixinOrderAddRequestObject weixinOrderAddRequestObject = new WeixinOrderAddRequestObject();
                weixinOrderAddRequestObject.setParam(weixinOrderAddRequestParam);
                httpTool.post(weixinOrderAddRequestObject, "http://api.example/yybus/1022", new HttpTool.HttpCallBack<WeixinOrderAddResponseObject>() {
                    @Override
                    public void onSuccess(WeixinOrderAddResponseObject o) {
                        hideLoading();
                        WeixinOrderResponseParam weiXin = o.getData();
                        // The response fields are copied into a WXPay with the package value fixed
                        // to "Sign=WXPay"; wxPay and wxPayTool are kept so the failure dialog in
                        // onWeChatPayResultEvent can resend the same request.
                        wxPay = new WXPayTool.WXPay();
                        wxPay.setNonceStr(weiXin.getNoncestr());
                        wxPay.setPrepayId(weiXin.getPrepayid());
                        wxPay.setSign(weiXin.getSign());
                        wxPay.setAppId(weiXin.getAppid());
                        wxPay.setPartnerId(weiXin.getPartnerid());
                        wxPay.setTimeStamp(weiXin.getTimestamp());
                        wxPay.setPackageStr("Sign=WXPay");
                        wxPayTool = new WXPayTool(RechargeActivity.this, weiXin.getAppid());
                        wxPayTool.payRequest(wxPay);
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        hideLoading();
                    }
                });
                break;
            case PAY_ALI:
                AppAlipayOrderRequestParam Param = new AppAlipayOrderRequestParam();
                Param.setId(orderId);
                Param.setTotalAmount(StringUtils.getEditString(moneyEv));
                Param.setType(type);
                AppAlipayOrderRequestObject RequestObject = new AppAlipayOrderRequestObject();
                RequestObject.setParam(Param);
                httpTool.post(RequestObject, "http://api.example/yybus/1024", new HttpTool.HttpCallBack<AlipayResponseObject>() {
                    @Override
                    public void onSuccess(AlipayResponseObject o) {
                        hideLoading();
                        // The parameter string is stored in the field because both aliPay and its
                        // retry dialog read it from there.
                        aliParam = o.getData().getParamStr();
                        aliPay();
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        hideLoading();
                    }
                });
                break;
        }
    }

    /**
     * Starts an Alipay payment with aliParam. On success the user is refreshed; on failure a
     * dialog offers to run aliPay again with the same string, building a new AliPayTool each time
     * and requesting no new order.
     */
    private void aliPay() {
        AliPayTool aliPayTool = new AliPayTool(this);
        aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
            @Override
            public void onPaySuccess() {
                requestMemberInfo();
            }

            @Override
            public void onPayError(String resultInfo) {
                final Dialog retryDialog = new Dialog(RechargeActivity.this);
                retryDialog.setTitle(getResources().getString(R.string.warmPrompt));
                retryDialog.setMessage(getResources().getString(R.string.payAgain));
                retryDialog.setConfirmText(getResources().getString(R.string.sure));
                retryDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        aliPay();
                        retryDialog.dismiss();
                    }
                });
                retryDialog.show();
            }
        });
        aliPayTool.pay(aliParam);
    }

    /**
     * Receives every BaseResp posted on EventBus while this screen is registered, but acts only on
     * pay responses; other types are ignored.
     */
    @Subscribe
    public void onWeChatPayResultEvent(final BaseResp baseResp) {
        // 5: WeChat pay response
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                requestMemberInfo();
            } else {
                final Dialog retryDialog = new Dialog(RechargeActivity.this);
                retryDialog.setTitle(getResources().getString(R.string.warmPrompt));
                retryDialog.setMessage(getResources().getString(R.string.payAgain));
                retryDialog.setConfirmText(getResources().getString(R.string.sure));
                retryDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry resends the stored wxPay through the stored tool, both set by the
                        // last successful WeChat order response, so this path relies on that
                        // response having arrived.
                        wxPayTool.payRequest(wxPay);
                        retryDialog.dismiss();
                    }
                });
                retryDialog.show();
            }
        }
    }

    /**
     * Reloads the user by the current user ID after a successful payment. On success the new user
     * is saved through SaveUserTool and set on App before the screen closes with RESULT_OK and a
     * "success" extra.
     */
    private void requestMemberInfo() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();

        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/yybus/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject resp) {
                SaveUserTool.saveObject(resp.getData());
                App.setUser(resp.getData());
                showToast(getString(R.string.Recharge_success));
                Intent intent = new Intent();
                intent.putExtra("success", "success");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                // The payment went through: say why the refresh failed and close with the result.
                showToast(message);
                setResult(Activity.RESULT_OK, new Intent().putExtra("success", "success"));
                finish();
            }
        });
    }

    /**
     * Asks the dictionary endpoint for PLEDGE_CASH and writes each matching non-empty value into
     * the amount field, so the last match wins. A null data list leaves the field as it was, the
     * result is not stored back into App.getDataIndex, and errors only show a toast.
     */
    private void requestDataIndex() {
        requestType.add("PLEDGE_CASH");
        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setTypes(requestType);
        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(appDicInfoParam);
        httpTool.post(requestObject, "http://api.example/yybus/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                List<SysInforValueResponse> dataList = resp.getData();
                if (dataList != null) {
                    for (SysInforValueResponse app : dataList) {
                        if (app.getType().equals("PLEDGE_CASH") && !StringUtils.isEmpty(app.getValue())) {
                            moneyEv.setText(app.getValue());
                        }
                    }
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                showToast(message);
            }
        });

    }
}
