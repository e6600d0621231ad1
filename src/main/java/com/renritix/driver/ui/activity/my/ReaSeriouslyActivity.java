/*
 * Shows a real-name verification form and, for a user not yet verified, submits the name and ID
 * number and then reloads the user record. initView reads the cached user from App and either
 * shows masked, read-only values with the submit button hidden, or leaves both fields editable. On
 * submit, request checks the input locally, posts a RealNameRequestObject and on success calls
 * updateUser, which fetches fresh user info, stores it through SaveUserTool and App, and closes
 * the screen. The loading indicator opened in request stays up across both calls and is hidden in
 * whichever callback ends the chain.
 */
package com.renritix.driver.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.RealNameRequestObject;
import com.renritix.driver.model.request.RealNameRequestParam;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.IDCardValidate;
import com.lordalor.base.dto.UserQueDetailDto;

/**
 * 实名认证
 */
public class ReaSeriouslyActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_name;
    private EditText et_idcards;

    private Button button;
    private static final int PZH = 1;
    private int flag;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rea_seriously;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        UserQueDetailDto userInfo;
        userInfo = App.getUser();

        et_name = findViewById(R.id.et_name_rs);
        et_idcards = findViewById(R.id.et_idcards_rs);
        button = findViewById(R.id.submit);
        button.setOnClickListener(this);
        // A checkStatus of "1" leads to the read-only branch: the stored values are shown masked,
        // neither field can take focus, and without the button nothing can be resubmitted.
        if (userInfo.getCheckStatus().equals("1")) {
            if (StringUtils.avoidNull(userInfo.getRealName()).length() > 0) {
                // Only the first character of the name is kept, followed by a single star whatever
                // the name's length, so a three-character name shows as two characters.
                et_name.setText(userInfo.getRealName().subSequence(0, 1) + "*");
            } else {
                et_name.setText(StringUtils.avoidNull(userInfo.getRealName()));
            }
            et_idcards.setText(HideIdentity(userInfo.getIdcard()));
            et_name.setFocusable(false);
            et_name.setFocusableInTouchMode(false);
            et_idcards.setFocusable(false);
            et_idcards.setFocusableInTouchMode(false);
            button.setVisibility(View.GONE);
        } else {
            et_name.setFocusableInTouchMode(true);
            et_name.setFocusable(true);
            et_name.requestFocus();
            et_idcards.setFocusableInTouchMode(true);
            et_idcards.setFocusable(true);
            et_idcards.requestFocus();
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                request();
                break;
        }
    }

    /**
     * 提交认证
     */
    private void request() {
        // Both inputs are trimmed, so a whitespace-only entry counts as empty and gets the
        // matching prompt.
        String name = et_name.getText().toString().trim();
        String idcards = et_idcards.getText().toString().trim();
        if (name.equals("")) {
            showToast(getString(R.string.real_name));
        } else if (idcards.equals("")) {
            showToast(getString(R.string.idcards));
        } else {
            // The validator's result is read this way: a return equal to the input means the
            // number passed, and any other return is shown to the user as a toast.
            String resultCard = IDCardValidate.validate_effective(idcards);
            if (!TextUtils.equals(idcards, resultCard)) {
                showToast(resultCard);
            } else {
                showLoading();
                //调用接口
                RealNameRequestParam param = new RealNameRequestParam();
                param.setRealName(name);
                param.setIdcard(idcards);

                RealNameRequestObject RequestObject = new RealNameRequestObject();
                RequestObject.setParam(param);
                httpTool.post(RequestObject, "https://api.example/yybus/1027", new HttpTool.HttpCallBack<ResponseBaseObject>() {
                    // Loading stays visible here; updateUser's callbacks hide it once the user
                    // refresh finishes.
                    @Override
                    public void onSuccess(ResponseBaseObject o) {
                        //刷新用户信息
                        updateUser();
                    }

                    @Override
                    public void onError(String message, String errorCode) {
                        hideLoading();
                        // An error with code "3" only closes the loading indicator; any other code
                        // also shows the server message.
                        if (!TextUtils.equals(errorCode, "3")) {
                            showToast(message);
                        }
                    }

                });
            }
        }
    }

    /**
     * Fetches the current user's record by user ID and replaces both the persisted copy and the
     * in-memory App user with it. A failure shows the message, leaves the old user in place and
     * keeps the screen open.
     */
    private void updateUser() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();

        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/yybus/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject o) {
                hideLoading();
                showToast(getString(R.string.Success_of_real_name_authentication));
                SaveUserTool.saveObject(o.getData());
                App.setUser(o.getData());
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * Masks an ID number for display. Above 16 characters, indices 8 to 13 become stars, so an
     * 18-character value keeps its first 8 and last 4 characters with 6 stars between. Exactly 15
     * characters keeps the first 8 and stars the last 7. Null, empty and every other length (1 to
     * 14, or 16) return an empty string.
     */
    private String HideIdentity(String number) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(number)) {
            if (number.length() > 16) {
                for (int i = 0; i < number.length(); i++) {
                    char temp = number.charAt(i);
                    if (i >= 8 && i <= 13) {
                        sb.append('*');
                    } else {
                        sb.append(temp);
                    }
                }
            } else if (number.length() == 15) {
                for (int i = 0; i < number.length(); i++) {
                    char temp = number.charAt(i);
                    if (i >= 8 && i <= 14) {
                        sb.append('*');
                    } else {
                        sb.append(temp);
                    }
                }
            }
        }
        return sb.toString();
    }

}
