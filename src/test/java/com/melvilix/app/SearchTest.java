/*
 * Checks the search screen, opened from the search box on the home title bar after the first
 * folder of the discovery tab has loaded. A query lists the results from the share host, category
 * rows search again with their own settings, and leaving the screen keeps the tab's settings for
 * the next search. start, open and search are static and package-private, so other tests can use
 * them.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SearchTest {
	/** index with the discovery tab's first folder loaded (its page gives the search sign). */
	static index start() {
		index i = Ui.startIndex();
		RecyclerView apps = index.bbs_ymgl[0].findViewById(R.id.v7lb2);
		// Loads only until the discovery list shows a known file, which the existing comment ties
		// to what search needs.
		assertTrue(Ui.until(() -> DiscoveryTest.rows(apps).contains("天气小组件.apk"), 15000));
		return i;
	}

	/** Search, opened from home's search box. */
	static fresh_search open(index i) {
		// kp1 on index.ymgl[0], the title bar, opens fresh_search.
		index.ymgl[0].findViewById(R.id.kp1).performClick();
		return Ui.follow(i, fresh_search.class, 5000);
	}

	static void search(fresh_search s, String wd) {
		((EditText) s.findViewById(R.id.bjk1)).setText(wd);
		// The text is set directly and kp2 starts the search, with no key event.
		s.findViewById(R.id.kp2).performClick();
	}

	@Test
	public void queryListsTheShareHostsResultsThatOpenTheirPages() {
		fresh_search s = open(start());
		RecyclerView results = s.findViewById(R.id.v7lb2);
		// An empty query must give a toast and no search.
		search(s, "");
		assertTrue(Ui.until(() -> Ui.toast().equals("想好搜点啥了吗？"), 5000));
		search(s, "工具");
		assertTrue(Ui.until(() -> DiscoveryTest.rows(results).contains("二维码工具.apk"), 10000));
		// The pattern requires exactly two rows, each a name followed by text and "/ ", in the
		// order folder then file.
		assertTrue(DiscoveryTest.rows(results), DiscoveryTest.rows(results).matches("工具合集 .*/ 二维码工具.apk .*/ "));
		// Row 1 is the second row, the file; its kp3 opens the file's page.
		DiscoveryTest.row(results, 1).findViewById(R.id.kp3).performClick();
		lanzou_app_info info = Ui.follow(s, lanzou_app_info.class, 5000);
		assertEquals("二维码工具.apk", ((TextView) info.findViewById(R.id.wb2)).getText().toString());
	}

	@Test
	public void categoriesResearchWithTheirOwnSignAndLeavingKeepsTheTabsSign() {
		index i = start();
		fresh_search s = open(i);
		RecyclerView classes = s.findViewById(R.id.v7lb1), results = s.findViewById(R.id.v7lb2);
		search(s, "工具");
		assertTrue(Ui.until(() -> DiscoveryTest.rows(classes).contains("会员专区"), 10000));
		// Row 1 of the categories has no share address, so its search fails with a toast.
		DiscoveryTest.row(classes, 1).findViewById(R.id.kp2).performClick(); // 系统软件: no share address
		assertTrue(Ui.until(() -> Ui.toast().equals("搜索失败，请刷新页面后重试"), 10000));
		DiscoveryTest.row(classes, 2).findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("没有找到相关文件"), 10000));
		search(s, "壁纸");
		assertTrue(Ui.until(() -> DiscoveryTest.rows(results).contains("高清壁纸.apk"), 10000));
		// Sends the back key through onKeyDown, the path the screen handles when it closes.
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		fresh_search again = open(i);
		search(again, "便签");
		// The new screen is searched with another word; its results must come back, showing that
		// closing the first screen left the tab's settings usable.
		assertTrue(Ui.until(() -> DiscoveryTest.rows(again.findViewById(R.id.v7lb2)).contains("便签助手.apk"), 10000));
	}

	@Test
	public void failingSearchesCrashNoThread() {
		fresh_search s = open(start());
		RecyclerView classes = s.findViewById(R.id.v7lb1);
		search(s, "工具");
		assertTrue(Ui.until(() -> DiscoveryTest.rows(classes).contains("会员专区"), 10000));
		// Turns the share's file list into a server error after the categories have loaded, so
		// both the query and the category tap meet the failure.
		Object files = Ui.server().set("lanzou.folders.0.files", "down"); // the searched share answers with a server error
		try {
			// uncaught collects errors that escape threads while the block runs; "[]" means that
			// none escaped.
			assertEquals("[]", DiscoveryTest.uncaught(() -> {
				search(s, "工具");
				DiscoveryTest.row(classes, 0).findViewById(R.id.kp2).performClick();
			}).toString());
		} finally {
			Ui.server().set("lanzou.folders.0.files", files);
		}
	}
}
