/*
 * Declares pull-to-refresh and load-more listener methods and the two BaseActivity hooks, each
 * with an empty body, and reports 0 as its layout id.
 */
package com.renritix.driver.ui.activity.my;

import android.support.v4.widget.SwipeRefreshLayout;

import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.view.RefreshLayout;

public class ChoiceTownActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.ILoadListener {

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
