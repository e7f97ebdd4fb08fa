/*
 * Supplies a shared activity base: each instance registers itself with ActivityManager in onCreate
 * and removes itself in onDestroy, and reports page start, page end and session time to
 * MobclickAgent while setting a static foreground flag on resume and pause. Subclasses that call
 * initTitleView after setting a layout with the top-bar views get a back image that finishes the
 * activity and a title view that both setTitle overloads write to.
 */
package com.cydevia.consumer.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.utils.ActivityManager;
import com.cydevia.consumer.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
    /**
     * Static, so every subclass shares it. Android pauses the leaving activity before it resumes
     * the next one, so the flag ends up true when one subclass replaces another.
     */
    public static boolean isForeground = false;

    protected ImageView backIv = null;
    protected TextView  titleTv = null;


    /**
     * Page size and 1-based current page for subclasses that page through lists; this class never
     * reads them.
     */
    protected int dataNums = 10;
    protected int currentPageNums = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any setContentView, so subclasses should set their
        // layout only after calling super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityManager.getInstance().addActivity(this);
    }

    /**
     * 通过Toast显示信息
     *
     * @param info
     */
    public void toastInfo(String info) {
        ToastUtil.showToast(getApplicationContext(), info);
    }

    protected void onDestroy() {
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected void onResume() {
        isForeground = true;
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        super.onResume();
    }

    protected void onPause() {
        isForeground = false;
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        super.onPause();
    }

    /**
     * 初始化标题栏
     */
    protected void initTitleView() {
        // The current layout must contain topbar_leftimage and topbar_title; findViewById returns
        // null for either one that is missing.
        backIv = (ImageView) findViewById(R.id.topbar_leftimage);
        titleTv = (TextView) findViewById(R.id.topbar_title);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setTitle(int resId) {
        // Works only after initTitleView has run; titleTv is null until then.
        titleTv.setText(resId);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void rightButtonListener(){
    }




}
