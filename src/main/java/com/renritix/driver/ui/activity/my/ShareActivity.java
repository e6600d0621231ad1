/*
 * Reads the share link from the app-wide dictionary once, when the screen is built, and shows it.
 * On a tap of the share button it sends that link as plain text through the system chooser. The
 * link field carries the value from the first step to the second.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.utils.comm.StringUtils;

/**
 * 邀请好友. Shows the share link (dictionary key SHARE_LIKES, loaded by MainActivity) and hands it
 * to Android's share sheet.
 */
public class ShareActivity extends BaseActivity {

    private String link = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }

    @Override
    protected void initViewsAndEvents() {
        setCustomTitle("邀请好友");
        link = StringUtils.avoidNull(App.getDataIndex().get("SHARE_LIKES"));
        TextView linkTv = findViewById(R.id.tv_share_link);
        linkTv.setText(link);
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        // A link that is empty or only whitespace gets a toast instead of an empty share.
        if (link.trim().equals("")) {
            showToast("暂无分享链接");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject is the app name, for share targets that use a subject line.
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
