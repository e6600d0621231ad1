/*
 * A pull-to-refresh container that stops claiming a gesture once the finger has moved far enough
 * sideways, so horizontally scrolling children keep that gesture. In every other case
 * SwipeRefreshLayout decides.
 */
package com.renritix.driver.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.renritix.driver.R;

public class XRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;

    public XRefreshLayout(Context context) {
        this(context, null);
    }

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Passing the same colour four times makes the spinner a single colour.
        setColorSchemeResources(R.color.colorMain, R.color.colorMain, R.color.colorMain, R.color.colorMain);
    }

    private int mXDown;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored as whole pixels. Only DOWN updates it, so each later MOVE event is
                // measured from where the touch started.
                mXDown = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // 横向滑动超过阈值时不拦截，交给子控件处理
                float eventX = event.getX();
                float xDiff = Math.abs(eventX - mXDown);
                // Vertical travel is not checked. For example, with a slop of 24 px, any MOVE more
                // than 84 px sideways returns false.
                if (xDiff > mTouchSlop + 60) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


}
