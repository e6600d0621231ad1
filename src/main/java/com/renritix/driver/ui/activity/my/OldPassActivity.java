/*
 * BaseActivity subclass that returns layout ID 0 from getContentViewLayoutID and sets up nothing
 * in initViewsAndEvents.
 */
package com.renritix.driver.ui.activity.my;

import com.renritix.driver.base.BaseActivity;

public class OldPassActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }
}
