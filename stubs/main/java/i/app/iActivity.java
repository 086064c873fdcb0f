// Stand-in for i.app.iActivity (missing runtime library): Activity base class that carries the helper objects.
package i.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wj;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;
import i.runlibrary.app.zf;

public class iActivity extends Activity {
	public zf zf;
	public gj gj;
	public st st;
	public sj sj;
	public wl wl;
	public wj wj;
	public xt xt;
	public AppInfo _APPINFO;

	public iActivity() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_$_rtBindHost(this);
	}

	/** Binds the helpers and _APPINFO to the given (host) activity; used by the library for rows and pages too. */
	public final void _$_rtBindHost(Activity host) {
		_APPINFO = new AppInfo(host);
		zf = new zf();
		gj = new gj(host);
		st = new st(host);
		sj = new sj(host);
		wl = new wl(host);
		wj = new wj(host);
		xt = new xt(host);
	}

	public View findViewById(Activity a, View root, int id) {
		return root != null ? root.findViewById(id) : a.findViewById(id);
	}

	public void _$_viewAutomaticSettingEvent(Activity a, View v) {
		__layoutIsLoaded(a, v);
	}

	public void __layoutIsLoaded(Activity a, View v) {
	}
}
