// Stand-in for i.runlibrary.app.v.xxbj (missing runtime library): LinearLayout wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.LinearLayout;

public class xxbj extends kj<LinearLayout> {
	public xxbj(Activity a, LinearLayout v) {
		super(a, v);
	}
}
