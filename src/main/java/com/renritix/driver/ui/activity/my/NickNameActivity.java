/*
 * Screen for editing a nickname. getBundleExtras stores the incoming "name" extra, and initView
 * puts it into the EditText and turns the ButterKnife-bound title_right view into a visible save
 * button. onClick sends the trimmed text back as the "name" extra with RESULT_OK and closes the
 * screen, so the calling screen reads the new value in its activity result.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;

/**
 * 设置昵称界面
 */
public class NickNameActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_right) TextView title_right;
    EditText et_name;
    private TextView tv;

    private String name;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is used without a null check. If the "name" key is missing, name stays null and
        // the EditText shows an empty field.
        name = extras.getString("name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nickname;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    public void initView() {
        et_name = findViewById(R.id.et_name_nickname);
        tv = findViewById(R.id.textView3);
        title_right.setText(getString(R.string.save));
        title_right.setVisibility(View.VISIBLE);
        //设置昵称
        et_name.setText(name);

        // The activity is its own listener, and onClick picks the action by view id.
        title_right.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_right:
                // This local shadows the field. Trimming turns "  abc " into "abc", and input made
                // only of spaces comes back as an empty string, not null.
                String name=et_name.getText().toString().trim();
                Intent intent=new Intent();
                intent.putExtra("name",name);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
