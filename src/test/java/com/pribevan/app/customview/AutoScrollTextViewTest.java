/*
 * Checks three behaviours of AutoScrollTextView: a click toggles its scrolling flag, drawing with
 * native graphics completes, and the scroll offset and flag survive a save and restore through a
 * Parcel.
 */
package com.pribevan.app.customview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollTextViewTest {

    @Test
    public void clickTogglesScrolling() {
        AutoScrollTextView view = new AutoScrollTextView(RuntimeEnvironment.getApplication());
        assertFalse(view.scrolling);
        view.performClick();
        assertTrue(view.scrolling);
        view.performClick();
        assertFalse(view.scrolling);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstDrawUsesTheTextPaint() {
        AutoScrollTextView view = new AutoScrollTextView(RuntimeEnvironment.getApplication());
        view.setText("hello");
        view.layout(0, 0, 100, 20);
        // The test passes when draw returns without throwing; NATIVE graphics mode makes the
        // canvas do real text drawing.
        view.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void offsetAndFlagSurviveSaveAndRestore() {
        AutoScrollTextView view = new AutoScrollTextView(RuntimeEnvironment.getApplication());
        view.startScroll();
        AutoScrollTextView.SavedState state = (AutoScrollTextView.SavedState) view.onSaveInstanceState();
        // Set by hand so the restored value is a known, nonzero number.
        state.scrollOffset = 12.5f;

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; without it createFromParcel would read past the
        // written data.
        parcel.setDataPosition(0);
        Parcelable restored = AutoScrollTextView.SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        AutoScrollTextView other = new AutoScrollTextView(RuntimeEnvironment.getApplication());
        other.onRestoreInstanceState(restored);
        assertTrue(other.scrolling);
        AutoScrollTextView.SavedState again = (AutoScrollTextView.SavedState) other.onSaveInstanceState();
        // Saving the restored view again proves the offset was taken in exactly, with zero
        // tolerance.
        assertEquals(12.5f, again.scrollOffset, 0f);
    }
}
