package com.zenrarel.apps.pocketbingo.paid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel selector: shows the adapter's items in rows, the current item in the highlighted middle
 * row. Dragging up or down moves the current item by one row per row height dragged.
 */
public class WheelView extends View {
	private WheelAdapter adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint centrePaint = new Paint();
	/** Where the drag stood when the current item last moved. */
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		textPaint.setTextAlign(Paint.Align.CENTER);
		centrePaint.setColor(Color.rgb(255, 224, 130));
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	/** Keeps the current item when the new adapter has it, else goes to the first item. */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		if (currentItem >= adapter.getItemsCount()) {
			currentItem = 0;
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to item index and tells the listeners; an index outside the adapter is ignored. */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
		invalidate();
	}

	private int getItemHeight() {
		return (int) (textPaint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = visibleItems * getItemHeight() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int rowHeight = getHeight() / visibleItems;
		int centreTop = rowHeight * (visibleItems / 2);
		canvas.drawRect(0, centreTop, getWidth(), centreTop + rowHeight, centrePaint);
		if (adapter == null) {
			return;
		}
		float baseline = (rowHeight - textPaint.ascent() - textPaint.descent()) / 2;
		for (int row = 0; row < visibleItems; row++) {
			String text = adapter.getItem(currentItem + row - visibleItems / 2);
			if (text != null) {
				textPaint.setColor(row == visibleItems / 2 ? Color.BLACK : Color.WHITE);
				canvas.drawText(text, getWidth() / 2, row * rowHeight + baseline, textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || adapter == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
			int rowHeight = Math.max(1, getHeight() / visibleItems);
			// Dragging up brings the following items into the middle row.
			int rows = (int) ((lastY - event.getY()) / rowHeight);
			if (rows != 0) {
				lastY -= rows * rowHeight;
				int index = Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + rows));
				setCurrentItem(index);
			}
		}
		return true;
	}
}
