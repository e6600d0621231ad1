/*
 * Lets a driver withdraw part of their balance to a bank card. On startup it loads the withdrawal
 * fee ratio, from App's data index or from the server, and picks a card from the server's card
 * list; each onResume refreshes the shown balance from App's user. Submitting runs a fixed chain:
 * local checks, a fee confirmation dialog, a server check of the SMS code, a pay-password dialog,
 * the withdrawal request, and finally a user reload that stores the new user and closes the
 * screen. Requesting an SMS code starts a 60-second countdown, driven by a Runnable posted on the
 * code button and a Handler that decrements and resets it.
 */
package com.renritix.driver.ui.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.request.AppMemberWithdrawRequestObject;
import com.renritix.driver.model.request.AppMemberWithdrawRequestParam;
import com.renritix.driver.model.request.AppVersionObject;
import com.renritix.driver.model.request.AppVersionRequestParam;
import com.renritix.driver.model.request.CheckMessageRequestObject;
import com.renritix.driver.model.request.CheckMessageRequestParam;
import com.renritix.driver.model.request.SendMessageCodeParam;
import com.renritix.driver.model.request.SendMessageCodeRequestObject;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.model.response.BankListResponseObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.comm.NumberFormatTool;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.Arith;
import com.renritix.driver.view.ClearEditText;
import com.lordalor.base.dto.BankCardListDto;
import com.lordalor.base.dto.SysInforValueResponse;
import com.lordalor.base.dto.UserQueDetailDto;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsActivity extends BaseActivity {
    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.bank_card_ll)
    LinearLayout bankCardLl;
    @Bind(R.id.bank_name_tv)
    TextView bankNameTv;
    @Bind(R.id.bank_no_tv)
    TextView bankNoTv;
    @Bind(R.id.tv_usable)
    TextView usableTt;
    @Bind(R.id.num_et)
    ClearEditText numEt;
    @Bind(R.id.verify_et)
    ClearEditText verifyEt;
    @Bind(R.id.get_verify_tv)
    TextView getVerifyTv;
    @Bind(R.id.sure_tv)
    TextView sure_tv;
    @Bind(R.id.tv_remarks)
    TextView remarksTv;

    /**
     * Reassigned on every onResume, so the fill-all button uses the balance as of the last resume.
     */
    private UserQueDetailDto userModel;
    /**
     * Fraction of the amount taken as fee. It stays 0 until the cached value or the server reply
     * sets it, so a submit made before the reply arrives shows a zero fee.
     */
    private double ServiceCharge = 0;//提现手续费

    private Dialog payDialog;
    private Runnable mRunnable;
    /**
     * Seconds left on the code button. startCountdown, reset and the Handler change it on the main
     * thread, and a failed code request sets it to -1 so the next tick ends the countdown.
     */
    private int timeCount;
    /**
     * An empty string means no card is chosen, and submit is refused while it stays empty. The
     * card list reply or the card picker's result fills it.
     */
    private String bankCardId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initViewsAndEvents() {
        // avoidNull turns a missing key into an empty string, and empty means no cached ratio, so
        // it is fetched; otherwise the cached string is converted to a double at once.
        if (StringUtils.avoidNull(App.getDataIndex().get("WITHDRAW_RATIO")).equals("")) {
            requestDataIndex();
        } else {
            ServiceCharge = StringUtils.StringConversionDouble(StringUtils.avoidNull(App.getDataIndex().get("WITHDRAW_RATIO")));
        }

        initEdit();
        BankCardInfo();
    }

    private void BankCardInfo() {
        showLoading();
        AppVersionObject object = new AppVersionObject();
        object.setParam(new AppVersionRequestParam());
        httpTool.post(object, "http://api.example/yybus/1005", new HttpTool.HttpCallBack<BankListResponseObject>() {
            @Override
            public void onSuccess(BankListResponseObject resp) {
                hideLoading();
                int Position = 0;
                boolean IsDefault = false;
                // An empty or null list leaves the card labels untouched and bankCardId empty,
                // which later blocks submit with a prompt.
                if (resp.getData() != null && resp.getData().size() > 0) {
                    // The loop has no break, so if several cards are flagged "1" the last one
                    // wins; flags 0, 1, 1 pick index 2.
                    for (int i = 0; i < resp.getData().size(); i++) {
                        if (resp.getData().get(i).getIsDefault().equals("1")) {
                            IsDefault = true;
                            Position = i;
                        }
                    }
                    if (IsDefault) {
                        bankCardId = resp.getData().get(Position).getId();
                        bankNameTv.setText(resp.getData().get(Position).getBank());
                        bankNoTv.setText(resp.getData().get(Position).getCardCode());
                    } else {
                        bankCardId = resp.getData().get(0).getId();
                        bankNameTv.setText(resp.getData().get(0).getBank());
                        bankNoTv.setText(resp.getData().get(0).getCardCode());
                    }
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
            }
        });
    }

    private void initEdit() {
        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot clears the field, so typing ".5" leaves it empty and amounts must
                // start with a digit. The setText call fires this watcher again with empty text,
                // which passes the check, so it does not loop.
                if (numEt.getText().toString().trim().indexOf(".") == 0) {
                    numEt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 倒计时
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick shows timeCount, then either asks the Handler to decrement it and
                // reposts itself a second later, or, once it is below zero, asks for a reset.
                // Because the decrement arrives as a later message, the label counts 60s, 59s and
                // so on down to 0s, and the tick that then finds -1 sends RESET.
                getVerifyTv.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getVerifyTv.postDelayed(this, 1000);
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance updates after returning from other screens such as
        // the card picker or pay-password setup.
        initView();
    }

    private void initView() {
        userModel = App.getUser();
        // getMoney() is dereferenced directly, so the stored user must carry a money value; the
        // balance is formatted by NumberFormatTool and appended to the label.
        usableTt.setText(getString(R.string.available_amount) + NumberFormatTool.numberFormat(userModel.getMoney().doubleValue()));
    }

    private void startCountdown() {
        timeCount = 60;
        // Disabling clicks stops a second code request while the countdown runs; reset re-enables
        // the button.
        getVerifyTv.setClickable(false);
        getVerifyTv.setTextColor(getResources().getColor(R.color.colorHint));
        // post rather than a direct call, so the first tick runs on a later pass of the main loop.
        getVerifyTv.post(mRunnable);
    }

    private void reset() {
        getVerifyTv.setClickable(true);
        getVerifyTv.setTextColor(getResources().getColor(R.color.text_green));
        // Clears the counter and restores the original label and colour, ready for another
        // request.
        timeCount = 0;
        getVerifyTv.setText(getResources().getString(R.string.getVerify));
    }

    @OnClick({R.id.bank_card_ll, R.id.get_verify_tv, R.id.sure_tv, R.id.tv_all})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.bank_card_ll:
                Bundle bundle = new Bundle();
                bundle.putSerializable("type", "0");
                // onActivityResult matches request code 16 to read the chosen card.
                goForResult(BankCardActivity.class, bundle, 16);
                break;
            case R.id.get_verify_tv:
                requestVerify();
                break;
            case R.id.tv_all:
                // Fills the amount with the whole balance, formatted the same way as the balance
                // label.
                numEt.setText("" + NumberFormatTool.numberFormat(userModel.getMoney().doubleValue()));
                break;
            case R.id.sure_tv:
                // The checks run in order: amount, then code, then card. The first failure shows
                // its message and stops, and nothing is sent to the server at this step.
                if(StringUtils.getEditString(numEt).equals("")){
                    showToast(getString(R.string.Please_enter_the_present_amount));
                    return;
                }

                String code = StringUtils.getEditString(verifyEt);
                if (TextUtils.isEmpty(code)){
                    showToast(getResources().getString(R.string.inputVerify));
                return;
                }
                if(bankCardId.equals("")){
                    showToast("请选择银行卡");
                    return;
                }
                // The SMS code is carried into the fee dialog so it can be checked on the server
                // only after the user confirms the fee.
                ServiceChargeDialog(code);
                break;
        }
    }

    private void requestVerify() {
        showLoading();
        // The countdown starts before the reply arrives, so the button stays locked even while the
        // request is slow. On error, timeCount = -1 makes the next tick reset the button.
        startCountdown();
        showToast("获取验证码");
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(App.getUser().getPhoneNum());
        param.setActionType("2");
        param.setType("0");

        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "http://api.example/yybus/1044", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                showToast(getResources().getString(R.string.verifyHasSend));
                hideLoading();
            }

            @Override
            public void onError(String message, String errorCode) {
                showToast(message);
                timeCount = -1;
                hideLoading();
            }
        });
    }

    /**
     * Sends the amount text as typed, the chosen card and the pay password. On success it reloads
     * the user instead of finishing, so the new balance is stored before the screen closes.
     */
    private void request(String payPwd) {
        String num = StringUtils.getEditString(numEt);
        AppMemberWithdrawRequestParam param = new AppMemberWithdrawRequestParam();
        param.setMoney(num);
        param.setBankCardId(bankCardId);
        param.setPayPwd(payPwd);

        AppMemberWithdrawRequestObject RequestObject = new AppMemberWithdrawRequestObject();
        RequestObject.setParam(param);

        httpTool.post(RequestObject,
                "http://api.example/yybus/1026",
                new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    @Override
                    public void onSuccess(ResponseBaseObject o) {
                        requestMemberInfo();
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        hideLoading();
                        showToast(message);
                    }
                });
    }

    private void showDialog() {

        // A new dialog is built on each call, and payDialog keeps the latest one so its buttons
        // can dismiss it.
        payDialog = new Dialog(this, R.style.NoTitleDialogStyle);
        payDialog.setContentView(R.layout.dialog_input_pay_pwd);
        payDialog.setCanceledOnTouchOutside(false);
        ImageButton closeImg = payDialog.findViewById(R.id.close_img);
        final ClearEditText pwdEt = payDialog.findViewById(R.id.pwd_et);
        TextView forgetTv = payDialog.findViewById(R.id.forget_tv);
        TextView cancel_tv = payDialog.findViewById(R.id.cancel_tv);
        TextView sureTv = payDialog.findViewById(R.id.sure_tv);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the withdrawal unfinished; after setting a pay password the user must
                // press submit again and repeat the whole chain.
                payDialog.dismiss();
                go(SettingPayPasswordActivity.class);
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() { //提现密码确认
            @Override
            public void onClick(View v) {
                // An empty password keeps the dialog open with a prompt. Otherwise the request is
                // sent and the dialog closes without waiting for the reply, so errors appear only
                // as a toast.
                String pwd = StringUtils.getEditString(pwdEt);
                if (TextUtils.isEmpty(pwd)) {
                    showToast(getResources().getString(R.string.inputPayPassword));
                } else {
                    //提交请求
                    request(pwd);
                    payDialog.dismiss();
                }
            }
        });

        payDialog.show();

    }

    /**
     * The server checks the SMS code against the user's phone. Only on success does the
     * pay-password dialog appear, so a wrong code ends the chain with the server's message.
     */
    private void Verification(String code) {
        CheckMessageRequestParam ParamObject = new CheckMessageRequestParam();
        ParamObject.setPhone(StringUtils.avoidNull(App.getUser().getPhoneNum()));
        ParamObject.setSecCode(code);
        CheckMessageRequestObject RequestObject = new CheckMessageRequestObject();
        RequestObject.setParam(ParamObject);

        httpTool.post(RequestObject, "http://api.example/yybus/1050", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                showDialog();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void requestMemberInfo() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/yybus/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject resp) {
                hideLoading();
                // The returned user is saved through SaveUserTool and set in App before finish, so
                // screens read the updated balance afterwards.
                SaveUserTool.saveObject(resp.getData());
                App.setUser(resp.getData());
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }

    private void requestDataIndex() {
        // Asks the dictionary service for the WITHDRAW_RATIO entry only.
        List<String> list = new ArrayList<String>();
        list.add("WITHDRAW_RATIO");

        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setTypes(list);

        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(appDicInfoParam);

        showLoading();
        httpTool.post(requestObject, "http://api.example/yybus/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                hideLoading();
                if(resp.getData() != null){
                    // Stops at the first WITHDRAW_RATIO entry, and a value that fails to parse
                    // sets the fee to 0. A reply without that entry leaves ServiceCharge as it
                    // was.
                    for (SysInforValueResponse data : resp.getData()) {
                        if (TextUtils.equals(data.getType(), "WITHDRAW_RATIO")) {
                            try {
                                ServiceCharge = Double.valueOf(data.getValue());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                ServiceCharge = 0;
                            }
                            return;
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

    /**
     * Message codes for the Handler: COUNTDOWN decrements timeCount, RESET restores the button,
     * and 0x120 shows msg.obj as a toast.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and shares timeCount safely with the Runnable and the click handlers.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                case 0x120:
                    showToast((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the Runnable stops the countdown from reposting itself onto a destroyed
        // screen's button.
        if (getVerifyTv != null && mRunnable != null) {
            getVerifyTv.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    private void ServiceChargeDialog(final String code) {
        // The fee is the entered amount combined with ServiceCharge through Arith.mul. With an
        // amount of 100 and a ServiceCharge of 0.006, the charge is 0.6 and the message shows an
        // arrival of 99.4 from Arith.sub.
        final double charge = Arith.mul(StringUtils.StringConversionDouble(StringUtils.getEditString(numEt)), ServiceCharge);
        final com.renritix.driver.view.Dialog confirmDialog = new com.renritix.driver.view.Dialog(this);
        confirmDialog.setTitle(getString(R.string.prompt));
        confirmDialog.setMessage("提现金额" + StringUtils.getEditString(numEt) + ",扣除手续费" +  charge + ",到账" + Arith.sub(StringUtils.StringConversionDouble(StringUtils.getEditString(numEt)), charge));
        confirmDialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming only starts the server code check; the withdrawal itself still waits
                // for the pay password.
                Verification(code);
                confirmDialog.dismiss();

            }
        });
        confirmDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result is handled. For request code 16, the card stored under "info" replaces
        // the shown card and bankCardId; the intent is used directly, so it must carry that extra.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 16:
                    BankCardListDto card = (BankCardListDto) data.getSerializableExtra("info");
                    bankCardId = card.getId();
                    bankNameTv.setText(card.getBank());
                    bankNoTv.setText(card.getCardCode());
                    break;
                default:
                    break;
            }
    }
}
