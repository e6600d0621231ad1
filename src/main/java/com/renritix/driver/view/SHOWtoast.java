/*
 * Shows a short toast centred on screen using the application context, and does nothing when the
 * message is null.
 */
package com.renritix.driver.view;

import android.view.Gravity;
import android.widget.Toast;

import com.renritix.driver.base.App;

public class SHOWtoast {

    /**
     * 居中显示短时Toast
     */
    public static void showToast(String message) {
        if (message != null) {
            Toast mToast = Toast.makeText(App.getInst(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }


}
