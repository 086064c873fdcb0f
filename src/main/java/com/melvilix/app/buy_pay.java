/*
 * Shows a payment page in a web view and closes the screen once a finished page reports payment.
 * onCreate clears a stored page-state file, turns on JavaScript and zoom, and loads the URL handed
 * over under "order_url". Links that do not start with "http" are handed to other apps. After each
 * page finishes, a worker thread passes the finished URL to wl.hq, and if the result matches
 * either success phrase it queues a message and gj.gb through gj.jmxc.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.llq;

public class buy_pay extends iActivity{
	public final buy_pay lei = this;
	public final buy_pay 类 = this;
	public Object order=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_pay);
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000",1);
		
		//清理网页状态
		String file1=main.file+"商品/网页状态.txt";
		if(wj.cz(file1)){
			wj.sc(file1);
		}
		
		// pay_llq1 is static, so each newly created payment screen overwrites it for every reader.
		pay_llq1 = st.llq(R.id.llq1);
		pay_llq1.st.getSettings().setJavaScriptEnabled(true);
		WebSettings set = pay_llq1.st.getSettings();
		set.setBuiltInZoomControls(true);
		// Pinch zoom stays on while the on-screen zoom buttons are hidden.
		set.setDisplayZoomControls(false);
		
		String order_url = sj.hqtz("order_url");//获取网址
		pay_llq1.zrwz(order_url);
	}

	public static llq pay_llq1;
	
	private onWebViewClient webViewClient=new onWebViewClient(){
		@Override
		public boolean shouldOverrideUrlLoading(WebView v,String link){
			return buy_pay.this.shouldOverrideUrl(v,link);
		}

		@Override
		public void onPageFinished(final WebView xs9,final String xs10){
			buy_pay.this.onPageFinishedCheck(xs9,xs10);
		}
	};
	private boolean shouldOverrideUrl(WebView v,String link){
		if(!link.startsWith("http")){//开头不是http
			try{Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(link));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}catch (Exception e){
				gj.ts("没有安装该软件");
			}
			return true;
		}
		else{//开头是http
			return false;
		}
	}
	
	private void onBackClick(View PageView){
		gj.gb();
	}
	
	private void onPageFinishedCheck(WebView xs9,final String xs10){
		new BottomSheetDialog(lei);
		Thread onCompleteReceiving = new Thread(){
			public void run(){
				String loadFinished = xs10;
				String back = wl.hq(loadFinished,"utf-8");//网址状态
				if(zf.cz(back,"订单已支付") || zf.cz(back,"支付成功")){
					// The follow-up calls are wrapped in a Runnable for gj.jmxc rather than run
					// directly on this worker thread.
					gj.jmxc(new Runnable(){
						@Override
						public void run() {
							gj.ts("支付成功！三分钟内到账");
							gj.gb();
						}
					});
				}
			}
		};
		gj.xc(onCompleteReceiving);
	}
	
	private View.OnClickListener backClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View PageView){
			buy_pay.this.onBackClick(PageView);
		}
	};
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(buy_pay.this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity PageContext,View PageView){
		ImageView tx1 = (ImageView)findViewById(PageContext,PageView,R.id.tx1);
		tx1.setOnClickListener(backClickListener);
		
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		
		((WebView) findViewById(PageContext,PageView,R.id.llq1)).setWebViewClient(webViewClient);
		
		__layoutIsLoaded(PageContext,PageView);
	}

	
	
}
