/*
 * Changes the payment password: a button click reads the old password, the new password and its
 * confirmation, then checks them in order. If all checks pass it posts the new and old passwords
 * together. Success shows a toast and closes the screen; a failure with any code other than "3"
 * shows the server message, and the screen stays open.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.UpdatePwdRequestObject;
import com.renritix.driver.model.request.UpdatePwdRequestParam;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.http.HttpTool;

/**
 * 修改支付密码
 */
public class EditPayActivity extends BaseActivity {

    private EditText oldPassView;
    private Button button;
    private EditText passwordView;
    private EditText passwordTwoView;
    private int flag;
    Context mContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_pass;
    }

    @Override
    protected void initViewsAndEvents() {
        mContext = getApplicationContext();
        initView();
    }

    private void initView() {
        // The views are found by id rather than through annotation binding, so this has to run
        // after the layout is set, from initViewsAndEvents.
        oldPassView = findViewById(R.id.old_pass);
        button = findViewById(R.id.submit);
        passwordView = findViewById(R.id.et_set_password_ap);
        passwordTwoView = findViewById(R.id.et_set_password_two_op);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Hints are set in code, so they replace any hint the layout gives these two fields.
        passwordView.setHint(getString(R.string.enter_the_payment_password));
        passwordTwoView.setHint(getString(R.string.Confirm_the_payment_password));
    }

    private void next() {
        // Values are trimmed, so a field with only spaces counts as empty and surrounding spaces
        // are dropped before the comparison and the request.
        String oldPass = oldPassView.getText().toString().trim();
        String pass = passwordView.getText().toString().trim();
        String passTwo = passwordTwoView.getText().toString().trim();
        // The first failing check decides the toast: with old "a", new "abc" and confirm "abd"
        // every field is non-empty, so password_error is shown and nothing is sent.
        if (TextUtils.isEmpty(oldPass)) {
            showToast(getString(R.string.Input_old_password));
        } else if (TextUtils.isEmpty(pass)) {
            showToast(getString(R.string.enter_the_payment_password));
        } else if (TextUtils.isEmpty(passTwo)) {
            showToast(getString(R.string.Confirm_the_payment_password));
        } else if (!pass.equals(passTwo)) {
            showToast(getString(R.string.password_error));
        } else {
            // The new password is passed first, matching updatePassword's parameter order.
            updatePassword(pass, oldPass);
        }


    }

    /**
     * 提交 新密码 和旧密码
     *
     * @param pass
     * @param oldPass
     */
    private void updatePassword(final String pass, String oldPass) {
        UpdatePwdRequestParam Param = new UpdatePwdRequestParam();
        Param.setNewPwd(pass);
        Param.setOldPwd(oldPass);

        UpdatePwdRequestObject RequestObject = new UpdatePwdRequestObject();
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/app/1063", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                showToast(getString(R.string.Modify_payment_password_success));
                // The screen closes only on success; on an error it stays open so the fields can
                // be corrected and sent again.
                finish();

            }

            @Override
            public void onError(String message, String errorCode) {
                // Errors with code "3" are suppressed; all others show the server's message.
                if (!TextUtils.equals(errorCode, "3")) {
                    showToast(message);
                }
            }
        });


    }
}
