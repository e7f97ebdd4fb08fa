/*
 * Exercises three app pieces directly under Robolectric, with no backend: the BaseSQL database
 * helper, the SearchBar widget built from an attribute set, and OrderSeeHouseDialog. Each test
 * builds its object from the Robolectric application or a set-up Activity. It then checks the
 * object only through public views, listeners and SQL queries. The column helper drains and closes
 * every cursor the database test reads.
 */
package com.cydevia.consumer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevia.consumer.R;
import com.cydevia.consumer.ui.base.BaseSQL;
import com.cydevia.consumer.ui.dialog.OrderSeeHouseDialog;
import com.cydevia.consumer.ui.widget.SearchBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
	@Test
	public void baseSqlCreatesItsFourTablesAndKeepsRows() {
		// The query keeps only names with the table_ prefix, which leaves out sqlite's and
		// Android's own bookkeeping tables. It orders by name, so the expected list is
		// alphabetical rather than in creation order.
		SQLiteDatabase db = new BaseSQL(RuntimeEnvironment.getApplication()).getWritableDatabase();
		assertEquals(Arrays.asList("table_dynamic", "table_mag", "table_user", "table_video"),
				column(db.rawQuery("select name from sqlite_master where type = ? and name like ? order by name",
						new String[] { "table", "table_%" })));
		// Bound parameters carry the non-ASCII nickname, so the read-back below checks that it is
		// stored and returned unchanged.
		db.execSQL("insert into table_user(account, nickname) values(?, ?)", new Object[] { "13800138000", "张三" });
		// Only magId and magName are given, so state takes its column default, which the query
		// below reads back as a string.
		db.execSQL("insert into table_mag(magId, magName) values(?, ?)", new Object[] { "7", "楼盘月刊" });
		assertEquals(Arrays.asList("张三"),
				column(db.rawQuery("select nickname from table_user where account = ?", new String[] { "13800138000" })));
		// 文件表的 state 缺省为 0
		assertEquals(Arrays.asList("0"), column(db.rawQuery("select state from table_mag where magId = ?", new String[] { "7" })));
		db.close();
	}

	@Test
	public void searchBarBuiltWithAttrsHoldsTextAndReportsTheSearchKey() {
		// The hideDownloadBtn attribute is supplied so the constructor reads a real attribute set.
		// The test checks only text and key handling, not the button.
		SearchBar bar = new SearchBar(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.hideDownloadBtn, "true").build());
		bar.setText("西湖");
		assertEquals("西湖", bar.getText());
		List<String> searched = new ArrayList<String>();
		// The listener records the action id and the field's current text as one string. The
		// single assertion therefore proves both that the search id was passed through and that
		// the text set above was still in the field.
		bar.setOnEditorActionListener((v, actionId, event) -> searched.add(actionId + " " + v.getText()));
		((EditText) bar.findViewById(R.id.editText1)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Arrays.asList(EditorInfo.IME_ACTION_SEARCH + " 西湖"), searched);
	}

	/** 对话框只显示在底部：日期和提交没有设点击处理，点了不关闭 */
	@Test
	public void orderSeeHouseDialogShowsAtTheBottomWithItsDateAndSubmit() {
		// Showing a dialog needs an Activity window, so a set-up Activity is used instead of the
		// application context.
		OrderSeeHouseDialog dialog = new OrderSeeHouseDialog(Robolectric.setupActivity(Activity.class));
		dialog.show();
		assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
		TextView date = (TextView) dialog.findViewById(R.id.txt_date2);
		assertEquals("请选择日期", date.getHint().toString());
		// performClick returns false when no click listener is attached, which is how these two
		// checks prove the date field and submit button have none.
		assertFalse(date.performClick());
		assertFalse(dialog.findViewById(R.id.btn_submit).performClick());
		assertTrue(dialog.isShowing());
	}

	/**
	 * Collects column 0 of every row as a string, in cursor order, then closes the cursor; an
	 * empty result gives an empty list.
	 */
	private static List<String> column(Cursor c) {
		List<String> r = new ArrayList<String>();
		while (c.moveToNext()) {
			r.add(c.getString(0));
		}
		c.close();
		return r;
	}
}
