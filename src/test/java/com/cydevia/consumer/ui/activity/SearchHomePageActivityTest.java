/*
 * Drives the search screen against the stub backend. A keyword typed and submitted fills the
 * result list and is stored in the "search" preference, and the history list reads it back newest
 * first. The search helper opens a fresh screen for each keyword, so the history checks also cover
 * reloading from preferences. Each test stops the server in finally, so a failed assertion still
 * frees it.
 */
package com.cydevia.consumer.ui.activity;

import static com.cydevia.consumer.ui.activity.NewhouseActivityTest.names;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.cydevia.consumer.Backend;
import com.cydevia.consumer.R;
import com.cydevia.consumer.http.PrefUtil;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchHomePageActivityTest {
	/** 在新打开的搜索页搜 keyword，返回这一页 */
	private static SearchHomePageActivity search(String keyword) throws InterruptedException {
		SearchHomePageActivity a = Robolectric.setupActivity(SearchHomePageActivity.class);
		((EditText) a.findViewById(R.id.input_edittext)).setText(keyword);
		a.findViewById(R.id.iv_search).performClick();
		ListView found = (ListView) a.findViewById(R.id.listView_searchdetail);
		Backend.await(() -> found.getAdapter() != null);
		return a;
	}

	@Test
	public void keywordListsBuildingsAndStaysInHistoryUntilCleared() throws Exception {
		BackendServer server = Backend.start();
		try {
			PrefUtil.put(RuntimeEnvironment.getApplication(), "ISLOGIN", "LOGIN");
			SearchHomePageActivity a = Robolectric.setupActivity(SearchHomePageActivity.class);
			a.findViewById(R.id.iv_search).performClick();
			// Submitting with empty input is refused with a toast and adds nothing to the stored
			// history.
			assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
			assertEquals("", PrefUtil.get(a, "search", ""));

			a = search("西湖区");
			assertEquals(Arrays.asList("西溪云庐", "云境", "之江悦府"),
					names((ListView) a.findViewById(R.id.listView_searchdetail), R.id.tv_buildingname));
			a = search("钱塘");
			assertEquals(Arrays.asList("钱塘江语", "大学城北"),
					names((ListView) a.findViewById(R.id.listView_searchdetail), R.id.tv_buildingname));
			ListView history = (ListView) a.findViewById(R.id.search_history_lv);
			// Both keywords are kept, newest first, so the later search is item 0.
			assertEquals(2, history.getAdapter().getCount());
			assertEquals("钱塘", history.getAdapter().getItem(0));
			assertEquals("西湖区", history.getAdapter().getItem(1));

			a.findViewById(R.id.clear_history_btn).performClick();
			assertEquals(0, history.getAdapter().getCount());
			// A freshly opened screen loads its history from preferences, so it must also be empty
			// after clearing.
			history = (ListView) Robolectric.setupActivity(SearchHomePageActivity.class).findViewById(R.id.search_history_lv);
			assertEquals(0, history.getAdapter().getCount());
			// 清空的只是搜索记录，登录还在
			assertEquals("LOGIN", PrefUtil.get(a, "ISLOGIN", ""));
		} finally {
			server.stop();
		}
	}

	@Test
	public void historyKeepsAKeywordOnceAndAtMostSeven() throws Exception {
		BackendServer server = Backend.start();
		try {
			search("西湖区");
			search("西湖区");
			// Repeating a keyword stores it once; entries end with a comma, so one keyword is
			// stored as "西湖区,".
			assertEquals("西湖区,", PrefUtil.get(RuntimeEnvironment.getApplication(), "search", ""));
			// Preloads seven entries, the cap. An eighth keyword then shows the limit toast and
			// leaves the history at seven, while the search still lists its three results.
			PrefUtil.put(RuntimeEnvironment.getApplication(), "search", "1,2,3,4,5,6,7,");
			SearchHomePageActivity a = search("西湖区");
			assertEquals("最多保存7条历史", ShadowToast.getTextOfLatestToast());
			assertEquals(7, ((ListView) a.findViewById(R.id.search_history_lv)).getAdapter().getCount());
			assertEquals(3, ((ListView) a.findViewById(R.id.listView_searchdetail)).getAdapter().getCount());
		} finally {
			server.stop();
		}
	}
}
