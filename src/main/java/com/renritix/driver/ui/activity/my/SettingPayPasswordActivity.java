/*
 * Lets a logged-in user set a payment password with an SMS code. A tap on the get-code view sends
 * a code to the stored phone and, on success, starts a 60-second countdown: a Runnable posted on
 * that view every second shows timeCount and hands the decrement and the final reset to mHandler.
 * The confirm tap checks the three inputs, posts the new password with the code and, on success,
 * reloads the user record, stores it and closes the screen. timeCount is shared by the Runnable,
 * the handler and the request callbacks.
 */
package com.renritix.driver.ui.activity.my;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.SendMessageCodeParam;
import com.renritix.driver.model.request.SendMessageCodeRequestObject;
import com.renritix.driver.model.request.SettingPayPasswordRequestObject;
import com.renritix.driver.model.request.SettingPayPasswordRequestParam;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.comm.Validator;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;
import com.renritix.driver.view.HideDataUtil;
import com.lordalor.base.dto.UserQueDetailDto;

/**
 * Description: 设置支付密码
 */

public class SettingPayPasswordActivity extends BaseActivity {
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.verify_et)
    ClearEditText verifyEt;
    @Bind(R.id.get_verify_tv)
    TextView getVerifyTv;
    @Bind(R.id.new_password_et)
    ClearEditText newPasswordEt;
    @Bind(R.id.confirm_password_et)
    ClearEditText confirmPasswordEt;
    @Bind(R.id.sure_tv)
    TextView sureTv;
    private UserQueDetailDto userModel;
    private String phone;
    /**
     * Message codes for mHandler: COUNTDOWN decrements timeCount, RESET restores the get-code
     * view.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = 0x110;
    private int timeCount;
    private Runnable mRunnable;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting_pay_password;
    }

    @Override
    protected void initViewsAndEvents() {
        // App.getUser() has to return a user here, because initView reads its phone number without
        // a null check.
        userModel = App.getUser();
        // Each run shows timeCount, then either asks mHandler to decrement it and reposts itself a
        // second later, or, once timeCount is below zero, asks for a reset. Starting from 60 it
        // shows 60s, 59s and so on down to 0s, then -1s on the next run, which sends RESET, so
        // about 61 seconds pass before the view is usable again.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                getVerifyTv.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    getVerifyTv.postDelayed(this, 1000);
                }
            }
        };
        initView();
    }

    private void initView() {
        phone = userModel.getPhoneNum();
        // Shows the label followed by the number as HideDataUtil.hidePhoneNo returns it; the full
        // number stays in phone for the requests.
        phoneTv.setText(getString(R.string.CurrentBindingCellPhoneNumber)+ HideDataUtil.hidePhoneNo(phone));
    }

    @OnClick({R.id.get_verify_tv, R.id.sure_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_verify_tv:
                requestVerify();
                break;
            case R.id.sure_tv:
                validateVerify();
                break;
        }
    }

    private void startCountdown() {
        timeCount = 60;
        // Turning clickable off stops taps from starting another request while counting; reset
        // turns it back on.
        getVerifyTv.setClickable(false);
        getVerifyTv.setTextColor(getResources().getColor(R.color.colorHint));
        // post runs the first tick on the next pass of the main loop rather than after a
        // one-second delay.
        getVerifyTv.post(mRunnable);
    }

    private void reset() {
        getVerifyTv.setClickable(true);
        getVerifyTv.setTextColor(getResources().getColor(R.color.colorMain));
        timeCount = 0;
        getVerifyTv.setText(getResources().getString(R.string.getVerify));
    }

    private void requestVerify() {
        // The number checked is the stored one, not user input, so this toast appears only when
        // the saved profile number fails Validator.isValidatedPhone.
        if (!Validator.isValidatedPhone(phone)) {
            showToast(getResources().getString(R.string.inputCorrectPhone));
            return;
        }
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(phone);
        param.setActionType("3");
        param.setType("0");
        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "https://api.example/app/1044", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                showToast(getResources().getString(R.string.verifyHasSend));
                // The countdown starts only after the server accepts the send; on error the view
                // stays clickable so the user can retry.
                startCountdown();

            }

            @Override
            public void onError(String message, String errorCode) {
                showToast(message);
                timeCount = -1;
            }
        });
    }

    /**
     * Fields are checked in order: code, new password, confirmation. The first empty one shows its
     * own toast and stops the submit, as does a confirmation that differs from the new password.
     */
    private void validateVerify() {
        String code = StringUtils.getEditString(verifyEt);
        if (TextUtils.isEmpty(code)) {
            showToast(getResources().getString(R.string.inputVerify));
            return;
        }
        String newPass = StringUtils.getEditString(newPasswordEt);
        if (TextUtils.isEmpty(newPass)) {
            showToast(getResources().getString(R.string.PleaseSetThePayPassword));
            return;
        }
        String newPass2 = StringUtils.getEditString(confirmPasswordEt);
        if (TextUtils.isEmpty(newPass2)) {
            showToast(getResources().getString(R.string.ConfirmThePayPassword));
            return;
        }
        if (!newPass.equals(newPass2)) {
            showToast(getResources().getString(R.string.password_error));
            return;
        }
        request(code, newPass, newPass2);
    }

    private void request(String code, String newPass, String newPass2) {
        // Loading stays shown through requestMemberInfo on success and is hidden only when that
        // second call ends, or here on error.
        showLoading();
        SettingPayPasswordRequestParam param = new SettingPayPasswordRequestParam();
        param.setPhoneNum(phone);
        param.setSecCode(code);
        param.setNewPwd(newPass);

        SettingPayPasswordRequestObject requestObject = new SettingPayPasswordRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "https://api.example/app/1062", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                // Success means the server accepted the new password; the follow-up only refreshes
                // the user record.
                requestMemberInfo();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                sureTv.setClickable(true);
                showToast(message);
            }
        });
    }

    /**
     * 获取用户的信息
     */
    private void requestMemberInfo() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "https://api.example/app/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject resp) {
                hideLoading();
                // The record is saved and set in App before finish, so screens shown next read the
                // updated user. On error the screen stays open and the old record is kept.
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

    //计时
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler runs on the main thread that created it, so the decrement happens
            // between ticks: the Runnable sends COUNTDOWN and reposts itself a second later, and
            // the decremented value is what the next tick shows.
            switch (msg.what) {
                case COUNTDOWN:
                    --timeCount;
                    break;
                case RESET:
                    reset();
                    break;
                case 288:
                    showToast((String)msg.obj);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the posted Runnable ends the countdown loop, so it stops touching getVerifyTv
        // and mHandler after the screen is gone.
        if (getVerifyTv != null && mRunnable != null) {
            getVerifyTv.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }
}
