/*
 * Shows the app's version name as "V" followed by versionName, and loads an about page into a
 * WebView. getAboutMeData posts a request with the city "北京". On success it takes the page URL
 * from the response, and only then does initWebView configure and load the WebView. Until the
 * response arrives, or if the request fails, the WebView stays empty.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RActivityRuleEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetAboutMeList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;

/**
 * Wo->关于我们的Activity
 */
public class MyAboutActivity extends BaseActivity implements
		View.OnClickListener{
	private RelativeLayout relative_leftimage;
	private WebView webview;
	/**
	 * Page URL from the last response. initWebView also receives it as a parameter.
	 */
	private String url;
	private GetAboutMeList getAboutMeList;
	private TextView tv_versioncode;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myabout);
		initView();
		getAboutMeData();
		PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// A versionName of 2.1 shows "V2.1". If the package lookup fails, the label keeps its
			// layout text.
			tv_versioncode.setText("V"+info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}
	private void initView() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		webview = (WebView) findViewById(R.id.webview);
		tv_versioncode =(TextView)findViewById(R.id.tv_versioncode);
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {
		// Enables JavaScript, DOM storage and databases, and turns caching off so each load
		// fetches the page from the network. Wide viewport with overview mode fits the page width
		// to the screen.
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true); // 设置js交互
		settings.setPluginState(WebSettings.PluginState.ON); // 设置插件化
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return false;
			}
		});
		// The layout background shows behind the page.
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.loadUrl(url);
	}
	private void getAboutMeData() {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RActivityRuleEntity(
				"北京")));
		HttpManager.getInstance().sendPost(this, "https://api.backend.example/app/user/getAboutMe.do", params,
				GetAboutMeList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getAboutMeList = (GetAboutMeList) entity;
						// getInfo() is read without a null check, so a success response must carry
						// info.
						url=getAboutMeList.getInfo().getAboutMe();
						initWebView(url);
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.relative_leftimage:
			finish();
			break;
		default:
			break;
		}
	}
	
}
