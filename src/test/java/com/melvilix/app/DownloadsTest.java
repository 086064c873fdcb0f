package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class DownloadsTest {
	/**
	 * Files are checked here by size after each download completes.
	 */
	static final String DIR = "/storage/emulated/0/Download/";

	/** On the share-host app page of the class's app, picks the in-app download. */
	static void downloadInApp(index i, String cls, String app) {
		lanzou_app_info p = AppPageTest.openShareApp(i, cls, app);
		// xdbj2 is the in-app download choice on the app page.
		AppPageTest.choose(p, R.id.xdbj2);
		assertTrue(Ui.until(() -> Ui.texts(p.getWindow().getDecorView()).contains("获取成功，正在下载"), 10000));
	}

	/** Opens the download manager from the home header's download icon. */
	static UaoanDownActivity openDownloads(index i) {
		index.ymgl[0].findViewById(R.id.tx1).performClick();
		return Ui.follow(i, UaoanDownActivity.class, 5000);
	}

	/** The texts of the download row for the file name ("" if there is none). */
	static String rowOf(UaoanDownActivity d, String file) {
		View r = AppPageTest.row(d.findViewById(R.id.v7lb1), file);
		return r == null ? "" : Ui.texts(r);
	}

	@Test
	public void inAppDownloadIsListedCompletesAndOpens() {
		index i = Ui.startIndex();
		AppPageTest.signUp(i);
		downloadInApp(i, "热门应用", "便签助手");
		UaoanDownActivity d = openDownloads(i);
		assertTrue(Ui.until(() -> rowOf(d, "便签助手.apk").contains("完成"), 15000));
		// 48000 bytes shows as 46.88kb (48000 / 1024 = 46.875).
		assertTrue(rowOf(d, "便签助手.apk").contains("46.88kb/46.88kb"));
		assertEquals(48000, new File(DIR + "便签助手.apk").length());
		// Tapping a finished row starts an activity for the file's path.
		AppPageTest.tap(AppPageTest.row(d.findViewById(R.id.v7lb1), "便签助手.apk"));
		Intent open = shadowOf(d).getNextStartedActivity();
		assertEquals(DIR + "便签助手.apk", open.getData().getPath());
		d.finish();
		// Reopening the manager still lists the finished task.
		UaoanDownActivity again = openDownloads(i);
		assertTrue(rowOf(again, "便签助手.apk").contains("完成"));
		new File(DIR + "便签助手.apk").delete();
	}

	/** The last shown TextView under v whose text is text (a dialog's buttons come after its title); null if none. */
	static View find(View v, String text) {
		View found = null;
		// Hidden views never match, and a later match in tree order replaces an earlier one.
		if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) found = v;
		if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
			View f = find(((ViewGroup) v).getChildAt(k), text);
			if (f != null) found = f;
		}
		return found;
	}

	/** Taps the DialogX menu item or button with this text on the activity's screen (a list item: touched, then clicked). */
	static void pick(Activity a, String text) {
		View root = a.getWindow().getDecorView();
		assertTrue(text, Ui.until(() -> find(root, text) != null, 5000));
		// Walks up from the text to the first view that can take the tap.
		for (View p = find(root, text); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
			if (p.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) p.getParent();
				int at = list.getPositionForView(p);
				float x = p.getLeft() + p.getWidth() / 2f, y = p.getTop() + p.getHeight() / 2f;
				// The down touch comes before the item click; CANCEL ends the gesture without an
				// UP, so there is no second click.
				list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
				list.performItemClick(p, at, list.getItemIdAtPosition(at));
				list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
			} else if (p.hasOnClickListeners()) {
				p.performClick();
			} else {
				continue;
			}
			// Always waits the full 300 ms, so the menu can react before the next pick.
			Ui.until(() -> false, 300);
			return;
		}
		throw new AssertionError("cannot tap " + text);
	}

	/** Waits until the file's task really runs: its 暂停 also stands for a task still starting (STATE_PRE, STATE_POST_PRE), which a tap resumes instead of stopping. */
	static boolean running(UaoanDownActivity m, String file) {
		return Ui.until(() -> Aria.download(m).getTotalTaskList().stream().anyMatch(e -> ((DownloadEntity) e).getFilePath().endsWith(file) && e.getState() == AbsEntity.STATE_RUNNING), 10000);
	}

	static boolean label(UaoanDownActivity m, String file, String state) {
		// The state word is the row's last text.
		return rowOf(m, file).endsWith(state + " | ");
	}

	/** Holds a finger on v past the long-press timeout (on the main looper's clock), then lifts it. */
	static void longPress(View v) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// 100 ms past the timeout, so the long press surely fires before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void longPressDeletesOnlyItsRowAndTheNextRowKeepsItsProgressBar() {
		String a = "便签助手.apk", b = "天气小组件.apk";
		index i = Ui.startIndex();
		AppPageTest.signUp(i);
		downloadInApp(i, "热门应用", "便签助手");
		// The first download must be complete before the slow second one starts.
		assertTrue(Ui.until(() -> Aria.download(i).getTotalTaskList().stream().anyMatch(e -> ((DownloadEntity) e).getFilePath().endsWith(a) && e.getState() == AbsEntity.STATE_COMPLETE), 15000));
		Ui.server().set("download_rate", 1000); // slow: the second task is still unfinished when it is stopped
		try {
			downloadInApp(i, "热门应用", "天气小组件");
			UaoanDownActivity m = openDownloads(i);
			assertTrue(running(m, b));
			// zt stops the running task, so b shows 恢复 while a stays 完成.
			m.findViewById(R.id.zt).performClick();
			assertTrue(Ui.until(() -> label(m, a, "完成") && label(m, b, "恢复"), 5000));
			while (shadowOf(m).getNextStartedActivity() != null);
			longPress(AppPageTest.row(m.findViewById(R.id.v7lb1), a));
			assertNull(shadowOf(m).getNextStartedActivity()); // the long press does not also tap (open) the file
			pick(m, "删除");
			assertTrue(Ui.until(() -> rowOf(m, a).isEmpty(), 5000));
			// The row now in a's place still shows its press view.
			assertEquals(View.VISIBLE, AppPageTest.row(m.findViewById(R.id.v7lb1), b).findViewById(R.id.press).getVisibility());
		} finally {
			Ui.server().set("download_rate", 0);
			new File(DIR + a).delete();
			new File(DIR + b).delete();
		}
	}

	@Test
	public void managerPausesResumesDeletesAndLimitsTasks() {
		// The server's range log is shared, so only entries after this count are checked.
		int seen = Ui.server().ranges().size();
		Ui.server().set("download_rate", 1000); // slow: no task ends on its own while the states are checked
		try {
			index i = Ui.startIndex();
			AppPageTest.signUp(i);
			UaoanDownActivity d = openDownloads(i);
			pick(d, "菜单");
			pick(d, "同时缓存个数");
			// With one task at a time, the second download waits (等待中).
			pick(d, "1个");
			d.finish();
			downloadInApp(i, "热门应用", "便签助手");
			downloadInApp(i, "热门应用", "天气小组件");
			UaoanDownActivity m = openDownloads(i);
			String a = "便签助手.apk", b = "天气小组件.apk";
			assertTrue(Ui.until(() -> label(m, a, "暂停") && label(m, b, "等待中"), 10000));
			// Some bytes arrived before the pause, so resuming has a range to ask for.
			assertTrue(Ui.until(() -> rowOf(m, a).matches(".*\\| [1-9][0-9.]*kb/46\\.88kb \\|.*"), 5000));
			m.findViewById(R.id.zt).performClick();
			assertTrue(Ui.until(() -> label(m, a, "恢复") && label(m, b, "恢复"), 5000));
			m.findViewById(R.id.ks).performClick();
			assertTrue(Ui.until(() -> label(m, a, "暂停") && label(m, b, "等待中"), 5000));
			assertTrue(running(m, a));
			// Tapping the running task pauses it and lets the waiting one start.
			AppPageTest.tap(AppPageTest.row(m.findViewById(R.id.v7lb1), a));
			assertTrue(Ui.until(() -> label(m, a, "恢复") && label(m, b, "暂停"), 5000));
			assertTrue(running(m, b));
			Ui.server().set("download_rate", 0); // the resumed requests below run at full speed
			AppPageTest.tap(AppPageTest.row(m.findViewById(R.id.v7lb1), b));
			assertTrue(Ui.until(() -> label(m, a, "恢复") && label(m, b, "恢复"), 5000));
			AppPageTest.tap(AppPageTest.row(m.findViewById(R.id.v7lb1), a));
			assertTrue(Ui.until(() -> label(m, a, "完成") && label(m, b, "恢复"), 20000));
			AppPageTest.tap(AppPageTest.row(m.findViewById(R.id.v7lb1), b));
			assertTrue(Ui.until(() -> label(m, b, "完成"), 20000));
			assertEquals(48000, new File(DIR + a).length());
			assertEquals(36000, new File(DIR + b).length());
			List<String> asked = Ui.server().ranges().subList(seen, Ui.server().ranges().size());
			// Five requests: a starts, a resumes after ks, b starts, then a and b resume. Only the
			// two first starts send no range.
			assertEquals(asked.toString(), 2, Collections.frequency(asked, "null"));
			assertEquals(asked.toString(), 5, asked.size());

			AppPageTest.row(m.findViewById(R.id.v7lb1), b).performLongClick();
			pick(m, "删除");
			assertTrue(Ui.until(() -> rowOf(m, b).isEmpty(), 5000));
			assertTrue(!new File(DIR + b).exists() && rowOf(m, a).length() > 0);
			pick(m, "菜单");
			pick(m, "删除全部");
			pick(m, "删除");
			// bt shows once the list is empty.
			assertTrue(Ui.until(() -> rowOf(m, a).isEmpty() && m.findViewById(R.id.bt).isShown(), 5000));
			assertTrue(!new File(DIR + a).exists());
		} finally {
			Ui.server().set("download_rate", 0);
		}
	}
}
