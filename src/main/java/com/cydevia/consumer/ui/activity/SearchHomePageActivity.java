/*
 * Lets the user search buildings by keyword and keeps up to seven past keywords in preferences
 * under "search", stored newest first as a comma-joined string. An empty search box shows the
 * history list; a non-empty one shows the results list. Tapping the search icon saves the keyword
 * through save and posts it to searchBuilding.do. The callback stores the parsed result and posts
 * WHAT_GETDATA, so the main-thread handler sets a new SearchHomepageBuildingAdapter.
 * mHistoryKeywords is the list the history ArrayAdapter shows, so save and cleanHistory change it
 * in place and call notifyDataSetChanged.
 */
package com.cydevia.consumer.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.consumer.R;
import com.cydevia.consumer.adapter.SearchHomepageBuildingAdapter;
import com.cydevia.consumer.entity.request.RSearchBulidingEntity;
import com.cydevia.consumer.entity.result.BaseEntity;
import com.cydevia.consumer.entity.result.GetSearchBuildingList;
import com.cydevia.consumer.http.FyRequsetParams;
import com.cydevia.consumer.http.HttpManager;
import com.cydevia.consumer.http.PrefUtil;
import com.cydevia.consumer.ui.base.BaseActivity;
import com.cydevia.consumer.ui.widget.CustomToast;
import com.cydevia.consumer.utils.JsonUtils;
import com.cydevia.consumer.utils.Loger;

import java.util.ArrayList;
import java.util.List;

