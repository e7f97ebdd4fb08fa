/*
 * Builds one text tab per adapter page of the attached ViewPager and keeps the tabs in step with
 * it. Tapping a tab sets the pager's page, and the pager's page-change callback calls select,
 * which recolours the tabs, scrolls the strip toward the chosen tab and asks for a redraw. onDraw
 * then paints a thin underline across the whole tab row and a thicker indicator under the tab at
 * currentPosition. Colours and sizes come from XML attributes or defaults, all read once in the
 * constructor. setViewPager must be called after the pager has its adapter.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;

/**
 * ViewPager 上方的标签条：标签文字取适配器的页标题，点标签翻页，当前页标签下画指示线
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout tabsContainer;
	private final Paint paint = new Paint();
	private ViewPager pager;
	/**
	 * Index of the highlighted tab; only select writes it, and onDraw reads it.
	 */
	private int currentPosition;

	private final int indicatorColor, underlineColor, textColor, selectedTextColor;
	private final int indicatorHeight, underlineHeight, tabPadding;
	private final float textSize;
	private final boolean shouldExpand;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the tab row to at least the strip's width, so expanded tabs fill it.
		setFillViewport(true);
		// HorizontalScrollView skips onDraw by default; the underline and the indicator need it to
		// run.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Defaults are given in dp and turned into pixels: at density 2 the indicator is 4 px, the
		// underline 2 px and the tab padding 32 px.
		float dp = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0xFFEB6100);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, 0x1A000000);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, (int) (2 * dp));
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, (int) dp);
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, (int) (16 * dp));
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, true);
		// A pixel size, later applied with COMPLEX_UNIT_PX so it is not scaled a second time.
		textSize = a.getDimension(R.styleable.PagerSlidingTabStrip_zmsTabTextSize, 15 * dp);
		textColor = a.getColor(R.styleable.PagerSlidingTabStrip_zmsTabTextColor, 0xFF666666);
		selectedTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_zmsSelectedTabTextColor, 0xFFEB6100);
		// The TypedArray is recycled once all attributes have been read.
		a.recycle();
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Clears old tabs, so a second call rebuilds the row instead of appending to it.
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			// With shouldExpand each tab gets an equal share of the width; otherwise each tab
			// wraps its text and the strip scrolls.
			tabsContainer.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// The pager keeps only one listener set this way, so this replaces any listener the caller
		// set before.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		// Sets the first highlight, because no page-change event fires for the page already
		// showing.
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		currentPosition = position;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectedTextColor : textColor);
		}
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Scrolls so the tab's left edge sits one padding in from the strip's left edge; for
			// the first tab the target is below 0 and the scroll stops at 0.
			smoothScrollTo(tab.getLeft() - tabPadding, 0);
		}
		// Needed because the indicator moves without any change of layout.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		paint.setColor(underlineColor);
		// Drawing uses the same coordinates as the tab views, so the indicator can use tab.getLeft
		// and tab.getRight directly.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
		// Null when currentPosition has no tab, for example before any tabs are built; then only
		// the underline is drawn.
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab != null) {
			paint.setColor(indicatorColor);
			canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
		}
	}
}
