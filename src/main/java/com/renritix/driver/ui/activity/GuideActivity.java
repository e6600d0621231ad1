/*
 * Shows a swipeable three-page introduction built from PAGES, with an "n/total" counter that a
 * page-change listener keeps in step. Tapping the start button raises the stored start counter by
 * one. It then replaces this screen with login, passing type "1".
 */
package com.renritix.driver.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.Constants;
import com.renritix.driver.ui.activity.login.LoginActivity;

/**
 * First-run guide, opened by Splash while START_COUNT is 0. "开始使用" counts the start in
 * START_COUNT, so the guide is not shown again, and opens login the way Splash does.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Each entry becomes one page. The adapter's page count and the total in showIndex both come
     * from this array's length, so adding an entry needs no other change.
     */
    private static final String[] PAGES = {
            "接单\n\n在订单中心查看待接单的行程，选择车辆即可接单",
            "议价\n\n接单后与客户确认订单金额，订金和尾款一目了然",
            "车辆\n\n管理您的车辆，发布顺风车和空巴，让空车不再空跑"
    };

    private TextView indexTv;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViewsAndEvents() {
        ViewPager pager = findViewById(R.id.guide_pager);
        indexTv = findViewById(R.id.guide_index);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are plain TextViews made on demand. The adapter returns the view itself as
                // the page key, which is why isViewFromObject compares identity and destroyItem
                // removes that same object.
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setTextSize(18);
                page.setTextColor(0xff333333);
                page.setPadding(48, 0, 48, 0);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // The listener only reacts to later page changes, so the label for the first page, "1/3",
        // is set here by hand.
        showIndex(0);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    private void showIndex(int position) {
        indexTv.setText((position + 1) + "/" + PAGES.length);
    }

    private void start() {
        // Reads the counter with default 0 and stores it plus one, so a first run writes 1 and any
        // later value only grows.
        SharedPreferences preferences = App.getAppUserSharedPreferences();
        int startCount = preferences.getInt(Constants.Keys.START_COUNT, 0);
        // commit() writes synchronously, so the new count is saved before login opens.
        preferences.edit().putInt(Constants.Keys.START_COUNT, startCount + 1).commit();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        goAndFinish(LoginActivity.class, bundle);
    }
}
