package com.renritix.driver.utils.comm;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the system image picker for a result with request code PictureConfig.CHOOSE_REQUEST
 * (188). The result is read with PictureSelector.obtainMultipleResult(data).
 */
public class PictureUtils {
    /** Upper bound the system photo picker honours; other pickers ignore it. */
    private static final String EXTRA_PICK_IMAGES_MAX = "android.provider.extra.PICK_IMAGES_MAX";

    public static void chooseSinglePic(Activity activity) {
        start(activity, pickIntent());
    }

    /**
     * Picks up to max images. The plain picker can't be given the current selection, so
     * {@code selected} is not shown preselected; the caller replaces its list with the result.
     */
    public static void chooseMultiplePic(Activity activity, int max, List<LocalMedia> selected) {
        Intent intent = pickIntent();
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(EXTRA_PICK_IMAGES_MAX, max);
        start(activity, intent);
    }

    private static Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可用的图片选择应用", Toast.LENGTH_SHORT).show();
        }
    }
}
