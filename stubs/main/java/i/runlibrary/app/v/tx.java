// Stand-in for i.runlibrary.app.v.tx (missing runtime library): ImageView wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class tx extends kj<ImageView> {
	public tx(Activity a, ImageView v) {
		super(a, v);
	}

	public void tx(int resId) {
		st.setImageResource(resId);
	}

	public void tx(Drawable d) {
		st.setImageDrawable(d);
	}

	/** Image from a web address (Glide) or a file path. */
	public void tx(String src) {
		if (src != null && src.startsWith("http")) Glide.with(a).load(src).into(st);
		else st.setImageBitmap(BitmapFactory.decodeFile(src));
	}

	/** Adjust view bounds (keep aspect ratio). */
	public void gkb(boolean b) {
		st.setAdjustViewBounds(b);
	}

	public void gkb(String b) {
		gkb(Boolean.parseBoolean(b));
	}

	/** Padding, e.g. "0dp". */
	public void nbj(String l, String t, String r, String b) {
		st.setPadding(dp(l), dp(t), dp(r), dp(b));
	}
}
