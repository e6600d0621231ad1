package com.renritix.driver.utils.comm;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renritix.driver.base.App;

import java.io.File;

/**
 * Image loading through Glide. A URL that is not absolute (no scheme and not a local file path)
 * is taken as relative to the dictionary's RESOURCE_PATH.
 */
public class GlideUtils {

    /** Shows only the given image resource, cancelling any load still pending for the view. */
    public static void showImg(ImageView imageView, int placeholderRes) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.clear(imageView);
        imageView.setImageResource(placeholderRes);
    }

    public static void showImg(ImageView imageView, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(fullUrl(url)).into(imageView);
    }

    /** Loads the URL, showing the resource while it loads and when it fails. */
    public static void showImg(ImageView imageView, int placeholderRes, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(fullUrl(url))
                .placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /** Avatar placeholder. Callers pass a CircleImageView, which draws itself round. */
    public static void circleImg(ImageView imageView, int placeholderRes) {
        showImg(imageView, placeholderRes);
    }

    /**
     * Avatar from a URL. dontAnimate: CircleImageView can't draw Glide's cross-fade drawable, so
     * the image is set directly.
     */
    public static void circleImg(ImageView imageView, int placeholderRes, String url) {
        if (!canLoad(imageView)) {
            return;
        }
        Glide.with(imageView.getContext()).load(fullUrl(url))
                .placeholder(placeholderRes).error(placeholderRes).dontAnimate().into(imageView);
    }

    /** Glide refuses loads for a destroyed activity; callbacks may arrive after that. */
    private static boolean canLoad(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The URL as given when it has a scheme or names an existing local file, else
     * RESOURCE_PATH + url (one slash between them).
     */
    static String fullUrl(String url) {
        if (url == null) {
            return "";
        }
        String u = url.trim();
        if (u.length() == 0 || u.contains("://") || u.startsWith("content:") || u.startsWith("file:")
                || (u.startsWith("/") && new File(u).exists())) {
            return u;
        }
        String base = App.getDataIndex().get("RESOURCE_PATH");
        if (base == null || base.length() == 0 || u.startsWith(base)) {
            return u;
        }
        if (base.endsWith("/") && u.startsWith("/")) {
            return base + u.substring(1);
        }
        return base + u;
    }
}
