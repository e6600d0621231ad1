package com.renritix.driver.utils.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.renritix.driver.base.App;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads files into a folder of the OSS bucket the dictionary names (ALIYUN_UPLOAD_ENDPOINT,
 * ALIYUN_UPLOAD_BUCKETNMAE, with the ALIYUN_UPLOAD_ID / ALIYUN_UPLOAD_KEY keys). Each file gets a
 * unique name with its own extension. A result's filePath is relative to the folder: the object
 * key is folder + filePath, so RESOURCE_PATH + folder + filePath is where the file is served.
 * Uploads run on a worker thread; results and failures are delivered on the main thread.
 */
public class OSSUploadFile {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OSSResultCallback {
        void onSuccess(LinkedList<OSSFileResultBean> result);

        void onFailure(String errorMsg);
    }

    public OSSUploadFile(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void upload(OSSFileBean file, String dir, OSSResultCallback callback) {
        List<OSSFileBean> files = new ArrayList<>();
        files.add(file);
        uploadFileList(files, dir, callback);
    }

    /** Uploads the files one after another; reports all results in order, or the first failure. */
    public void uploadFileList(final List<OSSFileBean> files, final String dir, final OSSResultCallback callback) {
        final List<OSSFileBean> copy = new ArrayList<>(files);
        Runnable work = new Runnable() {
            @Override
            public void run() {
                LinkedList<OSSFileResultBean> results = new LinkedList<>();
                if (copy.isEmpty()) {
                    success(callback, results);
                    return;
                }
                try {
                    OSSClient client = client();
                    String bucket = dictionary("ALIYUN_UPLOAD_BUCKETNMAE");
                    for (OSSFileBean bean : copy) {
                        results.add(put(client, bucket, bean, dir));
                    }
                } catch (Throwable e) {
                    // Any failure, even an Error, must reach the callback: the caller waits on it.
                    fail(callback, e);
                    return;
                }
                success(callback, results);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(work).start();
        } else {
            work.run();
        }
    }

    private OSSClient client() {
        OSSPlainTextAKSKCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(
                dictionary("ALIYUN_UPLOAD_ID"), dictionary("ALIYUN_UPLOAD_KEY"));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(30 * 1000);
        conf.setMaxErrorRetry(1);
        String endpoint = dictionary("ALIYUN_UPLOAD_ENDPOINT");
        // With an IP address as endpoint the SDK sends the Host header it is given here (and
        // none otherwise): the endpoint's own host and port.
        Uri endpointUri = Uri.parse(endpoint.contains("://") ? endpoint : "http://" + endpoint);
        String host = endpointUri.getHost();
        if (host != null && (host.matches("[0-9.]+") || host.contains(":"))) {
            conf.setIpWithHeader(endpointUri.getAuthority());
        }
        return new OSSClient(context, endpoint, credentials, conf);
    }

    private OSSFileResultBean put(OSSClient client, String bucket, OSSFileBean bean, String dir)
            throws ClientException, ServiceException {
        File file = bean.getFile();
        Uri uri = contentUri(file);
        if (uri == null && (file == null || !file.isFile())) {
            throw new ClientException("文件不存在：" + (file == null ? "" : file.getPath()));
        }
        String folder = dir == null ? "" : dir;
        String name = UUID.randomUUID().toString().replace("-", "")
                + (uri != null ? extension(uri) : extension(file.getName()));
        // The separator goes into the relative path only when the folder lacks one, so that
        // folder + filePath is always the object key.
        String filePath = folder.length() == 0 || folder.endsWith("/") ? name : "/" + name;
        String objectKey = folder + filePath;
        if (uri != null) {
            client.putObject(new PutObjectRequest(bucket, objectKey, uri));
        } else {
            client.putObject(new PutObjectRequest(bucket, objectKey, file.getAbsolutePath()));
        }
        OSSFileResultBean result = new OSSFileResultBean();
        result.setFilePath(filePath);
        result.setKey(bean.getKey());
        result.setType(bean.getType());
        return result;
    }

    /**
     * The picker may answer with a content uri, which callers wrap in a File
     * ("content://x/1" becomes "content:/x/1"); such a file is read through the content resolver.
     */
    private static Uri contentUri(File file) {
        if (file == null) {
            return null;
        }
        String path = file.getPath();
        if (!path.startsWith("content:/")) {
            return null;
        }
        return Uri.parse("content://" + path.substring("content:/".length()).replaceFirst("^/+", ""));
    }

    /** Extension from the content's MIME type, e.g. ".jpg"; empty when unknown. */
    private String extension(Uri uri) {
        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        return ext == null ? "" : "." + ext;
    }

    /** ".jpg" for "a.JPG"; empty when the name has no extension. */
    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot).toLowerCase();
    }

    private static String dictionary(String type) {
        String value = App.getDataIndex().get(type);
        return value == null ? "" : value;
    }

    private void success(final OSSResultCallback callback, final LinkedList<OSSFileResultBean> results) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(results);
            }
        });
    }

    private void fail(final OSSResultCallback callback, Throwable e) {
        String message;
        if (e instanceof ServiceException) {
            ServiceException se = (ServiceException) e;
            message = "图片上传失败：" + se.getErrorCode() + "(" + se.getStatusCode() + ")";
        } else {
            // ClientException's message reads "<cause>\n[ErrorMessage]: <message>"; keep the message.
            String detail = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
            int mark = detail.lastIndexOf("[ErrorMessage]: ");
            if (mark >= 0) {
                detail = detail.substring(mark + "[ErrorMessage]: ".length());
            }
            message = "图片上传失败：" + detail.trim();
        }
        final String errorMsg = message;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(errorMsg);
            }
        });
    }
}
