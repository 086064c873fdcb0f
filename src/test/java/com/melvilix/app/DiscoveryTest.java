/*
 * Tests the 发现 tab in both of its modes. In link mode these are the category list, the app or file
 * list, and a link list that drives a web view; in forum mode they are the feed, banner and
 * groups. The mode is picked by the server config "config.发现.类型" at startup. row and rows bind
 * adapter items into fresh view holders, so any item can be read or tapped whether or not it is
 * laid out. swipe produces slow drags that trigger paging. uncaught swaps the default exception
 * handler to catch crashes on background threads. Tests that change server data put it back in
 * finally blocks so later tests see the default setup.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class DiscoveryTest {
	/** The row at pos as the list binds it (its texts, its tap targets). */
	static View row(RecyclerView rv, int pos) {
		// A new holder is created and bound each call; taps on it run the listeners the adapter
		// set for that position.
		RecyclerView.Adapter a = rv.getAdapter();
		RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
		a.bindViewHolder(h, pos);
		return h.itemView;
	}

	static String rows(RecyclerView rv) {
		StringBuilder b = new StringBuilder();
		for (int k = 0; rv.getAdapter() != null && k < rv.getAdapter().getItemCount(); k++) b.append(Ui.texts(row(rv, k))).append("/ ");
		return b.toString();
	}

	/** A slow finger swipe up on the list (no fling): it comes to rest at its end. */
	static void swipe(RecyclerView rv) {
		// Every event shares the down time t: down at y 3000, a move to y 0 at t+2500, then an up
		// at t+5000 with no further motion. The release speed is therefore near zero and no fling
		// starts.
		long t = SystemClock.uptimeMillis();
		for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0, 3000}, {MotionEvent.ACTION_MOVE, 2500, 0}, {MotionEvent.ACTION_UP, 5000, 0}}) {
			rv.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 100, e[2], 0));
		}
	}

	/** What reached the default handler of uncaught exceptions (on a device it ends the app) while r ran and the app's threads finished. */
	static List<Throwable> uncaught(Runnable r) {
		// The handler may be called from app threads while the test thread runs, hence the
		// concurrent list.
		List<Throwable> out = new CopyOnWriteArrayList<>();
		Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
		// Swaps the handler for the run; finally restores it even when r throws, so later tests
		// keep the earlier handler.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> out.add(e));
		try {
			r.run();
			// Gives background work up to 30 s to finish so late crashes are still caught; the
			// result is not checked.
			Ui.until(() -> !AppTestRunner.busy(), 30000);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(was);
		}
		return out;
	}

	/** Starts the app and taps the tab bar's 发现 tab. */
	static index discovery() {
		index i = Ui.startIndex();
		((View) i.findViewById(R.id.table_tx3).getParent()).performClick();
		// The tap must land on the tab's parent view; the pager then shows page 1.
		assertEquals(1, ((ViewPager) i.findViewById(R.id.hdct1)).getCurrentItem());
		return i;
	}

	@Test
	public void linkModeListsCategoriesTheFirstFolderAndTheLinks() {
		discovery();
		// In link mode, page 0 holds categories and apps, and page 1 holds the links and the web
		// view.
		View fresh = index.bbs_ymgl[0], find = index.bbs_ymgl[1];
		RecyclerView classes = fresh.findViewById(R.id.v7lb1), apps = fresh.findViewById(R.id.v7lb2), links = find.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> rows(apps).contains("天气小组件.apk") && rows(links).contains("更新日志"), 15000));
		// Exactly three categories, in this order.
		assertTrue(rows(classes), rows(classes).matches("热门应用.*/ 系统软件.*/ 会员专区.*/ "));
		assertTrue(rows(apps), rows(apps).startsWith("工具合集 | 常用小工具 | 免费 | 查看 | / 便签助手.apk | 2024-03-02 | 2.1 M | 免费 | 下载 | / "));
		assertEquals("所有应用均来自网络，仅供学习交流", ((TextView) fresh.findViewById(R.id.wb1)).getText().toString());
		// Waits for the fresh_sl refresh layout to come back to rest after the first load.
		assertTrue(Ui.until(() -> index.fresh_sl.getState() == RefreshState.None, 5000));
		WebView web = find.findViewById(R.id.llq1);
		// The help page loads at first; tapping the second link row's kp2 below switches the web
		// view to the changelog.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("public/page/help.html"));
		row(links, 1).findViewById(R.id.kp2).performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("public/page/changelog.html"));
	}

	@Test
	public void eachCategoryShowsItsStyleAndPagesToTheEnd() {
		discovery();
		RecyclerView classes = index.bbs_ymgl[0].findViewById(R.id.v7lb1), apps = index.bbs_ymgl[0].findViewById(R.id.v7lb2);
		assertTrue(Ui.until(() -> rows(apps).contains("天气小组件.apk") && index.fresh_sl.getState() == RefreshState.None, 15000));
		row(classes, 1).findViewById(R.id.kp2).performClick();
		// On timeout the message carries the rows and the last toast.
		if (!Ui.until(() -> rows(apps).contains("记账本"), 15000)) fail(rows(apps) + " toast: " + Ui.toast());
		assertTrue(rows(apps), rows(apps).matches("极简计算器.*/ 文件快传.*/ 像素画板.*/ 记账本.*/ "));
		assertEquals("本栏目应用均经过安全检测", ((TextView) index.bbs_ymgl[0].findViewById(R.id.wb1)).getText().toString());
		// This category has no second page, so the swipe ends with the no-more toast.
		swipe(apps);
		assertTrue(Ui.until(() -> Ui.toast().equals("已经没有更多了！"), 10000));
		row(classes, 0).findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> rows(apps).contains("天气小组件.apk"), 10000));
		swipe(apps);
		// The swipe loads category 0's second page, which adds the last rows to the first three.
		assertTrue(Ui.until(() -> rows(apps).contains("使用说明.txt"), 10000));
		assertTrue(rows(apps), rows(apps).matches("工具合集.*/ 便签助手.apk.*/ 极速清理.apk.*/ 天气小组件.apk.*/ 资料合集.zip.*/ 使用说明.txt.*/ "));
		swipe(apps);
		// The end message for category 0 differs from the one for category 1.
		assertTrue(Ui.until(() -> Ui.toast().equals("没有了"), 10000));
		row(classes, 2).findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> rows(apps).contains("音乐剪辑.apk"), 10000));
		assertTrue(rows(apps), rows(apps).matches("高清壁纸.apk.*/ 音乐剪辑.apk.*/ "));
		assertEquals(2, ((GridLayoutManager) apps.getLayoutManager()).getSpanCount());
	}

	@Test
	public void folderRowOpensTheFolderWithItsFiles() {
		index i = discovery();
		RecyclerView apps = index.bbs_ymgl[0].findViewById(R.id.v7lb2);
		assertTrue(Ui.until(() -> rows(apps).startsWith("工具合集"), 15000));
		// kp3 on the folder row opens the folder screen, whose header repeats the folder's texts.
		row(apps, 0).findViewById(R.id.kp3).performClick();
		app_lanzou_folder f = Ui.follow(i, app_lanzou_folder.class, 5000);
		RecyclerView files = f.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> rows(files).contains("录屏大师.apk"), 10000));
		assertTrue(Ui.texts(f.getWindow().getDecorView()).startsWith("工具合集 | 常用小工具 | "));
		assertTrue(rows(files), rows(files).matches("二维码工具.apk.*/ 单位换算.apk.*/ 录屏大师.apk.*/ "));
		// Row 1's kp3 opens the file's info screen, which shows the file name in wb2.
		row(files, 1).findViewById(R.id.kp3).performClick();
		lanzou_app_info info = Ui.follow(f, lanzou_app_info.class, 5000);
		assertEquals("单位换算.apk", ((TextView) info.findViewById(R.id.wb2)).getText().toString());
	}

	@Test
	public void forumModeShowsBannerGroupsAndTheFeedThatRefreshesAndPages() {
		// The mode is read while discovery() starts the app, so putting "链接" back right after
		// still leaves this run in forum mode.
		Ui.server().set("config.发现.类型", "社区");
		try {
			discovery();
		} finally {
			Ui.server().set("config.发现.类型", "链接");
		}
		RecyclerView feed = index.bbs_ymgl[0].findViewById(R.id.v7lb1), banner = index.bbs_ymgl[1].findViewById(R.id.v7lb1), groups = index.bbs_ymgl[1].findViewById(R.id.v7lb2);
		assertTrue(Ui.until(() -> rows(feed).contains("新人报到") && rows(groups).contains("交流区") && rows(banner).contains("新人必读"), 15000));
		assertTrue(rows(banner), rows(banner).matches("社区公约.*/ 新人必读.*/ "));
		assertTrue(rows(feed), rows(feed).matches(".*软件盒子使用心得.*/ 用户_1002 .*分享两张壁纸.*/ .*新人报到，请多关照.*/ "));
		// Each group row holds its own nested list of forums.
		RecyclerView forums = row(groups, 0).findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> rows(forums).matches("新人报到.*/ 资源分享.*/ "), 5000));
		// A pull-to-refresh must reload the feed and settle back to None.
		index.bbs_sl.autoRefresh();
		assertTrue(Ui.until(() -> index.bbs_sl.getState() == RefreshState.None && rows(feed).contains("新人报到"), 10000));
		swipe(feed);
		// With only the three seeded posts, paging ends and the footer shows "No More Data".
		assertTrue(Ui.texts(index.bbs_sl), Ui.until(() -> Ui.texts(index.bbs_sl).contains("No More Data"), 10000));
	}

	@Test
	public void forumFeedAppendsTheNextPageOnceAndEndsTheFooter() {
		// set returns the value it replaces, so seed holds the server's posts and is restored in
		// finally. k % 3 cycles through the first three seed posts, e.g. k=21 reuses seed post 0
		// with id 121 and title 帖子21.
		List<Object> seed = (List<Object>) Ui.server().set("posts", null), posts = new ArrayList<>();
		for (int k = 0; k < 22; k++) {
			Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) seed.get(k % 3));
			p.put("id", 100 + k);
			p.put("title", "帖子" + k);
			// Each larger k is one day older, so the 22 posts are newest first in k order; 28 - k
			// stays between 7 and 28.
			p.put("time", String.format("2024-04-%02d 10:00:00", 28 - k));
			posts.add(p);
		}
		Ui.server().set("posts", posts);
		Ui.server().set("config.发现.类型", "社区");
		try {
			discovery();
		} finally {
			Ui.server().set("config.发现.类型", "链接");
		}
		try {
			RecyclerView feed = index.bbs_ymgl[0].findViewById(R.id.v7lb1);
			// The first load shows 20 of the 22 posts.
			assertTrue(index.bbs_sl.getState() + " " + rows(feed), Ui.until(() -> index.bbs_sl.getState() == RefreshState.None && feed.getAdapter().getItemCount() == 20, 15000));
			// Swipes until the list can no longer scroll down, at most 20 times.
			for (int k = 0; k < 20 && feed.canScrollVertically(1); k++) swipe(feed); // to the end of the first page
			assertTrue(Ui.until(() -> rows(feed).contains("帖子21") && index.bbs_sl.getState() == RefreshState.None, 10000));
			// The condition is never true, so this always waits the full second, long enough for a
			// second, duplicate page load to land; the count must then be 22, not 24.
			Ui.until(() -> false, 1000);
			assertEquals(rows(feed), 22, feed.getAdapter().getItemCount());
		} finally {
			Ui.server().set("posts", seed);
		}
	}

	@Test
	public void failingFileListsOfTheShareCrashNoThread() {
		// Replaces the files of share folder 0; files holds the old value for restoring.
		Object files = Ui.server().set("lanzou.folders.0.files", "down"); // the first category's share: its file list answers with a server error
		try {
			// Passes only if no throwable reached the handler; otherwise the failure message
			// prints them.
			assertEquals("[]", uncaught(() -> {
				discovery();
				RecyclerView classes = index.bbs_ymgl[0].findViewById(R.id.v7lb1), apps = index.bbs_ymgl[0].findViewById(R.id.v7lb2);
				assertTrue(Ui.until(() -> rows(classes).contains("会员专区") && !AppTestRunner.busy(), 15000));
				// The first category tap loads the failing file list.
				row(classes, 0).findViewById(R.id.kp2).performClick();
				assertTrue(Ui.until(() -> !AppTestRunner.busy(), 15000));
				// The list works again, so the next tap loads the apps; failing it again makes the
				// page load in the swipe fail as well.
				Ui.server().set("lanzou.folders.0.files", files);
				row(classes, 0).findViewById(R.id.kp2).performClick();
				assertTrue(Ui.until(() -> rows(apps).contains("天气小组件.apk") && index.fresh_sl.getState() == RefreshState.None, 15000));
				Ui.server().set("lanzou.folders.0.files", "down");
				swipe(apps);
			}).toString());
		} finally {
			Ui.server().set("lanzou.folders.0.files", files);
		}
	}

	@Test
	public void rowTemplatesStartAsScreensWithTheirLayout() {
		// Row classes started on their own read these colours, so index must start first.
		Ui.startIndex(); // the app's colours are set
		// Each class is started as a screen of its own.
		startWithTheirLayout(bbs_banner_list.class, bbs_class_list.class, bbs_find_list.class, bbs_group_list.class,
				bbs_new_img_list.class, fresh_class_list.class, fresh_default_app_list5.class,
				fresh_lanzou_app_list.class, fresh_lanzou_app_list2.class, fresh_lanzou_app_list3.class, fresh_lanzou_app_list4.class,
				fresh_lanzou_app_list5.class, fresh_lanzou_list.class, fresh_lists.class, fresh_search_class_list.class);
	}

	/** Starts each row template as a screen, as the host may: each shows its own layout. */
	@SafeVarargs
	static void startWithTheirLayout(Class<? extends Activity>... screens) {
		for (Class<? extends Activity> c : screens) {
			// setup runs the activity through create, start and resume; its content view must then
			// hold exactly one child, its layout, and a failure is named by the class.
			Activity a = Robolectric.buildActivity(c).setup().get();
			assertEquals(c.getSimpleName(), 1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
		}
	}
}
