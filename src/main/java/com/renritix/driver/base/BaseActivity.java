/*
 * Gives every screen one setup order in onCreate: join the activity stack, create an HttpTool, set
 * and bind the layout and wire the back button, pass any Intent extras to getBundleExtras, start
 * the immersion bar, then call initViewsAndEvents. onDestroy undoes this: it hides the loading
 * dialog, cancels requests, unbinds views and leaves the stack. The go helpers wrap startActivity,
 * with or without a Bundle and a request code.
 */
package com.renritix.driver.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.renritix.driver.R;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.utils.oss.OSSUploadFile;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, hands over the extras, then lets the
 * screen set itself up. It also gives navigation, loading, toast and title helpers.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected ImmersionBar mImmersionBar;
    protected HttpTool httpTool;
    /**
     * Built on the first showLoading and reused for the rest of the screen's life.
     */
    private ProgressDialog loading;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected void getBundleExtras(Bundle extras) {
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().addActivity(this);
        httpTool = new HttpTool();
        // A layout id of 0 skips setContentView, binding and the back button, but setup still
        // runs, so initViewsAndEvents must not rely on bound views in that case.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            ButterKnife.bind(this);
            // Any layout with a view whose id is title_back gets a back button that finishes the
            // screen; a layout without one gets nothing.
            View back = findViewById(R.id.title_back);
            if (back != null) {
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }
        // Extras are handed over before initViewsAndEvents, so a screen can read its arguments
        // while building its views; when there are no extras the call is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        initImmersionBar();
        initViewsAndEvents();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // Cancels requests made through this screen's HttpTool before the views are unbound.
        httpTool.cancel();
        ButterKnife.unbind(this);
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected void go(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void goAndFinish(Class<?> clazz) {
        go(clazz);
        // finish runs after startActivity, so this screen leaves the back stack once the next one
        // has been launched.
        finish();
    }

    protected void goAndFinish(Class<?> clazz, Bundle bundle) {
        go(clazz, bundle);
        finish();
    }

    protected void goForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void goForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void showLoading() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中…");
            loading.setCancelable(false);
        }
        // Skips show while the activity is finishing, when its window may already be going away;
        // the dialog is still created.
        if (!isFinishing()) {
            loading.show();
        }
    }

    protected void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the title in the layout's title bar. */
    protected void setCustomTitle(String title) {
        TextView titleTv = findViewById(R.id.title_tv);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors every setTitle call into the layout's title bar, including Activity's
        // setTitle(int), which calls this method; a null title shows as empty text.
        setCustomTitle(title == null ? "" : title.toString());
    }

    protected OSSUploadFile getOssInstence() {
        return new OSSUploadFile(this);
    }
}
