// Stand-in for i.runlibrary.app.v.wb (missing runtime library): TextView wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

public class wb extends kj<TextView> {
	public wb(Activity a, TextView v) {
		super(a, v);
	}

	public String zf() {
		return st.getText().toString();
	}

	public void zf(Object text) {
		st.setText(String.valueOf(text));
	}

	/** Text colour. */
	public void zfys(String color) {
		st.setTextColor(Color.parseColor(color));
	}

	public void zfhtml(Object html) {
		st.setText(Html.fromHtml(String.valueOf(html), Html.FROM_HTML_MODE_LEGACY));
	}
}
