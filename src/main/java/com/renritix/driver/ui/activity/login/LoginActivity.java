/*
 * Runs a login screen that uses a phone number and an SMS code. Setup may launch MainActivity with
 * an exit flag, zeroes a stored "apptoken" value and unbinds the push account. The code button
 * validates the phone, starts a 60-second countdown on the button and requests a code; the login
 * text validates the phone and code and posts them. A successful login stores the token and user,
 * binds push to the user id, opens MainActivity and finishes. The countdown Runnable reposts
 * itself every second, works with mHandler on the main thread, and is removed in onDestroy.
 */
package com.renritix.driver.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.LoginParamObject;
import com.renritix.driver.model.request.LoginRequestObject;
import com.renritix.driver.model.request.SendMessageCodeParam;
import com.renritix.driver.model.request.SendMessageCodeRequestObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.ui.activity.MainActivity;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.comm.Validator;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;

public class LoginActivity extends BaseActivity   {
    @Bind(R.id.accent_lyt)
    LinearLayout accentLyt;
    @Bind(R.id.accent_phone_et)
    ClearEditText accentPhoneEt;
    @Bind(R.id.pwd_et)
    ClearEditText pwdEt;
    @Bind(R.id.bt_code)
    Button codeBt;
    @Bind(R.id.accent_login_tv)
    TextView accentLoginTv;
    /**
     * Message codes for mHandler: COUNTDOWN is 0x100 (256) and RESET is 0x110 (272), distinct from
     * the third code 288 that the handler uses for toasts.
     */
    private final int COUNTDOWN = 0x100;
    private final int RESET = COUNTDOWN + 0x10;
    private Runnable mRunnable;
    /**
     * Seconds left on the code button: set to 60 when the countdown starts, decremented by
     * COUNTDOWN, and forced to -1 on a failed code request so the next tick resets the button.
     */
    private int timeCount;
    private SharedPreferences sharedPreferencespassToken;
    private String type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "type" extra leaves the field null, which initViewsAndEvents treats as the cue
        // to launch MainActivity.
        type = extras.getString("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no "type" extra, MainActivity starts with EXIT_LOGIN true; this activity is not
        // finished and goes on with its own setup.
        if (type==null){
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, MainActivity.class);
            intent.putExtra("EXIT_LOGIN",true);
            startActivity(intent);
        }
        sharedPreferencespassToken=App.getAppUserSharedPreferencesToken();
        sharedPreferencespassToken.edit().putInt("apptoken",0).commit();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick shows the current count, then either resets or asks the handler to
                // decrement. Trace from 60: the button shows 60s, 59s, down to 0s; the decrement
                // then makes the count -1, the next tick shows -1s and sends RESET, so the button
                // comes back after about 61 seconds.
                codeBt.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    // The COUNTDOWN message is queued ahead of this one-second repost, so the
                    // decrement happens before the next tick reads timeCount.
                    codeBt.postDelayed(this, 1000);
                }
            }
        };
        initView();
        unbindAccount();
    }
    private void  unbindAccount(){
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("response", "unbind success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i("response", "@用户解绑账号 ：demo 失败，原因 ： " + errorMessage);
            }
        });
    }
    @OnClick({R.id.register_tv, R.id.forget_tv,R.id.accent_login_tv,R.id.bt_code})
    void onClick(View view) {
        // Only the login and code ids act here; the register and forget ids are routed to this
        // method but match no case, so taps on them do nothing.
        switch (view.getId()) {
            case R.id.accent_login_tv:
                accentLogin();
                break;
            case R.id.bt_code:
                requestVerify();
                break;
        }
    }

    private void initView() {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN:
                    // The handler is created on the main thread, the same thread that runs the
                    // Runnable, so timeCount is read and written without locking.
                    timeCount--;
                    break;
                case RESET:
                    reset();
                    break;
                // A message with what 288 carries a String in obj that is shown as a toast; the
                // cast fails if obj holds another type.
                case 288:
                    showToast((String) msg.obj);
                    break;
            }
        }

    };

    private void reset() {
        codeBt.setClickable(true);
        codeBt.setTextColor(getResources().getColor(R.color.button_green));
        timeCount = 0;
        codeBt.setText(getResources().getString(R.string.getVerify));
    }

    private void startCountdown() {
        // Making the button unclickable blocks a second code request while the countdown runs;
        // post runs the first tick right away.
        timeCount = 60;
        codeBt.setClickable(false);
        codeBt.setTextColor(getResources().getColor(R.color.colorHint));
        codeBt.post(mRunnable);
    }

    private void accentLogin() {
        String phone = StringUtils.getEditString(accentPhoneEt);
        // The checks run in order: empty phone, malformed phone, then empty code. Each failure
        // shows its own toast and stops before any request.
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.inputPhone));
            return;
        }
        if (!Validator.isValidatedPhone(phone)) {
            showToast(getResources().getString(R.string.inputCorrectPhone));
            return;
        }
        String pwd = StringUtils.getEditString(pwdEt);
        if (TextUtils.isEmpty(pwd)) {
            showToast(getResources().getString(R.string.inputVerify));
            return;
        }
        LoginParamObject param = new LoginParamObject();
        param.setPhoneNum(phone);
        param.setSecCode(pwd);
        LoginRequestObject requestObject = new LoginRequestObject();
        requestObject.setParam(param);
        // The login text stays unclickable until one of the callbacks re-enables it, which blocks
        // duplicate posts.
        accentLoginTv.setClickable(false);
        showLoading();
        httpTool.post(requestObject, "https://api.example/app/1001", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject resp) {
                // commit writes the token synchronously, before the user is saved and before
                // MainActivity opens.
                App.getAppUserSharedPreferences().edit()
                        .putString("token", resp.getData().getToken())
                        .commit();
                hideLoading();
                accentLoginTv.setClickable(true);
                SaveUserTool.saveObject(resp.getData());
                App.setUser(resp.getData());
                // Binds push only when App.getUser() is non-null at this point.
                push();
                go(MainActivity.class);
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                accentLoginTv.setClickable(true);
                showToast(message);
            }
        });
    }

    private void requestMemberInfo() {

    }

    private void requestVerify() {
        String phone = StringUtils.getEditString(accentPhoneEt);
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.inputPhone));
            return;
        }
        if (!Validator.isValidatedPhone(phone)) {
            showToast(getResources().getString(R.string.inputCorrectPhone));
            return;
        }
        // The countdown starts before the request is sent, so the button locks even if the request
        // fails; onError then sets timeCount to -1 so the next tick resets it.
        startCountdown();
        SendMessageCodeParam param = new SendMessageCodeParam();
        param.setPhone(phone);
        param.setActionType("0");
        param.setType("0");
        SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
        requestObject.setParam(param);
        httpTool.post(requestObject, "https://api.example/app/1044", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject resp) {
                showToast(getResources().getString(R.string.verifyHasSend));
            }

            @Override
            public void onError(String message, String errorCode) {
                showToast(message);
                timeCount = -1;
            }
        });
    }
    //推送
    private void push(){
        // Binding failures are only logged and do not stop the move to MainActivity.
        if (App.getUser()!=null){
            PushServiceFactory.getCloudPushService().bindAccount(App.getUser().getUserId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", "bind success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.i("response", "@用户绑定账号 ：demo 失败，原因 ： " + errorMessage);
                }
            });
        }
    }
    @Override
    protected void onDestroy() {
        // Removing the pending Runnable stops ticks from touching codeBt after the activity is
        // destroyed.
        if (codeBt != null && mRunnable != null) {
            codeBt.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }


}
