// Stand-in for i.runlibrary.app.v.bjk (missing runtime library): EditText wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.EditText;

public class bjk extends kj<EditText> {
	public bjk(Activity a, EditText v) {
		super(a, v);
	}

	public String zf() {
		return st.getText().toString();
	}

	public void zf(Object text) {
		st.setText(String.valueOf(text));
	}
}
