/*
 * Shows a light-grey circle in the right compound-drawable slot while the field is focused and
 * holds text, and empties the field when a tap ends over that area. The text watcher and the focus
 * change both recompute visibility. onTouchEvent tells whether the mark is showing by whether the
 * right slot is set.
 */
package com.renritix.driver.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear mark at its right end while it holds text; tapping the mark empties it.
 */
public class ClearEditText extends EditText {
    private final GradientDrawable clearMark = new GradientDrawable();

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The mark is 80% of the text size, e.g. 32px for 40px text; setCompoundDrawables draws
        // with the bounds set here, so they must be set first.
        int size = (int) (getTextSize() * 0.8f);
        clearMark.setShape(GradientDrawable.OVAL);
        clearMark.setColor(Color.LTGRAY);
        clearMark.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClearMark(hasFocus() && s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showClearMark(false);
    }

    private void showClearMark(boolean show) {
        // Keeps the left, top and bottom drawables and replaces only the right slot.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                show ? clearMark : null, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release inside the right strip, which is the drawable plus its padding, clears
        // the field; that event is consumed and never reaches EditText.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            // Setting empty text fires onTextChanged, which hides the mark again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClearMark(focused && length() > 0);
    }
}
