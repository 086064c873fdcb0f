/*
 * Checks the shop screens reached from the user tab: membership and coin products, the pay sheet,
 * the pay page that sees an order as paid, the order list with its complaint link, and the
 * complaint page. buy and paySheet drive the same steps for each shop, and buy returns the order
 * number cut from the pay page's order_url. The Robolectric WebView loads nothing, so page loads
 * are reported to its client by hand. Server values changed for the checks are written back in
 * finally.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppTestRunner.class)
public class ShopTest {

	@Test
	public void vipFromUserTabCreatesOrderAndPayPageSeesItPaid() {
		Ui.newUser("s");
		index.ymgl[3].findViewById(R.id.kp6).performClick();
		buy_vip v = Ui.follow(Ui.home, buy_vip.class, 5000);
		// A new user has no membership, so wb9 shows the expired text.
		assertTrue(Ui.until(() -> Ui.text(v, R.id.wb9).equals("会员时长已过期"), 10000));
		assertTrue(Ui.text(v, R.id.wb8).startsWith("用户_"));
		View list = v.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> ((ViewGroup) list).getChildCount() == 3, 10000));
		// The membership list has three rows, and none of them is a coin product.
		assertFalse(Ui.texts(list).contains("金币"));
		Ui.row(list, "季度会员").findViewById(R.id.kp1).performClick();
		// wb15 shows the price of the product tapped.
		assertEquals("25.00", Ui.text(v, R.id.wb15));
		Dialog d = paySheet(v);
		assertTrue(Ui.texts(d.getWindow().getDecorView()).contains("游盒会员季度会员 | 关闭 | 25.00"));
		assertEquals(View.VISIBLE, d.findViewById(R.id.xdbj3).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.xdbj4).getVisibility());
		// Confirming with no channel picked gives a toast and opens no pay page.
		d.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请选择支付方式！"), 2000));
		d.findViewById(R.id.xdbj2).performClick();
		d.findViewById(R.id.kp4).performClick();
		buy_pay p = Ui.follow(v, buy_pay.class, 10000);
		assertEquals("订单创建成功", Ui.toast());
		String url = p.getIntent().getStringExtra("order_url");
		WebView web = p.findViewById(R.id.llq1);
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// Robolectric's WebView loads nothing: the test reports each page load as the WebView would.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		// The false condition only lets 1500 ms pass; the page must still be open because the
		// order is not yet paid.
		Ui.until(() -> false, 1500);
		assertFalse(p.isFinishing());
		// 13 is the length of "out_trade_no=", so the order number is everything after it: in
		// "...out_trade_no=MX42", 13 characters after the index leaves "MX42".
		assertTrue(Ui.server().markPaid(url.substring(url.indexOf("out_trade_no=") + 13)));
		// A second page load after the order is marked paid makes the page close and report
		// success.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertTrue(Ui.until(p::isFinishing, 10000));
		assertEquals("支付成功！三分钟内到账", Ui.toast());
	}

	@Test
	public void goldFromUserTabListsCoinsAndOpensPayPage() {
		Ui.newUser("s");
		index.ymgl[3].findViewById(R.id.xxbj9).performClick();
		buy_gold g = Ui.follow(Ui.home, buy_gold.class, 5000);
		View list = g.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> ((ViewGroup) list).getChildCount() == 2, 10000));
		assertFalse(Ui.texts(list).contains("会员"));
		// Goes through the whole buy path for coins; the price and the order prefix are then
		// checked.
		String no = buy(g, "600金币");
		assertEquals("5.00", Ui.text(g, R.id.wb15));
		assertTrue(no.startsWith("MX"));
	}

	@Test
	public void orderSheetShowsUnpaidAndPaidOrdersAndComplainsAboutOne() {
		Ui.newUser("s");
		index.ymgl[3].findViewById(R.id.kp6).performClick();
		buy_vip v = Ui.follow(Ui.home, buy_vip.class, 5000);
		// Two orders are made, and only the second one is marked paid on the server.
		String unpaid = buy(v, "月度会员"), paid = buy(v, "年度会员");
		Ui.server().markPaid(paid);
		// wb2 opens the order list as a dialog, which is then the latest shown.
		v.findViewById(R.id.wb2).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		View list = d.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> ((ViewGroup) list).getChildCount() == 2, 10000));
		String u = Ui.texts(Ui.row(list, unpaid)), p = Ui.texts(Ui.row(list, paid));
		// The unpaid row is checked as exact text: the product, the order number, the price, the
		// channel and two status texts.
		assertTrue(u, u.contains("月度会员 | 订单编号：" + unpaid + " | ￥9.90 | 微信钱包 | ✘ 支付失败 | 未支付"));
		assertTrue(p, p.contains("✔ 支付成功") && !p.contains("未支付"));
		assertTrue(u.endsWith("投诉该订单 | "));
		// kp3 on the unpaid row opens the complaint form, and bjk1 is then filled with that
		// order's number.
		Ui.row(list, unpaid).findViewById(R.id.kp3).performClick();
		user_complaint_submit s = Ui.follow(v, user_complaint_submit.class, 5000);
		assertTrue(Ui.until(() -> Ui.text(s, R.id.bjk1).equals(unpaid), 10000));
		assertEquals("订单号已填入！", Ui.toast());
	}

	@Test
	public void hostStartedComplaintPageFillsTheOrder() {
		String name = Ui.newUser("s");
		index.tousu = ""; // as at app start; the complaint form's order picker leaves "1"
		buy_complaint c = Robolectric.buildActivity(buy_complaint.class,
				new android.content.Intent(Ui.home, buy_complaint.class).putExtra("order", "MX42")).setup().get();
		WebView web = c.findViewById(R.id.llq1);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url.endsWith("index.php?c=opinion&m=edit"));
		// Robolectric's WebView loads nothing: the test reports the page load as the WebView would.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertTrue(Ui.until(() -> Ui.toast().equals("订单号已自动填入！"), 5000));
		// After the load, the page runs modifyText through a javascript: URL to fill the order.
		assertEquals("javascript:modifyText();", shadowOf(web).getLastLoadedUrl());
		// The logs under tag "gj" must hold the account name and the order field, so the page sees
		// both.
		assertTrue(Ui.until(() -> ShadowLog.getLogsForTag("gj").stream().anyMatch(l -> l.msg.contains("账号：" + name)
				&& l.msg.contains("id=\"out_trade_no\"")), 5000));
		// A volume key leaves the page open; only back finishes it.
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(c.isFinishing());
		c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(c.isFinishing());
	}

	@Test
	public void memberHeaderPopupPayChannelsAndLoginFollowTheChecks() {
		Ui.server();
		try {
			Ui.server().set("config.配置.会员页面弹窗.状态", "开");
			Ui.server().set("config.配置.会员页面弹窗.图片", "http://images.melvilix.test/vip.png");
			Ui.server().grantMembership(Ui.newUser("s"));
			index.ymgl[3].findViewById(R.id.kp6).performClick();
			buy_vip v = Ui.follow(Ui.home, buy_vip.class, 5000);
			// The membership was granted just before, so wb9 shows the remaining time rather than
			// the expired text.
			assertTrue(Ui.until(() -> Ui.text(v, R.id.wb9).equals("剩余会员时长：30天"), 10000));
			assertTrue(Ui.until(() -> Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
					.contains("会员说明 | 关闭 | 开通会员后可下载会员专区资源"), 10000));
			Dialog pop = ShadowDialog.getLatestDialog();
			pop.findViewById(R.id.tx1).performClick();
			assertEquals("http://images.melvilix.test/vip.png", Ui.follow(v, picture.class, 2000).getIntent().getStringExtra("img_url"));
			pop.findViewById(R.id.kp2).performClick();
			// With pay_ditch_off at 0, xdbj4 shows on the pay sheet.
			Ui.server().set("pay_ditch.pay_ditch_off", 0);
			Dialog d = paySheet(v);
			assertEquals(View.VISIBLE, d.findViewById(R.id.xdbj4).getVisibility());
			Ui.server().set("pay_ditch.pay_ditch_off", 1);
			// With every channel title set to null, the sheet has no channel, and both opening it
			// and confirming give toasts.
			for (String c : new String[] {"qq", "wx", "ali"}) Ui.server().set("pay_ditch.pay_type." + c + ".tit", null);
			Dialog none = paySheet(v);
			assertTrue(Ui.until(() -> Ui.toast().equals("暂无任何方式！"), 2000));
			none.findViewById(R.id.kp4).performClick();
			assertTrue(Ui.until(() -> Ui.toast().equals("暂无任何支付方式！"), 2000));
			Ui.server().set("pay_ditch.pay_ditch_off", null);
			index.ymgl[3].findViewById(R.id.xxbj9).performClick();
			buy_gold gold = Ui.follow(Ui.home, buy_gold.class, 5000);
			// order_id is static on buy_gold; the check waits until this screen has set it.
			assertTrue(Ui.until(() -> !buy_gold.order_id.isEmpty(), 10000));
			// Tapping pay on each shop must not let any error escape, with the runner no longer
			// busy before the block ends.
			for (Activity shop : new Activity[] {v, gold}) assertEquals("[]", DiscoveryTest.uncaught(() -> {
				shop.findViewById(R.id.kp6).performClick();
				assertTrue(Ui.until(() -> !AppTestRunner.busy(), 10000));
			}).toString());
		} finally {
			Ui.server().set("config.配置.会员页面弹窗.状态", "关");
			Ui.server().set("config.配置.会员页面弹窗.图片", "");
			Ui.server().set("pay_ditch.pay_ditch_off", 1);
			Ui.server().set("pay_ditch.pay_type.wx.tit", "微信支付");
			Ui.server().set("pay_ditch.pay_type.ali.tit", "支付宝");
		}
		// The token is cleared after finally, so the coin screen asks for login when wb2 is
		// tapped.
		index.token = "";
		index.ymgl[3].findViewById(R.id.xxbj9).performClick();
		buy_gold g = Ui.follow(Ui.home, buy_gold.class, 5000);
		g.findViewById(R.id.wb2).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请先登录账户"), 5000));
	}

	/** Taps the product, then pay, WeChat and confirm; returns the order number of the pay page it opens. */
	private static String buy(Activity shop, String product) {
		View list = shop.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.row(list, product) != null, 10000));
		Ui.row(list, product).findViewById(R.id.kp1).performClick();
		Dialog d = paySheet(shop);
		d.findViewById(R.id.xdbj2).performClick();
		d.findViewById(R.id.kp4).performClick();
		String url = Ui.follow(shop, buy_pay.class, 10000).getIntent().getStringExtra("order_url");
		return url.substring(url.indexOf("out_trade_no=") + 13);
	}

	/** Taps pay and waits for the pay-channel sheet. */
	private static Dialog paySheet(Activity shop) {
		// The dialog from before the tap is kept, so an old sheet is not mistaken for the new one.
		Dialog before = ShadowDialog.getLatestDialog();
		shop.findViewById(R.id.kp6).performClick();
		// A new latest dialog that holds kp4, the confirm button, marks the pay-channel sheet.
		assertTrue(Ui.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.kp4) != null, 10000));
		return ShadowDialog.getLatestDialog();
	}


}
