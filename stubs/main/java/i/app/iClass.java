// Stand-in for i.app.iClass (missing runtime library): plain code class whose helpers act on the activity in its AppInfo.
package i.app;

import android.app.Activity;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iClass {
	public AppInfo _APPINFO;
	public zf zf = new zf();
	public st st;
	public gj gj;
	public wl wl;
	public wj wj;
	public xt xt;

	public iClass(AppInfo appInfo) {
		_APPINFO = appInfo;
		Activity a = appInfo.a;
		st = new st(a);
		gj = new gj(a);
		wl = new wl(a);
		wj = new wj(a);
		xt = new xt(a);
	}
}
