/*
 * Hosts the four main tabs (home, house viewing, messages, mine) as fragments in one container,
 * switched by four radio buttons, and checks the server for a newer app version once it is
 * created. initView registers this activity as the listener of each button and then checks the
 * home button, which adds the first fragment. Each tab's fragment is created and added the first
 * time its tab is checked, then only shown or hidden. onAttachFragment also fills these fields
 * when the framework attaches a fragment. A back press needs a second press within 2000 ms to exit
 * the app.
 */
package com.cydevia.consumer.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.cydevia.consumer.R;
import com.cydevia.consumer.apis.FyApis;
import com.cydevia.consumer.entity.request.RFangyiUpdateEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.UpdateList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.service.UpdateManager;
import com.cydevia.consumer.ui.base.BaseFragment;
import com.cydevia.consumer.ui.base.BaseFragmentActivity;
import com.cydevia.consumer.ui.fragment.HomePageFragment;
import com.cydevia.consumer.ui.fragment.MessageFragment;
import com.cydevia.consumer.ui.fragment.MineFragment;
import com.cydevia.consumer.ui.fragment.ShowHouseFragment;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

/**
 * 应用主界面
 */
public class MainActivity extends BaseFragmentActivity implements
		CompoundButton.OnCheckedChangeListener {
	/**
	 * Each tab fragment stays null until its tab is first checked or the framework attaches one;
	 * after that it is reused and shown or hidden, not added again.
	 */
	private HomePageFragment homePageFragment;// 首页
	private ShowHouseFragment showHouseFragment;// 看房
	private MessageFragment messageFragment;// 消息
	private MineFragment mineFragment;// 我的

	private RadioButton homepageRb = null;
	private RadioButton showhouseRb = null;
	private RadioButton messageRb = null;
	private RadioButton mineRb = null;

	/**
	 * The button whose tab is showing. Checking another button unchecks this one first, and that
	 * uncheck calls onCheckedChanged again, which hides its fragment.
	 */
	private RadioButton currentRb = null;

	/**
	 * Hold the last update response and its version string. mUpdateManager is created only when
	 * the server reports a higher version code.
	 */
	private UpdateList updateList;
	private String code;
	private UpdateManager mUpdateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initView();
		checkUpdate();
	}

	/**
	 * Posts the installed version code, as a decimal string, to the version-check service with the
	 * loading dialog turned off, so the check runs quietly at start-up.
	 */
	private void checkUpdate() {
		final PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);// 获取当前的版本信息
			String	infocode = info.versionCode + "";
			FyRequsetParams params = new FyRequsetParams(this);
			params.addBodyParameter("info", JsonUtils.toJson(new RFangyiUpdateEntity("3",infocode)));
			HttpManager.getInstance().setDialogVisible(false);
			HttpManager.getInstance().sendPost(this, "https://api.backend.example/app/home/checkVersion.do", params, UpdateList.class, new HttpManager.HttpResultListener(){
				
				@Override
				public void onSucess(BaseEntity entity) {
					updateList=(UpdateList) entity;
					Loger.i("updateentity", "==--Loginupdateentity" + updateList.toString());
					// 没有版本信息，或版本号为空、不是数字时，不提示更新
					if (updateList.getInfo() == null) {
						return;
					}
					code=updateList.getInfo().getVersionCode();
					int	Versioncode;
					try {
						Versioncode = Integer.parseInt(code);
					} catch (NumberFormatException e) {
						return;
					}
					// Only a strictly higher server code shows a prompt. With a local code of 12,
					// a server code of "13" builds an UpdateManager and shows its prompt, while
					// "12" or "11" does nothing. A non-numeric code has already returned above.
					if (Versioncode > info.versionCode) {
						mUpdateManager = new UpdateManager(MainActivity.this, updateList.getInfo().getAPPURL(),  updateList.getInfo().getVersionInfo(),updateList.getInfo().getVersionName());
						Loger.i("updateentity", "==--Loginupdateentity" + updateList.getInfo().getVersionInfo());
						mUpdateManager.checkUpdateInfo();
					}

				}
				
				@Override
				public void onFailure(String msg) {

				}
			});
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void alertUpdate() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("提醒");
		ab.setMessage("发现新版本,马上更新?");
		ab.setPositiveButton("是", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse("http://baidu.com");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(it);
			}
		});
		ab.setNegativeButton("否", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		ab.show();
	}
	/**
	 * Listeners are attached before the home button is checked, so setChecked(true) fires
	 * onCheckedChanged and adds the home fragment as the first screen.
	 */
	private void initView() {
		homepageRb = (RadioButton) findViewById(R.id.homepage_radioButton);
		showhouseRb = (RadioButton) findViewById(R.id.showhouse_radioButton);
		messageRb = (RadioButton) findViewById(R.id.message_radioButton);
		mineRb = (RadioButton) findViewById(R.id.mine_radioButton);
		homepageRb.setOnCheckedChangeListener(this);
		showhouseRb.setOnCheckedChangeListener(this);
		messageRb.setOnCheckedChangeListener(this);
		mineRb.setOnCheckedChangeListener(this);
		homepageRb.setChecked(true);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (homePageFragment == null && fragment instanceof HomePageFragment) {
			this.homePageFragment = (HomePageFragment) fragment;
		} else if (showHouseFragment == null && fragment instanceof ShowHouseFragment) {
			this.showHouseFragment = (ShowHouseFragment) fragment;
		} else if (messageFragment == null && fragment instanceof MessageFragment) {
			this.messageFragment = (MessageFragment) fragment;
		} else if (mineFragment == null && fragment instanceof MineFragment) {
			this.mineFragment = (MineFragment) fragment;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.homepage_radioButton:
			if (isChecked) {
				if (null != currentRb)
					currentRb.setChecked(false);
				currentRb = homepageRb;
				if (null == homePageFragment) {
					homePageFragment = new HomePageFragment();
					addFragment(homePageFragment);
				} else {
					showFragment(homePageFragment);
				}
			} else {
				hide(homePageFragment);
			}
			break;
		case R.id.showhouse_radioButton:
			if (isChecked) {
				if (null != currentRb)
					currentRb.setChecked(false);
				currentRb = showhouseRb;
				if (null == showHouseFragment) {
					showHouseFragment = new ShowHouseFragment();
					addFragment(showHouseFragment);
				} else {
					showFragment(showHouseFragment);
				}
			} else {
				hide(showHouseFragment);
			}
			break;
		case R.id.message_radioButton:
			if (isChecked) {
				if (null != currentRb)
					currentRb.setChecked(false);
				currentRb = messageRb;
				if (null == messageFragment) {
					messageFragment = new MessageFragment();
					addFragment(messageFragment);
				} else {
					showFragment(messageFragment);
				}
			} else {
				hide(messageFragment);
			}
			break;
		case R.id.mine_radioButton:
			if (isChecked) {
				if (null != currentRb)
					currentRb.setChecked(false);
				currentRb = mineRb;
				if (null == mineFragment) {
					mineFragment = new MineFragment();
					addFragment(mineFragment);
				} else {
					showFragment(mineFragment);
				}
			} else {
				hide(mineFragment);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The three helpers commit with commitAllowingStateLoss, so a tab switch made after the state
	 * is saved still goes through, but the change can be lost if the activity is then recreated.
	 */
	private void addFragment(BaseFragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.add(R.id.content_RelativeLayout, fragment);
		ft.commitAllowingStateLoss();
		System.gc();
	}

	private void hide(BaseFragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.hide(fragment);
		ft.commitAllowingStateLoss();
		System.gc();
	}

	private void showFragment(BaseFragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.show(fragment);
		ft.commitAllowingStateLoss();
		System.gc();
	}

	/**
	 * Time in milliseconds of the last back press that showed the exit hint. Because it starts at
	 * 0, the first press always shows the hint.
	 */
	private long exitTime = 0;// 存储退出时的时间

	/**
	 * 拦截返回键，其他键交给父类处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			exit();
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * 退出
	 */
	public void exit() {
		// For example, a press at time t shows the hint and stores t. Another press at t+1500 ms
		// exits the app, while one at t+2500 ms shows the hint again and starts a new window.
		if ((System.currentTimeMillis() - exitTime) > 2000) // 如果两次按键时间间隔大于2000毫秒，则不退出
		{
			CustomToast.showToast(getApplicationContext(), "再按一次退出程序", 2000);
			exitTime = System.currentTimeMillis();// 更新exittime的时间
		} else {
			FyApis.getInstance().exitApp();
		}
	}
}
