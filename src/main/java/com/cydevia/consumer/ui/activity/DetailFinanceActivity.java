/*
 * Shows one finance product, identified by the FinanceID extra, and links to the loan and
 * customer-introduction screens. onCreate reads the ID, binds the views and posts the ID to the
 * server. The success callback stores the parsed GetFinanceDetailList and sends WHAT_GETDATA to
 * the handler, whose showView fills the image, the texts and the WebView from the info object. The
 * product detail is either a web address, which is loaded directly, or editor HTML, which is
 * loaded as base64 data. Both action images open IntroduceCustomActivity with the same ID and
 * differ only in typeID.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RFinanceDetailEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetFinanceDetailList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.nio.charset.Charset;

/**
 * 理财详情页面
 */
public class DetailFinanceActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView iv_pic,iv_loan,iv_introduction;
	private RelativeLayout relative_leftimage;
	private TextView tv_financeProductName, tv_productFeatures, tv_requirement,
			tv_productManager;
	private static final int WHAT_GETDATA = 0;
	private GetFinanceDetailList getFinanceDetailList;
	private String FinanceID;
	/**
	 * The product detail from the last showView: either a web address or editor HTML, depending on
	 * its prefix.
	 */
	private String url;
	private WebView webview;

	/**
	 * Carries the network result back through the message queue; WHAT_GETDATA is the only case
	 * handled and it runs showView.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			}
		}
	};

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailfinance);
		// Read before init and the request, since getFinanceDetailData and both click targets
		// send this ID; a missing extra throws here.
		FinanceID = (String) getIntent().getExtras().get("FinanceID");
		init();
		getFinanceDetailData();
	}

	protected void showView() {
		// Nothing is drawn until a successful response has been stored, so an early call leaves
		// the layout as inflated.
		if (getFinanceDetailList != null) {
			ImageLoader.getInstance().displayImage(
					getFinanceDetailList.getInfo().getImageUrl(), iv_pic);
			tv_financeProductName.setText(getFinanceDetailList.getInfo()
					.getFinanceProductName());
			tv_productFeatures.setText(getFinanceDetailList.getInfo()
					.getProductFeatures());
			tv_requirement.setText(getFinanceDetailList.getInfo()
					.getRequirement());
			tv_productManager.setText(getFinanceDetailList.getInfo()
					.getProductManager());
			url = getFinanceDetailList.getInfo().getProductDetail();//获取编辑器内容
			// 设置webview样式
			initWebView(url);
		}
	}

	private void init() {
		iv_pic = (ImageView) findViewById(R.id.iv_pic);
		iv_loan = (ImageView) findViewById(R.id.iv_loan);
		iv_loan.setOnClickListener(this);
		iv_introduction = (ImageView) findViewById(R.id.iv_introduction);
		iv_introduction.setOnClickListener(this);
		tv_financeProductName = (TextView) findViewById(R.id.tv_financeProductName);
		tv_productFeatures = (TextView) findViewById(R.id.tv_productFeatures);
		tv_requirement = (TextView) findViewById(R.id.tv_requirement);
		tv_productManager = (TextView) findViewById(R.id.tv_productManager);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		webview = (WebView) findViewById(R.id.webview_financedetail);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {

		WebSettings mWebSettings = webview.getSettings();
		mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setPluginState(WebSettings.PluginState.ON);
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setDatabaseEnabled(true);
		// Single-column layout together with wide viewport and overview mode fits server HTML to
		// the screen width.
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setLoadWithOverviewMode(true);
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
		mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 根据不同分辨率动态设置默认缩放比例
		int deviceDpi = this.getResources().getDisplayMetrics().densityDpi;
		WebSettings.ZoomDensity density = WebSettings.ZoomDensity.MEDIUM;
		switch (deviceDpi) {
		case DisplayMetrics.DENSITY_LOW:
			density = WebSettings.ZoomDensity.CLOSE;
			break;

		case DisplayMetrics.DENSITY_HIGH:
			density = WebSettings.ZoomDensity.FAR;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			density = WebSettings.ZoomDensity.MEDIUM;
			break;
		}

		mWebSettings.setDefaultZoom(density);

		// 判断webview是否做出响应
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, final String url) {

				// Clicked links load in this same WebView instead of being passed to another app.
				view.loadUrl(url);

				return false;

			}

		});

		// The layout background shows behind the page.
		webview.setBackgroundColor(Color.TRANSPARENT);
		// A null or empty detail leaves the WebView blank. Text starting with "http" is loaded as
		// an address; anything else is encoded as UTF-8 and then base64 without '=' padding (two
		// bytes "ab" become "YWI") and loaded as HTML data.
		if (url != null && url.length() != 0) {
			// 如果字符串以 http 开头
			if (url.startsWith("http")) {
				webview.loadUrl(url);
			} else {
				// 编辑器内容转成 base64，其中的 % 和 # 原样显示
				webview.loadData(Base64.encodeToString(url.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING),
						"text/html; charset=UTF-8", "base64");
			}
		}

	}

	private void getFinanceDetailData() {
		FyRequsetParams params = new FyRequsetParams(this);
		// The body is one "info" field holding the JSON of the product ID.
		params.addBodyParameter("info", JsonUtils.toJson(new RFinanceDetailEntity(FinanceID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.homeapp.example/app/finance/getFinanceProductDetail.do", params,
				GetFinanceDetailList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						// The cast holds because GetFinanceDetailList.class was passed as the
						// result type. The handler was created together with the activity, so
						// showView runs on that thread's looper.
						getFinanceDetailList = (GetFinanceDetailList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String result) {
					}
				});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_loan://申请贷款
			// Both buttons start the same screen with this product's ID; typeID "1" here and "2"
			// below are what tell loan application apart from customer introduction.
			Intent intent=new Intent(DetailFinanceActivity.this, IntroduceCustomActivity.class);
            intent.putExtra("FinanceID", FinanceID);
            intent.putExtra("typeID","1");
            startActivity(intent);
			break;
		case R.id.iv_introduction: //介绍客户
			Intent intentx=new Intent(DetailFinanceActivity.this, IntroduceCustomActivity.class);
			intentx.putExtra("FinanceID", FinanceID);
			intentx.putExtra("typeID", "2");
			startActivity(intentx);
			break;
		}
	}
}
