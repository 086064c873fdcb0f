/*
 * Checks the start screen main and its way to index: tabs and theme, a notice dialog, a closed
 * site, update replies, a second start and denied storage. Server values changed for a test are
 * written back in finally. Two tests build main a second time in the same process after the
 * earlier threads finish, and check that it still gets to index.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class MainTest {
	@Test
	public void startReachesIndexWithThemeAndTabs() {
		index i = Ui.startIndex();
		// index holds four tab views in ymgl and two home pages in home_ymgl.
		assertEquals(4, index.ymgl.length);
		assertEquals(2, index.home_ymgl.length);
		// The tab text colour must equal index.color as parsed by Color.parseColor, so the theme
		// is applied to table_wb1.
		assertEquals(Color.parseColor(index.color), ((TextView) i.findViewById(R.id.table_wb1)).getCurrentTextColor());
	}

	@Test
	public void closingTheFirstNoticeStillStarts() {
		// The notice switch and title are set before main starts, so the first dialog shows them.
		Ui.server().set("update.notice_status", 1);
		Ui.server().set("update.notice_title", "今日公告");
		try {
			main m = Ui.launchMain();
			assertTrue(Ui.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
					&& Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("今日公告"), 30000));
			ShadowDialog.getLatestDialog().findViewById(R.id.wb8).performClick();
			// The start goes on to index once wb8 closes the notice; the long bound of 60000 ms
			// covers the countdown after that.
			Ui.follow(m, index.class, 60000);
		} finally {
			Ui.server().set("update.notice_status", 0);
			Ui.server().set("update.notice_title", "");
		}
	}

	@Test
	public void closedSiteShowsAppClosed() {
		main m = Ui.launchMain();
		CardView skip = m.findViewById(R.id.kp1);
		// The site is closed only once kp1 has a click listener, so the tap reaches the app rather
		// than falling on a view with no handler.
		assertTrue(Ui.until(skip::hasOnClickListeners, 20000));
		Ui.server().set("closed", true);
		try {
			skip.performClick();
			assertTrue(Ui.until(() -> Ui.toast().equals("APP暂时关闭"), 20000));
		} finally {
			Ui.server().set("closed", false);
		}
	}

	@Test
	public void updateRepliesWithAThreePartVersionOrAnotherStatusStillStart() {
		try {
			// A three-part version and a two-part version are each sent, and each must still let
			// index start; "1.0" is written back afterwards.
			for (String ver : new String[]{"0.9.1", "2.0"}) {
				Ui.server().set("update.update_ver", ver);
				Ui.startIndex();
			}
		} finally {
			Ui.server().set("update.update_ver", "1.0");
		}
	}

	@Test
	public void aSecondStartInTheSameProcessCountsDownAgain() {
		Ui.startIndex();
		// The second main is built only after the first one's threads are done, so both countdowns
		// do not run at the same time.
		assertTrue(Ui.until(() -> Ui.threadsDone(main.class), 10000));
		Ui.follow(Robolectric.buildActivity(main.class).setup().get(), index.class, 30000);
	}

	@Test
	public void deniedStorageAsksAgainAndStartsOnceGranted() {
		Ui.server();
		assertTrue(Ui.until(() -> Ui.threadsDone(main.class), 10000));
		main m = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(Ui.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.kp3) != null, 20000));
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.kp3).performClick();
		int no = PackageManager.PERMISSION_DENIED;
		// Reports request code 1 with both storage permissions denied, as the system would after
		// the kp3 tap.
		m.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{no, no});
		assertTrue(Ui.until(() -> Ui.threadsDone(main.class), 5000));
		Dialog again = ShadowDialog.getLatestDialog();
		// A new dialog with kp3 must appear, not the first one shown again.
		assertTrue(again != ask && again.isShowing() && again.findViewById(R.id.kp3) != null);
		again.findViewById(R.id.kp3).performClick();
		// Storage is granted before main answers the second ask, so this time main goes on to
		// index.
		Ui.grantStorage();
		Ui.follow(m, index.class, 30000);
	}
}
