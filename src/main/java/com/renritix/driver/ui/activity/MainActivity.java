/*
 * Hosts the main screen: a ViewPager of three fragments, switched by three tab TextViews whose
 * selected state follows the current page. On setup it builds the pager, and if a user is stored
 * it refreshes that user's profile from the server and binds the user id to the Alibaba cloud push
 * service. It then runs a version check and loads a fixed set of configuration values into
 * App.getDataIndex(). From API 23, each onStart asks for location and storage permissions when
 * either is missing. An onNewIntent carrying EXIT_LOGIN ends the session and opens LoginActivity,
 * and back must be pressed twice within two seconds to exit.
 */
package com.renritix.driver.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.gyf.barlibrary.ImmersionBar;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.BaseAppManager;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.event.LoginOutEvent;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.ui.adapter.BaseFragmentPagerAdapter;
import com.renritix.driver.ui.fragment.HomeFragment;
import com.renritix.driver.ui.fragment.MeFragment;
import com.renritix.driver.ui.fragment.OrderCenterFragment;
import com.renritix.driver.utils.comm.CheckVersionUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.lordalor.base.dto.SysInforValueResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity{
    /**
     * Request code for the permission prompt; onRequestPermissionsResult reacts only to this
     * value.
     */
    private final int LOCATION = 16;
    @Bind(R.id.am_home_page)
    TextView homeTv;
    @Bind(R.id.am_find)
    TextView findTv;
    @Bind(R.id.am_me)
    TextView meTv;
    @Bind(R.id.am_content_lyt)
    ViewPager contentLyt;
    /**
     * Pages in tab order: index 0 is HomeFragment, 1 is OrderCenterFragment and 2 is MeFragment;
     * onClick and onPageSelected depend on these indices.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Time of the last back press that only showed the exit prompt. Starting at 0 means the first
     * press always prompts.
     */
    private long exitTime = 0;
    /**
     * A reused list of dictionary keys; requestDataIndex clears it before refilling, so repeated
     * calls never duplicate keys.
     */
    List<String> requestType = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {
        // The order is pager setup, then profile refresh and push binding (only with a stored
        // user), then the version check, then the configuration fetch, which shows a loading
        // indicator until it answers.
        initData();
        push();
        CheckVersionUtils versionUtils = new CheckVersionUtils(this);
        versionUtils.checkVersion();
        requestDataIndex();
    }

    private void push() {
        // Without a stored user, neither the profile refresh nor the push binding runs.
        if (App.getUser()!=null){
            requestMemberInfo();
            // Links the push registration to the user id; success and failure are only logged.
            PushServiceFactory.getCloudPushService().bindAccount(App.getUser().getUserId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.e("response", "bind success");
                }
                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.i("response", "@用户绑定账号 ：demo" +  "失败，原因 ： " + errorMessage );
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only once at creation.
        initImmersionBar();
    }

    @Override
    protected void initImmersionBar(){
        //设置共同沉浸式样式
         mImmersionBar = ImmersionBar.with(this);
          mImmersionBar.init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runtime permissions exist from API 23 on; below that they are granted at install, so the
        // check is skipped.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermission();
        }
    }

    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new OrderCenterFragment());
        fragments.add(new MeFragment());
        contentLyt.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 5 and only three pages, every fragment stays alive once created instead
        // of being rebuilt on swipe.
        contentLyt.setOffscreenPageLimit(5);
        contentLyt.setCurrentItem(0);
        // The page change listener is added only afterwards, so the first page's tab is selected
        // by hand here.
        homeTv.setSelected(true);
        contentLyt.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Mirrors the page index onto the tabs. For pages 0 to 2 exactly one tab is
                // selected; for example, swiping to page 1 selects findTv and clears the other
                // two.
                switch (position){
                    case 0:
                        homeTv.setSelected(true);
                        findTv.setSelected(false);
                        meTv.setSelected(false);
                        break;
                    case 1:
                        homeTv.setSelected(false);
                        findTv.setSelected(true);
                        meTv.setSelected(false);
                        break;
                    case 2:
                        homeTv.setSelected(false);
                        findTv.setSelected(false);
                        meTv.setSelected(true);
                        break;
                    case 3:
                        homeTv.setSelected(false);
                        findTv.setSelected(false);
                        meTv.setSelected(false);
                        break;
                    case 4:
                        homeTv.setSelected(false);
                        findTv.setSelected(false);
                        meTv.setSelected(true);
                        contentLyt.setCurrentItem(4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void requestMemberInfo() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        // If no user is stored, the param is sent without a user id.
        if (App.getUser()!=null) {
            Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        }
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://transit.example/api/1002",
                new HttpTool.HttpCallBack<LoginResponseObject>() {
                    @Override
                    public void onSuccess(LoginResponseObject resp) {
                        // Persists the refreshed user and replaces the in-memory one, so later
                        // App.getUser() calls see the server's copy.
                        SaveUserTool.saveObject(resp.getData());
                        App.setUser(resp.getData());
                    }

                    // Errors are ignored, and the previously stored user stays in place.
                    @Override
                    public void onError(String message, String errorCode) {

                    }
                });
    }

    private void requestDataIndex() {
        showLoading();
        // Cleared first so each call sends exactly these eleven keys.
        requestType.clear();
        requestType.add("ALIYUN_UPLOAD_ID");
        requestType.add("ALIYUN_UPLOAD_KEY");
        requestType.add("ALIYUN_UPLOAD_ENDPOINT");
        requestType.add("ALIYUN_UPLOAD_BUCKETNMAE");
        requestType.add("DRIVER_IMG");
        requestType.add("BUSIMG");
        requestType.add("RESOURCE_PATH");
        requestType.add("SERVICE_NUMBERS");
        requestType.add("SHARE_LIKES");
        requestType.add("PLEDGE_CASH");
        requestType.add("WITHDRAW_RATIO");

        AppDicInfoParam appDicInfoParam = new AppDicInfoParam();
        appDicInfoParam.setTypes(requestType);
        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(appDicInfoParam);
        httpTool.post(requestObject, "http://transit.example/api/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {
            @Override
            public void onSuccess(AppConfigureResponseObject resp) {
                // The whole index is cleared before refilling, so keys absent from the reply
                // disappear; a null data list leaves the index empty.
                App.getDataIndex().clear();
                if (resp.getData() != null) {
                    for (SysInforValueResponse data:resp.getData()){
                        App.getDataIndex().put(data.getType(),data.getValue());
                    }
                }
                // Loading is hidden on both success and error, so the indicator shown at the start
                // does not stay up.
                hideLoading();
            }
            @Override
            public void onError(String message, String errorCode) {
              hideLoading();
            }
        });

    }
    @TargetApi(23)
    private void checkPermission() {
        // Requests both permissions together if either one is missing; nothing happens when both
        // are already granted.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION) {
            try {
                // Only the first result, location, decides the toast, so a denied storage
                // permission alone shows nothing. An empty result array, as when the prompt is
                // interrupted, throws here and is caught below.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showToast(getResources().getString(R.string.settingLocationPermission));
                }
            } catch (Exception e) {
                Log.e("message", e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, so the second press
        // exits. Presses at 10,000 ms and 12,500 ms are 2,500 ms apart, so the second press
        // prompts again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            showToast("再按一次退出");
        } else {
            finish();
            System.exit(0);
            super.onBackPressed();
        }
    }

    @OnClick({R.id.am_find, R.id.am_home_page, R.id.am_me})
    void onClick(View view) {
        // Tab ids map to pager indices 0, 1 and 2; the page change listener then updates the tab
        // highlights.
        switch (view.getId()) {
            case R.id.am_find:
                contentLyt.setCurrentItem(1);
                break;
            case R.id.am_home_page:
                contentLyt.setCurrentItem(0);
                break;
            case R.id.am_me:
                contentLyt.setCurrentItem(2);
                break;
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with EXIT_LOGIN set to true triggers logout; other new intents do nothing
        // beyond the super call.
        boolean isLoginOut = intent.getBooleanExtra("EXIT_LOGIN", false);
        if (isLoginOut) {
            // Listeners are notified first. Then back activities are closed, the user, token and
            // saved user info are cleared, and LoginActivity opens with type 1 while this activity
            // finishes.
            EventBus.getDefault().post(new LoginOutEvent(0));
            App.getAppUserSharedPreferences().edit().putBoolean("login", true).apply();
            BaseAppManager.getInstance().clearBackActivities();
            App.setUser(null);
            App.getAppUserSharedPreferences().edit().putString("token", "").apply();
            SaveUserTool.deleteUserInfo();
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            goAndFinish(LoginActivity.class,bundle);
        }
    }
}
