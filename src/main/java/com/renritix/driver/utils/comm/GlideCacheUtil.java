package com.renritix.driver.utils.comm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image cache.
 */
public class GlideCacheUtil {

    /** Size of Glide's disk cache folder, e.g. "1.25MB". */
    public String getCacheSize(Context context) {
        return formatSize(folderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * Clears the memory cache on the main thread and the disk cache on a background thread.
     * The cached files are also deleted here, so a size read right after this call is already 0.
     */
    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Glide.get(appContext).clearMemory();
                }
            });
        }
        final File dir = Glide.getPhotoCacheDir(appContext);
        deleteContents(dir);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Resets Glide's own index of the disk cache; it needs a background thread.
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        BigDecimal size = BigDecimal.valueOf(bytes);
        BigDecimal k = BigDecimal.valueOf(1024);
        int unit = -1;
        while (size.compareTo(k) >= 0 && unit < units.length - 1) {
            size = size.divide(k, 10, RoundingMode.HALF_UP);
            unit++;
        }
        return size.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
