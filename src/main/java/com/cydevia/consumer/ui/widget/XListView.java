/*
 * ListView with a pull-down header and a pull-up footer. onTouchEvent turns vertical finger
 * movement, divided by OFFSET_RADIO, into header height or footer pull distance. When either
 * passes the header's layout height, release starts a refresh or a load and calls the listener.
 * The header is shown by resizing its container, and mRefreshing and mLoading block repeat starts
 * until the host calls stopRefresh or stopLoadMore. Pull-to-load starts off with the footer hidden
 * until setPullLoadEnable(true); tapping the footer also starts a load.
 */
package com.cydevia.consumer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.consumer.R;

/**
 * 下拉刷新、上拉加载更多的列表
 */
public class XListView extends ListView {

	/** 刷新、加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * A 90 px finger move changes the header by 50 px.
	 */
	private static final float OFFSET_RADIO = 1.8f; // 拉动距离与手指移动的比例
	/**
	 * Header and footer both use these states to choose the arrow, the progress bar and the hint
	 * text.
	 */
	private static final int STATE_NORMAL = 0, STATE_READY = 1, STATE_LOADING = 2;

	private IXListViewListener mListener;
	/**
	 * -1 means no gesture is being tracked; release sets it back to -1.
	 */
	private float mLastY = -1;

	private final View mHeaderContainer, mHeaderContent, mHeaderArrow, mHeaderProgress;
	private final TextView mHeaderHint, mHeaderTime;
	private final int mHeaderHeight; // 拉过这个高度松手即刷新
	/**
	 * Current height of the header container in px; 0 means fully hidden.
	 */
	private int mHeaderVisible;
	private boolean mEnablePullRefresh = true, mRefreshing;

	private final View mFooterContent, mFooterProgress;
	private final TextView mFooterHint;
	/**
	 * Upward pull in px added up over one gesture; set back to 0 on release.
	 */
	private int mFooterPull;
	private boolean mEnablePullLoad, mLoading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View header = inflate(context, R.layout.xlistview_header, null);
		mHeaderContent = header.findViewById(R.id.xlistview_header_content);
		// 头部内容外的一层，改它的高度来露出头部
		mHeaderContainer = (View) mHeaderContent.getParent();
		mHeaderArrow = header.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = header.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// Read from the layout params, so the header content must have a fixed pixel height in its
		// layout.
		mHeaderHeight = mHeaderContent.getLayoutParams().height;
		// The header is not selectable and carries no data object.
		addHeaderView(header, null, false);

		View footer = inflate(context, R.layout.xlistview_footer, null);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
		// Also sets the footer's first hint text.
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderContent.setVisibility(enable ? VISIBLE : INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? VISIBLE : GONE);
		// Sets the hint back, so an earlier ready or loading look does not remain.
		setFooterState(STATE_NORMAL);
	}

	/** 刷新结束，收起头部 */
	public void stopRefresh() {
		if (mRefreshing) {
			mRefreshing = false;
			// Hides the header at once, with no animation.
			setHeaderVisible(0);
		}
	}

	/** 加载更多结束 */
	public void stopLoadMore() {
		if (mLoading) {
			mLoading = false;
			setFooterState(STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If no down event was seen for this gesture, the first event sets the anchor, so the
		// first move gives a delta of 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down; the division makes the pull move less than the
			// finger.
			float deltaY = (ev.getRawY() - mLastY) / OFFSET_RADIO;
			mLastY = ev.getRawY();
			// While part of the header shows, mHeaderVisible > 0 keeps upward moves here, so
			// pushing up shrinks the header instead of scrolling the list.
			if (mEnablePullRefresh && getFirstVisiblePosition() == 0 && (mHeaderVisible > 0 || deltaY > 0)) {
				// 在顶部下拉：头部跟着变高
				setHeaderVisible(Math.max(0, mHeaderVisible + (int) deltaY));
				if (!mRefreshing) {
					// During a refresh the loading look stays, even if the header is dragged.
					setHeaderState(mHeaderVisible > mHeaderHeight ? STATE_READY : STATE_NORMAL);
				}
				// Consuming the move keeps the list from scrolling while the header is pulled.
				return true;
			} else if (mEnablePullLoad && !mLoading && getLastVisiblePosition() == getCount() - 1
					&& (mFooterPull > 0 || deltaY < 0)) {
				// 在底部上拉
				mFooterPull = Math.max(0, mFooterPull - (int) deltaY);
				// The footer uses the header's height as its threshold as well.
				setFooterState(mFooterPull > mHeaderHeight ? STATE_READY : STATE_NORMAL);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 松手
			mLastY = -1;
			// With a 60 px header, releasing after a 75 px pull starts a refresh, while a 50 px
			// pull only collapses.
			if (mEnablePullRefresh && !mRefreshing && mHeaderVisible > mHeaderHeight) {
				mRefreshing = true;
				setHeaderState(STATE_LOADING);
				if (mListener != null) {
					mListener.onRefresh();
				}
			}
			// During a refresh the header settles at exactly its content height; otherwise it
			// collapses to 0.
			setHeaderVisible(mRefreshing ? mHeaderHeight : 0);
			if (mFooterPull > mHeaderHeight) {
				// startLoadMore checks that loading is enabled and not already running.
				startLoadMore();
			}
			mFooterPull = 0;
			break;
		}
		// Taps and normal scrolling still go to ListView.
		return super.onTouchEvent(ev);
	}

	private void startLoadMore() {
		// Guards both the footer tap and the pull release.
		if (!mEnablePullLoad || mLoading) {
			return;
		}
		mLoading = true;
		setFooterState(STATE_LOADING);
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	private void setHeaderVisible(int height) {
		mHeaderVisible = height;
		// Resizes the container, not the content, so the content keeps its own size and is cut to
		// the container.
		mHeaderContainer.getLayoutParams().height = height;
		mHeaderContainer.requestLayout();
	}

	private void setHeaderState(int state) {
		mHeaderArrow.setVisibility(state == STATE_LOADING ? INVISIBLE : VISIBLE);
		// The arrow turns half a circle once a release would start a refresh.
		mHeaderArrow.setRotation(state == STATE_READY ? 180 : 0);
		mHeaderProgress.setVisibility(state == STATE_LOADING ? VISIBLE : INVISIBLE);
		mHeaderHint.setText(state == STATE_NORMAL ? R.string.xlistview_header_hint_normal
				: state == STATE_READY ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_loading);
	}

	private void setFooterState(int state) {
		mFooterProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
		mFooterHint.setVisibility(state == STATE_LOADING ? GONE : VISIBLE);
		// Loading hides the hint, so only the ready and normal texts are needed here.
		mFooterHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}
}
