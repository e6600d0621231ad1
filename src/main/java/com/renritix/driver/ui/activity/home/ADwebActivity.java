package com.renritix.driver.ui.activity.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.utils.comm.StringUtils;

/**
 * Page of a home banner ad, a home notice or a system message. Extras: title, content, link and
 * showType (String). showType "1" with a link opens the link in the web view; any other showType
 * ("0" for notices and messages, whose link is "") shows the content as text (HTML when it holds
 * tags).
 */
public class ADwebActivity extends BaseActivity {

    /** showType of an ad that opens its link. */
    private static final String SHOW_LINK = "1";

    private String title = "";
    private String content = "";
    private String link = "";
    private String showType = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = StringUtils.avoidNull(extras.getString("title"));
        content = StringUtils.avoidNull(extras.getString("content"));
        link = StringUtils.avoidNull(extras.getString("link"));
        showType = StringUtils.avoidNull(extras.getString("showType"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ad_web;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle(title);
        if (SHOW_LINK.equals(showType) && !link.trim().equals("")) {
            findViewById(R.id.content_sv).setVisibility(View.GONE);
            WebView webView = findViewById(R.id.web_view);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            // Pages the link leads to stay in this view instead of opening a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(link.trim());
        } else {
            TextView contentTv = findViewById(R.id.tv_content);
            if (content.contains("<") && content.contains(">")) {
                contentTv.setText(Html.fromHtml(content));
            } else {
                contentTv.setText(content);
            }
        }
    }

    @Override
    protected void onDestroy() {
        WebView webView = findViewById(R.id.web_view);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
