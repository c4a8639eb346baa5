/*
 * A TextView that draws its own text string shifted left by a growing offset, so the text scrolls
 * horizontally while scrolling is on. Each click toggles scrolling. onDraw advances the offset and
 * invalidates the view, which repeats drawing every frame until scrolling stops. The offset and
 * the scrolling flag survive recreation through SavedState.
 */
package com.pribevan.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class AutoScrollTextView extends TextView implements View.OnClickListener {
	public static final String TAG = AutoScrollTextView.class.getSimpleName();
	/**
	 * scrollOffset is subtracted from textX when drawing, and it wraps to resetOffset once it
	 * passes maxOffset.
	 */
	private float resetOffset = 0.0f, textLeft = 0.0f, scrollOffset = 0.0f, baseline = 0.0f, textX = 0.0f, maxOffset = 0.0f;
	public boolean scrolling = false;
	private Paint paint = null;
	private String text = "";

	public AutoScrollTextView(final Context context) {
		super(context);
		init();
	}

	public AutoScrollTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AutoScrollTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = getPaint();
		setOnClickListener(this);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		final Parcelable superState = super.onSaveInstanceState();
		final SavedState ss = new SavedState(superState);
		ss.scrollOffset = scrollOffset;
		ss.flag = scrolling;
		return ss;
	}

	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		// States not created by this view, including null, go straight to the superclass.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		final SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		scrollOffset = ss.scrollOffset;
		scrolling = ss.flag;
	}

	public void startScroll() {
		scrolling = true;
		invalidate();
	}

	public void stopScroll() {
		scrolling = false;
		invalidate();
	}

	@Override
	public void onDraw(final Canvas canvas) {
		canvas.drawText(text, textX - scrollOffset, baseline, paint);
		if (scrolling) {
			// The text moves 2.5 pixels per frame; for example, after a frame drawn at offset
			// 10.0, the next frame draws at 12.5.
			scrollOffset = (float) (scrollOffset + 2.5);
			if (scrollOffset > maxOffset) {
				scrollOffset = resetOffset;
			}
			// Requesting another draw from inside onDraw keeps the animation going; stopScroll
			// ends it by clearing the flag so this branch is skipped.
			invalidate();
		}
	}

	@Override
	public void onClick(View v) {
		if (scrolling) {
			stopScroll();
		} else {
			startScroll();
		}
	}

	public static class SavedState extends View.BaseSavedState {
		/**
		 * Android locates this creator by the CREATOR field name when it rebuilds saved state from
		 * a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
		public float scrollOffset = 0.0f;
		public boolean flag = false;

		private SavedState(final Parcel in) {
			super(in);
			// The read order must match writeToParcel: superclass state, then the flag as a
			// one-element boolean array, then the offset. A null or empty array leaves flag false.
			boolean[] wtFlag = in.createBooleanArray();
			if (wtFlag != null && wtFlag.length > 0) {
				flag = wtFlag[0];
			}
			scrollOffset = in.readFloat();
		}

		SavedState(final Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(final Parcel out, final int flags) {
			super.writeToParcel(out, flags);
			out.writeBooleanArray(new boolean[] {flag});
			out.writeFloat(scrollOffset);
		}

	}

	static class SavedStateCreator implements Parcelable.Creator<SavedState> {
		@Override
		public SavedState createFromParcel(final Parcel in) {
			return new SavedState(in);
		}

		@Override
		public SavedState[] newArray(final int size) {
			return new SavedState[size];
		}
	}

}
