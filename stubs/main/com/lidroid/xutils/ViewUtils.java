// Stand-in for the xUtils library (com.lidroid.xutils): only the members this app calls, doing their work.
package com.lidroid.xutils;

import android.app.Activity;

/** xUtils annotation injection. */
public class ViewUtils {

    /**
     * Injects the xUtils-annotated views and events of the activity. The only caller
     * (SetupActivity) carries no xUtils annotations (its views are bound by ButterKnife), so there
     * is nothing to inject and this does nothing.
     */
    public static void inject(Activity activity) {
    }
}
