// Stand-in for i.runlibrary.app.v.hdct (missing runtime library): ViewPager wrapper that builds its pages.
package i.runlibrary.app.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import i.app.iActivity;

public class hdct extends kj<ViewPager> {
	public hdct(Activity a, ViewPager v) {
		super(a, v);
	}

	/** Inflates every page layout now, binds one instance of each page class to it, installs the pager adapter; returns the page views. */
	public View[] jm(Class<?>[] pages, int[] layouts) {
		final View[] views = new View[layouts.length];
		for (int i = 0; i < views.length; i++) {
			views[i] = LayoutInflater.from(a).inflate(layouts[i], null);
			try {
				iActivity p = (iActivity) pages[i].getDeclaredConstructor().newInstance();
				p._$_rtBindHost(a);
				p._$_viewAutomaticSettingEvent(a, views[i]);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		st.setAdapter(new PagerAdapter() {
			public int getCount() {
				return views.length;
			}

			public boolean isViewFromObject(View v, Object o) {
				return v == o;
			}

			public Object instantiateItem(ViewGroup c, int i) {
				c.addView(views[i]);
				return views[i];
			}

			public void destroyItem(ViewGroup c, int i, Object o) {
				c.removeView((View) o);
			}
		});
		return views;
	}

	/** Current page. */
	public int zsjm() {
		return st.getCurrentItem();
	}

	public void zsjm(int i) {
		st.setCurrentItem(i);
	}
}
