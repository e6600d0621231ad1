/*
 * Shows the about screen. The version label is built locally, and the body text is fetched from
 * the server as the dictionary entry of type "ABOUT_US". loadDataIndex posts the type list and, on
 * success, writes the first matching entry's value into the content view; errors leave the content
 * blank.
 */
package com.renritix.driver.ui.activity.my;

import android.widget.TextView;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.AppDicInfoParam;
import com.renritix.driver.model.request.AppDicInfoRequestObject;
import com.renritix.driver.model.response.AppConfigureResponseObject;
import com.renritix.driver.utils.http.HttpTool;
import com.lordalor.base.dto.SysInforValueResponse;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    private TextView versionView;
    private TextView contentView;
    /**
     * Request types sent with the query; loadDataIndex appends "ABOUT_US" on each call, so
     * repeated calls repeat the entry.
     */
    List<String> requestType = new ArrayList<>();
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
        loadDataIndex();
    }

    private void initView() {
        versionView = findViewById(R.id.version);
        contentView = findViewById(R.id.content);
        // The version is fixed text appended to the app name; it is not read from the installed
        // package.
        versionView.setText(getString(R.string.app_name) + "v1.0.1");
    }

    public void loadDataIndex() {
        requestType.add("ABOUT_US");
        AppDicInfoParam appDicInfoparam = new AppDicInfoParam();
        appDicInfoparam.setTypes(requestType);
        AppDicInfoRequestObject requestObject = new AppDicInfoRequestObject();
        requestObject.setParam(appDicInfoparam);
        httpTool.post(requestObject, "https://api.example/app/1045", new HttpTool.HttpCallBack<AppConfigureResponseObject>() {

            @Override
            public void onSuccess(AppConfigureResponseObject o) {
                List<SysInforValueResponse> dataList = o.getData();
                if (dataList != null) {
                    for (SysInforValueResponse app : dataList) {
                        // The loop stops at the first match, and the value is prefixed with two
                        // full-width spaces as a paragraph indent.
                        if (app.getType().equals("ABOUT_US")) {
                            contentView.setText("　　"+app.getValue());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String message, String errorCode) {

            }
        });
    }

}
