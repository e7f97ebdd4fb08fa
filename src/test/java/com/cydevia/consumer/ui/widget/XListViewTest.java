/*
 * Drives a pull-to-refresh list in Robolectric with synthetic drags and records which listener
 * callbacks fire. A short pull down must trigger nothing, a long pull down must refresh, and a
 * pull up on a two-item list must load more. Each test builds its own list through list(), and its
 * listener writes into the shared calls list that the asserts read.
 */
package com.cydevia.consumer.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
	/**
	 * Holds the callbacks in the order they fire; JUnit 4 creates a new test instance for each
	 * test method, so the list starts empty in each test.
	 */
	private final List<String> calls = new ArrayList<String>();

	private XListView list() {
		XListView list = new XListView(RuntimeEnvironment.getApplication(), null);
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				calls.add("refresh");
			}

			@Override
			public void onLoadMore() {
				calls.add("loadMore");
			}
		});
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		// Measuring and laying out at a fixed 480×800 size gives the list and its two rows real
		// positions before any touch arrives.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private void drag(XListView list, float fromY, float toY) {
		// Each drag is one down, one move and one up event, all at x = 10 and time 0, so only the
		// y distance from fromY to toY differs between drags.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, toY, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void pullDownPastTheHeaderRefreshes() {
		XListView list = list();
		// A 30-pixel pull is expected to fire no callback, while the 300-pixel pull below must
		// fire exactly one refresh.
		drag(list, 100, 130);
		assertEquals(Arrays.asList(), calls);
		drag(list, 100, 400);
		assertEquals(Arrays.asList("refresh"), calls);
	}

	@Test
	public void pullUpAtTheEndLoadsMore() {
		// Dragging up by 300 pixels on a list whose two rows fit well inside 800 pixels, with
		// pull-load enabled in list(), must fire loadMore once.
		drag(list(), 400, 100);
		assertEquals(Arrays.asList("loadMore"), calls);
	}
}
