/*
 * Checks that SwipingControlViewPager takes over horizontal drags and accepts touches while
 * swiping is on, and refuses both after setSwipingEnabled(false). The test builds a two-page pager
 * inside an activity and measures and lays it out at 480 by 800 so its pages exist. It then drives
 * onInterceptTouchEvent and onTouchEvent directly with synthetic events.
 */
package com.pribevan.app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipingControlViewPagerTest {

    private static MotionEvent event(int action, float x) {
        return MotionEvent.obtain(0, 0, action, x, 400, 0);
    }

    /** A horizontal drag: true when the pager takes it over from its page. */
    private static boolean dragIntercepted(SwipingControlViewPager pager) {
        // A 200-pixel move left, from x 300 to 100 at a fixed y of 400, is well past the touch
        // slop, so an enabled pager claims the drag on the move.
        pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 300));
        return pager.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100));
    }

    @Test
    public void swipesUntilSwipingIsTurnedOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipingControlViewPager pager = new SwipingControlViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key object, so a view matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        // the pager makes its pages only once it is on a window
        activity.setContentView(pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Measured and laid out by hand because no real frame pass runs in the test.
        pager.layout(0, 0, 480, 800);

        assertTrue(dragIntercepted(pager));
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300)));

        pager.setSwipingEnabled(false);
        assertFalse(dragIntercepted(pager));
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 300)));
    }
}
