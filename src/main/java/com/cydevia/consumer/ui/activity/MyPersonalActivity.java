/*
 * Shows and edits the signed-in user's profile. onCreate fills in the name, sex and masked ID
 * number from preferences and loads the stored avatar URL through ImageLoader. Tapping the edit
 * label opens MyEditorActivity for request code 0, and onActivityResult refreshes the views from
 * its extras. Tapping the avatar area opens SelectPicDialog. When the base class reports a picture
 * through getPicFinish, the bitmap is shown and uploaded, and the server's avatar URL is saved
 * under "headPic". The confirm image logs out: it removes the session keys and opens
 * LoginActivity.
 */
package com.cydevia.consumer.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.entity.request.RHeadPortraitEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetHeadPortraitList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.dialog.SelectPicDialog;
import com.cydevia.consumer.ui.widget.RoundImageView;
import com.cydevia.consumer.utils.FyBasePicActivity;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class MyPersonalActivity extends FyBasePicActivity implements View.OnClickListener {

	private TextView tv_make;
	/**
	 * 姓名
	 */
	private String prifName;
	/**
	 * 性别
	 */
	private String prifsex;
	/**
	 * 身份证
	 */
	private String prifIdentity;

	private RelativeLayout personal_RelativeLayout;
	private RelativeLayout relative_leftimage;
	private RoundImageView iconIv;

	private TextView tv_realname;
	private TextView tv_sexual;
	private TextView tv_identity;
	private ImageView iv_ensure;

	/**
	 * The avatar URL. It is read from preferences on create and read again after a successful
	 * upload.
	 */
	private String headPic;

	private String nameString;
	private String identityString;
	private String prifCompanyName;
	private String sexString;
	private GetHeadPortraitList getHeadPortraitList;
	private String userID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypersonal);
		initView();
		prifName = (String) PrefUtil.get(MyPersonalActivity.this, "userName", "");
		prifIdentity = (String) PrefUtil.get(MyPersonalActivity.this, "Identity", "");
		Loger.i("tester", "--==prifidentity" + prifIdentity);
		prifsex = (String) PrefUtil.get(MyPersonalActivity.this, "sex", "");
		tv_realname.setText(prifName);

		Loger.i("tester ", "--==identity" + prifIdentity);
		Loger.i("tester ", "--==prifsex" + prifsex);

		// Both values come from preferences with an empty-string default, so they are set; the
		// mask is applied only when the ID number is exactly 18 characters, the length
		// encryIdentity needs.
		if (null == prifIdentity && null == prifsex) {
			tv_identity.setText("");
			tv_sexual.setText("");
		} else {
			if (null != prifIdentity && null != prifsex) {
				tv_sexual.setText(prifsex);
				// IDs of any other length are shown unmasked, because encryIdentity's
				// substring(14, 18) needs at least 18 characters.
				if (prifIdentity.length() == 18) {
					tv_identity.setText(encryIdentity(prifIdentity));
				} else {
					tv_identity.setText(prifIdentity);
				}

			}
		}

		headPic = (String) PrefUtil.get(this, "headPic", "");
		// An empty stored URL is passed to ImageLoader as-is.
		ImageLoader.getInstance().displayImage(headPic, iconIv);

	}

	private void initView() {
		iconIv = (RoundImageView) findViewById(R.id.icon_imageview);

		tv_realname = (TextView) findViewById(R.id.tv_realname);
		tv_sexual = (TextView) findViewById(R.id.tv_sexual);
		tv_identity = (TextView) findViewById(R.id.tv_identity);
		tv_make = (TextView) findViewById(R.id.tv_make);
		tv_make.setOnClickListener(this);
		personal_RelativeLayout = (RelativeLayout) findViewById(R.id.personal_RelativeLayout);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		personal_RelativeLayout.setOnClickListener(this);
		iv_ensure = (ImageView) findViewById(R.id.iv_ensure);
		iv_ensure.setOnClickListener(this);

	}

	/**
	 * Created only when the avatar area is tapped. getPicFinish dismisses it, so it assumes a
	 * picture arrives only after that tap.
	 */
	private SelectPicDialog dialog = null;

	@Override
	protected void getPicFinish(Bitmap bitmap, String url) {
		// The base class's handling runs before the dialog is closed and the new bitmap is shown
		// locally.
		super.getPicFinish(bitmap, url);
		dialog.dismiss();
		iconIv.setImageBitmap(bitmap);
		Loger.i("", "==url=" + url);
		// The local bitmap stays on screen even if the upload fails; onFailure only logs the
		// message.
		uploadIcon(url);

	}

	/**
	 * 上传头像
	 *
	 * @param url
	 */
	private void uploadIcon(String url) {
		userID = (String) PrefUtil.get(MyPersonalActivity.this, "userID", "");
		File file = new File(url);
		getFileToByte(file);

		FyRequsetParams params = new FyRequsetParams(this);
		RHeadPortraitEntity rEntity = new RHeadPortraitEntity(userID);
		// The image goes up as a File body parameter named "headPortrait", next to the JSON "info"
		// field with the user ID.
		params.addBodyParameter("headPortrait", new File(url));
		params.addBodyParameter("info", JsonUtils.toJson(rEntity));
		HttpManager.getInstance().sendPost(this, "https://api.consumer.example/app/user/updateUserHeadPortrait.do",
				params, GetHeadPortraitList.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getHeadPortraitList = (GetHeadPortraitList) entity;
						Loger.i("person", "==--person" + getHeadPortraitList.getInfo().getHeadPortrait());
						// Only a non-null URL replaces the stored one, so a reply without a URL
						// keeps the previous avatar in preferences.
						if (null != getHeadPortraitList.getInfo().getHeadPortrait()) {
							PrefUtil.put(MyPersonalActivity.this, "headPic", getHeadPortraitList.getInfo()
									.getHeadPortrait());
						}
						headPic = (String) PrefUtil.get(MyPersonalActivity.this, "headPic", "");
						// Displays the URL taken straight from the reply, not the value just read
						// back from preferences.
						ImageLoader.getInstance().displayImage(getHeadPortraitList.getInfo().getHeadPortrait(), iconIv);
					}

					@Override
					public void onFailure(String msg) {
						Loger.e("", "头像接口返回值" + msg);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 0 matches the startActivityForResult call in the tv_make branch of onClick.
		switch (requestCode) {
			case 0:
				if (resultCode == 1) {
					// MyEditorActivity sets FromAdapt to true on its success path. Any other
					// return leaves the views unchanged.
					boolean FromAdapter = data.getBooleanExtra("FromAdapt", false);
					if (FromAdapter) {
						nameString = data.getStringExtra("userName");
						identityString = data.getStringExtra("Identity");
						sexString = data.getStringExtra("SEX");
						Loger.e("", "===geren" + nameString);
						Loger.e("", "===geren" + identityString);
						tv_realname.setText(nameString);
						// encryIdentity needs at least 18 characters, which the editor checked
						// before sending.
						tv_identity.setText(encryIdentity(identityString));
						// SEX carries the server's sex code. "0" shows 男 (male) and any other
						// value shows 女 (female), matching the codes MyEditorActivity sends.
						if (sexString.equals("0")) {
							tv_sexual.setText("男");
						} else {
							tv_sexual.setText("女");
						}
					}
				}
				break;
			default:
				break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.relative_leftimage:
				finish();
				break;
			case R.id.iv_ensure:
				// Removes every key this screen and the editor read or write for the session, plus
				// the stored password and company name. Later reads therefore get their defaults.
				PrefUtil.remove(this, "userID");
				PrefUtil.remove(this, "userName");
				PrefUtil.remove(this, "companyName");
				PrefUtil.remove(this, "passWord");
				PrefUtil.remove(this, "Identity");
				PrefUtil.remove(this, "ISLOGIN");
				PrefUtil.remove(this, "headPic");
				PrefUtil.remove(this, "sex");
				// Reports RESULT_OK to the caller before LoginActivity opens and this screen
				// closes.
				setResult(RESULT_OK);
				Intent intent = new Intent(this, LoginActivity.class);

				startActivity(intent);
				finish();

				break;
			case R.id.tv_make:
				// Request code 0 routes the editor's result to the case in onActivityResult.
				Intent intent2 = new Intent(this, MyEditorActivity.class);
				startActivityForResult(intent2, 0);
				break;
			case R.id.personal_RelativeLayout:
				dialog = new SelectPicDialog(this);
				dialog.show();
				// This activity is passed to the dialog as its click listener. The photos_button
				// case below calls openPhotos.
				dialog.setOnPhotoClickListener(this);
				break;
			case R.id.photos_button:
				openPhotos();
				break;
			default:
				break;
		}
	}

	/**
	 * Copies the file in chunks of up to 2048 bytes through a ByteArrayOutputStream. If opening or
	 * reading fails, the stack trace is printed and the zero-filled array sized to file.length()
	 * is returned instead. A missing file gives length 0, so the result is an empty array.
	 */
	public byte[] getFileToByte(File file) {
		byte[] by = new byte[(int) file.length()];
		// The stream is closed on both the normal and the exception path.
		try (InputStream is = new FileInputStream(file)) {
			ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
			byte[] bb = new byte[2048];
			int ch;
			ch = is.read(bb);
			while (ch != -1) {
				bytestream.write(bb, 0, ch);
				ch = is.read(bb);
			}
			by = bytestream.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return by;
	}

	/**
	 * 用****遮盖身份证号的第11到14位
	 *
	 * @param identiy
	 * @return
	 */
	private String encryIdentity(String identiy) {
		// Keeps characters 0–9, writes four asterisks in place of 10–13, and keeps 14–17. For
		// example, "123456789012345678" becomes "1234567890****5678". Characters past the
		// eighteenth are dropped, and a null input returns null.
		return null == identiy ? null : new StringBuilder(identiy.substring(0, 10)).append("****")
				.append(identiy.substring(14, 18)).toString();
	}

}
