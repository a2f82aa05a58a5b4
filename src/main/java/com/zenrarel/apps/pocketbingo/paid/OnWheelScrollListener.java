package com.zenrarel.apps.pocketbingo.paid;

/**
 * Wheel scrolled listener interface.
 * <p>
 * onScrollingStarted() is called once scrolling is started
 * </p>
 * <p>
 * onScrollingFinished() is called after scrolling is finished
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 *
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 *
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
