/*
 * Opens a web page in an embedded WebView. The page address comes from the "JumpUrl" extra and the
 * top-bar title from "Title". JavaScript is on, and a plain WebViewClient keeps followed links
 * inside this view instead of handing them to another app.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.base.BaseActivity;

/**
 * 广告轮播图点击后的网页，标题和地址由 "Title"、"JumpUrl" 传入
 */
public class TopDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout relative_leftimage;
	private TextView topbar_title;
	private WebView webview;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topdetail);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		topbar_title = (TextView) findViewById(R.id.topbar_title);
		// A missing extra gives null, and the title then shows empty.
		topbar_title.setText(getIntent().getStringExtra("Title"));
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true); // 设置js交互
		// 页面内的链接仍在本页打开
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(getIntent().getStringExtra("JumpUrl"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
}