public class SearchHomePageActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText input_edittext;
	private TextView textView_cancel;
	private ImageView iv_search;
	private ListView listView_searchdetail;

	private String intentString;
	/**
	 * Written by the search callback and read by the handler when WHAT_GETDATA arrives.
	 */
	private GetSearchBuildingList getSearchBuildingList;
	private static final int WHAT_GETDATA = 0;
	private ListView listView;
	private LinearLayout mSearchHistoryLl;
	private ArrayAdapter<String> mArrAdapter;
	/**
	 * Backing list of mArrAdapter; ArrayAdapter keeps this same list object, so in-place edits
	 * appear after notifyDataSetChanged, while assigning a new list once the adapter exists would
	 * not.
	 */
	private List<String> mHistoryKeywords;
	private TextView tv_name;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				listView_searchdetail
						.setAdapter(new SearchHomepageBuildingAdapter(
								getSearchBuildingList, SearchHomePageActivity.this));
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchhomepage);
		// Must exist before initSearchHistory, which checks its size when nothing is stored.
		mHistoryKeywords = new ArrayList<String>();
		initView();
		tv_name.setText("搜索记录");
		initSearchHistory();
	}

	private void initView() {
		input_edittext = (EditText) findViewById(R.id.input_edittext);
		textView_cancel = (TextView) findViewById(R.id.textView_cancel);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		listView_searchdetail = (ListView) findViewById(R.id.listView_searchdetail);
		listView = (ListView) findViewById(R.id.search_history_lv);
		mSearchHistoryLl = (LinearLayout) findViewById(R.id.search_history_ll);
		tv_name=(TextView) findViewById(R.id.tv_name);
		iv_search.setOnClickListener(this);
		textView_cancel.setOnClickListener(this);
		input_edittext
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {
						// Consumes the keyboard's search action without starting a search; only
						// the search icon sends a request.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							return true;

						}
						return false;
					}
				});

		input_edittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Empty text brings back the history panel; any text, including text set by a
				// history click, switches to the results list.
				if (s.length() == 0) {
					tv_name.setText("搜索记录");
					listView_searchdetail.setVisibility(View.GONE);
					mSearchHistoryLl.setVisibility(View.VISIBLE);
				}
				else {
					tv_name.setText("搜索结果");
					listView_searchdetail.setVisibility(View.VISIBLE);
					mSearchHistoryLl.setVisibility(View.GONE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int beforeCount, int afterCount) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		input_edittext.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});



	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			// save runs before the request, and its seven-entry limit only skips saving; the
			// search is still sent.
			if (input_edittext.getText().length() > 0) {
				save();
				getSearchBulidingData();
			}else {
				CustomToast.showToast(this,"请输入搜索内容",3000);
			}
			break;
		case R.id.textView_cancel:
			finish();
			break;
		// This id gets its listener in initSearchHistory, not in initView.
		case R.id.clear_history_btn:
			cleanHistory();
			break;
		default:
			break;
		}
	}

	private void getSearchBulidingData() {
		intentString = input_edittext.getText().toString();
		Loger.i("search", "--intentstring" + intentString);
		FyRequsetParams params = new FyRequsetParams(
				SearchHomePageActivity.this);
		// The keyword fills the third argument; the others are the fixed values "1" and "10"
		// followed by empty strings.
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RSearchBulidingEntity("1", "10",
						intentString, "", "", "", "", "", "", "")));

		HttpManager.getInstance().sendPost(
				SearchHomePageActivity.this,
				"https://api.service.example/portal/app/home/searchBuilding.do", params,
				GetSearchBuildingList.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getSearchBuildingList = (GetSearchBuildingList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);

					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	public String getText() {
		return input_edittext.getText().toString();
	}

	/**
	 * An EditText holds one editor action listener, so this replaces the one set in initView.
	 */
	public void setOnEditorActionListener(
			TextView.OnEditorActionListener actionListener) {
		input_edittext.setOnEditorActionListener(actionListener);

	}

	public void setText(String text) {
		input_edittext.setText(text);
	}

	/**
	 * 初始化历史列表
	 */
	public void initSearchHistory() {
		findViewById(R.id.clear_history_btn).setOnClickListener(this);
		String history = (String) PrefUtil.get(this, "search", "");
		if (!TextUtils.isEmpty(history)) {
			List<String> list = new ArrayList<String>();
			// split drops trailing empty strings, so the stored "b,a," becomes ["b", "a"];
			// keywords are not escaped, so a comma inside one splits it.
			for (String keyword : history.split(",")) {
				list.add(keyword);
			}
			mHistoryKeywords = list;
		}
		// When preferences are empty, the list from onCreate stays empty and the panel is hidden.
		if (mHistoryKeywords.size() > 0) {
			mSearchHistoryLl.setVisibility(View.VISIBLE);
		} else {
			mSearchHistoryLl.setVisibility(View.GONE);
		}
		mArrAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history,
				mHistoryKeywords);
		listView.setAdapter(mArrAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Fills the search box with the chosen keyword but does not send a search.
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// 设置搜索框中的文本内容为点击的内容
				input_edittext.setText(mHistoryKeywords.get(position));
				// 隐藏历史列表ll
				mSearchHistoryLl.setVisibility(View.GONE);

			}
		});

		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 保存我们的搜索记录
	 */
	public void save() {
		String text = input_edittext.getText().toString();
		// After the first save the stored text ends with a comma, e.g. "b,a,". Prefixing a comma
		// makes the check match whole entries: "a" finds ",a," in ",b,a," and is not saved twice,
		// while stored "ab," does not match "a".
		String oldText = (String) PrefUtil.get(this, "search", "");
		// 保存 历史
		if (!(TextUtils.isEmpty(text)) && (!("," + oldText).contains("," + text + ","))) {
			// With seven keywords already listed (more than six), a new keyword is refused and
			// neither preferences nor the list change.
			if (mHistoryKeywords.size() > 6) {
				Toast.makeText(this,"最多保存7条历史", Toast.LENGTH_SHORT).show();
				return;
			}
			// The new keyword goes in front in both preferences and the list, keeping the two in
			// the same newest-first order.
			PrefUtil.put(this, "search", text + "," + oldText);
			mHistoryKeywords.add(0, text);
		}
		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 清空搜索记录
	 */
	public void cleanHistory() {
		// Removes the key so a later initSearchHistory finds the empty default.
		PrefUtil.remove(this, "search");
		mHistoryKeywords.clear();
		mArrAdapter.notifyDataSetChanged();
		mSearchHistoryLl.setVisibility(View.GONE);
		Toast.makeText(this,"清除搜索历史成功",Toast.LENGTH_SHORT).show();
	}
}
