package com.pribevan.app.customview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void offsetAndFlagSurviveSaveAndRestore() {
        AutoScrollTextView view = new AutoScrollTextView(RuntimeEnvironment.getApplication());
        view.startScroll();
        AutoScrollTextView.SavedState state = (AutoScrollTextView.SavedState) view.onSaveInstanceState();
        state.scrollOffset = 12.5f;

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable restored = AutoScrollTextView.SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        AutoScrollTextView other = new AutoScrollTextView(RuntimeEnvironment.getApplication());
        other.onRestoreInstanceState(restored);
        assertTrue(other.scrolling);
        AutoScrollTextView.SavedState again = (AutoScrollTextView.SavedState) other.onSaveInstanceState();
        assertEquals(12.5f, again.scrollOffset, 0f);
    }
}
