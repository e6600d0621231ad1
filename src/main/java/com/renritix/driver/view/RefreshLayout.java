package com.renritix.driver.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh layout. The app uses only its load-more listener type (ChoiceTownActivity).
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface ILoadListener {
        void onLoad();
    }

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
