/*
 * Shows the driver's avatar and masked phone number, and lets the driver pick a new avatar and
 * save it. The chosen image comes back in onActivityResult, which stores its file path in
 * headPath. uploadHead then sends that file on a background thread and keeps the returned path in
 * uploadPath. The submit button in the title sends uploadPath to the server, reloads the user,
 * caches it in App and closes the screen. The other entries only open related screens, two of them
 * only when logged in.
 */
package com.renritix.driver.ui.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renritix.driver.R;
import com.renritix.driver.base.App;
import com.renritix.driver.base.BaseActivity;
import com.renritix.driver.base.SaveUserTool;
import com.renritix.driver.model.request.UpdateUserRequestObject;
import com.renritix.driver.model.request.UpdateUserRequestParam;
import com.renritix.driver.model.request.UserInfoParamObject;
import com.renritix.driver.model.request.UserInfoRequestObject;
import com.renritix.driver.model.response.LoginResponseObject;
import com.renritix.driver.model.response.ResponseBaseObject;
import com.renritix.driver.ui.activity.login.LoginActivity;
import com.renritix.driver.utils.comm.GlideUtils;
import com.renritix.driver.utils.comm.PictureUtils;
import com.renritix.driver.utils.comm.StringUtils;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.utils.oss.OSSFileBean;
import com.renritix.driver.utils.oss.OSSFileResultBean;
import com.renritix.driver.utils.oss.OSSUploadFile;
import com.lordalor.base.dto.UserQueDetailDto;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 个人信息
 */

public class MyInfoActivity extends BaseActivity {

    @Bind(R.id.face)
    ImageView faceView;
    @Bind(R.id.tv_phone_mi)
    TextView phoneView;

    String phone;

    @Bind(R.id.title_right)
    TextView title_right;

    /**
     * Local path of the picked image; set in onActivityResult just before uploadHead reads it.
     */
    private String headPath = "";
    /**
     * Path returned by the upload; it stays unset until an upload succeeds, and submit sends
     * whatever it holds.
     */
    private String uploadPath;
    private UserQueDetailDto userModel;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initViewsAndEvents() {
        initdate();
    }

    private void initdate() {
        userModel = App.getUser();

        String face_mi = userModel.getUserPhoto();
        phone = userModel.getPhoneNum();

        title_right.setText("提交");
        title_right.setVisibility(View.VISIBLE);

        // An empty photo value shows only the built-in head image; otherwise the stored photo
        // value is passed along with that image.
        if (StringUtils.isEmpty(face_mi)) {
            GlideUtils.circleImg(faceView, R.mipmap.head);
        } else {
            GlideUtils.circleImg(faceView, R.mipmap.head, userModel.getUserPhoto());
        }

        // 11 位手机号中间四位打码
        if (phone.length() == 11) {
            // The regex keeps the first three and last four digits, so "12345678901" becomes
            // "123****8901"; an 11-character value that is not all digits does not match and is
            // shown unchanged.
            phoneView.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        } else
            phoneView.setText(phone);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.face_button, R.id.tv_real_name, R.id.tv_security, R.id.title_right, R.id.ll_phone_mi})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.face_button://选择头像
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.title_right://提交
                submit();
                break;
            case R.id.tv_real_name://实名认证
                // Real-name and security send a logged-out user to LoginActivity instead of the
                // requested screen; the phone-change entry has no such check.
                if (App.isLoggedOut())
                    go(LoginActivity.class);
                else
                    go(ReaSeriouslyActivity.class);
                break;
            case R.id.tv_security://安全中心
                if (App.isLoggedOut())
                    go(LoginActivity.class);
                else
                    go(SetPassActivity.class);
                break;
            case R.id.ll_phone_mi://更换手机号
                go(ChangePhoneActivity.class);
                break;
        }
    }

    private void submit() {
        showLoading();
        UpdateUserRequestParam updateUserRequestParam = new UpdateUserRequestParam();
        // The avatar path is the only field set on the update request.
        updateUserRequestParam.setUserPhoto(uploadPath);
        UpdateUserRequestObject requestObject = new UpdateUserRequestObject();
        requestObject.setParam(updateUserRequestParam);
        httpTool.post(requestObject, "http://api.example/yybus/1003", new HttpTool.HttpCallBack<ResponseBaseObject>() {
            @Override
            public void onSuccess(ResponseBaseObject o) {
                // Loading stays shown through the follow-up user fetch, which hides it when it
                // returns.
                updateUser();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
                // Error code "3" is not toasted; every other error shows the server message.
                if (!TextUtils.equals(errorCode, "3"))
                    showToast(message);
            }
        });
    }

    private void updateUser() {
        UserInfoParamObject Param = new UserInfoParamObject();
        UserInfoRequestObject RequestObject = new UserInfoRequestObject();
        Param.setUserId(StringUtils.avoidNull(App.getUser().getUserId()));
        RequestObject.setParam(Param);
        httpTool.post(RequestObject, "http://api.example/yybus/1002", new HttpTool.HttpCallBack<LoginResponseObject>() {
            @Override
            public void onSuccess(LoginResponseObject o) {
                hideLoading();
                // The fresh user is saved and put into App before finish, so screens that read
                // App's user afterward get the updated record.
                SaveUserTool.saveObject(o.getData());//保存
                App.setUser(o.getData());
                finish();
            }

            @Override
            public void onError(String message, String errorCode) {
                hideLoading();
            }
        });
    }

    private void uploadHead() {

        // The upload runs on its own thread, so the result handler returns at once;
        // onActivityResult has already shown loading, and both callbacks hide it.
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //进行上传的操作
                OSSFileBean ossFileBean = new OSSFileBean();
                ossFileBean.setFile(new File(headPath));
                getOssInstence().upload(ossFileBean, App.getDataIndex().get("DRIVER_IMG")
                        , new OSSUploadFile.OSSResultCallback() {
                            @Override
                            public void onSuccess(LinkedList<OSSFileResultBean> ossFileResultBeans) {
                                hideLoading();
                                // Only the first result is used, since one file was sent; its path
                                // is appended to RESOURCE_PATH and DRIVER_IMG from the data index
                                // to form the address shown in faceView.
                                uploadPath = ossFileResultBeans.get(0).getFilePath();
                                GlideUtils.circleImg(faceView, R.mipmap.head, App.getDataIndex().get("RESOURCE_PATH") + App.getDataIndex().get("DRIVER_IMG") +
                                        uploadPath);

                            }

                            @Override
                            public void onFailure(String error) {
                                hideLoading();
                                showToast(error);
                            }
                        });
            }
        });
        uploadThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择图片
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // A missing or empty selection leaves headPath as it was and starts no upload.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia localMedia = selectList.get(0);
                        // A compressed pick uploads the compressed file rather than the original.
                        if (localMedia.isCompressed()) {
                            headPath = localMedia.getCompressPath();
                        } else {
                            headPath = localMedia.getPath();
                        }
                        showLoading();
                        uploadHead();
                    }
                    break;
            }
        }
    }
}
