// Stand-in for the view-wrapper base of the missing runtime library (i.runlibrary.app.v): the members every wrapper shares.
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import i.runlibrary.app.gj;

public class kj<T extends View> {
	/** The real widget. */
	public final T st;
	/** Event binder. */
	public final Ev sj;
	protected final Activity a;

	public kj(Activity a, T view) {
		this.a = a;
		st = view;
		sj = new Ev(view);
	}

	/** Visibility: "gone" or "visible". */
	public void kjd(String v) {
		st.setVisibility("gone".equals(v) ? View.GONE : View.VISIBLE);
	}

	public void dh(gj.Animationx x) {
		st.startAnimation(x.an);
	}

	/** Bottom margin, e.g. "60dp". */
	public void wbjxb(String dp) {
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) st.getLayoutParams();
		lp.bottomMargin = dp(dp);
		st.setLayoutParams(lp);
	}

	/** Background colour. */
	public void bj(String color) {
		st.setBackgroundColor(Color.parseColor(color));
	}

	int dp(String s) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(s.trim().replace("dp", "")), st.getResources().getDisplayMetrics()));
	}

	public static class Ev {
		private final View v;

		Ev(View v) {
			this.v = v;
		}

		public void dj(View.OnClickListener l) {
			v.setOnClickListener(l);
		}

		public void wbgx(TextWatcher w) {
			((TextView) v).addTextChangedListener(w);
		}
	}
}
