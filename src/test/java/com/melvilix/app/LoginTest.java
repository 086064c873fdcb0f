/*
 * Checks the login and register screens as reached from the avatar on the user tab (tx5 in
 * index.ymgl[3]). openLogin clears index.token, starts index and keeps it in host, and
 * openRegister goes on from that login through kp9. The account files are read as UTF-8 from
 * main.file under external storage and checked against the typed values and the server's answers.
 * Field checks are driven one empty field at a time, so each toast shows which check comes first.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class LoginTest {
	@Test
	public void loginFromUserTabSavesTokenAndSaysSo() throws Exception {
		login l = openLogin();
		Ui.type(l, R.id.bjk1, "demo");
		Ui.type(l, R.id.bjk2, "demo123");
		l.findViewById(R.id.kp4).performClick();
		// Success is seen as the login activity finishing; the checks on the tab and the files
		// follow only after that.
		assertTrue(Ui.until(l::isFinishing, 10000));
		assertEquals("登录成功", Ui.text(l, R.id.wb3));
		assertFalse(index.token.isEmpty());
		assertEquals(index.token, read("token.txt"));
		assertEquals("demo", read("user.txt"));
		assertEquals("demo123", read("pass.txt"));
	}

	@Test
	public void loginChecksFieldsAndShowsServerMessage() throws Exception {
		login l = openLogin();
		// A click with both fields empty must report the account first, and then the password once
		// the account is filled.
		l.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请填写账号"), 2000));
		Ui.type(l, R.id.bjk1, "demo");
		l.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请填写密码"), 2000));
		Ui.type(l, R.id.bjk2, "wrong");
		l.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("账号或密码错误"), 10000));
		assertEquals("登录失败", Ui.text(l, R.id.wb3));
		assertFalse(l.isFinishing());
		// After a failed login, token.txt must not be in the app's folder on external storage.
		assertFalse(new File(Environment.getExternalStorageDirectory(), main.file + "token.txt").exists());
	}

	@Test
	public void registerFromLoginWritesAccountFiles() throws Exception {
		register r = openRegister();
		// nanoTime makes the name different on each run, so the server does not reject it as
		// taken.
		String name = "u" + System.nanoTime();
		// The captcha that wb7 shows is typed back into bjk4 as the right code.
		fill(r, name, "pw1", "12345", Ui.text(r, R.id.wb7));
		r.findViewById(R.id.kp4).performClick();
		String said = "注册成功！\n你的账号是：" + name + "，密码是pw1，已为复制成功，请牢记！";
		assertTrue(Ui.until(() -> Ui.toast().equals(said), 10000));
		assertEquals(name, read("user.txt"));
		assertEquals("pw1", read("pass.txt"));
		assertEquals("12345@qq.com", read("email.txt"));
		ClipboardManager cb = (ClipboardManager) r.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the account and the password on two lines, in a format different
		// from the toast.
		assertEquals("账号是：" + name + "\n密码是pw1", cb.getPrimaryClip().getItemAt(0).getText().toString());
		r.finish();
		// r is finished first; the login opened again from host must fill both fields from the
		// saved files.
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		login again = Ui.follow(host, login.class, 5000);
		assertTrue(Ui.until(() -> Ui.toast().equals("检测到上次登录信息，已为你填充"), 2000));
		assertEquals(name, Ui.text(again, R.id.bjk1));
		assertEquals("pw1", Ui.text(again, R.id.bjk2));
	}

	@Test
	public void registerChecksFieldsCaptchaTakenNameAndActivation() throws Exception {
		register r = openRegister();
		// Each row holds an account, a password, the third field and the toast expected; each row
		// leaves a different field blank, in the order the checks run.
		String[][] cases = {
				{"", "p", "1", "请设置一个用户账户"},
				{"demo", "", "1", "请设置一个账户密码"},
				{"demo", "p", "", "请设置一个QQ号码，方面找回密码"},
		};
		for (String[] c : cases) {
			fill(r, c[0], c[1], c[2], "");
			r.findViewById(R.id.kp4).performClick();
			assertTrue(c[3], Ui.until(() -> Ui.toast().equals(c[3]), 2000));
		}
		fill(r, "demo", "p", "1", "");
		r.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请输入验证码！"), 2000));
		String code = Ui.text(r, R.id.wb7);
		// Picks a code that surely differs from the one shown: "1001" if the shown code is "1000",
		// and "1000" otherwise.
		fill(r, "demo", "p", "1", code.equals("1000") ? "1001" : "1000");
		r.findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("验证码错误！"), 2000));
		// A wrong code leaves the shown captcha unchanged, so the same code is still valid for the
		// next try.
		assertEquals(code, Ui.text(r, R.id.wb7));
		fill(r, "demo", "p", "1", code);
		r.findViewById(R.id.kp4).performClick();
		// "demo" is an existing account, so a right code still gets the taken-name toast.
		assertTrue(Ui.until(() -> Ui.toast().equals("该账号已被注册"), 10000));

		// Turns on activation on the server; it is set back to null in finally so that later tests
		// register without it.
		Ui.server().set("user_register_active", 1L);
		try {
			fill(r, "u" + System.nanoTime(), "p", "1", Ui.text(r, R.id.wb7));
			r.findViewById(R.id.kp4).performClick();
			assertTrue(Ui.until(() -> Ui.toast().startsWith("注册成功,账号激活链接已发送到您的QQ邮箱"), 10000));
		} finally {
			Ui.server().set("user_register_active", null);
		}
		// Neither the rejected registers nor the one awaiting activation may write user.txt.
		assertFalse(new File(Environment.getExternalStorageDirectory(), main.file + "user.txt").exists());
	}

	/**
	 * Set by openLogin and used by the register test to follow the second login started from
	 * index.
	 */
	private static index host;

	/** Opens login as a logged-out user does: the avatar on the user tab. */
	private static login openLogin() {
		// With the token empty, tx5 on the user tab opens login instead of the account page.
		index.token = "";
		host = Ui.startIndex();
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		return Ui.follow(host, login.class, 5000);
	}

	private static register openRegister() {
		login l = openLogin();
		l.findViewById(R.id.kp9).performClick();
		return Ui.follow(l, register.class, 5000);
	}

	private static void fill(register r, String user, String pass, String qq, String code) {
		Ui.type(r, R.id.bjk1, user);
		Ui.type(r, R.id.bjk2, pass);
		Ui.type(r, R.id.bjk3, qq);
		Ui.type(r, R.id.bjk4, code);
	}


	private static String read(String name) throws Exception {
		// Reads the whole file and decodes it as UTF-8, with no trimming, so a trailing newline
		// would make the comparison fail.
		return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), main.file + name).toPath()), "utf-8");
	}
}
