/*
 * Shows the splash layout for three seconds and then routes the user. A stored start count of 0
 * goes to GuideActivity. Otherwise, LoginActivity opens with type 1 when no user is stored, and
 * MainActivity opens when one is. onDestroy cancels the pending route, so leaving early opens no
 * further screen.
 */
package com.renritix.driver.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.gyf.barlibrary.ImmersionBar;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.Constants;
import com.renritix.driver.ui.activity.login.LoginActivity;

public class SplashActivity extends BaseActivity {

    private Handler handler = new Handler();
    private Runnable mRunnable;
    private SharedPreferences sharedPreferences;
    private int startCount;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents() {
        sharedPreferences = App.getAppUserSharedPreferences();
        // Read once at setup; a missing key counts as 0, which sends the user to the guide.
        // Nothing in this class increments it.
        startCount = sharedPreferences.getInt(Constants.Keys.START_COUNT,0);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if (startCount > 0){
                    if (App.getUser() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        goAndFinish(LoginActivity.class, bundle);
                    }else {
                        goAndFinish(MainActivity.class);
                    }
                }else {
                    goAndFinish(GuideActivity.class);
                }
            }
        };
        // Posted on the handler created with the activity, to run 3000 ms later.
        handler.postDelayed(mRunnable, 3000);
    }

    @Override
    protected void initImmersionBar(){
        //设置共同沉浸式样式
         mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }
    @Override
    protected void onDestroy() {
        if (mRunnable != null && handler != null) {
            handler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

}
