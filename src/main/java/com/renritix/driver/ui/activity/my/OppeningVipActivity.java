/*
 * Lets the user buy a VIP plan. requestVIP loads the plans into a three-column grid, and a tap
 * marks exactly one plan with state 1. The radio group sets payType, and the sure button runs
 * request, which reads the chosen plan's vipId into orderId and hands it to the Alipay, WeChat or
 * balance branch. Alipay and balance success reload the user data and finish. The WeChat result
 * arrives through the EventBus subscriber and finishes with RESULT_OK. The fields orderId, wxPay
 * and wxPayTool carry state from one step to the next and into the retry dialogs.
 */
package com.renritix.driver.ui.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.AppAlipayOrderRequestObject;
import com.renritix.driver.model.request.AppAlipayOrderRequestParam;
import com.renritix.driver.model.request.BalancePayRequestObject;
import com.renritix.driver.model.request.BalancePayRequestParam;
import com.renritix.driver.model.request.RequestBaseObject;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.request.WeixinOrderAddRequestObject;
import com.renritix.driver.model.request.WeixinOrderAddRequestParam;
import com.renritix.driver.model.response.AlipayResponseObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.VipInfoListResponseObject;
import com.renritix.driver.model.response.VipInfoListResponseParam;
import com.renritix.driver.model.response.WeixinOrderAddResponseObject;
import com.renritix.driver.model.response.WeixinOrderResponseParam;
import com.renritix.driver.utils.WXPayTool;
import com.renritix.driver.utils.alipay.AliPayTool;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 开通会员/VIP
 */

public class OppeningVipActivity extends BaseActivity {

    @Bind(R.id.pay_type_rg)RadioGroup payTypeRg;
    @Bind(R.id.sure_tv)TextView sureTv;
    @Bind(R.id.hd_recycle)RecyclerView hdRecycle;

