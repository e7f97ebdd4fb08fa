/*
 * ScrollView that passes each change of scroll position to one optional listener after its normal
 * handling.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {

	public interface ScrollViewListener {
		void onScrollChanged(int x, int y, int oldx, int oldy);
	}

	/**
	 * Holds a single listener: setting another replaces it, and null stops the callbacks.
	 */
	private ScrollViewListener scrollViewListener;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			// Called after super, so the view has already scrolled to x and y when the listener
			// sees them.
			scrollViewListener.onScrollChanged(x, y, oldx, oldy);
		}
	}
}
