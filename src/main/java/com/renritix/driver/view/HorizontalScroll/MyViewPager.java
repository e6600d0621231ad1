/*
 * ViewPager whose paging by swipe can be switched off at runtime through setSwiped; it is on by
 * default.
 */
package com.renritix.driver.view.HorizontalScroll;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager{

	private boolean mSwiped = true;
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);	
	}

	public MyViewPager(Context context) {
		this(context, null);
	}

	public void setSwiped(boolean swiped){
		mSwiped = swiped;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When off, returns false so the pager never takes touches away from its children.
		return mSwiped ? super.onInterceptTouchEvent(event) : false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When off, returns true, consuming touches without paging, so they stop at the pager.
		return mSwiped ? super.onTouchEvent(event) : true;
	}
	
}
