/*
 * Robolectric tests of the app detail pages: the share-host page lanzou_app_info, the backend page
 * default_app_info, and the pages the host starts directly, app_app and lanzou_app. Static helpers
 * drive the UI the way a user would. They lay out lists and tap rows, sign a fresh user up and in,
 * walk from the discover tab to an app, pick a choice in the download sheet, and read back the
 * clipboard or the address handed to the browser. Tests that change values through Ui.server() set
 * them back in finally blocks, so later tests start from the same defaults.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.boycy815.pinchimageview.PinchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * AppTestRunner waits at the end of each test until the app's and the downloader's working threads
 * are done. The background loads these tests start therefore end inside the test that started
 * them.
 */
@RunWith(AppTestRunner.class)
public class AppPageTest {
	/** Lays list rv out tall, as on a long screen, so that all its rows are shown. */
	static RecyclerView tall(RecyclerView rv) {
		// A RecyclerView only creates views for rows that fit its height, so an exact 1080 × 20000
		// px layout brings every row of these short lists into getChildCount.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1080, 20000);
		return rv;
	}

	/** The shown row of list rv whose texts contain text; null if none. */
	static View row(RecyclerView rv, String text) {
		tall(rv);
		// Lays the list out again on each call, so rows added by a background load since the last
		// call are found. The first matching child in layout order wins.
		for (int k = 0; k < rv.getChildCount(); k++) if (Ui.texts(rv.getChildAt(k)).contains(text)) return rv.getChildAt(k);
		return null;
	}

