/*
 * Robolectric tests that drive the user tab of index and the profile screens behind it against the
 * local server that Ui.server() runs. Most tests start the app through Ui.startIndex, register a
 * fresh account with registerAndLogIn, then tap views by id and wait with Ui.until for the
 * asynchronous server round trip to show in texts, toasts or dialogs. State is shared through
 * static fields: index.token, the index.ymgl and index.home_ymgl tab views that each new index
 * replaces, and setScreen, which openSettings fills and reopen reads, so reopen only works after
 * openSettings in the same test.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class UserSettingsTest {
	@Test
	public void userTabShowsProfileAfterLoginAndLoggedOutStateBefore() {
		// The token is a static field that outlives activities, so it is cleared first for the tab
		// to start in its logged-out state.
		index.token = "";
		index i = Ui.startIndex();
		View tab = index.ymgl[3];
		// Logged out, the name field shows the login prompt and the account line is empty.
		assertEquals("点击登录", text(tab, R.id.wb2));
		assertEquals("", text(tab, R.id.wb3));
		tab.findViewById(R.id.tx3).performClick();
		login l = Ui.follow(i, login.class, 5000);
		logIn(l, "demo", "demo123");
		// The profile fields are awaited only after index's onResume runs again, as when the user
		// returns from login.
		resume(i);
		assertTrue(Ui.until(() -> text(tab, R.id.wb2).equals("演示用户"), 10000));
		assertEquals("账户：demo", text(tab, R.id.wb3));
		assertEquals("普通用户", text(tab, R.id.wb19));
		assertEquals("男生", text(tab, R.id.wb21));
		assertEquals("广东省·深圳市", text(tab, R.id.wb22));
		assertEquals("个性签名｜爱折腾的软件控", text(tab, R.id.wb28));
		// The age is the number of whole years since the demo birth date, so it is one less until
		// this year's birthday has passed.
		assertEquals(Period.between(LocalDate.of(1995, 6, 1), LocalDate.now()).getYears() + "岁", text(tab, R.id.wb24));
		assertEquals("会员时长已过期", text(index.home_ymgl[1], R.id.wb4));
		assertEquals(main.url + "public/user/avatar/a1001.png", index.user_avatar);
		// The avatar loads asynchronously, so the test waits until the ImageView holds a decoded
		// bitmap.
		assertTrue(Ui.until(() -> ((ImageView) tab.findViewById(R.id.tx5)).getDrawable() instanceof BitmapDrawable, 10000));
	}

	@Test
	public void memberStateAndNameFallbackFollowTheServer() {
		index i = Ui.startIndex();
		String name = registerAndLogIn(i);
		View tab = index.ymgl[3];
		// The member label changing from its initial text shows the fresh account's profile has
		// arrived.
		assertTrue(Ui.until(() -> text(tab, R.id.wb19).equals("普通用户"), 10000));
		String id = text(tab, R.id.wb18);
		// An account with no nickname is shown as the prefix plus the user id read from wb18.
		assertEquals("用户_" + id, text(tab, R.id.wb2));
		assertEquals("还没留下什么痕迹～", text(tab, R.id.wb28));
		assertEquals("未知年龄", text(tab, R.id.wb24));
		assertEquals("外星人", text(tab, R.id.wb21));
		assertTrue(Ui.server().grantMembership(name));
		// Sets the account's age field on the server, in year-month-day hour:minute:second form.
		assertTrue(Ui.server().setUser(name, "age", "2001-03-05 10:00:00"));
		resume(i);
		assertTrue(Ui.until(() -> text(tab, R.id.wb19).equals("会员用户"), 10000));
		assertEquals("剩余会员时长：30天", text(index.home_ymgl[1], R.id.wb4));
		// The server-side age change is expected not to show, either on resume or, below, in a
		// newly built index.
		assertEquals("未知年龄", text(tab, R.id.wb24));
		Robolectric.buildActivity(index.class, i.getIntent()).setup();
		assertTrue(Ui.until(() -> !AppTestRunner.busy(), 20000));
		// One more looper pass applies UI updates that the background work posted after busy()
		// turned false.
		ShadowLooper.idleMainLooper();
		assertEquals("未知年龄", text(index.ymgl[3], R.id.wb24));
	}

	@Test
	public void settingsSaveNicknameAndSignatureAndShowThemAfterReload() {
		user_set_info s = openSettings();
		s.findViewById(R.id.xdbj4).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("小明");
		// Confirming a valid nickname closes the dialog and shows the success toast.
		d.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb3).equals("小明"), 10000));
		assertEquals("修改成功", Ui.toast());
		assertFalse(d.isShowing());
		s.findViewById(R.id.xdbj10).performClick();
		Dialog d2 = ShadowDialog.getLatestDialog();
		((EditText) d2.findViewById(R.id.bjk2)).setText("今天也要开心");
		d2.findViewById(R.id.kp9).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb20).equals("今天也要开心"), 10000));
		// Going back and reopening makes the screen load the saved values again instead of keeping
		// the ones typed in.
		user_set_info again = reopen(s);
		assertTrue(Ui.until(() -> text(again, R.id.wb3).equals("小明") && text(again, R.id.wb20).equals("今天也要开心"), 10000));
		again.findViewById(R.id.xdbj4).performClick();
		// The nickname dialog opens prefilled with the current nickname.
		assertEquals("小明", text(ShadowDialog.getLatestDialog().findViewById(R.id.bjk1)));
	}

	@Test
	public void settingsPickSexBirthDateAndCity() {
		user_set_info s = openSettings();
		assertTrue(Ui.until(() -> text(s, R.id.wb6).equals("未知～"), 10000));
		s.findViewById(R.id.xdbj5).performClick();
		// In the sex dialog kp4 picks the female label and kp3, used in the test below, picks the
		// male one.
		ShadowDialog.getLatestDialog().findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb6).equals("女生"), 10000));

		s.findViewById(R.id.xdbj6).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((DatePicker) d.findViewById(R.id.rqxzq1)).updateDate(2001, 2, 5);
		d.findViewById(R.id.kp5).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb8).equals("2001-3-5"), 10000));

		s.findViewById(R.id.xdbj7).performClick();
		RecyclerView provinces = ShadowDialog.getLatestDialog().findViewById(R.id.v7lb1);
		// Tapping a province row expands a nested city list inside that same row.
		row(provinces, "广东省").findViewById(R.id.xdbj1).performClick();
		// The province row is looked up again after the tap because the list may rebind its rows.
		View city = row(row(provinces, "广东省").findViewById(R.id.v7lb1), "深圳市");
		city.findViewById(R.id.kp1).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb10).equals("广东省·深圳市"), 10000));
		// Choosing a city by hand leaves wb14 empty.
		assertEquals("", text(s, R.id.wb14));

		user_set_info again = reopen(s);
		assertTrue(Ui.until(() -> text(again, R.id.wb6).equals("女生") && text(again, R.id.wb8).equals("2001-3-5")
				&& text(again, R.id.wb10).equals("广东省·深圳市"), 10000));
	}

	@Test
	public void settingsAvatarFromGalleryIsUploadedAndShown() throws Exception {
		user_set_info s = openSettings();
		// The picker is answered with an 8x8 PNG; the upload is confirmed by the toast and the new
		// bitmap in tx2.
		Ui.pickImage(s, s.findViewById(R.id.kp1));
		assertTrue(Ui.until(() -> Ui.toast().equals("头像修改成功"), 10000));
		assertTrue(Ui.until(() -> ((ImageView) s.findViewById(R.id.tx2)).getDrawable() instanceof BitmapDrawable, 10000));
	}

	@Test
	public void settingsChecksEmptyInputSexOnceAndLocation() {
		user_set_info s = openSettings();
		s.findViewById(R.id.xdbj4).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.bjk1)).setText("");
		d.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请输入你的昵称"), 2000));
		// An empty nickname is refused with a toast, and the dialog stays open.
		assertTrue(d.isShowing());
		s.findViewById(R.id.xdbj10).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.kp9).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请输入你的昵称"), 2000));

		assertTrue(Ui.until(() -> text(s, R.id.wb6).equals("未知～"), 10000));
		s.findViewById(R.id.xdbj5).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.kp3).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb6).equals("男生"), 10000));
		// Sex can be set only once: the second tap shows a toast and opens no new dialog, which
		// the unchanged dialog count proves.
		int shown = ShadowDialog.getShownDialogs().size();
		s.findViewById(R.id.xdbj5).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("你已经设置过了！"), 2000));
		assertEquals(shown, ShadowDialog.getShownDialogs().size());

		String key = main.位置key;
		// With the location key empty, the locate button kp11 only shows a toast; once the key is
		// restored, the same button fills in the province and city and closes the dialog.
		main.位置key = "";
		s.findViewById(R.id.xdbj7).performClick();
		Dialog city = ShadowDialog.getLatestDialog();
		city.findViewById(R.id.kp11).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("位置服务未开启！"), 2000));
		main.位置key = key;
		city.findViewById(R.id.kp11).performClick();
		assertTrue(Ui.until(() -> text(s, R.id.wb10).equals("广东省·深圳市"), 10000));
		assertFalse(city.isShowing());
		s.findViewById(R.id.xdbj8).performClick();
		// xdbj8 shows the in-development toast.
		assertTrue(Ui.until(() -> Ui.toast().equals("开发中"), 2000));
	}

	@Test
	public void nextStartKeepsTheLoginUntilLogoutRemovesTheLocalAccount() {
		registerAndLogIn(Ui.startIndex());
		String token = index.token;
		// Clearing the static token and starting again shows that the login comes back from the
		// saved token file.
		index.token = "";
		index i = Ui.startIndex();
		assertEquals(token, index.token);
		index.ymgl[3].findViewById(R.id.tx3).performClick();
		user_set set = Ui.follow(i, user_set.class, 5000);
		set.findViewById(R.id.xdbj3).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		// kp2 closes the sheet without logging out, so the saved token still matches.
		sheet.findViewById(R.id.kp2).performClick();
		assertFalse(sheet.isShowing());
		assertEquals(index.token, read("token.txt"));
		set.findViewById(R.id.xdbj3).performClick();
		Dialog logout = ShadowDialog.getLatestDialog();
		// kp3 logs out: the token is emptied and the token, user and password files are deleted.
		logout.findViewById(R.id.kp3).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("退出"), 2000));
		assertFalse(logout.isShowing());
		assertEquals("", index.token);
		for (String f : new String[]{"token.txt", "user.txt", "pass.txt"}) assertFalse(f, new File(Environment.getExternalStorageDirectory(), main.file + f).exists());
		set.finish();
		resume(i);
		while (shadowOf(i).getNextStartedActivity() != null) ;
		index.ymgl[3].findViewById(R.id.kp6).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请先登录账户"), 2000));
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		assertEquals(login.class.getName(), shadowOf(i).getNextStartedActivity().getComponent().getClassName());
		Ui.startIndex();
		// With the files gone, a fresh start stays logged out.
		assertEquals("", index.token);
	}

	@Test
	public void userTabWebPagesLoadWithTokenCookie() {
		index i = Ui.startIndex();
		registerAndLogIn(i);
		int[] taps = {R.id.xxbj8, R.id.xxbj37, R.id.xxbj38};
		// Each tap in taps opens the page at the same position in pages.
		String[] pages = {"index.php?c=sign&m=in", "index.php?c=func&m=kami1", "index.php?c=opinion&m=index"};
		for (int k = 0; k < taps.length; k++) {
			index.ymgl[3].findViewById(taps[k]).performClick();
			user_url_page page = Ui.follow(i, user_url_page.class, 5000);
			String url = main.url + pages[k];
			assertEquals(url, shadowOf((WebView) page.findViewById(R.id.llq1)).getLastLoadedUrl());
			// The page URL gets a cookie that carries the current login token.
			assertEquals("token=" + index.token, CookieManager.getInstance().getCookie(url));
		}
	}

	@Test
	public void loggedOutUserTabAsksForLogin() {
		index.token = "";
		index i = Ui.startIndex();
		View tab = index.ymgl[3];
		while (shadowOf(i).getNextStartedActivity() != null) ;
		for (int id : new int[]{R.id.xxbj8, R.id.xxbj37, R.id.xxbj38, R.id.kp6, R.id.xxbj11}) {
			// The toast is reset before each tap so an earlier toast with the same text cannot
			// satisfy the wait.
			ShadowToast.reset();
			tab.findViewById(id).performClick();
			assertTrue(Ui.until(() -> Ui.toast().equals("请先登录账户"), 2000));
			// Logged out, none of these controls starts an activity.
			assertEquals(null, shadowOf(i).getNextStartedActivity());
		}
		tab.findViewById(R.id.wb2).performClick();
		assertEquals(login.class.getName(), shadowOf(i).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Kept by openSettings so that reopen can return to the same settings screen.
	 */
	private static user_set setScreen;

	/** Registers a fresh account from the user tab (avatar, 注册), then logs in with it on the login screen; returns its name. */
	private static String registerAndLogIn(index i) {
		// Cleared so that tapping the avatar leads to the login screen, as it does when logged
		// out.
		index.token = "";
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		login l = Ui.follow(i, login.class, 5000);
		l.findViewById(R.id.kp9).performClick();
		register r = Ui.follow(l, register.class, 5000);
		// nanoTime keeps names unique across calls against the same server.
		String name = "u" + System.nanoTime();
		type(r, R.id.bjk1, name);
		type(r, R.id.bjk2, "pw");
		type(r, R.id.bjk3, "123");
		// Fills bjk4 with the text that wb7 currently shows on the register screen.
		type(r, R.id.bjk4, text(r, R.id.wb7));
		r.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().startsWith("注册成功"), 10000));
		// Finishing register leaves the login screen on top to log in with the new account.
		r.finish();
		logIn(l, name, "pw");
		resume(i);
		return name;
	}

	/** A fresh logged-in user opens 设置 on the user tab, then 个人资料. */
	private static user_set_info openSettings() {
		index i = Ui.startIndex();
		registerAndLogIn(i);
		index.ymgl[3].findViewById(R.id.tx3).performClick();
		user_set set = Ui.follow(i, user_set.class, 5000);
		setScreen = set;
		set.findViewById(R.id.xdbj2).performClick();
		return Ui.follow(set, user_set_info.class, 5000);
	}

	private static user_set_info reopen(user_set_info s) {
		s.findViewById(R.id.tx1).performClick();
		assertTrue(s.isFinishing());
		setScreen.findViewById(R.id.xdbj2).performClick();
		return Ui.follow(setScreen, user_set_info.class, 5000);
	}

	private static void logIn(login l, String user, String pass) {
		type(l, R.id.bjk1, user);
		type(l, R.id.bjk2, pass);
		l.findViewById(R.id.kp4).performClick();
		// The login screen finishing is the sign that login succeeded.
		assertTrue(Ui.until(l::isFinishing, 10000));
	}

	/** The user comes back to index (its onResume runs). */
	private static void resume(index i) {
		// Pauses and then resumes on the main thread, so index's onResume runs as it does when the
		// user comes back.
		InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
			InstrumentationRegistry.getInstrumentation().callActivityOnPause(i);
			InstrumentationRegistry.getInstrumentation().callActivityOnResume(i);
		});
	}

	/** The shown row of a list whose first text is t (lays the list out first). */
	private static View row(View list, String t) {
		RecyclerView rv = (RecyclerView) list;
		View[] found = {null};
		Ui.until(() -> {
			// RecyclerView creates rows only on layout, so the list is measured 1080 wide and up
			// to 20000 high; this lays out every row the data allows.
			rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
			rv.layout(0, 0, 1080, rv.getMeasuredHeight());
			// Ui.texts joins texts with " | ", so matching on t followed by the separator requires
			// the row's first text to equal t exactly.
			for (int k = 0; k < rv.getChildCount(); k++) if (Ui.texts(rv.getChildAt(k)).startsWith(t + " | ")) found[0] = rv.getChildAt(k);
			return found[0] != null;
		}, 10000);
		assertNotNull(t, found[0]);
		return found[0];
	}

	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	private static String text(View root, int id) {
		return text(root.findViewById(id));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private static String read(String name) {
		try {
			// Reads a file that the app saves under external storage with the main.file prefix,
			// decoded as UTF-8.
			return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), main.file + name).toPath()), "utf-8");
		} catch (java.io.IOException e) {
			// I/O failure fails the test rather than returning null.
			throw new AssertionError(e);
		}
	}
}
