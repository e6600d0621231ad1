/*
 * Lets the user type feedback and send it to the server. Binding fills title_right, and
 * initViewsAndEvents turns it into a visible submit button. Its click runs submit, which checks
 * the trimmed text, and request posts that text and closes the screen once the server accepts it.
 */
package com.renritix.driver.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.renritix.driver.R;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.model.request.FeedbackAddRequestObject;
import com.renritix.driver.model.request.FeedbackAddRequestParam;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.utils.http.HttpTool;

/**
 * 意见反馈
 */
public class HelpTwoActivity extends BaseActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_two;
    }

    private EditText contentView;
    @Bind(R.id.title_right)
    TextView title_right;


    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {

        // contentView is looked up by hand rather than bound, so it has to be assigned here before
        // any click can reach submit.
        contentView = findViewById(R.id.content);
        title_right.setText(getString(R.string.submit));
        title_right.setVisibility(View.VISIBLE);
        title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit(){
        String content = contentView.getText().toString().trim();

        // Input of only spaces trims to an empty string and gets the hint toast instead of a
        // request.
        if(TextUtils.isEmpty(content)){
            showToast(getString(R.string.Please_input_your_valuable_advice));
        }else{
            request();
        }
    }

    private void request(){
        FeedbackAddRequestObject object = new FeedbackAddRequestObject();
        FeedbackAddRequestParam param = new FeedbackAddRequestParam();
        param.setContent(contentView.getText().toString().trim());
        object.setParam(param);
        httpTool.post(object, "http://api.example/yybus/1046", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
               // On success the thank-you toast shows and the screen finishes; on error the server
               // message is toasted and the typed text stays for another try.
               showToast(getString(R.string.Thank_you_for_your_opinion));
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                showToast(message);
            }
        });
    }








}
