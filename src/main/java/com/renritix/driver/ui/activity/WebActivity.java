package com.renritix.driver.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.utils.comm.StringUtils;

/**
 * Shows a title and a text (user agreement, guide entry). Extras: title, content, and showType
 * (int; 0 is the only value callers give: the content is the text itself, HTML when it holds tags).
 */
public class WebActivity extends BaseActivity {

    private String title = "";
    private String content = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = StringUtils.avoidNull(extras.getString("title"));
        content = StringUtils.avoidNull(extras.getString("content"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle(title);
        TextView contentTv = findViewById(R.id.tv_content);
        if (content.contains("<") && content.contains(">")) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
    }
}
