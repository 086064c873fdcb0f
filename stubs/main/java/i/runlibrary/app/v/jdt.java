// Stand-in for i.runlibrary.app.v.jdt (missing runtime library): ProgressBar wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.ProgressBar;

public class jdt extends kj<ProgressBar> {
	public jdt(Activity a, ProgressBar v) {
		super(a, v);
	}

	/** Progress value. */
	public void jdz(int p) {
		st.setProgress(p);
	}
}
