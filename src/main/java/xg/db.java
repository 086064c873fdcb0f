/*
 * Builds a tab strip by hand inside a MagicIndicator: a horizontal row of TextViews, one per
 * title, with a small rounded line view laid over its bottom. A page-change listener moves the
 * line while the pager scrolls and restyles the titles when a page is selected. A layout listener
 * on the row puts the line back under the current title once the titles have real positions. xg7
 * and xg7s differ only in the colour passed to build.
 */
package xg;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Tab strips for the pagers: one title per page inside a MagicIndicator, a tap on a title selects its page, and the
 * selected title is bold with a short line under it that follows the paging.
 */
public class db {
	/** For the coloured home header: white titles. */
	public static void xg7(MagicIndicator indicator, ViewPager pager, String[] titles, Activity activity) {
		build(indicator, pager, titles, activity, Color.WHITE);
	}

	/** For white backgrounds: dark titles. */
	public static void xg7s(MagicIndicator indicator, ViewPager pager, String[] titles, Activity activity) {
		build(indicator, pager, titles, activity, 0xFF222222);
	}

	private static void build(MagicIndicator indicator, final ViewPager pager, String[] titles, Activity activity, final int color) {
		final float dp = activity.getResources().getDisplayMetrics().density;
		// Cleared first, so a second build on the same indicator replaces the strip instead of
		// adding a second one beside it.
		indicator.removeAllViews();
		LinearLayout row = new LinearLayout(activity);
		row.setGravity(Gravity.CENTER_VERTICAL);
		final TextView[] tabs = new TextView[titles.length];
		for (int i = 0; i < titles.length; i++) {
			final int page = i;
			TextView tab = new TextView(activity);
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
			tab.setOnClickListener(v -> pager.setCurrentItem(page));
			row.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			tabs[i] = tab;
		}
		indicator.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START));
		final View line = new View(activity);
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setCornerRadius(2 * dp);
		line.setBackground(shape);
		// 16 × 3 dp, pinned bottom-left; its horizontal place is set only through translationX in
		// moveLine.
		indicator.addView(line, new FrameLayout.LayoutParams((int) (16 * dp), (int) (3 * dp), Gravity.BOTTOM | Gravity.START));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				moveLine(line, tabs, position, offset);
			}

			@Override
			public void onPageSelected(int position) {
				mark(tabs, position, color);
			}
		});
		// Before layout every tab's left and right are 0, which would put the line at x = -8 dp.
		// This listener places it under the current title as soon as the row has real positions.
		row.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> moveLine(line, tabs, pager.getCurrentItem(), 0));
		mark(tabs, pager.getCurrentItem(), color);
	}

	private static void mark(TextView[] tabs, int selected, int color) {
		for (int i = 0; i < tabs.length; i++) {
			boolean on = i == selected;
			// Unselected titles keep the colour's RGB with alpha 0x99 (153 of 255), so white
			// 0xFFFFFFFF becomes 0x99FFFFFF.
			tabs[i].setTextColor(on ? color : (color & 0x00FFFFFF) | 0x99000000);
			tabs[i].setTextSize(on ? 18 : 16);
			tabs[i].setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		}
	}

	/** Puts the line under the title of position, moved towards the next title by offset. */
	private static void moveLine(View line, TextView[] tabs, int position, float offset) {
		// Skips positions that have no title, such as page 0 when titles is empty, or pages beyond
		// the last title.
		if (position < 0 || position >= tabs.length) return;
		float x = centre(tabs[position]);
		// Linear blend between two centres: centres 50 and 150 px with offset 0.25 give 50 + 100 ×
		// 0.25 = 75. The last title has no next one, so the line stays on its centre.
		if (position + 1 < tabs.length) x += (centre(tabs[position + 1]) - x) * offset;
		// Half the line width is taken off so its middle lands on x: at density 2 the width is 32
		// px, and x = 75 gives a translation of 59.
		line.setTranslationX(x - line.getLayoutParams().width / 2f);
	}

	private static float centre(View v) {
		return (v.getLeft() + v.getRight()) / 2f;
	}
}