    private BaseQuickAdapter<VipInfoListResponseParam, BaseViewHolder> mAdapter;
    /**
     * Starts at 0, which equals PAY_ALI, so the Alipay branch runs if the user never touches the
     * radio group. payOrder has cases only for 0, 1 and 3, and any other value does nothing.
     */
    private int payType = 0;
    private static final int PAY_ALI = 0;
    private static final int WECHAT_PAY = 1;
    private static final int PAY_BALANCE = 3;
    /**
     * Built the first time showDialog runs and reused after that, together with the listeners
     * attached then.
     */
    private Dialog payDialog;
    /**
     * This same list instance is handed to the adapter. Items are changed and appended in place
     * and then notifyDataSetChanged is called, so the field must not be replaced with a new list.
     */
    private List<VipInfoListResponseParam> configs;
    /**
     * Set by request from the selected plan. aliPay and validatePwd take no argument and read this
     * field, while the WeChat branch uses payOrder's parameter, which holds the same value.
     */
    private String orderId;
    private String aliParam;
    /**
     * Kept in fields so the WeChat retry dialog can send the same payment request again without a
     * new server call.
     */
    private WXPayTool.WXPay wxPay;
    private WXPayTool wxPayTool;
    private int payWeChat = 0; //1.等待微信支付完成


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_oppening_vip;
    }

    @Override
    protected void initViewsAndEvents() {
        // The WeChat pay result arrives on EventBus while this screen is open.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from holding this destroyed activity
        // and delivering later pay results to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView(){
        //支付方式选择
        payTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves payType at its previous value.
                switch (checkedId){
                    case R.id.pay_ali_rb://支付宝
                        payType = PAY_ALI;
                        break;
                    case R.id.pay_wecha_rb://微信
                        payType = WECHAT_PAY;
                        break;
                    case R.id.pay_balance_rb://余额
                        payType = PAY_BALANCE;
                        break;
                }
            }
        });
        initList();
        // initList must run first because requestVIP's callback appends to configs and notifies
        // mAdapter, and both are created there.
        requestVIP();
    }

    /**
     *  配置列表
     */
    private void initList(){
        hdRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        configs = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<VipInfoListResponseParam, BaseViewHolder>(R.layout.item_money_config, configs) {
            @Override
            protected void convert(BaseViewHolder helper, VipInfoListResponseParam item) {
                helper.setText(R.id.money_tv, "￥ " + item.getPrice());
                helper.setText(R.id.time_tv, item.getDays()+"天");
                ImageView iv_state = helper.getView(R.id.iv_state);
                // State 0 hides the selection mark. Any other value shows it, and the item click
                // handler sets exactly 1 on the chosen plan.
                if (item.getState() == 0){
                    iv_state.setVisibility(View.GONE);
                }else {
                    iv_state.setVisibility(View.VISIBLE);
                }
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Runs only when the tapped plan is not yet selected. It then selects that plan
                // and clears all others, keeping at most one selected. For example, states [0,1,0]
                // and a tap at 0 give [1,0,0]. Tapping the selected plan again changes nothing, so
                // a selection cannot be cleared.
                if (configs.get(position).getState() == 0){
                    for (int i = 0 ; i < configs.size(); i++ ){
                        if (position == i){
                            configs.get(i).setState(1);
                        }else {
                            configs.get(i).setState(0);
                        }
                    }
                }
                // Refreshes the whole grid even when the tap changed nothing.
                mAdapter.notifyDataSetChanged();
            }
        });
        hdRecycle.setAdapter(mAdapter);
    }
    //=============================================网络请求====================================================
    @OnClick(R.id.sure_tv)
     void OnClick(View view){
        switch (view.getId()){
            case R.id.sure_tv:
                request();
                break;
        }
    }
    private void request(){
        boolean flag = true;
        // The whole list is scanned. If no plan has state 1, including when the list is empty,
        // flag stays true and only the toast appears. If several had state 1, the last one would
        // set orderId.
        for (int i = 0; i < configs.size(); i++){
            if (configs.get(i).getState() == 1){
                flag = false;
                orderId = configs.get(i).getVipId();
            }
        }
         if (flag){
            showToast("请选择购买类型");
        }else {
            payOrder(orderId);
        }
    }

    /**
     * 支付调用
     * @param orderId 订单Id
     */
    private void payOrder(String orderId){
        switch (payType){
            case PAY_ALI: //支付宝
                // Cleared before the new request. aliPay fills it from the server response before
                // launching Alipay.
                aliParam = "";
                aliPay();
                break;
            case WECHAT_PAY:
                showLoading();
                WeixinOrderAddRequestParam weixinOrderAddRequestParam = new WeixinOrderAddRequestParam();
                weixinOrderAddRequestParam.setId(orderId);
                weixinOrderAddRequestParam.setType("4");  // 4 开通会员
                WeixinOrderAddRequestObject weixinOrderAddRequestObject = new WeixinOrderAddRequestObject();
                weixinOrderAddRequestObject.setParam(weixinOrderAddRequestParam);
                httpTool.post(weixinOrderAddRequestObject, "http://api.example/app/1022", new HttpTool.HttpCallBack<WeixinOrderAddResponseObject>() {
                    @Override
                    public void onSuccess(WeixinOrderAddResponseObject o) {
                        hideLoading();
                        WeixinOrderResponseParam weiXin = o.getData();
                        // Marks that a WeChat payment has been handed off. The outcome comes later
                        // through onWeChatPayResultEvent, not through this callback.
                        payWeChat = 1;
                        wxPay = new WXPayTool.WXPay();
                        wxPay.setNonceStr(weiXin.getNoncestr());
                        wxPay.setPrepayId(weiXin.getPrepayid());
                        wxPay.setSign(weiXin.getSign());
                        wxPay.setAppId(weiXin.getAppid());
                        wxPay.setPartnerId(weiXin.getPartnerid());
                        wxPay.setTimeStamp(weiXin.getTimestamp());
                        // Fixed package value that the WeChat app-pay request uses. The other
                        // fields all come from the server's signed order data.
                        wxPay.setPackageStr("Sign=WXPay");
                        // A new tool is built for each order using the appId returned by the
                        // server. The same instance and wxPay are reused by the retry dialog.
                        wxPayTool = new WXPayTool(OppeningVipActivity.this, weiXin.getAppid());
                        wxPayTool.payRequest(wxPay);
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        // A failed order request only removes the loading indicator and shows the
                        // user no message.
                        hideLoading();
                    }
                });
                break;
            case PAY_BALANCE:
                // The balance path contacts the server only after a password is entered in the
                // dialog.
                showDialog();
                break;
        }
    }
    /**
     *  支付宝支付
     */
    private void aliPay(){
        // Depends on orderId having been set by request. A retry calls this again, so the server
        // returns a new parameter string for each attempt.
        showLoading();
        AppAlipayOrderRequestParam Param = new AppAlipayOrderRequestParam();
        Param.setId(orderId);
        Param.setType("4");  // 4 开通会员
        AppAlipayOrderRequestObject RequestObject = new AppAlipayOrderRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/app/1024", new HttpTool.HttpCallBack<AlipayResponseObject>() {
            @Override
            public void onSuccess(AlipayResponseObject o) {
                hideLoading();
                aliParam = o.getData().getParamStr();
                AliPayTool aliPayTool = new AliPayTool(OppeningVipActivity.this);
                aliPayTool.setOnAliPayResultListener(new AliPayTool.OnAliPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        // Success goes through requestMemberInfo, which saves the refreshed user
                        // and closes the screen.
                        requestMemberInfo();
                    }

                    @Override
                    public void onPayError(String resultInfo) {
                        //提示支付调用失败
                        final com.renritix.driver.view.Dialog retryDialog = new com.renritix.driver.view.Dialog(OppeningVipActivity.this);
                        retryDialog.setTitle(getResources().getString(R.string.warmPrompt));
                        retryDialog.setMessage(getResources().getString(R.string.payAgain));
                        retryDialog.setConfirmText(getResources().getString(R.string.sure));
                        retryDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying starts the whole Alipay flow again, from a new server
                                // request to a new Alipay launch, and then closes this prompt.
                                aliPay();
                                retryDialog.dismiss();
                            }
                        });
                        retryDialog.show();
                    }
                });
                aliPayTool.pay(aliParam);
            }
            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
            }
        });
    }
    private void showDialog() {
        if(payDialog == null){
            payDialog = new Dialog(this,R.style.NoTitleDialogStyle);
            payDialog.setContentView(R.layout.dialog_input_pay_pwd);
            // Touching outside does not close the dialog, so the user must use the close or cancel
            // control.
            payDialog.setCanceledOnTouchOutside(false);
            ImageButton closeImg = payDialog.findViewById(R.id.close_img);
            final ClearEditText pwdEt = payDialog.findViewById(R.id.pwd_et);
            TextView forgetTv = payDialog.findViewById(R.id.forget_tv);
            TextView cancel_tv = payDialog.findViewById(R.id.cancel_tv);
            TextView sure_tv = payDialog.findViewById(R.id.sure_tv);
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                }
            });
            forgetTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                    // Closes the dialog before opening SettingPayPasswordActivity.
                    go(SettingPayPasswordActivity.class);
                }
            });
            cancel_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payDialog.dismiss();
                }
            });
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pwd = StringUtils.getEditString(pwdEt);
                    // An empty password keeps the dialog open and shows a toast. Otherwise the
                    // request is sent and the dialog closes at once without waiting for the
                    // result.
                    if (TextUtils.isEmpty(pwd)){
                        showToast(getResources().getString(R.string.inputPayPassword));
                    }else {
                        validatePwd(pwd);//验证密码
                        payDialog.dismiss();
                    }
                }
            });
        }
        payDialog.show();
    }

    /**
     * 验证密码
     */
    private void validatePwd(String pwd){
        BalancePayRequestParam Param = new BalancePayRequestParam();
        Param.setId(orderId);
        Param.setType("4"); //开通会员
        Param.setTotalAmount("1");
        Param.setPayPwd(pwd);
        BalancePayRequestObject RequestObject = new BalancePayRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/app/1025", new HttpTool.HttpCallBack<AlipayResponseObject>() {
            @Override
            public void onSuccess(AlipayResponseObject o) {
                hideLoading();
                    // Balance payment succeeded, so the user data is refreshed, which then
                    // finishes the screen.
                    requestMemberInfo();
            }
            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // The server's error message is shown. To try again, the user taps sure_tv, which
                // reopens the same dialog.
                showToast(message);
            }
        });
    }

    /**
     * 请求用户信息
     */
    private void requestMemberInfo(){
        showLoading();
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        // avoidNull guards the user id before it is sent.
        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/app/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject resp) {
                // Saves the new user data, then sets it in App so other screens read it. After
                // that the screen finishes without calling setResult, unlike the WeChat success
                // path.
                SaveUserTool.saveObject(resp.getData());
                App.setUser(resp.getData());
                finish();
            }
            @Override
            public void onError(String message, String errorCode) {
                showToast(message);
            }
        });
    }

    /**
     * “会员APP配置接口”
     */
    private void requestVIP(){
        showLoading();
        httpTool.post(new RequestBaseObject(), "http://api.example/app/1038", new HttpTool.HttpCallBack<VipInfoListResponseObject>() {
            @Override
            public void onSuccess(VipInfoListResponseObject resp) {
                hideLoading();
                // A null or empty response leaves the grid empty. Data is appended rather than
                // replacing the list, so this request is expected only once per screen.
                if (resp.getData() != null && resp.getData().size() > 0){
                    configs.addAll(resp.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // The adapter is told the load failed, and the grid stays as it was.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 支付回调
     */
    @Subscribe
    public void onWeChatPayResultEvent(BaseResp baseResp) {
        // Only WeChat pay responses are handled here, and other response types posted on the bus
        // are ignored.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {// 微信支付结果
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {//成功
                Intent intent = new Intent();
                // The caller receives RESULT_OK with the extra "success". Unlike the Alipay and
                // balance paths, this path does not reload user data here.
                intent.putExtra("success","success");
                setResult(RESULT_OK,intent);
                finish();
            } else {
                final com.renritix.driver.view.Dialog retryDialog = new com.renritix.driver.view.Dialog(OppeningVipActivity.this);
                retryDialog.setTitle(getResources().getString(R.string.warmPrompt));
                retryDialog.setMessage(getResources().getString(R.string.payAgain));
                retryDialog.setConfirmText(getResources().getString(R.string.sure));
                retryDialog.setConfirmClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resends the stored wxPay with the same prepay id. No new order is
                        // requested from the server.
                        wxPayTool.payRequest(wxPay);
                        retryDialog.dismiss();
                    }
                });
                retryDialog.show();
            }
        }
    }
}
