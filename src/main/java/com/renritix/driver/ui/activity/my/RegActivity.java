/*
 * Declares a screen that returns 0 as its layout ID, does no setup and ignores every click.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;

import com.renritix.driver.base.BaseActivity;

public class RegActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {


    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void initViewsAndEvents() {

    }



}
