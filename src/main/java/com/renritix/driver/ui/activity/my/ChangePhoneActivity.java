/*
 * First step of a phone-number change: proves the user controls the current number before
 * ChangePhone2Activity opens. It shows the stored number in masked form and sends an SMS code to
 * that number. The code view counts down with the same Runnable-and-Handler loop as the second
 * step. Submitting checks the entered code against the server and opens the second step on
 * success.
 */
package com.renritix.driver.ui.activity.my;

import android.annotation.SuppressLint;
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
import com.renritix.driver.model.request.CheckMessageRequestObject;
import com.renritix.driver.model.request.CheckMessageRequestParam;
import com.renritix.driver.model.request.SendMessageCodeParam;
import com.renritix.driver.model.request.SendMessageCodeRequestObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.comm.CommUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.ClearEditText;

public class ChangePhoneActivity extends BaseActivity {

    @Bind(R.id.tv_phone)
    TextView tv_phone;//旧手机号

    @Bind(R.id.code_et)
    ClearEditText code_et;

    @Bind(R.id.get_code_tv)
    TextView get_code_tv;

    private Runnable mRunnable;//倒数runnable
    private int timeCount;//倒计时
    /**
     * These codes are distinct from the second step's 0x200 and 0x220; 0x120 is matched as a
     * literal in the handler.
     */
    private final int COUNTDOWN = 0x100;//倒计时
    private final int RESET = 0x110;//重新获取验证码

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initViewsAndEvents() {
        // App.getUser() must already return a user here; avoidNull is applied to the phone number
        // before it is masked.
        tv_phone.setText(CommUtils.showPhone(StringUtils.avoidNull(App.getUser().getPhoneNum())));
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // With timeCount at 60, the ticks show 60s down to 0s. The tick after that sees
                // -1, shows -1s, sends RESET and stops reposting.
                get_code_tv.setText(String.format("%ds", timeCount));
                if (timeCount < 0) {
                    mHandler.sendEmptyMessage(RESET);
                } else {
                    mHandler.sendEmptyMessage(COUNTDOWN);

                    get_code_tv.postDelayed(this, 1000);
                }
            }
        };
    }

    @OnClick({R.id.get_code_tv, R.id.sure_bt})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                requestVerify();
                break;
            case R.id.sure_bt:
                checkOldPhoneCode();
                break;
        }
    }


    /**
     * Runs on the Looper of the thread that builds the activity and applies the decrement or the
     * reset that the Runnable requests.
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
     * Same reset as the second step except that the text color here is text_green.
     */
    private void reset() {
        get_code_tv.setClickable(true);
        get_code_tv.setTextColor(getResources().getColor(R.color.text_green));
        timeCount = 0;
        get_code_tv.setText(getResources().getString(R.string.getVerify));
    }

    /*获取验证码倒计时*/
    private void startCountdown() {
        // timeCount is set before the first tick runs, so the first label shown is 60s.
        timeCount = 60;
        get_code_tv.setClickable(false);
        get_code_tv.setTextColor(getResources().getColor(R.color.colorHint));
        get_code_tv.post(mRunnable);
    }


    //司机获取验证码

    /**
     * 请求验证码
     */
    private void requestVerify() {
        // The code goes to the stored account number, not to typed input, so the only check is
        // that the number is non-empty.
        String phone = StringUtils.avoidNull(App.getUser().getPhoneNum());
        if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.inputPhone));
        } else {
            SendMessageCodeParam params = new SendMessageCodeParam();
            params.setPhone(phone);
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
                    // The countdown never started, and this leaves timeCount negative so a tick
                    // would treat it as finished.
                    timeCount = -1;
                }
            });


        }
    }

    /**
     * 提交数据
     */
    private void checkOldPhoneCode() {
        // Only the code field is checked, because the number comes from the stored user.
        if (TextUtils.isEmpty(StringUtils.getEditString(code_et))) {
            showToast("请输入旧手机号获取的验证码");
            return;
        }
        CheckMessageRequestParam ParamObject = new CheckMessageRequestParam();
        ParamObject.setPhone(StringUtils.avoidNull(App.getUser().getPhoneNum()));
        ParamObject.setSecCode(StringUtils.getEditString(code_et));

        CheckMessageRequestObject RequestObject = new CheckMessageRequestObject();
        RequestObject.setParam(ParamObject);

        httpTool.post(RequestObject, "http://api.example/app/1050", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                // The second step opens only after the server accepts the code for the old number.
                go(ChangePhone2Activity.class);
            }

            @Override
            public void onError(String message, String errorCode) {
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
        // Drops a pending one-second tick so it does not run after the activity is destroyed.
        if (get_code_tv != null && mRunnable != null) {
            get_code_tv.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

}
