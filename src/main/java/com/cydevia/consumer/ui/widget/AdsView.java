/*
 * Shows a set of views as a swipeable ViewPager with one dot per page, and advances it
 * automatically every seven seconds. Data comes in through the list constructor or
 * setDatas/setFinanceDatas, which fill views and call init to build the pager and start the timer.
 * A Timer thread moves currentIndex and posts MSG_TIMER to the handler, which updates the dots and
 * the pager on the thread that created the view. Swipes write the same index under the same lock.
 * The timer is cancelled once the view leaves its window.
 */
package com.cydevia.consumer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.MyPagerAdatper;
import com.cydevia.consumer.entity.result.FinanceTopAdsEntity;
import com.cydevia.consumer.entity.result.TopAdsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class AdsView extends FrameLayout {
	
	
    private static final int MSG_TIMER = 0;
	private ViewPager pager;
	private LinearLayout bottomLayout;
	private int picNum = 0;
	private int currentIndex = 0;
	/**
	 * Delay before the first automatic step and between steps, in milliseconds: 1000 * 7 = 7000
	 * ms, so seven seconds.
	 */
	private static final int period = 1000 * 7;
	private MyPagerAdatper adatper;
	private List<View> views = new ArrayList<View>();
	/**
	 * Created without a Looper argument, so it runs messages on the thread that constructs the
	 * view. That lets it change the pager, which the Timer thread does not touch.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TIMER:
				refreshBottom(currentIndex);
				pager.setCurrentItem(currentIndex);
				break;
			}
		}
	};
	private TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// Wraps to the first page when the next index would reach the page count, which also
			// covers zero pages. The lock keeps a manual swipe on the main thread from being lost
			// between the read and the write.
			synchronized (AdsView.this) {
				if (currentIndex + 1 >= maxPagerNum) {
					currentIndex = 0;
				} else {
					currentIndex = currentIndex + 1;
				}
			}
			// Only the index is updated on the Timer thread; the dots and the page are changed
			// after this message reaches the handler.
			handler.sendEmptyMessage(MSG_TIMER);
		}
	};
	private  Timer timer ;
	private int maxPagerNum;

	/**
	 * Builds no pager here; nothing shows until setDatas or setFinanceDatas supplies entries.
	 */
	public AdsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		timer = new Timer();
		
	}

	public AdsView(Context context, List<View> views) {
		super(context);
		// The caller's list is kept as given, and a later setDatas or setFinanceDatas clears and
		// refills that same list.
		this.views = views;
		this.maxPagerNum = views.size();
		timer = new Timer();
		init();
	}

	public void setDatas(List<TopAdsEntity> entities){
		if (entities != null) {
			views.clear();
			for(int i = 0;i < entities.size();i++){
				CustomImageView cv = new CustomImageView(getContext(), entities.get(i));
				views.add(cv);
			}
			// Page count read by the timer task for its wraparound. With an empty list it is zero,
			// and each tick resets the index to 0.
			this.maxPagerNum = views.size();
			init();
		}
	}
	public void setFinanceDatas(List<FinanceTopAdsEntity> entities){
		if (entities != null) {
			views.clear();
			for(int i = 0;i < entities.size();i++){
				CustomImageView cv = new CustomImageView(getContext(), entities.get(i));
				views.add(cv);
			}
			this.maxPagerNum = views.size();
			init();
		}
	}
	//初始化
	public void init() {
		picNum = views.size();
		View v = inflate(getContext(), R.layout.main_top_view, null);
		pager = (ViewPager) v.findViewById(R.id.myViewpager);
		bottomLayout = (LinearLayout) v.findViewById(R.id.bottom_layout);
		adatper = new MyPagerAdatper(views);
		pager.setAdapter(adatper);
		// A limit equal to the page count keeps every page built, so swiping back does not
		// recreate them.
		pager.setOffscreenPageLimit(picNum);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				synchronized (AdsView.this) {
					currentIndex = position;
				}
				refreshBottom(currentIndex);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		refreshBottom(currentIndex);
		go();
		// 再次设置数据时换掉上一次的轮播页，不叠加
		removeAllViews();
		addView(v);
	}

	// 更新底部标示
	public void refreshBottom(int index) {
		if (bottomLayout != null) {
			bottomLayout.removeAllViews();
			for (int i = 0; i < picNum; i++) {
				ImageView iv = new ImageView(getContext());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				int margin = (int) getContext().getResources().getDimension(R.dimen.top_pic_point_margin);
				// The bottom margin is twice the side and top margins.
				params.setMargins(margin, margin, margin, margin * 2);
				if (index == i) {
					iv.setBackgroundResource(R.drawable.check_select);
				} else {
					iv.setBackgroundResource(R.drawable.check_unselect);
				}
				bottomLayout.addView(iv, params);
			}
		}
	}

	public void go() {
		try {
            // Throws if the task is already scheduled or the timer was cancelled. The exception is
            // ignored, so a second init keeps the first schedule, and after detaching no timer
            // restarts.
            timer.schedule(task, period, period);
        } catch (Exception e) {
        }
	}

	// 离开窗口（所在页面关闭）时结束计时线程，不再持有本控件
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		timer.cancel();
	}
}
