/*
 * Checks the home tab of index and the sheets index shows on start, by driving views under
 * Robolectric with AppTestRunner and asserting texts, visibility and the extras of each activity a
 * tap opens. Each test starts index with Ui.startIndex and then reads views through the static
 * arrays index.home_ymgl and index.ymgl, which later starts in the same test replace. Config
 * overrides go through config, which records each path with the value it replaced in changed, and
 * restore undoes them after the test. Overrides made by calling set directly are undone by the
 * test itself in a finally block.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import i.runlibrary.app.wj;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The home tab (banner, modules A to F) and the sheets the main screen shows at start (home popup, task check). */
@RunWith(AppTestRunner.class)
public class HomeTest {
	/**
	 * Each entry is a pair of the path below "config." and the value set returned for it, which
	 * restore later writes back.
	 */
	private final List<Object[]> changed = new ArrayList<>();

	/** Sets a config value on the stand-in for this test; restored after it. */
	private void config(String path, Object value) {
		// The "config." prefix is added here and again in restore, so callers pass only the part
		// after it, such as "首页.模块A.状态".
		changed.add(new Object[]{path, Ui.server().set("config." + path, value)});
	}

	@After
	public void restore() {
		// Runs from the last change back to the first, so a path changed twice ends at its first
		// old value: set a to x (old o), then to y (old x); restoring writes x, then o.
		for (int k = changed.size() - 1; k >= 0; k--) Ui.server().set("config." + changed.get(k)[0], changed.get(k)[1]);
	}

	private static RecyclerView list(int id) {
		// Only the first page view in index.home_ymgl is searched, so an id that also appears on
		// other pages resolves to the home copy.
		return index.home_ymgl[0].findViewById(id);
	}

	/** The first shown row of a home list, once it has one. */
	private static View row(int id) {
		// list(id) is called inside the lambda, so each check reads the view that index holds at
		// that moment. getChildAt(0) is the first attached row, which is the top row here because
		// nothing has scrolled the list.
		assertTrue(Ui.until(() -> list(id).getChildCount() > 0, 20000));
		return list(id).getChildAt(0);
	}

	/** Waits until the home tab has loaded every module it shows (F, the last, lists the share host's files). */
	private static View loadedHome() {
		View home = index.home_ymgl[0];
		// Both strings must appear in the home texts. A home tab whose last module never fills
		// fails here rather than at a later, less clear assertion.
		assertTrue(Ui.until(() -> Ui.texts(home).contains("天气小组件") && Ui.texts(home).contains("每日更新高清壁纸"), 30000));
		return home;
	}

	/** The address the app next opened in the browser. */
	private static String browsed(Activity a) {
		Intent[] n = new Intent[1];
		// The lambda stores each started intent in n[0] as it is taken. Intents with another
		// action are used up and skipped, so only a view intent ends the wait.
		assertTrue(Ui.until(() -> (n[0] = shadowOf(a).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(n[0].getAction()), 10000));
		return n[0].getDataString();
	}

	/** The shown sheet that holds the view id, or null when none shows within the wait. */
	private static Dialog sheet(int id, long ms) {
		Dialog[] d = new Dialog[1];
		Ui.until(() -> {
			// Dialogs that are already dismissed are skipped. When several shown dialogs hold the
			// id, the one that comes last in the list is kept.
			for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x.findViewById(id) != null) d[0] = x;
			return d[0] != null;
		}, ms);
		// The result of until is not asserted, so a sheet that never shows gives null and tests
		// can assert that it is absent.
		return d[0];
	}

