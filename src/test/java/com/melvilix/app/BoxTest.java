/*
 * Tests of the note box lovers: putting a note in with a photo and a contact, drawing another
 * user's note from a picked province, and the refusals for wrong gender, empty fields, the
 * membership requirement, an empty place and a logged-out user. open() logs the demo account in
 * through the real login screen and waits for index to load its gender before starting the box.
 * Each sheet's views are reached through the static fields lovers.e, lovers.aa and lovers.ee, so
 * they are read again after every tap that opens a sheet.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class BoxTest {
	@Test
	public void putNoteInWithPhotoAndContact() throws Exception {
		lovers b = open();
		b.findViewById(R.id.kp4).performClick();
		View e = lovers.e;
		// The cost note appears once the box's settings have loaded, so it is awaited before the
		// photo is picked.
		assertTrue(Ui.until(() -> text(e, R.id.wb10).equals("注：放入纸条需要支付5个金币"), 10000));
		assertEquals("放入一张男生纸条", text(e, R.id.wb1));
		assertEquals("男生", text(e, R.id.wb6));
		Ui.pickImage(b, e.findViewById(R.id.kp3));
		// Picked photo names are kept with a trailing comma.
		assertTrue(text(e, R.id.wb3).endsWith(".png,"));
		type(e, R.id.bjk1, "周末一起去爬山");
		type(e, R.id.bjk2, "demo_hike");
		e.findViewById(R.id.kp8).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("放入成功"), 10000));
		assertFalse(b.a.isShowing());
		// a second note sends its own photo only
		ShadowToast.reset();
		b.findViewById(R.id.kp4).performClick();
		View f = lovers.e;
		Ui.pickImage(b, f.findViewById(R.id.kp3));
		type(f, R.id.bjk1, "周末一起去看海");
		type(f, R.id.bjk2, "demo_hike");
		f.findViewById(R.id.kp8).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("放入成功"), 10000));
		assertFalse(b.img_url, b.img_url.contains(";"));
	}

	@Test
	public void takeOutFromPickedCityShowsAnotherUsersNote() {
		lovers b = open();
		b.findViewById(R.id.kp7).performClick();
		View e = lovers.e;
		// A girl's note is drawn with no place limit until a province is picked from the list
		// sheet in lovers.aa.
		assertEquals("抽取一张女生纸条", text(e, R.id.wb1));
		assertEquals("不限", text(e, R.id.wb6));
		e.findViewById(R.id.xdbj4).performClick();
		RecyclerView cities = lovers.aa.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> AppPageTest.row(cities, "广东省") != null, 10000));
		AppPageTest.row(cities, "广东省").findViewById(R.id.xdbj1).performClick();
		assertEquals("广东省", text(e, R.id.wb6));
		e.findViewById(R.id.kp8).performClick();
		// The drawn note is shown in lovers.ee; its wb9 text confirms it is the other user's note.
		assertTrue(Ui.until(() -> lovers.ee != null && lovers.ee.findViewById(R.id.xxbj1).getVisibility() == View.VISIBLE
				&& text(lovers.ee, R.id.wb9).equals("喜欢看书和旅行，想认识新朋友"), 10000));
		View n = lovers.ee;
		assertEquals("女生纸条", text(n, R.id.wb2));
		assertEquals("广东省·深圳市", text(n, R.id.wb6));
		assertEquals("微信号：alice_wx", text(n, R.id.wb7));
		ViewGroup images = n.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> images.getChildCount() == 1, 5000));
		// Each photo row shows the full address, made from main.url and the stored path.
		assertEquals(main.url + "public/box/image/n1.png", text(images.getChildAt(0), R.id.wb1));
	}

	@Test
	public void boxChecksLoginGenderFieldsRequirementAndEmptyCity() throws Exception {
		lovers b = open();
		b.findViewById(R.id.kp6).performClick();
		// demo counts as a boy, so putting in a girl's note is refused at once.
		assertTrue(Ui.until(() -> Ui.toast().equals("男生不可以放入女生纸条！"), 2000));
		b.findViewById(R.id.kp4).performClick();
		View e = lovers.e;
		assertTrue(Ui.until(() -> text(e, R.id.wb10).equals("注：放入纸条需要支付5个金币"), 10000)); // its config has come
		// Contact is checked before content: with both empty, only the contact toast appears. The
		// photo is checked last.
		for (String[] c : new String[][] {{"请填写联系方式", "", ""}, {"请填写纸条内容", "", "demo_hike"}, {"请至少上传一张照片", "爬山", "demo_hike"}}) {
			type(e, R.id.bjk1, c[1]);
			type(e, R.id.bjk2, c[2]);
			e.findViewById(R.id.kp8).performClick();
			assertTrue(c[0], Ui.until(() -> Ui.toast().equals(c[0]), 2000));
		}
		try {
			// Switching the box to the members mode with in_free 0 must change the cost note and
			// refuse a non-member. The finally block restores the coin mode.
			Ui.server().set("box.config.in_type", "modvip");
			Ui.server().set("box.config.in_free", 0);
			b.findViewById(R.id.kp4).performClick();
			View m = lovers.e;
			assertTrue(text(m, R.id.wb10), Ui.until(() -> text(m, R.id.wb10).equals("注：放入纸条需要开通交友会员"), 10000));
			Ui.pickImage(b, m.findViewById(R.id.kp3));
			type(m, R.id.bjk1, "爬山");
			type(m, R.id.bjk2, "demo_hike");
			m.findViewById(R.id.kp8).performClick();
			assertTrue(Ui.until(() -> Ui.toast().equals("请先开通交友会员"), 10000));
		} finally {
			Ui.server().set("box.config.in_type", "integral");
			Ui.server().set("box.config.in_free", 1);
		}
		b.findViewById(R.id.kp7).performClick();
		lovers.e.findViewById(R.id.xdbj4).performClick();
		ViewGroup cities = lovers.aa.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.row(cities, "北京市") != null, 10000));
		Ui.row(cities, "北京市").findViewById(R.id.xdbj1).performClick();
		lovers.e.findViewById(R.id.kp8).performClick();
		// No notes in this province, so the draw ends with the none-found toast.
		assertTrue(Ui.until(() -> Ui.toast().equals("暂时没有纸条，请稍后再试"), 10000));
		assertTrue(Ui.until(() -> Ui.threadsDone(lovers.class), 5000)); // the draw's countdown, waiting for its note, has ended
		ShadowToast.reset(); // a boy's note finds none either (the only one is the user's own)
		b.findViewById(R.id.kp5).performClick();
		lovers.e.findViewById(R.id.kp8).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("暂时没有纸条，请稍后再试"), 10000));
		assertTrue(Ui.until(() -> Ui.threadsDone(lovers.class), 5000));
		// Once the token is cleared, the box asks the user to log in before opening the sheet.
		index.token = "";
		b.findViewById(R.id.kp5).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请先登录账户"), 2000));
	}

	/** Logs demo in from the user tab (index resumes when login closes) and starts the box as the host does. */
	private static lovers open() {
		// Cleared first so that tx5 on the user tab leads to the login screen.
		index.token = "";
		index i = Ui.startIndex();
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		login l = Ui.follow(i, login.class, 5000);
		type(l.getWindow().getDecorView(), R.id.bjk1, "demo");
		type(l.getWindow().getDecorView(), R.id.bjk2, "demo123");
		l.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(l::isFinishing, 10000));
		// index does not resume by itself when login finishes here, so onResume is called by hand
		// to make it reload the user.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(i);
		// user_sex "1" is the gender the tests' boy-only checks rely on.
		assertTrue(Ui.until(() -> "1".equals(index.user_sex), 10000));
		return Robolectric.buildActivity(lovers.class).setup().get();
	}

	private static void type(View root, int id, String s) {
		((EditText) root.findViewById(id)).setText(s);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
