/*
 * A ViewPager whose swiping can be turned off: when the flag is false both touch methods return
 * false without calling the pager's own handling.
 */
package com.pribevan.app.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SwipingControlViewPager extends ViewPager {

	public SwipingControlViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        // The && skips the pager's own handling when swiping is off, so the page cannot be
        // dragged.
        return this.swipingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.swipingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    /**
     * Swiping is on until setSwipingEnabled(false) is called.
     */
    private boolean swipingEnabled = true;

}
