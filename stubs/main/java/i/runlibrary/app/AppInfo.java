// Stand-in for i.runlibrary.app.AppInfo (missing runtime library): carries the owning/host activity.
package i.runlibrary.app;

import android.app.Activity;

public class AppInfo {
	public final Activity a;

	public AppInfo(Activity a) {
		this.a = a;
	}
}
