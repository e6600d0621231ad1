/*
 * Routes two tappable rows to separate screens: tab2 opens SettingPayPasswordActivity and tab3
 * opens EditPayActivity, both through the base class's go helper.
 */
package com.renritix.driver.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;

public class SetPassActivity extends BaseActivity implements View.OnClickListener {

    private TextView tab2View, tab3View;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_pass;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    /**
     * Both views must exist in activity_set_pass; the activity itself handles their clicks, so the
     * switch in onClick picks the destination.
     */
    private void initView() {
        tab2View = findViewById(R.id.tab2);
        tab3View = findViewById(R.id.tab3);

        tab2View.setOnClickListener(this);
        tab3View.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tab2:
                go(SettingPayPasswordActivity.class);
                break;
            case R.id.tab3:
                go(EditPayActivity.class);
                break;
        }
    }
}
