package com.renritix.driver.utils.comm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.renritix.driver.model.request.AppVersionObject;
import com.renritix.driver.model.request.AppVersionRequestParam;
import com.renritix.driver.model.response.AppVersionResponseObject;
import com.renritix.driver.model.response.AppVersionResponseParam;
import com.renritix.driver.utils.http.HttpTool;
import com.renritix.driver.view.Dialog;

/**
 * Asks the server whether a newer version exists (endpoint 1067, a number no other call uses),
 * sending the installed versionName for the server to compare with its latest one.
 * When one does, a dialog shows its info and its confirm opens the download address. Flag 1 is
 * the manual check from the settings screen: it also says when the app is up to date and shows
 * errors.
 */
public class CheckVersionUtils {
    private static final String URL_VERSION = "https://api.example/app/1067";
    private final Activity activity;
    private final int flag;
    private final HttpTool httpTool = new HttpTool();

    public CheckVersionUtils(Activity activity) {
        this(activity, 0);
    }

    public CheckVersionUtils(Activity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    public void checkVersion() {
        AppVersionObject requestObject = new AppVersionObject();
        requestObject.setParam(new VersionParam(installedVersion()));
        httpTool.post(requestObject, URL_VERSION, new HttpTool.HttpCallBack<AppVersionResponseObject>() {
            @Override
            public void onSuccess(AppVersionResponseObject resp) {
                if (activity.isFinishing()) {
                    return;
                }
                AppVersionResponseParam data = resp.getData();
                // isNeedUpdate "1" means a newer version exists.
                if (data != null && "1".equals(data.getIsNeedUpdate())
                        && !StringUtils.isEmpty(data.getUpdateUrl())) {
                    showUpdateDialog(data);
                } else if (flag == 1) {
                    Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                if (flag == 1 && !activity.isFinishing() && !StringUtils.isEmpty(message)) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The installed versionName, or null when the package has none. */
    private String installedVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The request's param with the installed version (the model itself has no field for it). */
    public static class VersionParam extends AppVersionRequestParam {
        private final String version;

        VersionParam(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    private void showUpdateDialog(final AppVersionResponseParam data) {
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle("发现新版本");
        dialog.setMessage(StringUtils.avoidNull(data.getInfo()));
        dialog.setConfirmText("立即更新");
        // type "1" is a forced update: back and outside taps don't close it.
        if ("1".equals(data.getType())) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setConfirmClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUpdateUrl())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "无法打开下载地址", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