	/** Taps v, or else the first view in it that has a click listener. */
	static boolean tap(View v) {
		// Depth first: v's own listener is tried before its children, in child order. performClick
		// is true only when a listener actually ran, so the search stops at the first view that
		// handled the tap.
		if (v.hasOnClickListeners()) return v.performClick();
		if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (tap(((ViewGroup) v).getChildAt(k))) return true;
		return false;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Signs a new user up on the register screen and in on the login screen, both opened from the user tab. */
	static String signUp(index i) {
		// Base-36 nanoTime makes a new name on each call, so registrations never collide with
		// users from earlier tests; nanoTime 1000000 would give ulfls.
		String name = "u" + Long.toString(System.nanoTime(), 36);
		index.token = "";
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		login lg = Ui.follow(i, login.class, 5000);
		lg.findViewById(R.id.kp9).performClick();
		register rg = Ui.follow(lg, register.class, 5000);
		type(rg, R.id.bjk1, name);
		type(rg, R.id.bjk2, "pw123456");
		type(rg, R.id.bjk3, "12345");
		// The field is filled with the text shown in wb7, with the " | " separators between its
		// parts taken out.
		type(rg, R.id.bjk4, Ui.texts(rg.findViewById(R.id.wb7)).replace(" | ", ""));
		rg.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().contains("注册成功"), 10000));
		// register was opened on top of login, so the same login activity, still alive underneath,
		// takes the new credentials.
		type(lg, R.id.bjk1, name);
		type(lg, R.id.bjk2, "pw123456");
		lg.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> !"".equals(index.token), 10000));
		return name;
	}

	/** Taps the class on the discover tab, then the app in its list, and follows to the share-host app page. */
	static lanzou_app_info openShareApp(index i, String cls, String app) {
		RecyclerView classes = index.fresh_lb1.st;
		// The class list fills from a background load, so its row is awaited before the tap; the
		// app list below is awaited the same way.
		assertTrue(Ui.until(() -> row(classes, cls) != null, 15000));
		tap(row(classes, cls));
		assertTrue(Ui.until(() -> row(index.fresh_lb2.st, app) != null, 15000));
		tap(row(index.fresh_lb2.st, app));
		lanzou_app_info p = Ui.follow(i, lanzou_app_info.class, 5000);
		// A non-empty wb10 is taken as the sign that the app's details have arrived.
		assertTrue(Ui.until(() -> Ui.texts(p.findViewById(R.id.wb10)).length() > 0, 15000));
		return p;
	}

	/** Opens the download sheet, picks the choice (R.id.xdbj2..5) and confirms. */
	static void choose(Activity p, int choice) {
		p.findViewById(R.id.kp14).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// A choice of 0 taps nothing, so confirming with kp4 exercises the sheet's check that a
		// download method was picked.
		if (choice != 0) d.findViewById(choice).performClick();
		d.findViewById(R.id.kp4).performClick();
	}

	/** Logged out, the app page's download button opens no download sheet. */
	static void assertNoSheet(Activity p) {
		Dialog before = ShadowDialog.getLatestDialog();
		p.findViewById(R.id.kp14).performClick();
		Ui.until(() -> false, 300);
		// The comparison is by identity: a sheet opened by the tap would be a new Dialog object
		// and would replace the latest one.
		assertTrue(before == ShadowDialog.getLatestDialog());
	}

	/** Picks the download choice: the sheet asks for 2 shares to QQ; one share and back (onRestart) leaves 1. */
	static void shareOnce(Activity p, int choice, Runnable back) {
		choose(p, choice);
		Dialog d = ShadowDialog.getLatestDialog();
		// The share sheet replaces the choice sheet, and its text shows that two QQ shares are
		// required.
		assertTrue(Ui.texts(d.getWindow().getDecorView()).contains("分享到QQ后即可下载 | 立即分享×2"));
		d.findViewById(R.id.kp5).performClick();
		// The share must have started an activity aimed at the QQ package. The back Runnable then
		// plays the return from QQ, after which one share remains.
		assertEquals("com.tencent.mobileqq", shadowOf(p).getNextStartedActivity().getPackage());
		back.run();
		assertTrue(Ui.until(() -> Ui.toast().equals("还需要分享1次"), 5000));
	}

	static String clip() {
		ClipboardManager c = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Empty string when nothing was copied, so callers can use equals and endsWith without a
		// null check.
		return c.hasPrimaryClip() ? String.valueOf(c.getPrimaryClip().getItemAt(0).getText()) : "";
	}

	/** The address of the next ACTION_VIEW the activity started (the browser), within ms; null if none. */
	static String browsed(Activity a, long ms) {
		// A one-element array lets the lambda hand its result out. getNextStartedActivity consumes
		// intents one at a time, so started activities that are not ACTION_VIEW are passed over
		// and dropped.
		String[] u = new String[1];
		Ui.until(() -> {
			Intent n = shadowOf(a).getNextStartedActivity();
			if (n != null && Intent.ACTION_VIEW.equals(n.getAction())) u[0] = String.valueOf(n.getData());
			return u[0] != null;
		}, ms);
		return u[0];
	}

	@Test
	public void shareHostPageShowsItsDetailsAndGivesItsLinks() {
		index i = Ui.startIndex();
		signUp(i);
		lanzou_app_info p = openShareApp(i, "热门应用", "便签助手");
		String shown = Ui.texts(p.getWindow().getDecorView());
		// Passing shown as the message prints the whole page text when one expected piece is
		// missing.
		for (String s : new String[] {"便签助手.apk", "发行：盒子官方", "2024-03-02", "2.1 M", "安卓应用", "轻量便签，支持分类与提醒"}) assertTrue(shown, shown.contains(s));
		Ui.toast();
		// xdbj5 copies the share link, xdbj4 copies the direct link, and xdbj3 opens that same
		// direct link. The direct link is therefore saved from the clipboard before the browser
		// check.
		choose(p, R.id.xdbj5);
		assertTrue(Ui.until(() -> Ui.toast().contains("下载链接已经复制成功"), 10000));
		assertEquals("https://www.lanzoui.com/imx01", clip());
		choose(p, R.id.xdbj4);
		assertTrue(Ui.until(() -> clip().contains("/file/?f=imx01"), 10000));
		String direct = clip();
		choose(p, R.id.xdbj3);
		assertEquals(direct, browsed(p, 10000));
	}

	/**
	 * No sign-up here: viewing a screenshot needs no login.
	 */
	@Test
	public void screenshotOpensInThePictureViewer() {
		index i = Ui.startIndex();
		lanzou_app_info p = openShareApp(i, "热门应用", "便签助手");
		// The picture's click listener is set only once the details have loaded, so the tap waits
		// for it.
		assertTrue(Ui.until(() -> p.findViewById(R.id.tx5).hasOnClickListeners(), 10000));
		p.findViewById(R.id.tx5).performClick();
		picture v = Ui.follow(p, picture.class, 5000);
		assertEquals("http://images.melvilix.test/cover/imx01.png", v.getIntent().getStringExtra("img_url"));
		ViewGroup box = v.findViewById(R.id.xxbj1);
		// The PinchImageView is taken as the last child of xxbj1.
		PinchImageView img = (PinchImageView) box.getChildAt(box.getChildCount() - 1);
		assertTrue(Ui.until(() -> img.getDrawable() != null, 10000));
	}

	@Test
	public void shareHostDownloadNeedsLoginChoiceAndMembership() {
		index i = Ui.startIndex();
		// Logged out, the download button must open nothing. After sign-up the same app is opened
		// again on a new page.
		index.token = "";
		assertNoSheet(openShareApp(i, "会员专区", "高清壁纸"));
		String name = signUp(i);
		lanzou_app_info p = openShareApp(i, "会员专区", "高清壁纸");
		choose(p, 0);
		assertTrue(Ui.until(() -> Ui.toast().contains("请先选择一种下载方式"), 5000));
		choose(p, R.id.xdbj5);
		assertTrue(Ui.until(() -> Ui.toast().contains("下载失败,请先开通会员"), 10000));
		// The refused download must not have copied this app's link. After grantMembership the
		// same choice copies it.
		assertTrue(!clip().endsWith("imx09"));
		Ui.server().grantMembership(name);
		choose(p, R.id.xdbj5);
		Ui.until(() -> clip().endsWith("imx09"), 10000);
		assertEquals("https://www.lanzoux.com/imx09", clip());
	}

	@Test
	public void shareHostTaskPasswordAndShareCountGateTheDownload() {
		// State "1" on class 1.0 attaches task 1, which asks for a download password, to its apps.
		Ui.server().set("lanzou_classes.1.0.state", "1");
		try {
			index i = Ui.startIndex();
			signUp(i);
			lanzou_app_info p = openShareApp(i, "热门应用", "便签助手");
			choose(p, R.id.xdbj5);
			Dialog d = ShadowDialog.getLatestDialog();
			RecyclerView tasks = d.findViewById(R.id.v7lb1);
			assertTrue(Ui.until(() -> row(tasks, "获取下载密码") != null, 10000));
			((EditText) row(tasks, "获取下载密码").findViewById(R.id.bjk1)).setText("wrong");
			tall(tasks);
			d.findViewById(R.id.kp5).performClick();
			// A wrong password gives both a toast and an error text inside the task row. The
			// correct one, mx2024, lets the download copy the share link.
			assertTrue(Ui.until(() -> Ui.toast().contains("验证失败，请检查密码"), 5000));
			assertTrue(Ui.texts(tall(tasks)).contains("密码错误"));
			((EditText) row(tasks, "获取下载密码").findViewById(R.id.bjk1)).setText("mx2024");
			tall(tasks);
			d.findViewById(R.id.kp5).performClick();
			assertTrue(Ui.until(() -> ShadowToast.showedToast("验证成功，正在下载"), 5000)); // the download's own toast can follow at once
			assertTrue(Ui.until(() -> clip().equals("https://www.lanzoui.com/imx01"), 10000));
		} finally {
			Ui.server().set("lanzou_classes.1.0.state", "0");
		}
		// Share count 2 on class 1.0: the first share is checked by shareOnce, the second one
		// here.
		Ui.server().set("lanzou_classes.1.0.expand.分享次数", "2");
		try {
			index i = Ui.startIndex();
			lanzou_app_info p = openShareApp(i, "热门应用", "天气小组件");
			shareOnce(p, R.id.xdbj5, p::onRestart);
			assertTrue(Ui.texts(p.findViewById(R.id.wb13)).contains("立即分享×1"));
			choose(p, R.id.xdbj5);
			// The second share is started as a plain ACTION_SEND intent. onRestart then stands for
			// the return from it.
			assertEquals(Intent.ACTION_SEND, shadowOf(p).getNextStartedActivity().getAction());
			p.onRestart();
			assertTrue(Ui.until(() -> Ui.toast().equals("分享次数完成，可以下载了"), 5000));
			// Finishing the shares alone copies nothing; the next confirm does the download.
			assertTrue(!clip().endsWith("imx03"));
			choose(p, R.id.xdbj5);
			assertTrue(Ui.until(() -> clip().equals("https://www.lanzoui.com/imx03"), 10000));
		} finally {
			Ui.server().set("lanzou_classes.1.0.expand.分享次数", "0");
		}
	}

	@Test
	public void taskIdsWithAZeroDigitStillAskForTheirTasks() {
		Ui.server().set("tasks.10", Ui.server().set("tasks.1", null)); // the password task now has the id 10
		// Both the share-host class 1.0 and the class 1.1 used by the backend page point at the
		// moved task 10. Each page must still list the password task.
		Ui.server().set("lanzou_classes.1.0.state", "10");
		Ui.server().set("lanzou_classes.1.1.state", "10");
		try {
			index i = Ui.startIndex();
			signUp(i);
			choose(openShareApp(i, "热门应用", "便签助手"), R.id.xdbj5);
			RecyclerView tasks = ShadowDialog.getLatestDialog().findViewById(R.id.v7lb1);
			assertTrue(Ui.until(() -> row(tasks, "获取下载密码") != null, 10000));
			choose(openBackendApp(i, "极简计算器"), R.id.xdbj3);
			RecyclerView backendTasks = ShadowDialog.getLatestDialog().findViewById(R.id.v7lb1);
			assertTrue(Ui.until(() -> row(backendTasks, "获取下载密码") != null, 10000));
		} finally {
			Ui.server().set("lanzou_classes.1.0.state", "0");
			Ui.server().set("lanzou_classes.1.1.state", "0");
			// The reverse move gives the password task its id 1 again for later tests.
			Ui.server().set("tasks.1", Ui.server().set("tasks.10", null));
		}
	}

	@Test
	public void rowTemplatesStartedAsScreensShowTheirLayout() {
		// Each row template is started as a screen of its own; its main view must be shown.
		assertTrue(Robolectric.buildActivity(app_lanzou_app_tj_list.class).setup().get().findViewById(R.id.app_lanzou_app_list_v).isShown());
		assertTrue(Robolectric.buildActivity(default_app_img_list.class).setup().get().findViewById(R.id.tx1).isShown());
	}

	/** Taps the system-software class on the discover tab, then the app in its list, and follows to the backend app page. */
	static default_app_info openBackendApp(index i, String app) {
		RecyclerView classes = index.fresh_lb1.st;
		assertTrue(Ui.until(() -> row(classes, "系统软件") != null, 15000));
		tap(row(classes, "系统软件"));
		assertTrue(Ui.until(() -> row(index.fresh_lb2.st, app) != null, 15000));
		tap(row(index.fresh_lb2.st, app));
		default_app_info p = Ui.follow(i, default_app_info.class, 5000);
		// A wb16 containing the update-time label is taken as the sign that the backend details
		// have arrived.
		assertTrue(Ui.until(() -> Ui.texts(p.findViewById(R.id.wb16)).contains("更新时间"), 15000));
		return p;
	}

	@Test
	public void backendAppPageShowsDetailsScreenshotsAndGivesTheAddress() {
		index i = Ui.startIndex();
		signUp(i);
		// Tracker counts are read before the page opens. Opening it must add one to counter 2, and
		// the browser download one to counter 3.
		int views = Ui.server().trackerCount("2"), downs = Ui.server().trackerCount("3");
		default_app_info p = openBackendApp(i, "极简计算器");
		String shown = Ui.texts(p.getWindow().getDecorView());
		for (String s : new String[] {"极简计算器 | 工具,计算", "＃常用工具", "人看过", "人下载", "1.2M", "界面简洁的计算器，支持历史记录。", "更新时间：2024-02-20 12:00:00", "免费"}) assertTrue(shown, shown.contains(s));
		assertTrue(Ui.until(() -> Ui.server().trackerCount("2") == views + 1, 5000));
		RecyclerView shots = p.findViewById(R.id.v7lb2);
		// Two screenshots are expected, and wb19's text begins with their count.
		assertTrue(Ui.until(() -> shots.getAdapter().getItemCount() == 2 && Ui.texts(p.findViewById(R.id.wb19)).startsWith("2"), 5000));
		tall(shots).getChildAt(0).findViewById(R.id.tx1).performClick();
		picture v = Ui.follow(p, picture.class, 5000);
		assertEquals(main.url + "public/app/images/calc_1.png", v.getIntent().getStringExtra("img_url"));
		choose(p, R.id.xdbj3);
		assertEquals(main.url + "public/down/calc.apk", browsed(p, 10000));
		// Checked with no wait: by the time the browser intent is seen, the download counter must
		// already have risen.
		assertEquals(downs + 1, Ui.server().trackerCount("3"));
		choose(p, R.id.xdbj4);
		// The copy choice puts a label before the same download address.
		assertTrue(Ui.until(() -> clip().equals("下载链接：" + main.url + "public/down/calc.apk"), 10000));
	}

	@Test
	public void backendAppDownloadNeedsLoginMembershipOrCoins() {
		index i = Ui.startIndex();
		index.token = "";
		assertNoSheet(openBackendApp(i, "文件快传"));
		String name = signUp(i);
		default_app_info p = openBackendApp(i, "文件快传");
		choose(p, 0);
		assertTrue(Ui.until(() -> Ui.toast().contains("请先选择一种下载方式"), 5000));
		choose(p, R.id.xdbj3);
		assertTrue(Ui.until(() -> Ui.toast().equals("仅会员可以下载"), 10000));
		// A null from browsed within 500 ms means no download address was opened for the refused
		// member-only download.
		assertEquals(null, browsed(p, 500));
		Ui.server().grantMembership(name);
		choose(p, R.id.xdbj3);
		// For members this app first shows a dialog with its extraction password. kp2 copies the
		// resource note, then opens the download address.
		assertTrue(Ui.until(() -> ShadowDialog.getLatestDialog().isShowing() && Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解压密码：box2024"), 10000));
		ShadowDialog.getLatestDialog().findViewById(R.id.kp2).performClick();
		assertEquals("资源说明：\n\n解压密码：box2024", clip());
		assertEquals(main.url + "public/down/trans.apk", browsed(p, 5000));

		default_app_info c = openBackendApp(i, "像素画板");
		// The third app is priced in coins. It is refused with no coins, then bought once the user
		// is given 100.
		assertTrue(Ui.texts(c.findViewById(R.id.wb14)).contains("30金币"));
		choose(c, R.id.xdbj3);
		assertTrue(Ui.until(() -> Ui.toast().equals("金币不足，购买失败"), 10000));
		Ui.server().setUser(name, "integral", 100L);
		choose(c, R.id.xdbj3);
		assertTrue(Ui.until(() -> Ui.toast().equals("购买成功，扣除30金币"), 10000));
		assertEquals(main.url + "public/down/pixel.apk", browsed(c, 10000));
	}

	@Test
	public void backendAppPageAsksForTheConfiguredSharesBeforeTheDownload() {
		// With the global share setting on, the backend page asks for shares too. After only one
		// share no address is opened.
		Ui.server().set("config.配置.分享次数.状态", "开");
		try {
			index i = Ui.startIndex();
			signUp(i);
			default_app_info p = openBackendApp(i, "极简计算器");
			shareOnce(p, R.id.xdbj3, p::onRestart);
			assertEquals(null, browsed(p, 500));
		} finally {
			Ui.server().set("config.配置.分享次数.状态", "关");
		}
	}

	@Test
	public void appPagesStartedByTheHostShowTheirApp() {
		index i = Ui.startIndex();
		index.token = "";
		// Started as the host does, with only app_id in the intent. While logged out, the download
		// tap only asks the user to log in.
		app_app out = Robolectric.buildActivity(app_app.class, new Intent(i, app_app.class).putExtra("app_id", "1")).setup().get();
		assertTrue(Ui.until(() -> Ui.texts(out.findViewById(R.id.wb2)).contains("极简计算器"), 10000));
		out.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请先登录！"), 5000));
		signUp(i);
		app_app gone = Robolectric.buildActivity(app_app.class, new Intent(i, app_app.class).putExtra("app_id", "99")).setup().get();
		// Id 99 is unknown to the server.
		gone.findViewById(R.id.kp2).performClick(); // no app info came: the tap still asks the server, which knows no such app
		assertEquals(null, browsed(gone, 500));
		app_app a = Robolectric.buildActivity(app_app.class, new Intent(i, app_app.class).putExtra("app_id", "1")).setup().get();
		assertTrue(Ui.until(() -> Ui.texts(a.findViewById(R.id.wb2)).contains("极简计算器"), 10000));
		String shown = Ui.texts(a.getWindow().getDecorView());
		for (String s : new String[] {"＃常用工具", "1.2M", "界面简洁的计算器，支持历史记录。", "免费下载", "欢迎下载体验～"}) assertTrue(shown, shown.contains(s));
		a.findViewById(R.id.kp2).performClick();
		assertEquals(main.url + "public/down/calc.apk", browsed(a, 10000));
		app_app b = Robolectric.buildActivity(app_app.class, new Intent(i, app_app.class).putExtra("app_id", "2")).setup().get();
		// App 2 is members-only: a non-member's tap shows the refusal and starts buy_vip.
		assertTrue(Ui.until(() -> Ui.texts(b.findViewById(R.id.wb4)).contains("会员下载"), 10000));
		b.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("仅会员可以下载,请先开通会员！"), 10000));
		assertEquals(buy_vip.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());

		// lanzou_app gets all its details through extras and must still fetch the description
		// itself.
		Intent host = new Intent(i, lanzou_app.class).putExtra("titles", "便签助手.apk").putExtra("app_type", "lanzou")
				.putExtra("lanzou", "https://www.lanzoui.com/imx01").putExtra("image", "http://image.woozooo.com/image/ico/2024/0302/imx01.png")
				.putExtra("times", "2024-03-02").putExtra("sizes", "2.1 M");
		lanzou_app l = Robolectric.buildActivity(lanzou_app.class, host).setup().get();
		assertTrue(Ui.until(() -> Ui.texts(l.findViewById(R.id.wb20)).contains("轻量便签，支持分类与提醒"), 10000));
		shown = Ui.texts(l.getWindow().getDecorView());
		for (String s : new String[] {"便签助手.apk", "2024-03-02", "2.1 M", "安卓应用"}) assertTrue(shown, shown.contains(s));
	}

	@Test
	public void hostStartedShareHostPageOpensTheChoiceSheetOrAsksNonMembersToBuy() {
		index i = Ui.startIndex();
		signUp(i);
		Intent host = new Intent(i, lanzou_app.class).putExtra("titles", "便签助手.apk").putExtra("app_type", "hot")
				.putExtra("lanzou", "https://www.lanzoui.com/imx01").putExtra("image", "").putExtra("times", "2024-03-02").putExtra("sizes", "2.1 M");
		lanzou_app l = Robolectric.buildActivity(lanzou_app.class, host).setup().get();
		WebView web = l.findViewById(R.id.llq1);
		// Fires the WebView's download callback with an apk type, as a page download would. It
		// must open the bottom sheet.
		shadowOf(web).getDownloadListener().onDownloadStart("http://files.melvilix.test/a.apk", "", "", "application/vnd.android.package-archive", 1);
		assertTrue(Ui.until(() -> l.bottomSheet.isShowing(), 10000));
		l.bottomSheet.dismiss();
		String open = index.home_hot_app_vip;
		// The static switch that requires membership is turned on only for this check and restored
		// in finally.
		index.home_hot_app_vip = "1";
		try {
			l.findViewById(R.id.kp13).performClick();
			assertTrue(Ui.until(() -> Ui.toast().equals("会员验证失败,请先开通会员！"), 10000));
			assertEquals(buy_vip.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
		} finally {
			index.home_hot_app_vip = open;
		}
	}
}
