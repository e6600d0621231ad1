/*
 * Static helpers that show or hide the soft keyboard through the system input method service.
 */
package com.renritix.driver.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class keyboardSystemService {

    /**
     * 切换软键盘显示
     *
     * @param context 上下文
     */
    public static void keyboardVisible(Context context) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard if it is hidden and hides it if it is shown, so a second
        // call undoes the first.
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     *
     * @param context   上下文
     * @param mEditText 当前输入框
     */
    public static void keyboardGone(Context context, EditText mEditText) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so the EditText should belong to the window whose
        // keyboard is open.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


}
