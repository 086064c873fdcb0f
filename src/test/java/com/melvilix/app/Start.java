package com.melvilix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the launcher main in Robolectric with the stand-in server up, grants the storage
 * permission when main asks for it, lets startup run to index and prints each screen it reaches with its texts.
 */
@RunWith(AppTestRunner.class)
public class Start {
	@Test
	public void run() {
		Ui.server();
		// main's countdown reads and writes the static main.ii, so it is set back to 6 here, as in
		// a fresh process.
		main.ii = 6;
		main m = Robolectric.buildActivity(main.class).setup().get();
		print(m);
		// Waits up to 20 s for a dialog that holds kp3. If none shows, the grant step below is
		// skipped and startup goes on without it.
		Ui.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.kp3) != null, 20000);
		Dialog ask = ShadowDialog.getLatestDialog();
		if (ask != null && ask.findViewById(R.id.kp3) != null) {
			System.out.println("[main: permission sheet] " + Ui.texts(ask.getWindow().getDecorView()));
			ask.findViewById(R.id.kp3).performClick();
			// The grant only happens when tapping the sheet really requested a permission.
			if (shadowOf(m).getLastRequestedPermission() != null) Ui.grantStorage();
		}
		Ui.until(() -> Ui.texts(m.getWindow().getDecorView()).matches(".*跳转 \\d.*"), 20000);
		print(m);
		index i = Ui.follow(m, index.class, 20000);
		// The condition never holds, so this only runs the main looper for 3 s before index is
		// printed.
		Ui.until(() -> false, 3000);
		print(i);
	}

	private static void print(Activity a) {
		System.out.println("[" + a.getClass().getSimpleName() + "] " + Ui.texts(a.getWindow().getDecorView()));
	}
}
