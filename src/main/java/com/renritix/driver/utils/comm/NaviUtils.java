package com.renritix.driver.utils.comm;

import android.app.Activity;

import java.io.File;

/**
 * Navigation setup for the journey screen. Navigation itself is handed to an installed map app
 * (JourneyInfoActivity's address popup), so this only prepares the app's navigation folder.
 */
public class NaviUtils {
    private static final String NAVI_DIR = "navi";
    private final Activity activity;

    public NaviUtils(Activity activity) {
        this.activity = activity;
    }

    /** Creates the navigation folder under the app's external files folder (internal if none). */
    public boolean initDirs() {
        File base = activity.getExternalFilesDir(null);
        if (base == null) {
            base = activity.getFilesDir();
        }
        File dir = new File(base, NAVI_DIR);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Stand-in for the navigation SDK's start-up: no in-app navigation SDK is on the class path,
     * so there is nothing to start. Kept as a no-op so the screen's set-up runs as written.
     */
    public void initNavi() {
    }
}