	private static String text(Dialog d, int id) {
		// Throws a ClassCastException if the id is not a TextView, and a NullPointerException if
		// the dialog lacks that id.
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void homeShowsBannerAndModulesAndOpensTheirPages() {
		index i = Ui.startIndex();
		View home = loadedHome();
		String t = Ui.texts(home);
		for (String s : new String[]{"便签助手.apk", "9.6", "1280人下载", "效率", "极速清理.apk", "一键清理缓存，释放空间", "精品推荐",
				"极简计算器", "热门应用", "工具合集", "二维码工具.apk", "扫码与生成二维码", "高清壁纸.apk"}) assertTrue(s, t.contains(s));
		// xxbj20 stays visible with the default config; the switch-off test expects it to be GONE.
		assertEquals(View.VISIBLE, home.findViewById(R.id.xxbj20).getVisibility());
		// The banner list's adapter holds three items, the same three that the next test
		// configures one by one.
		assertEquals(3, list(R.id.v7lb6).getAdapter().getItemCount());
		// B's share page has no cover of its own: the image API gives it
		assertTrue(Ui.until(() -> ((ImageView) home.findViewById(R.id.tx4)).getDrawable() instanceof BitmapDrawable, 10000));

		// kp1 on the home view is module A's tap target; with the default config it opens a share
		// page rather than an app page.
		home.findViewById(R.id.kp1).performClick();
		assertEquals("https://www.lanzoui.com/imx01", Ui.follow(i, lanzou_app_info.class, 10000).getIntent().getStringExtra("lanzou"));
		row(R.id.v7lb3).findViewById(R.id.kp1).performClick();
		assertEquals("1", Ui.follow(i, default_app_info.class, 10000).getIntent().getStringExtra("app_id"));
		// The date and the size are joined with one space in the assertion, so each extra is
		// checked exactly, without spaces of its own.
		row(R.id.v7lb1).findViewById(R.id.kp3).performClick();
		Intent d = Ui.follow(i, lanzou_app_info.class, 10000).getIntent();
		assertEquals("2024-03-02 2.1 M", d.getStringExtra("times") + " " + d.getStringExtra("sizes"));
		row(R.id.v7lb4).findViewById(R.id.xdbj1).performClick();
		assertEquals("二维码工具.apk", Ui.follow(i, lanzou_app_info.class, 10000).getIntent().getStringExtra("titles"));
		// index.ymgl[0] is the title bar view, separate from the home pages; its tx3 opens
		// user_url_page on the sign-in path.
		index.ymgl[0].findViewById(R.id.tx3).performClick();
		assertTrue(Ui.follow(i, user_url_page.class, 10000).url.endsWith("index.php?c=sign&m=in"));
	}

	@Test
	public void switchesOffHideBannerAndModules() {
		// Seven switches, the banner and modules A to F, are all set to "关" through config, so the
		// After method turns them back on.
		for (String k : new String[]{"轮播图", "模块A", "模块B", "模块C", "模块D", "模块E", "模块F"}) config("首页." + k + ".状态", "关");
		Ui.startIndex();
		View home = index.home_ymgl[0];
		// C's rows are listed even when it is off; D, E and F follow it without a fetch
		assertTrue(Ui.until(() -> list(R.id.v7lb3).getAdapter().getItemCount() == 4
				&& home.findViewById(R.id.xxbj19).getVisibility() == View.GONE, 20000));
		// Six containers must be GONE. The banner and modules A and B are hidden along with the
		// others.
		for (int id : new int[]{R.id.xxbj20, R.id.kp1, R.id.kp3, R.id.kp5, R.id.xxbj14, R.id.xxbj16})
			assertEquals(View.GONE, home.findViewById(id).getVisibility());
		// The app name from module A must be missing from every text, so hiding it also keeps it
		// from being bound.
		assertFalse(Ui.texts(home).contains("便签助手"));
	}

	@Test
	public void configuredTextsWebModuleAndBackendAppModule() {
		// The address keeps its {site} placeholder. The check at the browse only tests the ending,
		// so it does not pin down how the placeholder is replaced.
		config("首页.模块A.类型", "网页");
		config("首页.模块A.地址", "{site}public/page/help.html");
		config("首页.模块A.标题", "帮助中心");
		config("首页.模块A.介绍", "使用说明");
		config("首页.模块A.封面", "http://images.melvilix.test/img/a.png");
		config("首页.模块B.地址", "3");
		config("首页.模块B.标题", "像素画板推荐");
		config("首页.模块B.介绍", "像素风格绘画");
		// All three banner items get the web action and the same page, so tapping the first row is
		// enough to check it.
		for (int k = 0; k < 3; k++) {
			config("首页.轮播图.轮播图." + k + ".操作", "网页");
			config("首页.轮播图.轮播图." + k + ".链接", "{site}public/page/about.html");
		}
		index i = Ui.startIndex();
		View home = loadedHome();
		String t = Ui.texts(home);
		for (String s : new String[]{"帮助中心", "使用说明", "像素画板推荐", "像素风格绘画"}) assertTrue(s, t.contains(s));
		home.findViewById(R.id.kp1).performClick();
		assertTrue(browsed(i).endsWith("public/page/help.html"));
		// The toast is read right after the browse with no wait, so it must already be showing
		// when the browser intent is seen.
		assertEquals("网页类型：填网页链接", Ui.toast());
		home.findViewById(R.id.kp3).performClick();
		assertEquals("3", Ui.follow(i, default_app_info.class, 10000).getIntent().getStringExtra("app_id"));
		// banner_kp1 is the tap target inside a banner row, not the row itself.
		row(R.id.v7lb6).findViewById(R.id.banner_kp1).performClick();
		assertTrue(browsed(i).endsWith("public/page/about.html"));
	}

	@Test
	public void homePopupShowsConfigAndCloses() {
		Ui.startIndex();
		// wb3 holds the popup's body text, so it identifies the home popup among the shown
		// dialogs.
		Dialog d = sheet(R.id.wb3, 20000);
		assertNotNull(d);
		assertEquals("欢迎使用", text(d, R.id.wb1));
		assertEquals("欢迎使用软件盒子\n注册账号即可下载全部免费应用", text(d, R.id.wb3));
		// With no image configured, kp1 is GONE; the next test sets an image and expects it to be
		// VISIBLE.
		assertEquals(View.GONE, d.findViewById(R.id.kp1).getVisibility());
		d.findViewById(R.id.wb2).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void popupImageOpensPictureAndPopupOffShowsNone() {
		// The image override lasts until After, so it is still in place when the switch is turned
		// off further down.
		config("配置.首页弹窗.图片", "http://images.melvilix.test/img/popup.png");
		index i = Ui.startIndex();
		Dialog d = sheet(R.id.wb3, 20000);
		assertEquals(View.VISIBLE, d.findViewById(R.id.kp1).getVisibility());
		d.findViewById(R.id.tx1).performClick();
		assertEquals("http://images.melvilix.test/img/popup.png", Ui.follow(i, picture.class, 10000).getIntent().getStringExtra("img_url"));
		d.findViewById(R.id.kp2).performClick();
		assertFalse(d.isShowing());

		config("配置.首页弹窗.状态", "关");
		Ui.startIndex();
		loadedHome();
		// A wait of 2000 ms, well short of the 20000 ms used for a sheet that should appear,
		// because here no sheet is expected.
		assertEquals(null, sheet(R.id.wb3, 2000));
	}

	@Test
	public void taskSheetChecksPasswordAndAsksAgainOnlyAfterItsDays() {
		// The task sheet shows only when this switch is on; kp5, its confirm button, identifies
		// it.
		config("配置.全局任务.状态", "开");
		index i = Ui.startIndex();
		Dialog d = sheet(R.id.kp5, 20000);
		assertEquals("完成任务后即可使用", text(d, R.id.wb2));
		RecyclerView rows = d.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> rows.getChildCount() == 1 && Ui.texts(rows).contains("获取下载密码"), 20000));
		View row = rows.getChildAt(0);
		assertTrue(Ui.texts(row).contains("打开任务页面，页面中会显示下载密码"));
		((EditText) row.findViewById(R.id.bjk1)).setText("wrong");
		d.findViewById(R.id.kp5).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("验证失败，请检查密码"), 5000));
		// wb8 in the task row shows the error, and the sheet stays open so the password can be
		// entered again.
		assertEquals("密码错误", ((TextView) row.findViewById(R.id.wb8)).getText().toString());
		assertTrue(d.isShowing());
		((EditText) row.findViewById(R.id.bjk1)).setText("mx2024");
		d.findViewById(R.id.kp5).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("验证成功，欢迎使用"), 5000));
		// A correct password closes the sheet, and its date is then kept for the day check below.
		assertFalse(d.isShowing());

		// within 有效天数 (1) the next start asks nothing; two days on it asks again
		Ui.startIndex();
		loadedHome();
		assertEquals(null, sheet(R.id.kp5, 2000));
		// The value written is the current time minus 172800000 ms, which is two days; the L
		// suffix makes the product a long, though this one would also fit in an int.
		new wj(i).xrwb(main.file + "task/time.txt", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
		Ui.startIndex();
		assertNotNull(sheet(R.id.kp5, 20000));
	}

	@Test
	public void pageOneThenPageZeroRestoresTheTitleBar() {
		Ui.startIndex();
		View title = index.ymgl[0];
		index.home_hdct.st.setCurrentItem(1, false);
		// Switching to item 1 hides xxbj5 in the title bar, and switching back to 0 must show it
		// again with its hint text restored.
		assertEquals(View.GONE, title.findViewById(R.id.xxbj5).getVisibility());
		index.home_hdct.st.setCurrentItem(0, false);
		assertEquals(View.VISIBLE, title.findViewById(R.id.xxbj5).getVisibility());
		assertEquals("搜索", ((TextView) title.findViewById(R.id.wb1)).getText().toString());
	}

	@Test
	public void moduleAWithAnAppIdOpensItsPageOnlyOnTap() {
		config("首页.模块A.地址", "1");
		index i = Ui.startIndex();
		View home = loadedHome();
		// Every intent started during loading is taken from the queue, and the test fails if any
		// of them was meant for default_app_info. This proves that an app id in module A opens
		// nothing until it is tapped.
		for (Intent n; (n = shadowOf(i).getNextStartedActivity()) != null; ) assertFalse(n.toString(), n.getComponent().getClassName().endsWith("default_app_info"));
		home.findViewById(R.id.kp1).performClick();
		assertEquals("1", Ui.follow(i, default_app_info.class, 10000).getIntent().getStringExtra("app_id"));
	}

	@Test
	public void aFailingFileListOfModuleDLeavesModulesEAndFLoading() {
		// This path lies outside "config.", so config cannot be used; the old value that set
		// returns is written back in finally.
		Object files = Ui.server().set("lanzou.folders.0.files", "down"); // D's share: its file list answers with a server error
		try {
			Ui.startIndex();
			View home = index.home_ymgl[0];
			// The message passed is the current home text, so a failure shows which modules did
			// fill.
			assertTrue(Ui.texts(home), Ui.until(() -> Ui.texts(home).contains("热门应用") && Ui.texts(home).contains("工具合集")
					&& Ui.texts(home).contains("每日更新高清壁纸"), 30000));
		} finally {
			Ui.server().set("lanzou.folders.0.files", files);
		}
	}

	@Test
	public void homeRowTemplatesStartAsScreensWithTheirLayout() {
		// Ui.server() is called for its effect before the row screens start; its result is not
		// used.
		Ui.server();
		DiscoveryTest.startWithTheirLayout(selected_D_list.class, selected_E_list.class, selected_F_list.class, selected_banner_list.class);
	}
}
