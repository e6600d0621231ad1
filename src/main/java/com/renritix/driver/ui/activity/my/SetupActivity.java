/*
 * Drives the settings screen: it sets the logout button text from the login state, shows the image
 * cache size, and routes row taps through one onClick switch to other screens, a version check, a
 * cache clear, a support-number dialog, the user agreement page or logout. On start it also
 * requests the SERVICE_NUMBERS dictionary entry and keeps the value in Phone, which the contact
 * row later dials; until that request succeeds the row only shows an error toast. The user
 * agreement is fetched from the same dictionary endpoint on each tap.
 */
package com.renritix.driver.ui.activity.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lidroid.xutils.ViewUtils;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.ListDataSaveString;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.ui.activity.WebActivity;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.utils.comm.CheckVersionUtils;
import com.renritix.driver.utils.comm.GlideCacheUtil;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.Dialog;
import com.lordalor.base.dto.SysInforValueResponse;

import java.util.ArrayList;
import java.util.List;

public class SetupActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_security_s)
    TextView tv_security;
    @Bind(R.id.tv_about_s)
    TextView tv_about;
    @Bind(R.id.tv_feedback_s)
    TextView tv_feedback;
    @Bind(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @Bind(R.id.tv_contactService_s)
    TextView tv_contactService_s;
    @Bind(R.id.tv_sj)
    TextView tv_sj;
    @Bind(R.id.tv_cleanCache_s)
    TextView tv_cleanCache;
    ListDataSaveString listDataSaveString;
    @Bind(R.id.bt_logout_s)
    Button bt_logout;
    /**
     * Types asked for by loadDataIndex; it appends to this list, so the list holds one entry per
     * call.
     */
    List<String> requestType = new ArrayList<>();
    /**
     * Support number from loadDataIndex; stays null until that request returns a non-empty value,
     * and dh checks it before use.
     */
    private String Phone;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setup;
    }

    @Override
    protected void initViewsAndEvents() {
        // ListDataSaveString is created here because the logout branch of onClick clears it.
        listDataSaveString = new ListDataSaveString(this);
        ViewUtils.inject(this);
        initView();
        loadDataIndex();
    }

    private void initView() {
        // When App.isLoggedOut() returns true, the button asks the user to log in, and the about and
        // feedback rows open LoginActivity instead.
        if (App.isLoggedOut()) {
            bt_logout.setText("请先登录");
        } else {
            bt_logout.setText("退出登录");
        }
        // Every row and the logout button share this activity as listener; onClick tells them
        // apart by view id.
        tv_security.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tv_feedback.setOnClickListener(this);
        tv_contactService_s.setOnClickListener(this);
        tv_sj.setOnClickListener(this);
        tv_cleanCache.setOnClickListener(this);
        tv_user_agreement.setOnClickListener(this);
        bt_logout.setOnClickListener(this);
        //获取缓存
        GlideCacheUtil glideCacheUtil = new GlideCacheUtil();
        // The size is read once when the screen opens and again after each clear; it is not
        // refreshed otherwise.
        tv_cleanCache.setText(getString(R.string.cleanCache_setup) + "(" + glideCacheUtil.getCacheSize(this) + ")");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_s://关于
                if (App.isLoggedOut()) {
                    go(LoginActivity.class);
                } else {
                    go(AboutActivity.class);
                }
                break;
            case R.id.tv_feedback_s://反馈
                if (App.isLoggedOut()) {
                    go(LoginActivity.class);
                } else {
                    go(HelpTwoActivity.class);
                }
                break;
            case R.id.tv_contactService_s://联系客服
                dh();
                break;
            case R.id.tv_sj://版本升级
                CheckVersionUtils versionUtils = new CheckVersionUtils(this,1);
                versionUtils.checkVersion();
                break;
            case R.id.tv_user_agreement://服务协议
                // Each tap makes a fresh request; nothing from an earlier tap is kept.
                requestDataIndex();
                break;
            case R.id.tv_cleanCache_s://清除缓存
                GlideCacheUtil glideCacheUtil = new GlideCacheUtil();
                glideCacheUtil.clearImageAllCache(this);
                // The size is re-read after clearing so the label shows what remains.
                tv_cleanCache.setText(getString(R.string.cleanCache_setup) + "(" + glideCacheUtil.getCacheSize(this) + ")");
                break;
            case R.id.bt_logout_s://退出登录
                // Logout clears local state in this order: the saved list, the push account
                // binding, the stored user object, the App user and the saved token. The unbind is
                // asynchronous and its result is only logged, so LoginActivity opens without
                // waiting for it. The same path runs when already logged out and the button asks
                // to log in.
                listDataSaveString.clear();
                PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("response", "unbind success");
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Log.i("response", "@用户解绑账号 ：" + "demo" + " 失败，原因 ： " + errorMessage);
                    }
                });
                SaveUserTool.saveObject(null);
                App.setUser(null);
                // commit writes the empty token synchronously, before LoginActivity is opened.
                App.getAppUserSharedPreferences().edit().putString("token", "").commit();
                go(LoginActivity.class);
                break;
        }
    }

    private void loadDataIndex() {
        requestType.add("SERVICE_NUMBERS");
        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setTypes(requestType);

        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();

        requestObject.setParam(appDicInfoParam);
        // Errors are ignored, so a failed request leaves Phone null and the contact row shows the
        // request-error toast.
        httpTool.post(requestObject, "https://api.example/app/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject o) {
                List<SysInforValueResponse> dataList = o.getData();
                if (dataList != null) {
                    for (SysInforValueResponse app : dataList) {
                        // If several SERVICE_NUMBERS entries come back, the last one with a
                        // non-empty value wins; empty values never overwrite an earlier one.
                        if (app.getType().equals("SERVICE_NUMBERS")) {
                            // 客服电话
                            if (!StringUtils.isEmpty(app.getValue())) {
                                Phone = app.getValue();
                            }
                        }

                    }
                }


            }

            @Override
            public void onError(String message, String errorCode) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initCleanCachePop() {
        View view = getLayoutInflater().inflate(R.layout.pop_clean_cache, null);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm_pcc);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel_pcc);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Shows the support number in a dialog. Confirming opens the dialer with it filled in. Without
     * a number yet it only says so.
     */
    private void dh() {
        // Phone is checked first because loadDataIndex may not have returned yet or may have
        // failed.
        if (StringUtils.isEmpty(Phone)) {
            showToast(getString(R.string.requestError));
            return;
        }
        // Dialog here is the app's own view class from its view package, not android.app.Dialog.
        Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.prompt));
        dialog.setMessage(Phone);
        dialog.setConfirmText(getString(R.string.contact));
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills the number into the dialer; the user still has to place
                // the call.
                intent.setData(Uri.parse("tel:" + Phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void requestDataIndex() {
        AppDicInfoParam param = new AppDicInfoParam();
        List<String> list = new ArrayList<>();
        list.add("USER_AGREEMENT");
        param.setTypes(list);

        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(param);

        // Loading is shown before the post and hidden in both callbacks.
        showLoading();
        httpTool.post(requestObject, "https://api.example/app/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                hideLoading();
                if(null!=resp.getData()){
                    for (SysInforValueResponse data:resp.getData()) {
                        // The first USER_AGREEMENT entry opens WebActivity with its value as
                        // content; return skips the fallback toast below.
                        if (TextUtils.equals(data.getType(),"USER_AGREEMENT")) {

                            Bundle bundle = new Bundle();
                            bundle.putString("title",getResources().getString(R.string.userAgreement2));
                            bundle.putInt("showType", 0);
                            bundle.putString("content",data.getValue());
                            go(WebActivity.class,bundle);
                            return;
                        }
                    }
                }
                // Reached when data is null or holds no USER_AGREEMENT entry.
                showToast(getResources().getString(R.string.requestError));
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
