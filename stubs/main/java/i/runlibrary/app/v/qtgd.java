// Stand-in for i.runlibrary.app.v.qtgd (missing runtime library): NestedScrollView wrapper.
package i.runlibrary.app.v;

import android.app.Activity;

import androidx.core.widget.NestedScrollView;

public class qtgd extends kj<NestedScrollView> {
	public qtgd(Activity a, NestedScrollView v) {
		super(a, v);
	}
}
