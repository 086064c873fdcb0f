// Stand-in for i.runlibrary.app.v.kp (missing runtime library): CardView wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.cardview.widget.CardView;

public class kp extends kj<CardView> {
	public kp(Activity a, CardView v) {
		super(a, v);
	}

	/** Card background colour. */
	public void kpbjys(String color) {
		st.setCardBackgroundColor(Color.parseColor(color));
	}

	/** Ripple (pressed effect) colour. */
	public void bwxgys(String color) {
		st.setForeground(new RippleDrawable(ColorStateList.valueOf(Color.parseColor(color)), null, new ColorDrawable(Color.WHITE)));
	}
}
