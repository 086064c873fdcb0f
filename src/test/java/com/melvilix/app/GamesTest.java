/*
 * Tests the 云游戏 tab of index. It covers the notice and game groups, the membership gates, the play
 * record, and opening each game in game_play's web view. Each test starts logged out by clearing
 * index.token. logIn then makes a new user and signs in through the login screen, and the server
 * helper grants memberships. Game cards are found among the laid-out children of the nested group
 * lists, so a game must be on screen to be tapped.
 */
package com.melvilix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import i.runlibrary.app.wl;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class GamesTest {
	/** Starts index logged out, opens the 云游戏 tab and waits for both groups' games. */
	private static index gamesTab() {
		index i = Ui.startIndex();
		// Clearing the token after startup puts the tab in the logged-out state.
		index.token = "";
		((ViewGroup) index.xg7.getChildAt(0)).getChildAt(1).performClick();
		// Waits for one game of each group: 拳皇97 and 2048.
		assertTrue(Ui.until(() -> Ui.texts(index.home_ymgl[1]).contains("拳皇97") && Ui.texts(index.home_ymgl[1]).contains("2048"), 30000));
		return i;
	}

	/** The shown card of the named game in the group lists. */
	private static View game(String name) {
		RecyclerView groups = index.home_ymgl[1].findViewById(R.id.v7lb2);
		// Reads only children that are laid out, not adapter items, so games off screen are not
		// found.
		for (int g = 0; g < groups.getChildCount(); g++) {
			RecyclerView games = groups.getChildAt(g).findViewById(R.id.v7lb1);
			for (int k = 0; k < games.getChildCount(); k++)
				if (Ui.texts(games.getChildAt(k)).contains(name)) return games.getChildAt(k).findViewById(R.id.kp1);
		}
		throw new AssertionError("no game " + name);
	}

	/** Logs a freshly registered user in through the user tab's login screen; returns the user name. */
	private static String logIn(index i) {
		// nanoTime gives a new user name on each call.
		String user = "g" + System.nanoTime();
		// The name and pass sent to the register URL are the ones typed into the login screen
		// below.
		new wl(i).hq(main.url + "index.php?c=register&m=reg", new String[]{"user=" + user, "pass=pw1234"}, "utf-8");
		index.ymgl[3].findViewById(R.id.tx5).performClick();
		login l = Ui.follow(i, login.class, 10000);
		((EditText) l.findViewById(R.id.bjk1)).setText(user);
		((EditText) l.findViewById(R.id.bjk2)).setText("pw1234");
		l.findViewById(R.id.kp4).performClick();
		// The login counts as done once index.token is no longer empty.
		assertTrue(Ui.until(() -> !index.token.isEmpty(), 10000));
		return user;
	}

	private static int badge(String name) {
		// tx2 is VISIBLE on 贪吃蛇 and GONE on 2048 in membershipGateRefusesUntilGranted.
		return game(name).findViewById(R.id.tx2).getVisibility();
	}

	private static void assertPlays(index i, String path) {
		game_play p = Ui.follow(i, game_play.class, 10000);
		// The game page must be loaded into the llq1 web view of the newly started game_play.
		assertTrue(shadowOf((WebView) p.findViewById(R.id.llq1)).getLastLoadedUrl().endsWith(path));
	}

	@Test
	public void cloudGamesShowNoticeGroupsAndPlayAGame() {
		index i = gamesTab();
		View games = index.home_ymgl[1];
		String[] shown = {"每日更新\n畅玩经典小游戏", "休闲小游戏", "2048", "贪吃蛇", "街机厅"};
		assertTrue(Ui.texts(games), Ui.until(() -> java.util.Arrays.stream(shown).allMatch(Ui.texts(games)::contains), 10000));
		// kp9 stays hidden until something has been played.
		assertEquals(View.GONE, games.findViewById(R.id.kp9).getVisibility());
		logIn(i);
		game("2048").performClick();
		assertPlays(i, "public/game/2048.html");
		// the play record lists the game and opens it again
		assertEquals(View.VISIBLE, games.findViewById(R.id.kp9).getVisibility());
		RecyclerView record = games.findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> record.getChildCount() == 1 && Ui.texts(record).contains("2048"), 10000));
		// Tapping the record row opens the same game again.
		record.getChildAt(0).findViewById(R.id.kp1).performClick();
		assertPlays(i, "public/game/2048.html");
	}

	@Test
	public void membershipGateRefusesUntilGranted() {
		index i = gamesTab();
		assertEquals(View.VISIBLE, badge("贪吃蛇"));
		assertEquals(View.GONE, badge("2048"));
		game("贪吃蛇").performClick();
		// Logged out, a gated game asks for a login.
		assertTrue(Ui.until(() -> Ui.toast().equals("请先登陆！"), 5000));
		index.home_ymgl[1].findViewById(R.id.kp4).performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("请先登录账户"), 5000));
		String user = logIn(i);
		index.home_ymgl[1].findViewById(R.id.kp4).performClick();
		// Logged in, kp4 opens the buy_vip screen.
		Ui.follow(i, buy_vip.class, 10000);
		game("贪吃蛇").performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("打开失败,请先开通会员！"), 10000));
		game("拳皇97").performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("打开失败,请先开通街机会员！"), 10000));
		// With a membership granted, 拳皇97 is still refused until its own "街机会员" is granted below.
		Ui.server().grantMembership(user);
		// game_list_A's row, bound to the same game as the list adapter binds one, opens it and records it
		View row = LayoutInflater.from(i).inflate(R.layout.game_list_A, null);
		row.setTag(((View) game("贪吃蛇").getParent()).getTag());
		game_list_A a = new game_list_A();
		a._$_rtBindHost(i);
		a._$_viewAutomaticSettingEvent(i, row);
		row.findViewById(R.id.kp1).performClick();
		assertPlays(i, "public/game/snake.html");
		RecyclerView record = index.home_ymgl[1].findViewById(R.id.v7lb1);
		assertTrue(Ui.until(() -> Ui.texts(record).contains("贪吃蛇"), 10000));
		game("贪吃蛇").performClick();
		assertPlays(i, "public/game/snake.html");
		// The toast awaited next has the same text as the one at 695, so it is reset first to keep
		// the wait from matching the old toast.
		ShadowToast.reset(); // the default membership does not open the arcade one
		game("拳皇97").performClick();
		assertTrue(Ui.until(() -> Ui.toast().equals("打开失败,请先开通街机会员！"), 10000));
		// The refused tap starts no activity.
		assertEquals(null, shadowOf(i).peekNextStartedActivity());
		Ui.server().grantMembership(user, "街机会员");
		game("拳皇97").performClick();
		assertPlays(i, "public/game/kof97.html");
	}

	@Test
	public void loginOffOpensEveryGameAndRecordKeepsNewestFirstUntilCleared() {
		// The login switch is off, so every game opens without a login and no badge shows; the old
		// value is restored in finally.
		Object was = Ui.server().set("config.配置.登录.状态", "关");
		try {
			index i = gamesTab();
			assertEquals(View.GONE, badge("拳皇97"));
			game("拳皇97").performClick();
			assertPlays(i, "public/game/kof97.html");
			game("2048").performClick();
			assertPlays(i, "public/game/2048.html");
			game("拳皇97").performClick();
			assertPlays(i, "public/game/kof97.html");
			RecyclerView record = index.home_ymgl[1].findViewById(R.id.v7lb1);
			// 拳皇97 played twice appears once, at the top, so replaying moves a game to the front
			// without adding a row.
			assertTrue(Ui.until(() -> record.getChildCount() == 2 && Ui.texts(record).equals("拳皇97 | 2048 | "), 10000));
			View card = index.home_ymgl[1].findViewById(R.id.kp9);
			card.performClick();
			// The first tap only warns and keeps the card; the second clears the record and hides
			// it.
			assertTrue(Ui.until(() -> Ui.toast().equals("再次点击将清理游戏记录！"), 5000));
			assertEquals(View.VISIBLE, card.getVisibility());
			card.performClick();
			assertEquals(View.GONE, card.getVisibility());
		} finally {
			Ui.server().set("config.配置.登录.状态", was);
		}
	}

	@Test
	public void listRowScreensStartedAsActivitiesShowTheirLayout() {
		Ui.startIndex(); // the rows read the host's colours
		// Each row class, started as an activity, must show a layout with tx1.
		for (Class<? extends Activity> c : Arrays.asList(game_all_list.class, game_arcade_list.class, game_fc_list.class, game_list_A.class,
				game_list_B.class, game_record_list.class, lovers_popup_img_list.class))
			assertNotNull(c.getSimpleName(), Robolectric.buildActivity(c).setup().get().findViewById(R.id.tx1));
	}

	@Test
	public void gameSearchStartedByHostShowsItsSheet() {
		Ui.server(); // before the runtime's network class loads (it reads the routing at class load)
		// Starting game_search on its own shows its sheet as a dialog, which is the latest dialog.
		Robolectric.buildActivity(game_search.class).setup();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
	}
}
