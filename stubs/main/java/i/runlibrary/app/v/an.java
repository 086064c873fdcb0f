// Stand-in for i.runlibrary.app.v.an (missing runtime library): Button wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.Button;

public class an extends kj<Button> {
	public an(Activity a, Button v) {
		super(a, v);
	}

	public void zf(String text) {
		st.setText(text);
	}
}
