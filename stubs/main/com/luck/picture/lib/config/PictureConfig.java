// Stand-in for the PictureSelector library (com.luck.picture.lib): only the members this app calls, doing their work.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the app's picker is started with and its results are matched on. */
    public static final int CHOOSE_REQUEST = 188;

    /** Intent extra holding the picked media, an ArrayList of LocalMedia. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
