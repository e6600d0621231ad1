/*
 * Second step of a phone-number change: the user types a new number, requests an SMS code for it,
 * then submits the number and the code together. A successful code request starts a 60-second
 * countdown on the code view. The countdown is a Runnable that reposts itself every second and
 * tells a Handler either to decrement timeCount or to reset the view. A successful submit logs the
 * user out and opens the login screen, and onDestroy drops any pending countdown tick.
 */
package com.renritix.driver.ui.activity.my;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.event.LoginOutEvent;
import com.renritix.driver.model.request.SendMessageCodeParam;
import com.renritix.driver.model.request.SendMessageCodeRequestObject;
import com.renritix.driver.model.request.UpdatePhoneRequestObject;
import com.renritix.driver.model.request.UpdatePhoneRequestParam;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.comm.Validator;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

public class ChangePhone2Activity extends BaseActivity {

    @Bind(R.id.phone_et)
    ClearEditText phone_et;
    @Bind(R.id.new_code_et)
    ClearEditText new_code_et;

    @Bind(R.id.get_code_tv)
    TextView get_new_code_tv;

    /**
     * Created in initViewsAndEvents, which therefore has to run before startCountdown posts it.
     */
    private Runnable mRunnable;//倒数runnable
    /**
     * 处理handler所需的变量
     */
    private final int COUNTDOWN = 0x200;//倒计时
    /**
     * Handler message codes for this screen; 0x120, the toast message, is matched as a literal in
     * the handler.
     */
    private final int RESET = 0x220;//重新获取验证码

    /**
     * Seconds left on the countdown: 60 when it starts, lowered once per tick by the Handler, and
     * set to 0 by reset.
     */
    private int timeCount;//倒计时

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone2;
    }

    @Override
    protected void initViewsAndEvents() {
        // One tick sets the text before the queued COUNTDOWN decrements the value, so the view
        // shows 60s, 59s, down to 0s; on the tick after that it shows -1s, sends RESET and does
        // not repost, which ends the loop.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                get_new_code_tv.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);
                    get_new_code_tv.postDelayed(this, 1000);
                }
            }
        };

    }

    /**
     * The voice-verification row only shows a toast; the get-code view and the confirm button
     * start network requests.
     */
    @OnClick({R.id.get_code_tv, R.id.sure_bt, R.id.ll_voice_verification})
    void OnClick(View view) {
        switch (view.getId()) {

            case R.id.sure_bt:
                UpdatePhoneRequest();
                break;
            case R.id.get_code_tv:
                requestVerify();
                break;
            case R.id.ll_voice_verification:
                showToast("语音验证");
                break;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so
     * timeCount changes and reset run on that thread's queue.
     */
    @SuppressLint("HandlerLeak")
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
                case 0x120://显示消息
                    showToast((String) msg.obj);
                    break;

            }
        }
    };

    /**
     * Makes the view clickable again, turns its text white and puts the request-code label back.
     */
    private void reset() {
        get_new_code_tv.setClickable(true);
        get_new_code_tv.setTextColor(getResources().getColor(R.color.white));
        timeCount = 0;
        get_new_code_tv.setText(getResources().getString(R.string.getVerify));
    }

    /*获取验证码倒计时*/
    private void startCountdown() {
        // Disabling clicks keeps a second code request from starting while a countdown runs; post
        // runs the first tick at once rather than after a second.
        timeCount = 60;
        get_new_code_tv.setClickable(false);
        get_new_code_tv.setTextColor(getResources().getColor(R.color.colorHint));
        get_new_code_tv.post(mRunnable);
    }


    /**
     * Checks that the number is non-empty, then that it passes Validator, and shows a different
     * toast for each failure before anything is sent.
     */
    private void requestVerify() {
        String phone = StringUtils.getEditString(phone_et);
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.inputPhone));
        } else if (!Validator.isValidatedPhone(phone)) {
            showToast(getResources().getString(R.string.inputCorrectPhone));
        } else {
            SendMessageCodeParam params = new SendMessageCodeParam();
            params.setPhone(phone);
            // Same action and type values that ChangePhoneActivity sends when it requests a code.
            params.setActionType("1");
            params.setType("0");
            SendMessageCodeRequestObject requestObject = new SendMessageCodeRequestObject();
            requestObject.setParam(params);
            httpTool.post(requestObject, "http://api.example/app/1044", new HttpTool.HttpCallBack<ResponseBaseObject>() {
                @Override
                public void onSuccess(ResponseBaseObject resp) {
                    showToast(getResources().getString(R.string.verifyHasSend));
                    startCountdown();
                }

                @Override
                public void onError(String message, String errorCode) {
                    showToast(message);
                    // The countdown only starts in onSuccess, so after an error the view stays
                    // clickable and timeCount is left below zero, the value the tick treats as
                    // finished.
                    timeCount = -1;
                }
            });


        }
    }


    /**
     * 修改新手机号码
     */
    private void UpdatePhoneRequest() {
        // The code is checked before the number, so an empty code field is reported even when the
        // number is also missing or invalid.
        if (TextUtils.isEmpty(StringUtils.getEditString(new_code_et))) {
            showToast("请输入新手机号获取的验证码");
            return;
        }
        String phone = StringUtils.getEditString(phone_et);
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.inputPhone));
            return;
        }
        if (!Validator.isValidatedPhone(phone)) {
            showToast(getResources().getString(R.string.inputCorrectPhone));
            return;
        }
        // Each callback below calls hideLoading, so the loading indicator is closed whether the
        // request succeeds or fails.
        showLoading();

        UpdatePhoneRequestParam Param = new UpdatePhoneRequestParam();
        Param.setPhoneNum(phone);
        Param.setSecCode(StringUtils.getEditString(new_code_et));


        UpdatePhoneRequestObject requestObject = new UpdatePhoneRequestObject();
        requestObject.setParam(Param);

        httpTool.post(requestObject, "http://api.example/app/1004", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                hideLoading();
                // On success the session is torn down in order: a LoginOutEvent is posted, the
                // push account is unbound, the user, the token and the saved user info are
                // cleared, and then the login screen opens.
                EventBus.getDefault().post(new LoginOutEvent(0));
                App.getAppUserSharedPreferences().edit().putBoolean("login", true).apply();
                unbindAccount();
                App.setUser(null);
                App.getAppUserSharedPreferences().edit().putString("token", "").apply();
                SaveUserTool.deleteUserInfo();
                go(LoginActivity.class);

            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // A server error with code "3" shows no toast; any other code shows the server's
                // message.
                if (!TextUtils.equals(errorCode, "3")) {
                    showToast(message);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        // The null checks cover the case where the view or the Runnable was never set; removing
        // the callback stops the one-second repost once the activity is destroyed.
        if (get_new_code_tv != null && mRunnable != null) {
            get_new_code_tv.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    //退出推送
    private void unbindAccount() {
        // The unbind result is only logged, so logout goes on whether or not the push service call
        // succeeds.
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("response", "unbind success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i("response", "@用户解绑账号 ：demo 失败，原因 ： " + errorMessage);
            }
        });
    }

}
