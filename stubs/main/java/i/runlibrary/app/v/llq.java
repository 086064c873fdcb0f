// Stand-in for i.runlibrary.app.v.llq (missing runtime library): WebView wrapper.
package i.runlibrary.app.v;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class llq extends kj<WebView> {
	public llq(Activity a, WebView v) {
		super(a, v);
	}

	/** Sets the browser up: JavaScript, DOM storage, the cookie sync manager, pages open inside the view. */
	public void csh() {
		android.webkit.CookieSyncManager.createInstance(a);
		WebSettings s = st.getSettings();
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		st.setWebViewClient(new WebViewClient());
	}

	public void zrwz(Object url) {
		st.loadUrl(String.valueOf(url));
	}

	public boolean kht() {
		return st.canGoBack();
	}

	public void kzqjht(int steps) {
		st.goBackOrForward(steps);
	}

	public String bt() {
		return st.getTitle();
	}
}
