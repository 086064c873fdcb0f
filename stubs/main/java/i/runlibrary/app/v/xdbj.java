// Stand-in for i.runlibrary.app.v.xdbj (missing runtime library): RelativeLayout wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.RelativeLayout;

public class xdbj extends kj<RelativeLayout> {
	public xdbj(Activity a, RelativeLayout v) {
		super(a, v);
	}
}
