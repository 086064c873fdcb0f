/*
 * Hosts the llq1 web view. _$_viewAutomaticSettingEvent first calls csh on it through st.llq, then
 * installs a client and a download listener before calling __layoutIsLoaded. Link taps stay in the
 * view because checkUrlOverride returns false, and each download URL is passed to wl.fw.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;

public class bbs_find extends iActivity {

	public final bbs_find lei=this;
	public final bbs_find 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	private DownloadListener downloadListener=new DownloadListener() {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype,
				long contentLength) {
			bbs_find.this.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
		}
	};
	private onWebViewClient webViewClient=new onWebViewClient(){
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return checkUrlOverride(view, url);
		}
	};
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.bbs_find);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		// Any exception from csh is swallowed, so the listener setup below still runs.
		try{st.llq(R.id.llq1).csh();}catch(Exception e){}
		WebView llq1=(WebView)findViewById(self,groupView,R.id.llq1);	
		llq1.setWebViewClient(webViewClient);
		llq1.setDownloadListener(downloadListener);
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	
	
	//LISTEVENT_START
	
	private boolean checkUrlOverride(WebView self, String url){
		// Returning false from shouldOverrideUrlLoading lets the WebView load the URL itself.
		return false;
	}
	
	private void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		wl.fw(url);
	}
	//LISTEVENT_END
	

	
}
