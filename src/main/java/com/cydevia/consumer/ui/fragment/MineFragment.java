/*
 * Shows the "mine" tab: a profile header that switches between a logged-in panel with avatar and
 * user name and a login prompt, plus rows leading to followed buildings, offers, finance clients,
 * feedback, about and a setting entry. Login state is the "ISLOGIN" preference, and only the exact
 * value "LOGIN" counts as logged in. onCreateView fills name and avatar from preferences, and
 * refreshView on every onResume re-applies the state, so the header is updated whenever the
 * fragment is shown again. Three rows check login again at click time.
 */
package com.cydevia.consumer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.result.UpdateList;
import com.cydevia.consumer.entity.result.UserEntity;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.activity.FinanceConsumerActivity;
import com.cydevia.consumer.ui.activity.LoginActivity;
import com.cydevia.consumer.ui.activity.MyAboutActivity;
import com.cydevia.consumer.ui.activity.MyAttentionActivity;
import com.cydevia.consumer.ui.activity.MyPersonalActivity;
import com.cydevia.consumer.ui.activity.MyPreferentialActivity;
import com.cydevia.consumer.ui.activity.MySuggestionActivity;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MineFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Request code passed when the login screen is launched.
	 */
	private static final int RESULTCODE_REGIST = 1;// 登录请求码
	private static final int RESULTCODE_LOGOUT = 2;// 登出码
	private RelativeLayout logined_RelativeLayout=null;
	private RelativeLayout unlogin_RelativeLayout=null;
	private UserEntity userEntity;
	/**
	 * prifName and prifheadPic hold the user name and avatar string read in onCreateView; headPic
	 * is the copy refreshView reads.
	 */
	private String code,prifCompanyName,prifName;
	private String headPic,prifheadPic;
	private ImageView iconIv=null;
	private TextView name_textview=null;
	private UpdateList updateList;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine, null);
		// initView only sets the title; findView binds the views and click listeners that the
		// reads below and refreshView rely on.
		initView(view);
		findView(view);
		String ISLOGIN=(String) PrefUtil.get(getActivity(), "ISLOGIN", "NOLOG");
		prifName=(String) PrefUtil.get(getActivity(), "userName", "");
		Loger.i("minedebug", "==--"+ISLOGIN);
		prifheadPic=(String) PrefUtil.get(getActivity(), "headPic", "");
		// Name and avatar are set regardless of login state; refreshView in onResume decides which
		// panel is visible.
		ImageLoader.getInstance().displayImage(prifheadPic,iconIv);
		name_textview.setText(prifName);
		Bundle bundle = new Bundle();
		String imageString=(String) bundle.get("imageString");

		return view;
	}
	private void initView(View rootView) {
		setTopbarTitle(rootView, "我的");
		mTitleTextView.setTextColor(Color.parseColor("#eb6100"));
	}
	private void findView(View view) {
		logined_RelativeLayout=(RelativeLayout) view.findViewById(R.id.logined_RelativeLayout);
		unlogin_RelativeLayout=(RelativeLayout) view.findViewById(R.id.unlogin_RelativeLayout);
		iconIv=(ImageView) view.findViewById(R.id.user_icon_imageview);
		name_textview=(TextView) view.findViewById(R.id.name_textview);
		view.findViewById(R.id.unlogin_RelativeLayout).setOnClickListener(this);/*登录*/
		view.findViewById(R.id.logined_RelativeLayout).setOnClickListener(this);/*个人信息*/
		view.findViewById(R.id.RelativeLayout_attention).setOnClickListener(this);/*关注的楼盘*/
		view.findViewById(R.id.RelativeLayout_preferential).setOnClickListener(this);/*优惠*/
		view.findViewById(R.id.RelativeLayout_financecustom).setOnClickListener(this);/*金融委托客户*/
		view.findViewById(R.id.RelativeLayout_suggestion).setOnClickListener(this);/*意见*/
		view.findViewById(R.id.RelativeLayout_about).setOnClickListener(this);/*关于我们*/
		view.findViewById(R.id.RelativeLayout_setting).setOnClickListener(this);/*设置*/
	}
	
	@Override
	public void onResume() {
		super.onResume();
		 refreshView();
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	private void refreshView() {
		// The default "NOLOGIN" differs from the "NOLOG" used elsewhere, but both fail the "LOGIN"
		// test below, so a missing key means logged out.
		String ISLOGIN=(String) PrefUtil.get(getActivity(), "ISLOGIN", "NOLOGIN");
		if ("LOGIN".equals(ISLOGIN)) {/*如果登录过后   显示用户头像和用户名*/
			logined_RelativeLayout.setVisibility(View.VISIBLE);
			unlogin_RelativeLayout.setVisibility(View.GONE);
			logined_RelativeLayout.setOnClickListener(this);
			prifName=(String) PrefUtil.get(getActivity(), "userName", "");
			headPic=(String) PrefUtil.get(getActivity(), "headPic", "");
			name_textview.setText(prifName);
			// Name and avatar are re-read from preferences on each resume, so values stored while
			// another screen was in front are shown.
			ImageLoader.getInstance().displayImage(headPic,iconIv);
			}else {
				logined_RelativeLayout.setVisibility(View.GONE);
				unlogin_RelativeLayout.setVisibility(View.VISIBLE);
				unlogin_RelativeLayout.setOnClickListener(this);
			}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logined_RelativeLayout:/*个人信息*/
			// This Intent variable is declared in the first case and reused by later cases, since
			// all cases share one switch scope.
			Intent	intent=new Intent(getActivity(), MyPersonalActivity.class);
			startActivity(intent);
			break;
		case R.id.unlogin_RelativeLayout:/*登录*/
			gotoRegist();
			break;
		// Followed buildings, offers and finance clients each read "ISLOGIN" at click time and
		// show a toast with a 1000 duration instead of opening when the value is not "LOGIN".
		case R.id.RelativeLayout_attention:
			String ISLOGIN=(String) PrefUtil.get(getActivity(), "ISLOGIN", "NOLOG");
			if ("LOGIN".equals(ISLOGIN)) {
				intent=new Intent(getActivity(), MyAttentionActivity.class);
				startActivity(intent);
			}else{
				CustomToast.showToast(getActivity(), "亲，您还未登录哦", 1000);
			}
			break;
		case R.id.RelativeLayout_preferential:
			String ISLOG=(String) PrefUtil.get(getActivity(), "ISLOGIN", "NOLOG");
			if ("LOGIN".equals(ISLOG)) {
				intent=new Intent(getActivity(),MyPreferentialActivity.class);
				startActivity(intent);
			}else{
				CustomToast.showToast(getActivity(), "亲，您还未登录哦", 1000);
			}
			break;
		case R.id.RelativeLayout_financecustom:
			String ISLO=(String) PrefUtil.get(getActivity(), "ISLOGIN", "NOLOG");
			if ("LOGIN".equals(ISLO)) {
				intent=new Intent(getActivity(),FinanceConsumerActivity.class);
				startActivity(intent);
			}else{
				CustomToast.showToast(getActivity(), "亲，您还未登录哦", 1000);
			}
			break;
		case R.id.RelativeLayout_suggestion:/*意见*/
			intent=new Intent(getActivity(), MySuggestionActivity.class);
			startActivity(intent);
			break;
		case R.id.RelativeLayout_about:/*关于我们*/
			intent=new Intent(getActivity(), MyAboutActivity.class);
			startActivity(intent);
			break;
		case R.id.RelativeLayout_setting:/*设置*/
			// The setting row opens nothing and only shows a toast.
			CustomToast.showToast(getActivity(), "功能尚未开启", 3000);
			break;
		default:
			break;
		}
	}
	/**
	 * Opens the login screen for a result under RESULTCODE_REGIST; the header itself is refreshed
	 * through onResume when this fragment is shown again.
	 */
	private void gotoRegist() {
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivityForResult(intent, RESULTCODE_REGIST);
	}
}
