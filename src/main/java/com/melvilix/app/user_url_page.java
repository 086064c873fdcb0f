/*
 * Activity that hosts a page in the llq1 web view. It reads url from sj.hqtz("url"), enables
 * JavaScript, replaces all cookies with one "token=" cookie from index.token for that url, and
 * loads the page with llq.zrwz. A chrome client sends file-chooser requests from the page to a
 * system ACTION_GET_CONTENT chooser with request code 0. The page's callback is held in uploadFile
 * or uploadFiles until onActivityResult delivers the picked Uri or null. A page client opens
 * non-http links through ACTION_VIEW and sets text on wb1.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

public class user_url_page extends iActivity {
	public final user_url_page lei = this;
	public final user_url_page 类 = this;
	public llq llq;
	public Object order = null;
	public String url = "";
	public int REQUEST_CAMERA = 1;
	public int REQUEST_CHOOSE = 2;
	public Uri cameraUri;
	public ValueCallback<Uri> uploadFile;
	public ValueCallback<Uri[]> uploadFiles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_url_page);
		// Runs before the llq field is assigned, so it looks up llq1 itself; the page client is
		// therefore in place before zrwz loads url.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 1);
		url = sj.hqtz("url");
		llq = st.llq(R.id.llq1);
		llq.st.getSettings().setJavaScriptEnabled(true);
		
		/**
		 * 处理session登录
		 */
		String str = "token=" + index.token;
		CookieManager cookieManager = CookieManager.getInstance();
		/* 指定是否应该在WebView中存储cookie */
		cookieManager.setAcceptCookie(true);
		/* 清除所有cookie */
		cookieManager.removeSessionCookie();
		// Both removals run before the token is stored, so cookies from earlier sessions do not
		// reach the page; if index.token is null, the cookie value becomes "token=null".
		cookieManager.removeAllCookie();
		/** 此处存入新的cookie **/
		String[] cookies = str.split(";");
		// With no ';' in the string, e.g. "token=abc", the split yields one element and setCookie
		// runs once.
		if (cookies != null && cookies.length > 0)
		{
		    for (String cookie : cookies)
		    {
		        cookieManager.setCookie(url, cookie); 
		    }
		}
		CookieSyncManager.getInstance().sync();
		/**
		 * 处理session登录结束
		 */
	
		llq.st.setWebChromeClient(new WebChromeClient());
		// A web view holds one chrome client at a time, so this one replaces the plain client set
		// on the line above.
		llq.st.setWebChromeClient(new WebChromeClient() {

			// 旧版 WebView 的文件选择入口
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				// Each openFileChooser overload stores the single-Uri callback and starts the same
				// any-type chooser with request code 0, which onActivityResult matches.
				uploadFile = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(
						Intent.createChooser(i, "test"),
						0);

			}

			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

				uploadFile = valueCallback;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(
						Intent.createChooser(i, "test"),
						0);

			}

			@Override
			public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

				uploadFile = valueCallback;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(
						Intent.createChooser(i, "test"),
						0);
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
				// Returning true tells the web view that the chooser is handled and that
				// uploadFiles will be called later.
				uploadFiles = uploadMsg;

				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(
						Intent.createChooser(i, "test"), 0);
				return true;

			}
		});
		WebSettings webSettings = llq.st.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
		llq.zrwz(url);
		
		
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (resultCode) {
			case RESULT_OK:
				switch (requestCode) {
					case 0:
						if (null != uploadFile) {

							// resultCode is already RESULT_OK here, so result is data.getData()
							// unless data is null.
							Uri result = data == null || resultCode != RESULT_OK ? null
									: data.getData();

							uploadFile.onReceiveValue(result);
							uploadFile = null;
						}
						if (null != uploadFiles) {

							Uri result = data == null || resultCode != RESULT_OK ? null
									: data.getData();
							// A picked Uri u is sent as the one-element array [u]; a null pick is
							// sent as null.
							uploadFiles.onReceiveValue(result == null ? null : new Uri[] { result });

							uploadFiles = null;
						}
						break;
					default:
						break;
				}
				break;
			case RESULT_CANCELED:
				// 取消选择时回传空值
				if (uploadFile != null) {
					uploadFile.onReceiveValue(null);
					uploadFile = null;
				}
				if (uploadFiles != null) {
					uploadFiles.onReceiveValue(null);
					uploadFiles = null;
				}
			// RESULT_CANCELED falls through into default, which only breaks; for any other
			// resultCode the stored callbacks are left unchanged.
			default:
				break;
		}






	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 
		// When kht() is true, back calls kzqjht(-1); otherwise it calls gj.gb(). onKeyDown returns
		// false for every key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(llq.kht()){
				llq.kzqjht(-1);
			}else{
				gj.gb();
			}
			
		}
return false;
	}

	private View.OnClickListener backClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onBackClick(view);
		}
	};
	
	private void onBackClick(View view) {
		gj.gb();
	}
	
	private onWebViewClient pageWebViewClient = new onWebViewClient() {


		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url) {
			return handleShouldOverrideUrlLoading(webView, url);
		}
		
		@Override
		public void onPageFinished(WebView webView, String url) {
			handlePageFinished(webView, url);
		}
		
		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			handlePageStarted(webView, url, favicon);
		}
	};
	
	private boolean handleShouldOverrideUrlLoading(WebView webView, String url) {
		// Any url not starting with "http", e.g. "tel:123", is handed to the system as ACTION_VIEW
		// and true stops the web view loading it. http and https urls return false and load in
		// place.
		if (!url.startsWith("http")) {
			try {
				Intent intent= new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				user_url_page.this.startActivity(intent);
			} catch (Exception e) {
				// startActivity throws when no app handles the uri, so the failure is caught and
				// gj.ts is called with a message instead.
				gj.ts("没有安装该软件");
			}
			return true;
		} else {
			return false;
		}
	}
	
	private void handlePageFinished(WebView webView, String url) {
		st.wb(R.id.wb1).zf(llq.bt());
	}
	
	private void handlePageStarted(WebView webView, String url, Bitmap favicon) {
		st.wb(R.id.wb1).zf("加载中...");
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layoutView) {
		((ImageView) findViewById(activity, layoutView, R.id.tx1)).setOnClickListener(backClickListener);
		
		// Errors from csh are swallowed, so setting the page client and __layoutIsLoaded still
		// run.
		try {
			st.llq(R.id.llq1).csh();
		} catch (Exception e) {}
		
		((WebView) findViewById(activity, layoutView, R.id.llq1)).setWebViewClient(pageWebViewClient);
		__layoutIsLoaded(activity, layoutView);
	}
}
