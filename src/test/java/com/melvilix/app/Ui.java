package com.melvilix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melvilix.app.stub.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the stand-in server, the user's grant of the storage permission, and waiting for the app's threads. */
final class Ui {
	/**
	 * One server is shared by every test in the JVM. It starts on first use and is never
	 * restarted.
	 */
	static StandInServer server;

	static StandInServer server() {
		if (server == null) server = StandInServer.start();
		return server;
	}

	static void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
	}

	/** Runs the main looper until the condition holds or the time is up. */
	static boolean until(BooleanSupplier c, long ms) {
		long end = System.currentTimeMillis() + ms;
		// The do-while checks the condition at least once, even with ms 0. Each round first runs
		// the main-thread work posted so far.
		do {
			ShadowLooper.idleMainLooper();
			if (c.getAsBoolean()) return true;
			try {
				// The pause gives the app's own threads time to progress between checks.
				Thread.sleep(25);
			} catch (InterruptedException e) {
				// An interrupt ends the wait early and reports false, as if the time had run out.
				return false;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** The activity that `from` started next, once it starts one of class cls, created and resumed. */
	static <T extends Activity> T follow(Activity from, Class<T> cls, long ms) {
		// A one-element array lets the lambda hand the intent out.
		Intent[] i = new Intent[1];
		until(() -> {
			// getNextStartedActivity takes intents off the queue, so started activities of other
			// classes are dropped while waiting.
			Intent n = shadowOf(from).getNextStartedActivity();
			if (n != null && n.getComponent() != null && n.getComponent().getClassName().equals(cls.getName())) i[0] = n;
			return i[0] != null;
		}, ms);
		if (i[0] == null) throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName() + "; it shows: " + texts(from.getWindow().getDecorView()) + " toast: " + toast());
		// Robolectric does not start the activity itself. It is built here from the captured
		// intent, so the extras reach it.
		return Robolectric.buildActivity(cls, i[0]).setup().get();
	}

	/** No thread of the screen c (one of its inner classes) is still running, such as an earlier main's countdown, which reads and writes the static main.ii. */
	static boolean threadsDone(Class<?> c) {
		// Only frames of inner classes (names with "$") count. Code running directly in c does
		// not.
		for (StackTraceElement[] st : Thread.getAllStackTraces().values())
			for (StackTraceElement e : st) if (e.getClassName().startsWith(c.getName() + "$")) return false;
		return true;
	}

	/** Launches main as the host does, with storage already granted (as a fresh process: countdown from 6, forum feed on its first page). */
	static main launchMain() {
		server();
		grantStorage();
		// The wait result is ignored. After 10 s the launch goes ahead even if an old thread still
		// runs.
		until(() -> threadsDone(main.class), 10000);
		// Static state left by an earlier test is reset to what a fresh process starts with.
		main.ii = 6;
		page.ys = 1;
		index.bbs_new_list_end = 0;
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/** Launches main and follows it to index. */
	static index startIndex() {
		return follow(launchMain(), index.class, 60000);
	}

	static String toast() {
		// With no toast this gives the string "null", so callers' equals/startsWith checks fail
		// instead of throwing.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/** The texts of the shown TextViews under v, in tree order. */
	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		// A hidden or gone view drops its whole subtree.
		if (v.getVisibility() != View.VISIBLE) return;
		// Each text ends with " | ". UserSettingsTest's row() matches on that separator.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The child of a list whose texts contain text, or null. */
	static View row(View list, String text) {
		ViewGroup g = (ViewGroup) list;
		// This is a substring match on any text of the row, and the first matching child wins.
		for (int k = 0; k < g.getChildCount(); k++) if (texts(g.getChildAt(k)).contains(text)) return g.getChildAt(k);
		return null;
	}

	/** The index of the last newUser. */
	static index home;

	/** Starts the app, registers a new account (name prefix + time) from the user tab's login screen and logs in with it. */
	static String newUser(String prefix) {
		// The token is cleared so index starts logged out and the user tab leads to login.
		index.token = "";
		home = startIndex();
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		login l = follow(home, login.class, 5000);
		l.findViewById(R.id.kp9).performClick();
		register r = follow(l, register.class, 5000);
		// nanoTime keeps names unique, since the server lives across tests and a repeated name
		// could clash.
		String name = prefix + System.nanoTime();
		type(r, R.id.bjk1, name);
		type(r, R.id.bjk2, "pw1");
		type(r, R.id.bjk3, "12345");
		type(r, R.id.bjk4, text(r, R.id.wb7));
		r.findViewById(R.id.kp4).performClick();
		// Success is read from the toast prefix. A failure reports the last toast.
		if (!until(() -> toast().startsWith("注册成功"), 10000)) throw new AssertionError(toast());
		type(l, R.id.bjk1, name);
		type(l, R.id.bjk2, "pw1");
		l.findViewById(R.id.kp4).performClick();
		// The login screen finishing is taken as a successful login.
		if (!until(l::isFinishing, 10000)) throw new AssertionError(toast());
		return name;
	}

	/** Taps the button and answers the gallery picker it opens with a small PNG file. */
	static void pickImage(Activity a, View button) throws IOException {
		File f = File.createTempFile("pick", ".png");
		try (FileOutputStream o = new FileOutputStream(f)) {
			// An 8x8 PNG is enough for the app to decode and upload.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		button.performClick();
		// The tap must start an activity for result with ACTION_PICK. The result hands back a
		// file: URI to the temp PNG.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		if (!Intent.ACTION_PICK.equals(pick.getAction())) throw new AssertionError(pick);
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
	}
}
