/*
 * Shows a complaint form page from main.url in a web view inside an activity, sending index.token
 * as a cookie and driving a progress bar from load progress. onCreate inflates the layout and
 * wires the click, page and progress listeners; that wiring also builds orderSheet. Only then does
 * onCreate set up cookies and load the page. Each finished page is fetched again in a background
 * thread and passed to gj.sc. The page then either gets the order number written into its
 * out_trade_no field by JavaScript, or, when index.tousu is "1", a bottom sheet lists the user's
 * orders from the myOrder endpoint.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebChromeClient;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.st;
import i.runlibrary.app.v.jdt;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class buy_complaint extends iActivity
{
	public llq pay_llq1;
	/**
	 * url is built once, when the activity is created; order is reread from sj.hqtz on every
	 * finished page.
	 */
	public String url = main.url+"index.php?c=opinion&m=edit",order;
	/**
	 * Created in __layoutIsLoaded during onCreate's wiring, so it already exists before any page
	 * can finish loading.
	 */
	public BottomSheetDialog orderSheet;
	public View popupView = null;
	public Object view = null;
	private onWebChromeClient chromeClientListener = 
		new onWebChromeClient(){
			@Override
			public void onProgressChanged(WebView p1, int p2){
				handleProgressChanged(p1,p2);}
		};
	private onWebViewClient webViewClientListener = 
		new onWebViewClient()
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView p1, String p2) {
			return buy_complaint.this.handleShouldOverrideUrlLoading(p1, p2);
		}

		@Override
		public void onPageFinished(WebView p1, String p2){
			buy_complaint.this.handlePageFinished(p1,p2);
		}
	};
	private View.OnClickListener clickListener = 
		new View.OnClickListener()
	{
		@Override
		public void onClick(View p1){
			handleClick(p1);
		}
	};
	public final buy_complaint lei = this;
	public final buy_complaint 类 = this;



	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_complaint);
		// Must follow setContentView because it looks up tx1 and llq1 in the inflated layout.
		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000",1);
		pay_llq1=st.llq(R.id.llq1);
		st.jdt(R.id.jdt1).kjd("visible");
		
		// Holds a single pair, so the split below yields one element, e.g. "token=abc" gives
		// ["token=abc"]; a null token becomes "token=null".
		String cookie="token="+index.token;

		CookieManager instance = CookieManager.getInstance(); 
		instance.setAcceptCookie(true);
		// Every stored cookie is cleared first so that a token from an earlier session is not sent
		// alongside the new one.
		instance.removeSessionCookie(); 
		instance.removeAllCookie();
		String cookies[] = cookie.split(";");
		if (cookies != null && cookies.length > 0) 
		{ 
			for (String _val : cookies) 
			{ 
				instance.setCookie(url, _val); 
			} 
		}
		CookieSyncManager.getInstance().sync();

		pay_llq1.st.getSettings().setJavaScriptEnabled(true); 

		WebSettings webSettings = pay_llq1.st.getSettings();  
		webSettings.setBuiltInZoomControls(true);  
		webSettings.setDisplayZoomControls(false);//去除缩放按钮  
		// The load comes last so that the first request already carries the cookie and the page's
		// scripts can run.
		pay_llq1.zrwz(url);
	}

	@Override
	public void __layoutIsLoaded(Activity layout, View root) {
		orderSheet=new BottomSheetDialog(layout);
		popupView = orderSheet.getLayoutInflater().inflate(R.layout.app_lanzou_down_type, null);
		orderSheet.setContentView(popupView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes one step back in the web history while there is history; otherwise it clears
		// index.tousu and calls gj.gb(). Other keys do nothing here. Returning false passes the key
		// on to the default handling.
		if(keyCode!=KeyEvent.KEYCODE_BACK) return false;
		// Read once so that exactly one branch runs per key press.
		final boolean kht=pay_llq1.kht();
		if(kht)
		{
			pay_llq1.kzqjht(-1);
		}
		else if(!kht)
		{
			index.tousu=null;
			gj.gb();
		}

		return false;
    }
	private void handleClick(View p1)
	{
		gj.gb();
	}
	private void handlePageFinished(WebView p1, final String p2)
	{
		gj.xc(new Thread(){
				@Override
				public void run() {
					try
					{
						// The token is attached only for main.url's host; a finished page on any
						// other host is fetched with an empty cookie string.
						String cookie=isSiteUrl(p2)?"token="+index.token:"";
						String response=wl.hq(p2, "utf-8", cookie, true);
						gj.sc(response);
					}
					catch (Throwable e)
					{
						gj.sc("源码返回异常："+e);
					}
				}
			});
		st.wb(R.id.wb1).zf(p1.getTitle());
		order=sj.hqtz("order");
		// This runs on every finished page, so the fill-in or the sheet repeats on each
		// navigation. Any tousu other than null or "1" does neither.
		if(!zf.dy(order,null)&&zf.dy(index.tousu,null)){
			// escape the order number so it stays inside the JavaScript string literal
			String safeOrder=String.valueOf(order).replace("\\","\\\\").replace("'","\\'");
			// The function must be defined by this load before the next load calls it; e.g. an
			// order ab'c becomes the literal 'ab\'c'.
			p1.loadUrl("javascript:function modifyText(){document.getElementById('out_trade_no').value='"+safeOrder+"'}");
			p1.loadUrl("javascript:modifyText();");
			gj.ts("订单号已自动填入！");
		}else if(zf.dy(index.tousu,"1")){
			gj.ts("请选择投诉订单号！");
			popupView = orderSheet.getLayoutInflater().inflate(R.layout.buy_order_popup, null);
			View view=orderSheet.getLayoutInflater().inflate(R.layout.buy_order_popup, null);
			orderSheet.setContentView(view);
			orderSheet.show();
			// With cancel turned off, the sheet closes through the wb2 click listener.
			orderSheet.setCancelable(false);
			// Clearing the container background lets the rounded corners of xxbj1 show.
			orderSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
			LinearLayout st1 = st.xxbj(view, R.id.xxbj1).st;
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.RECTANGLE);
			// Pairs of x,y radii for top-left, top-right, bottom-right and bottom-left, so only
			// the top corners are rounded by 50.
			float[] radius={50,50,50,50,0,0,0,0};
			drawable.setCornerRadii(radius);
			drawable.setColor(Color.parseColor("#FFFFFF"));
			int colors=Color.parseColor("#FFFFFF");
			drawable.setStroke(3,colors);//设置边框粗细及颜色
			st1.setBackgroundDrawable(drawable);
			st.wb(view,R.id.wb1).zf("订单记录");
			st.wb(view,R.id.wb2).sj.dj(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						orderSheet.dismiss();
					}
				});
			v7lb v7lb = st.v7lb(view, R.id.v7lb1);
			v7lb.st.setNestedScrollingEnabled(false);
			final v7lb.UserAdapter recyclerAdapter = v7lb.v7lbspq(buy_order_list.class,R.layout.buy_order_list);
			gj.xc(new Thread(){
					@Override
					public void run() {
						String cookie = "token=" + index.token;
						String data[] = {cookie};
						// Rows are added only when zf.cz finds the success text in the response;
						// otherwise the list stays empty.
						String response = wl.hq(main.url + "index.php?c=api&m=myOrder", data, "utf-8");
						if (zf.cz(response, "获取成功"))
						{
							zf.json json = zf.json(response);
							JSONArray array = json.dxlb(json.hq(json.json, "data"),"lists");
							int length=json.cd(array);
							// Walks from the last index down, so rows appear in reverse array
							// order; e.g. length 3 reads 2, 1, 0, and an empty array adds nothing.
							while (length>0)
							{
								length--;
								JSONObject lists = json.dx(array, length);
								Object trade_no = json.hq(lists, "out_trade_no");
								Object name = json.hq(lists, "title");
								Object id = json.hq(lists, "product_id");
								Object money = json.hq(lists,"rmb");
								Object type = json.hq(lists,"pay_type");
								Object payStatus = json.hq(lists,"pay_status");
								Object payTime = json.hq(lists,"pay_time");
								Object payCreate = json.hq(lists,"create_time");
								// Parallel to name2: the i-th view id receives the i-th value,
								// e.g. wb2 gets "订单编号：" plus trade_no and wb3 gets "￥" plus rmb.
								int[] ID={R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb12,R.id.wb13,R.id.wb9,R.id.wb11};
								Object[] name2={name,"订单编号："+trade_no,"￥"+money,type,payStatus,payTime,payCreate};
								recyclerAdapter.j(ID,name2);
								// sx is posted through gj.jmxc once per added row, not once after
								// the loop.
								gj.jmxc(new Runnable(){

										@Override
										public void run() {
											recyclerAdapter.sx();
										}
									});

							}	
						}
					}
				});
		}
	}
	/**
	 * Compares hosts case-insensitively; a null target, or a main.url without a host, gives false.
	 */
	private boolean isSiteUrl(String target)
	{
		if(target==null) return false;
		String host=Uri.parse(String.valueOf(main.url)).getHost();
		String targetHost=Uri.parse(target).getHost();
		return host!=null&&host.equalsIgnoreCase(targetHost);
	}
	private boolean handleShouldOverrideUrlLoading(WebView p1, String p2)
	{
		// Always false, so the web view loads every link itself.
		return false;

	}

	private void handleProgressChanged(WebView p1, int p2)
	{
		jdt jdt1=st.jdt(R.id.jdt1);
		// E.g. 40 sets the bar to 40, and 97 passes "gone". Only onCreate passes "visible".
		if(p2>=95){
			jdt1.kjd("gone");
		}else{
			jdt1.jdz(p2);
		}
	}

	private void _$_viewAutomaticSettingEvent()
	{
		// Uses this activity with a null root.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View root)
	{
		ImageView tx1 = (ImageView)findViewById(activity, root, R.id.tx1);
		tx1.setOnClickListener(this.clickListener);
		try{llq llq1=st.llq(R.id.llq1);llq1.csh();}catch(Exception e){}
		WebView llq1 = (WebView)findViewById(activity, root, R.id.llq1);
		// __layoutIsLoaded runs last, after both listeners are attached.
		llq1.setWebViewClient(this.webViewClientListener);
		llq1.setWebChromeClient(this.chromeClientListener);
		__layoutIsLoaded(activity, root);
	}
}
