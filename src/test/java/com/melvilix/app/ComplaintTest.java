/*
 * Drives the complaint flow as a user would. Each test makes a new user, opens the complaint list
 * from the user tab page index.ymgl[3], and goes on to the submit screen or the chat screen. The
 * checks run on shown texts and toasts, while Ui.server() adds staff replies on the server side.
 * The submit screen's order picker is the static user_complaint_submit.popupDialog, so it can be
 * read only after the 订单问题 row has been tapped. buy makes a real order first so that its number
 * shows up in that picker.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ComplaintTest {

	@Test
	public void listShowsStatusAndStaffRepliesAndRefusesNewWhileUnsolved() {
		// The returned name is what staffReply needs to reach this user's complaint.
		String name = Ui.newUser("c");
		user_complaint c = openList();
		c.findViewById(R.id.kp2).performClick();
		// The complaint must be filed and its screen finishing before the list is opened again, or
		// the new row would be missing.
		file(Ui.follow(c, user_complaint_submit.class, 10000));
		View list = openList().findViewById(R.id.v7lb1);
		// A complaint with no staff reply yet shows the 待处理 status.
		assertTrue(Ui.until(() -> Ui.texts(list).contains("功能建议 | 待处理"), 10000));
		// After the two replies, the row below shows 处理中 with a count of 2, so each staff reply
		// adds one to that count.
		Ui.server().staffReply(name, "已收到");
		Ui.server().staffReply(name, "正在处理");
		// Reaches the list a second way, through buy_vip's kp7, and expects the same row there.
		index.ymgl[3].findViewById(R.id.kp6).performClick();
		buy_vip v = Ui.follow(Ui.home, buy_vip.class, 5000);
		v.findViewById(R.id.kp7).performClick();
		user_complaint again = Ui.follow(v, user_complaint.class, 5000);
		View rows = again.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.texts(rows).contains("功能建议 | 处理中 | 2 | 希望增加横屏模式"), 10000));
		// While a complaint is unresolved, kp2 shows a toast instead of opening the submit screen.
		again.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("有反馈还未解决，无法提交新的投诉"), 10000));
	}

	@Test
	public void orderComplaintPicksOrderAndScreenshotAndIsFiled() throws Exception {
		Ui.newUser("c");
		index.ymgl[3].findViewById(R.id.xxbj9).performClick();
		// Holds the out_trade_no of the new order, which the picker lists as a row.
		String no = buy(Ui.follow(Ui.home, buy_gold.class, 5000), "100金币");
		user_complaint c = openList();
		c.findViewById(R.id.kp2).performClick();
		user_complaint_submit s = Ui.follow(c, user_complaint_submit.class, 10000);
		View types = s.findViewById(R.id.v7lb1);
		// Exactly three types, in this order; the trailing " | " comes from how Ui.texts joins its
		// texts.
		assertTrue(Ui.until(() -> Ui.texts(types).equals("功能建议 | 订单问题 | 其他问题 | "), 10000));
		Ui.row(types, "订单问题").findViewById(R.id.xdbj1).performClick();
		assertEquals("图片备注（必填）", Ui.text(s, R.id.wb11));
		View orders = user_complaint_submit.popupDialog.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.row(orders, no) != null, 10000));
		assertTrue(Ui.texts(Ui.row(orders, no)).contains("填入订单号"));
		// Filling the number into bjk1 also closes the picker, as the next two asserts check.
		Ui.row(orders, no).findViewById(R.id.kp3).performClick();
		assertEquals(no, Ui.text(s, R.id.bjk1));
		assertTrue(!user_complaint_submit.popupDialog.isShowing());
		Ui.pickImage(s, s.findViewById(R.id.kp1));
		assertTrue(Ui.until(() -> Ui.toast().equals("选择图片成功，长按图片可取消！"), 2000));
		// Opens the image picker again and cancels it; the later successful submit shows the first
		// screenshot is kept.
		s.findViewById(R.id.kp1).performClick();
		shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		Ui.type(s, R.id.bjk3, "付款后金币没有到账");
		Ui.type(s, R.id.bjk4, "10086");
		s.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(s::isFinishing, 10000));
		assertEquals("提交成功", Ui.toast());
		View list = openList().findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.texts(list).contains("订单问题 | 待处理"), 10000));
		assertEquals(View.VISIBLE, ((ViewGroup) list).getChildAt(0).findViewById(R.id.tx1).getVisibility());
	}

	@Test
	public void submitChecksReasonContactScreenshotAndOrder() throws Exception {
		Ui.newUser("c");
		user_complaint c = openList();
		c.findViewById(R.id.kp2).performClick();
		user_complaint_submit s = Ui.follow(c, user_complaint_submit.class, 10000);
		View types = s.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.row(types, "订单问题") != null, 10000));
		// Nothing typed yet, so the reason check fails first.
		submit(s, "请填写10字以上的投诉原因以便我们核实情况！");
		Ui.type(s, R.id.bjk3, "付款后金币没有到账");
		submit(s, "请填写您的联系方式，方便与您直接取得联系！");
		// With 订单问题 chosen, the screenshot and order checks come before the contact check, because
		// bjk4 stays empty until the last step.
		Ui.row(types, "订单问题").findViewById(R.id.xdbj1).performClick();
		// wb2 closes the order picker without filling an order.
		user_complaint_submit.popupDialog.findViewById(R.id.wb2).performClick();
		submit(s, "请上传支付截图，方便客服处理！");
		Ui.pickImage(s, s.findViewById(R.id.kp1));
		submit(s, "请选择你投诉的订单！");
		// MX0000 is typed by hand and is not one of this user's orders; the toast expected for it
		// has no trailing ！ and so differs from the one above.
		Ui.type(s, R.id.bjk1, "MX0000");
		Ui.type(s, R.id.bjk4, "10086");
		submit(s, "请选择你投诉的订单");
	}

	@Test
	public void chatShowsThreadRepliesAndConfirmsSolved() {
		String name = Ui.newUser("c");
		user_complaint c = openList();
		c.findViewById(R.id.kp2).performClick();
		file(Ui.follow(c, user_complaint_submit.class, 10000));
		Ui.server().staffReply(name, "请提供截图");
		user_complaint l = openList();
		View list = l.findViewById(R.id.v7lb1);
		// The new user has exactly one complaint, so row 0 is the one just filed.
		assertTrue(Ui.until(() -> ((ViewGroup) list).getChildCount() == 1, 10000));
		((ViewGroup) list).getChildAt(0).findViewById(R.id.kp1).performClick();
		user_complaint_chat t = Ui.follow(l, user_complaint_chat.class, 5000);
		View thread = t.findViewById(R.id.v7lb1);
		// The staff reply turns the status into 处理中 and appears in the thread.
		assertTrue(Ui.until(() -> Ui.text(t, R.id.wb4).equals("处理中") && Ui.texts(thread).contains("请提供截图"), 10000));
		assertEquals("功能建议", Ui.text(t, R.id.wb3));
		assertEquals("希望增加横屏模式", Ui.text(t, R.id.wb6));
		t.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请先输入回复内容"), 2000));
		Ui.type(t, R.id.bjk1, "截图已补充");
		t.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.texts(thread).contains("截图已补充"), 10000));
		assertEquals("回复成功", Ui.toast());
		// A successful reply clears the input box.
		assertEquals("", Ui.text(t, R.id.bjk1));
		// kp5 needs two taps: the first only warns, the second confirms.
		t.findViewById(R.id.kp5).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("再次点击将确认问题已经解决！"), 2000));
		t.findViewById(R.id.kp5).performClick();
		assertTrue(Ui.until(() -> Ui.text(t, R.id.wb4).equals("已解决"), 10000));
		assertEquals("已确认问题解决！", Ui.toast());
		assertEquals(View.GONE, t.findViewById(R.id.kp5).getVisibility());
		Ui.type(t, R.id.bjk1, "还有问题");
		t.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("问题已解决，请勿再回复！"), 2000));
	}

	private static user_complaint openList() {
		// Each call starts a new user_complaint, so a list opened earlier is not reused.
		index.ymgl[3].findViewById(R.id.xxbj11).performClick();
		return Ui.follow(Ui.home, user_complaint.class, 5000);
	}

	/** Files a suggestion (the default type) with a reason and a contact. */
	private static void file(user_complaint_submit s) {
		// Waits for the three type rows to be bound so the default type is in place before the
		// form is filled.
		assertTrue(Ui.until(() -> ((ViewGroup) s.findViewById(R.id.v7lb1)).getChildCount() == 3, 10000));
		Ui.type(s, R.id.bjk3, "希望增加横屏模式");
		Ui.type(s, R.id.bjk4, "10086");
		s.findViewById(R.id.kp2).performClick();
		assertTrue(Ui.until(s::isFinishing, 10000));
		assertEquals("提交成功", Ui.toast());
	}

	private static void submit(user_complaint_submit s, String toast) {
		s.findViewById(R.id.kp2).performClick();
		// The expected toast doubles as the failure message, which shows which check was not
		// reached.
		assertTrue(toast, Ui.until(() -> Ui.toast().equals(toast), 10000));
	}


	/** Taps the product, then pay, WeChat and confirm; returns the order number of the pay page it opens. */
	private static String buy(Activity shop, String product) {
		View list = shop.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.row(list, product) != null, 10000));
		Ui.row(list, product).findViewById(R.id.kp1).performClick();
		// Remembers the current dialog so the wait below can tell the pay dialog apart from one
		// shown earlier.
		Dialog before = ShadowDialog.getLatestDialog();
		shop.findViewById(R.id.kp6).performClick();
		assertTrue(Ui.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.kp4) != null, 10000));
		// Picks xdbj2 in the pay dialog, then confirms with kp4.
		ShadowDialog.getLatestDialog().findViewById(R.id.xdbj2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.kp4).performClick();
		String url = Ui.follow(shop, buy_pay.class, 10000).getIntent().getStringExtra("order_url");
		// 13 is the length of "out_trade_no=", so the result is everything after it, e.g.
		// "...?out_trade_no=MX123" gives "MX123".
		return url.substring(url.indexOf("out_trade_no=") + 13);
	}


}
