package com.melvilix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvilix.app.stub.StandInServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: the stand-in server, the user's grant of the storage permission, and waiting for the app's threads. */
final class Ui {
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
		do {
			ShadowLooper.idleMainLooper();
			if (c.getAsBoolean()) return true;
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				return false;
			}
		} while (System.currentTimeMillis() < end);
		return false;
	}

	/** The activity that `from` started next, once it starts one of class cls, created and resumed. */
	static <T extends Activity> T follow(Activity from, Class<T> cls, long ms) {
		Intent[] i = new Intent[1];
		until(() -> {
			Intent n = shadowOf(from).getNextStartedActivity();
			if (n != null && n.getComponent() != null && n.getComponent().getClassName().equals(cls.getName())) i[0] = n;
			return i[0] != null;
		}, ms);
		if (i[0] == null) throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName());
		return Robolectric.buildActivity(cls, i[0]).setup().get();
	}

	/** When the last main handed over; its countdown thread (main.ii is static) runs a second longer. */
	static long handover;

	/** Launches main as the host does, with storage already granted (as a fresh process: countdown from 6). */
	static main launchMain() {
		server();
		grantStorage();
		until(() -> System.currentTimeMillis() > handover + 1500, 3000);
		main.ii = 6;
		return Robolectric.buildActivity(main.class).setup().get();
	}

	/** Launches main and follows it to index. */
	static index startIndex() {
		index i = follow(launchMain(), index.class, 60000);
		handover = System.currentTimeMillis();
		return i;
	}

	static String toast() {
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/** The texts of the shown TextViews under v, in tree order. */
	static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append(" | ");
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
	}
}
