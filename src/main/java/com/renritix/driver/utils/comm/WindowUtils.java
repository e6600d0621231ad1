package com.renritix.driver.utils.comm;

import android.app.Activity;
import android.content.res.Resources;
import android.view.WindowManager;

/**
 * Window alpha and dp conversion.
 */
public class WindowUtils {

    /** Sets the alpha of the activity's window, e.g. 0.5f behind a popup and 1f after it. */
    public static void backgroundAlpha(Activity activity, float alpha) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
