// Stand-in for i.runlibrary.app.v.rqxzq (missing runtime library): DatePicker wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.widget.DatePicker;

public class rqxzq extends kj<DatePicker> {
	public rqxzq(Activity a, DatePicker v) {
		super(a, v);
	}

	/** The picked date as "yyyy-M-d". */
	public String rq() {
		return st.getYear() + "-" + (st.getMonth() + 1) + "-" + st.getDayOfMonth();
	}
}
