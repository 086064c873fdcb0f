/*
 * Shows the details page for one app entry and runs its download flow. onCreate fills the header
 * from values read under keys such as titles, sizes and image, then a worker Thread bumps a view
 * counter and scrapes the entry's page and an image API to fill publisher, type, description and
 * banner. Tapping the kp14 card opens a sheet where the user picks one of four download types; the
 * confirm button goes through 登录判断, which either checks membership or calls 任务 for password tasks
 * or a share quota, and the paths that pass end in 下载. Shares made are counted in 分享次数 against the
 * static 要分享的次数, and onRestart refreshes the label after the user comes back.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialogx.dialogs.PopTip;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;


/**
 * Most state lives in public fields so the anonymous listeners and Runnables below can read and
 * write it; the static fields are shared by every instance of this page and outlive it.
 */
public class lanzou_app_info extends iActivity{
	// iApp兼容源码开始：
	public Context ays;
	
	
	@Override
	public void __layoutIsLoaded(Activity context, View rootView) {
		// ays is the Context that 任务 passes to Glide; it is set when _$_viewAutomaticSettingEvent
		// runs from onCreate, so 任务 must not run before that.
		this.ays = context;
	}
	// iApp兼容源码结束。
	public View rootView = null;
 
	public String lj = "";
/**
 * Selected download option, "1" to "4", set by the sheet's four rows and read by 下载; empty means
 * nothing is picked yet. Being a field, it keeps the last choice when the sheet is opened again.
 */
public String download_type = "";
public BottomSheetDialog bottomDialog;
/**
 * Filled by vip() from one of two index field pairs; vip_state "开" or "关" drives the badge and the
 * sheet's membership row, and vip_type "默认" selects the server membership check.
 */
public String vip_type = "";
public String vip_state = "";
/**
 * Scraped from the entry page on the worker Thread and read by the Runnable passed to gj.jmxc;
 * local_des stays null when the page has no appdes block, which selects the no-description branch.
 */
public Object local_des = null;
public Object local_type = null;
public Object local_user = null;
public Object local_file_url = null;
public Object 推荐_url = null; 
public llq llq = null;
  public Object lanzou_url = null;
  public Object download_url = null;
  public Object file_url = null;
  public Object name = null; 
 
  /**
   * String form of img; when img is null this becomes the text "null", which is then written to
   * the file named after the title.
   */
  public String icon;
  public Object img = null;  
public String url = "https://files.example/app5/iApp.Yuv5.2023.4.21.apk";
public static Object app_type;

public Object app_name = null;
public String li;
/**
 * 分享状态 decides whether 任务 and onRestart re-read the required count from fresh_class_list; 要分享的次数
 * holds that count, while 分享次数 counts only shares made from this instance.
 */
public static String 分享状态 = "";
// 已分享的次数
public int 分享次数 = 0;
public static int 要分享的次数;
/**
 * Read by 任务 as the text sent when sharing; share_ps fills the sheet that explains the quota.
 */
public static String share_center;
public static String share_ps;
/**
 * List holder and adapter for the task sheet, replaced each time 任务 builds that sheet.
 */
public static v7lb v7lb1;
public static v7lb.UserAdapter spq1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置布局文件
		setContentView(R.layout.lanzou_app_info);
		// Must run first: it wires the card click and sets ays, both used later.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",0);
		vip();
st.tx(R.id.tx5).gkb(true);
final tx tx1 = st.tx(R.id.tx1);
final tx tx2 = st.tx(R.id.tx2);
final tx tx3 = st.tx(R.id.tx3);
final tx tx4 = st.tx(R.id.tx4);
// White tints match the transparent header shown while the page is at the top; the scroll listener
// swaps them to black.
tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));tx4.st.setColorFilter(Color.parseColor("#FFFFFF"));

tx3.sj.dj(new View.OnClickListener() {
 @Override
 public void onClick(View v) { 
  Intent intent = new Intent(lanzou_app_info.this, UaoanDownActivity.class);
  startActivity(intent);	
  // Registered on the adapter class after startActivity, which returns before the new screen
  // opens, so the callback is in place before a row can be tapped; each tap on tx3 replaces the
  // previous callback.
  Uaoan_DownAdapter.setOnClickListener(new Uaoan_DownAdapter.OnClickListener() {
  	 @Override
    public void onClick(String filePath) {  
	 wj.dk(filePath);
    }
   });
 	} 
});

final xxbj xxbj1 = st.xxbj(R.id.xxbj1);
final wb wb1 =  st.wb(R.id.wb1);
st.wb(R.id.wb13);
kp kp14 = st.kp(R.id.kp14);
	kp14.bwxgys("#64FFFFFF");
	kp14.kpbjys(index.color);
		// The header only turns opaque while scrolling down with a previous offset above 100 px,
		// and only turns transparent again once scrollY is exactly 0. Example: 150 to 160 shows
		// the white bar and the title wb1; 160 back to 40 changes nothing; reaching 0 restores the
		// top look.
		st.qtgd(R.id.qtgd1).st.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
		    public void onScrollChange( NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		        // scrollX : 当前水平滚动位置
		        // scrollY : 当前竖直滚动位置
		        // oldScrollX : 上次水平滚动位置
		        // oldScrollY : 上次竖直滚动位置
		        if(scrollY > oldScrollY)
		        {
		          if (oldScrollY > 100) {
				xxbj1.st.setBackgroundColor(Color.WHITE);
				xt.pm().ztl("#00000000",1);
				wb1.kjd("visible");
				
				tx1.st.setColorFilter(Color.parseColor("#000000"));
				tx2.st.setColorFilter(Color.parseColor("#000000"));
				tx3.st.setColorFilter(Color.parseColor("#000000"));
				tx4.st.setColorFilter(Color.parseColor("#000000"));
			}
			}
			if (scrollY == 0){
				xt.pm().ztl("#00000000",0);
				xxbj1.st.setBackgroundColor(Color.TRANSPARENT);
				wb1.kjd("gone");
				
				tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));
				tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));
				tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));
				tx4.st.setColorFilter(Color.parseColor("#FFFFFF"));
}			
	
			}
		});
		
		// FLAG_SECURE keeps the window's content out of screenshots and out of non-secure
		// displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		
		 app_type = sj.hqtz("app_type");
		 lanzou_url = sj.hqtz("lanzou");
		 // The assignment inside String.valueOf keeps the raw value in img for Glide and 下载, and
		 // its text form in icon.
		 icon = String.valueOf(img = sj.hqtz("image"));
		 final String times = sj.hqtz("times");
		 String sizes = sj.hqtz("sizes");
		 final String title = sj.hqtz("titles");
		 app_name = title;
		// fileNameOf swaps slashes for underscores, so a title such as a/b.apk cannot add a
		// directory level under main.ap.
		String file_name = main.ap + fileNameOf(title);
		wj.xrwb(file_name, icon, "utf-8");
//------------------------------------------------------------	
		st.wb(R.id.wb1).zf(title);
		st.wb(R.id.wb2).zf(title);
		st.wb(R.id.wb7).zf(sizes);
		ImageView tx6 = st.tx(R.id.tx6).st;
		Glide.with(this)
		.load(img)
		.into(tx6);
		// All network calls run inside this Thread; view changes are made only in the Runnable
		// passed to gj.jmxc.
		gj.xc(new Thread(){
			@Override
			public void run() {
				//浏览次数
				String toc = wl.hq(main.url + "index.php?c=api&m=getApi&name=Mingyue", "utf-8");
				// The four zf.th passes rework the raw response with these marker pairs before
				// zf.json parses it; the lookup path data, 配置, 接口统计 then yields the id for the
				// 浏览次数 counter.
				String sj = zf.th(toc,"\"{","{");
				String jshp = zf.th(sj,"}\"","}");
				String qgt = zf.th(jshp,"'","\"");
				String qtqh = zf.th(qgt,"\\","");
				zf.json json = zf.json(qtqh);
				Object data = json.hq(json.json, "data");
				Object pz = json.hq(data, "配置");
				Object jktj = json.hq(pz, "接口统计");
				Object  statId = json.hq(jktj, "浏览次数");
				
				wl.hq(main.url + "index.php?c=api&m=iptracker&id=" + statId, "utf-8");
//-------------------------------------------				
			   String html = wl.hq(lanzou_url,"","utf-8",null,true,main.ua,20*1000,20*1000,null);
			   // If the page fetch yields null the Thread ends here, so publisher, type, time and
			   // description keep their layout defaults.
			   if(zf.dy(html, null))return;
			   
			   if(zf.cz (html,"<div class=\"appdes\">")){
			    String dess = 	zf.qc(html,"<div class=\"appdes\">","</div>");
			   	local_des = zf.qctwkg(dess);
			   }
			   // Type comes from the appinfoapk span when present, otherwise from appinfoempty; if
			   // neither exists, local_type stays null.
			   if(zf.cz(html,"appinfoapk\">")){
			   	local_type = zf.qc(html,"appinfoapk\">","<");
			   	
			   }else if(zf.cz(html,"appinfoempty\">")){

				local_type = zf.qc(html,"appinfoempty\">","<");
			   }	
				final String local_times = zf.qc(html,"<span class=\"appinfotime\">","</span>");
 

			  if(zf.cz(html,"<div class=\"user-name\">")){
			  	local_user = zf.qc(html,"<div class=\"user-name\">","<");
			  }
			 // The image API is queried with the title cut before .apk; its reply is only treated
			 // as a list when it contains the text title, and then the img of its first element is
			 // used.
			 String 排除后缀 = zf.qc(title,null,".apk");
			 final String AppInfo_Text = wl.hq(index.ImageApi_Url + 排除后缀, "utf-8");
			 String AppInfo_img = "";
			if(zf.cz(AppInfo_Text,"title")){
				String list_text = "{\"list\":" + AppInfo_Text + "}";
				zf.json list_json = zf.json(list_text);
				Object first = list_json.hq(list_json.hq(list_json.json, "list"), 0);
				Object first_img = list_json.hq(first, "img");
				AppInfo_img = String.valueOf(first_img);
				}
				// Copied into a final local so the Runnable can capture it; inside this Thread it
				// shadows the img field.
				final String img = AppInfo_img;

gj.jmxc(new Runnable() {
   @Override 
   public void run() {
    // 更新UI元素
    st.wb(R.id.wb3).zf("发行：" + local_user);
    st.wb(R.id.wb8).zf(local_type);
		
			// When the passed time equals the text null, the time scraped from the page is shown
			// instead.
			if(zf.dy(times , "null")){
			st.wb(R.id.wb6).zf(local_times);
			}else{
				st.wb(R.id.wb6).zf(times);
			}	
tx tx5 = st.tx(R.id.tx5);		
			
			// A description with # is split: the part before it is shown as HTML and the part
			// after it becomes img1. The banner then prefers the 正能量 drawable, next the API image
			// when the API answered, else img1, or main.默认图片 when img1 is empty.
			if(zf.cz(local_des ,"#")){
Object local_des1 = zf.qc(local_des,null,"#");
final String img1 = zf.qc(local_des,"#",null);
				st.wb(R.id.wb10).zfhtml(local_des1);
				//如果title包含“正能量”
				if(zf.cz(title,"正能量")){
				tx5.tx(R.mipmap.app_banner_znl);	
				}else if(zf.cz(AppInfo_Text,"title")){
					//描述中的图片与接口图片不同时使用接口图片
					if(!zf.dy(img1,img)){
						Glide.with(lanzou_app_info.this).load(img).into(tx5.st);
					}else{
							Glide.with(lanzou_app_info.this).load(img1).into(tx5.st);
					}
					// Tapping the banner passes img1 under img_url, with position "1", to gj.tz
					// for picture.
					tx5.sj.dj(new View.OnClickListener() {
 					@Override
 					public void onClick(View v) {
 					String[] keys = { "img_url","img_position","title"};
 					String[] values = { img1, "1", "公告图片" };
 					gj.tz("picture",keys,values);
 					}
					});
				}else{
					if(zf.dy(img1,"")){
						Glide.with(lanzou_app_info.this).load(main.默认图片).into(tx5.st);
					}else{
					Glide.with(lanzou_app_info.this).load(img1).into(tx5.st);
					}
				}
			}else if(zf.dy(local_des , null)){
			st.wb(R.id.wb10).zf("该应用暂无描述...");
				// Without an API image the default picture is shown and no tap handler is
				// attached.
				if(zf.dy(img,"")){
					Glide.with(lanzou_app_info.this).load(main.默认图片).into(tx5.st);
				}else{
				Glide.with(lanzou_app_info.this).load(img).into(tx5.st);
				tx5.sj.dj(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
				String[] keys = { "img_url","img_position","title"};
 				String[] values = { img, "1", "公告图片" };
 				gj.tz("picture",keys,values);
 				}
				});
				}
			}else{ 
			// Any other non-null description has no #, so it is shown whole as HTML and the banner
			// comes only from the API image.
			st.wb(R.id.wb10).zfhtml(local_des);
			
				if(zf.dy(img,"")){
					Glide.with(lanzou_app_info.this).load(main.默认图片).into(tx5.st);
				}else{
				Glide.with(lanzou_app_info.this).load(img).into(tx5.st);
				tx5.sj.dj(new View.OnClickListener() {
 				@Override
 				public void onClick(View v) {
				String[] keys = { "img_url","img_position","title"};
 				String[] values = { img, "1", "公告图片" };
 				gj.tz("picture",keys,values);
 				}
				});
				}
				
				
			}
   }
});


	
			}
		});

	// Login 关 always gives the grey 免费 badge; with login 开 the badge follows vip_state, which
	// vip() set at the start of onCreate. Any other value keeps the layout default.
	kp kp15 = st.kp(R.id.kp15);
	wb wb14 = st.wb(R.id.wb14);
	Object 登录 = index.登录状态;
	if(zf.dy(登录, "关")){
	kp15.kpbjys("#E0E0E0");
	wb14.zfys("#BDBDBD");
	wb14.zf("免费");
	}else if(zf.dy(登录, "开")){
		if(zf.dy(vip_state, "开")){
	kp15.kpbjys("#FFE6D2B7");
	wb14.zfys("#FFA88E77");
	wb14.zf("VIP");
		}else if(zf.dy(vip_state, "关")){
	kp15.kpbjys("#E0E0E0");
	wb14.zfys("#BDBDBD");
	wb14.zf("免费");
		}
	}

	}
//vip等级	
		public void vip(){
			 // 会员_type 0 reads the module fields and 1 the plain ones; any other value leaves both
			 // strings empty, so neither VIP branch matches later. Back in onKeyDown sets it to 1.
			 if(index.会员_type == 0){
		vip_type = index.会员_模块_类型;
		vip_state = index.会员_模块_状态;
			}else if(index.会员_type == 1){
			vip_type = index.会员_类型;
			vip_state = index.会员_状态;
			}
		}
		/**
		 * Rounds dp to pixels: with density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, cast to 28.
		 */
		public int dip2px(float dpValue) {
	final float scale = this.getResources().getDisplayMetrics().density;
	return (int) (dpValue * scale + 0.5f);
}
		/**
		 * String.valueOf maps null to "null"; for example a/b\c.apk becomes a_b_c.apk.
		 */
		private static String fileNameOf(Object name) {
	return String.valueOf(name).replace('/', '_').replace('\\', '_');
}
//--------------------------------------------------	 
	@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back resets 会员_type to 1 before gj.gb(); every key, Back included, gets false without a call
	// to super.
	if(keyCode==KeyEvent.KEYCODE_BACK){

	index.会员_type = 1;
	gj.gb();	
}
return false;
}

/**
 * Calls the 下载次数 counter, then acts on download_type. Type 4 only passes the page link lanzou_url
 * to xt.jqbxr and shows the copied message; types 1 to 3 first build a direct file link by
 * scraping. An empty or unknown type still scrapes but then does nothing.
 */
public void 下载(){
	gj.xc(new Thread(){
			@Override
			public void run() {  
				String toc = wl.hq(main.url + "index.php?c=api&m=getApi&name=Mingyue", "utf-8");
String sj = zf.th(toc,"\"{","{");
String jshp = zf.th(sj,"}\"","}");
String qgt = zf.th(jshp,"'","\"");
String qtqh = zf.th(qgt,"\\","");
zf.json json = zf.json(qtqh);
Object data = json.hq(json.json, "data");
Object pz = json.hq(data, "配置");
Object jktj = json.hq(pz, "接口统计");
Object  statId = json.hq(jktj, "下载次数");
wl.hq(main.url + "index.php?c=api&m=iptracker&id=" + statId, "utf-8");	
	gj.sc(download_type);
	if(zf.dy(download_type,"4")){
			 gj.jmxc(new Runnable(){
			 @Override
			 public void run() {
			 gj.sc(lanzou_url);
			 xt.jqbxr(lanzou_url);
			 gj.ts("下载链接已经复制成功");
			 }
			 });  
			 }else{			
//------------------------------------------------------------

  	 String url = zf.th(lanzou_url,".com/",".com/tp/");
	 // Fetches the page with /tp/ inserted after .com/, using a fixed user agent string.
	 String html = wl.hq(url,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=||accept-language=zh-CN",20*1000,20*1000,null);
	   String local_file_url = zf.qc(html,"tedomain","tedomaina");
			 Object download_url = zf.qc(local_file_url,"'http","';");
			   String tds = zf.qc(html,"tedomaina","domianload");
			   tds = zf.qc(tds,"= '?","';");  
			   download_url = "http" + download_url + "?" + tds;
			 	// The cast holds because the concatenation above always yields a String.
			 	final String file_url = (String)download_url;						
//---------------------------------------------------------------------
gj.jmxc(new Runnable(){	
	@Override
	public void run(){
	if(zf.dy(download_type,"1")){
			
		 // Type 1 starts an Aria download into the shared Download folder under the sanitized app
		 // name, and writes img's text to main.icon下载路径 under the same name.
		 PopTip.show("获取成功，正在下载！").iconSuccess();
          Object fileName = fileNameOf(app_name);
         String filePath = "/storage/emulated/0/Download/" + fileName;
         Aria.download(lanzou_app_info.this)  
         .load(file_url)     //读取下载地址
         .setFilePath(filePath,true) //设置文件保存的完整路径
         .create();   //启动下载
         
         String 保存路径 = main.icon下载路径 + fileNameOf(app_name);
            wj.xrwb(保存路径, img, "utf-8");
        }else if(zf.dy(download_type,"2")){
		 // Type 2 passes the link to wl.fw; type 3 passes it to xt.jqbxr and shows the copied
		 // message.
		 wl.fw(file_url);
		}else if(zf.dy(download_type,"3")){
			 xt.jqbxr(file_url);
			 gj.ts("下载链接已经复制成功");
			}
		  }
			 });	
			 }
		 }
		 });
}
//--------------------------------------------------
 public void 登录判断(){
	// Login 关 goes straight to 任务; login 开 needs a non-empty index.token, then vip_state 开
	// requires membership while 关 falls back to 任务. With any other vip_state nothing happens.
	kp kp15 = st.kp(R.id.kp15);
	wb wb14 = st.wb(R.id.wb14);
	Object 登录 = index.登录状态;
	if(zf.dy(登录, "关")){
	任务();
	
	}else if(zf.dy(登录, "开")){
		if(zf.dy(index.token, "")){
				gj.ts("请先登陆！");
		}else{
		if(zf.dy(vip_state, "开")){
	kp15.kpbjys("#FFE6D2B7");
	wb14.zfys("#FFA88E77");
	wb14.zf("VIP");
	

		// Only the 默认 type is checked against the server; other types just show the unsupported
		// message.
		if(zf.dy(vip_type, "默认")){
	gj.xc(new Thread(){
    @Override
    public void run() {
	String url = main.url + "index.php?c=api&m=getUser";
    String[] param = {"token=" + index.token};
    // Sends token=... to getUser; 下载 runs only when message contains 成功 and data.is_member equals
    // "true". A message without 成功 ends with no toast at all.
    String data = wl.hq(url,param,"utf-8");
    
    zf.json json = zf.json(data);
    Object message = json.hq(json.json, "message");
    
    if(zf.cz(message, "成功")){
    Object data1 = json.hq(json.json, "data");
			  //用户是否为会员
	Object member = json.hq(data1, "is_member");
	if(zf.dy(member,"true")){
		
		下载();
	}else{
		gj.jmxc(new Runnable(){
		@Override
		public void run() {
			gj.ts("下载失败,请先开通会员！");
		}
		});	
	}
    
    }
			
		
	}})
	;
		}else{	
		gj.ts("暂时不支持模块会员");
		}

	}else if(zf.dy(vip_state, "关")){
	kp15.kpbjys("#E0E0E0");
	wb14.zfys("#BDBDBD");
	wb14.zf("免费");
	
	任务();
	}
		}
	}
 }
 

	/**
	 * Builds the download-type sheet only when index.token is not null; otherwise the tap does
	 * nothing. download_type is not reset here.
	 */
	private void onDownloadClick(View view) {
		//创建底部弹窗
		final BottomSheetDialog dia = new BottomSheetDialog(lei);		
		if(!zf.dy(index.token,null)){
		   final View view1 = dia.getLayoutInflater().inflate(R.layout.app_download_type, null);
			dia.setContentView(view1);
			dia.show();
         dia.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		 LinearLayout xxbj1 = st.xxbj(view1,R.id.xxbj1).st;
		 GradientDrawable drawable2 = new GradientDrawable();//创建drawable
         drawable2.setShape(GradientDrawable.RECTANGLE);
				//设置圆角：左上、右上为50，右下、左下为0
				float f =  50;
				float zero = 0;
				// Each corner takes an x and a y radius, in the order top-left, top-right,
				// bottom-right, bottom-left, so four 50s round only the top edge.
				float[] arr = { f,f,f,f,zero,zero,zero,zero};
				
				drawable2.setCornerRadii(arr);
				drawable2.setColor(Color.parseColor("#FFFFFF"));
				//设置边框
				drawable2.setStroke(3, Color.parseColor("#FFFFFF"));
				xxbj1.setBackgroundDrawable(drawable2);
				
 		//定义点击事件
			xdbj xdbj2 = st.xdbj(view1,R.id.xdbj2);	 
			xdbj xdbj3 = st.xdbj(view1,R.id.xdbj3);
			xdbj xdbj4 = st.xdbj(view1,R.id.xdbj4);
			xdbj xdbj5 = st.xdbj(view1,R.id.xdbj5);	

			xxbj xxbj3 = st.xxbj(view1,R.id.xxbj3);
			  final tx  tx2 = st.tx(view1,R.id.tx2);
			final tx  tx4 = st.tx(view1,R.id.tx4);
			final tx  tx6 = st.tx(view1,R.id.tx6);
			final tx  tx8 = st.tx(view1,R.id.tx8);
			final wb wb9 = st.wb(view1,R.id.wb9);
			final wb wb10 = st.wb(view1,R.id.wb10);
			final wb wb11 = st.wb(view1,R.id.wb11);
			final wb wb12 = st.wb(view1,R.id.wb12);
			st.wb(view1,R.id.wb13);
			// With vip_state 开 the row xxbj3 shows a notice built from wb10 to wb12; with 关 it is
			// hidden.
			if(zf.dy(vip_state, "开")){
				xxbj3.kjd("visible");
				wb10.zf("需要");
				wb11.zf("会员");
				wb11.zfys("#E6D2B7");
				wb12.zf("身份");
			}else if(zf.dy(vip_state, "关")){
				xxbj3.kjd("gone");
				}
	
				// The four rows act as one choice: each marks its own icon selected and the other
				// three unselected, sets the button text and stores its type, 1 to 4. Rows 1 and 2
				// label the button 立即下载, rows 3 and 4 立即复制.
				xdbj2.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				tx2.tx(R.mipmap.login_select_ok);tx4.tx(R.mipmap.login_select_no2);
				tx6.tx(R.mipmap.login_select_no2);tx8.tx(R.mipmap.login_select_no2);				
				wb9.zf("立即下载");
				download_type = "1";
				}
			});
			
				xdbj3.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				tx2.tx(R.mipmap.login_select_no2);tx4.tx(R.mipmap.login_select_ok);
				tx6.tx(R.mipmap.login_select_no2);tx8.tx(R.mipmap.login_select_no2);
				wb9.zf("立即下载");
				download_type = "2";
				}
			});
				xdbj4.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				tx2.tx(R.mipmap.login_select_no2);tx4.tx(R.mipmap.login_select_no2);
				tx6.tx(R.mipmap.login_select_ok);tx8.tx(R.mipmap.login_select_no2);
				wb9.zf("立即复制");
				download_type = "3";
				}
			});
				xdbj5.sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				tx2.tx(R.mipmap.login_select_no2);tx4.tx(R.mipmap.login_select_no2);
				tx6.tx(R.mipmap.login_select_no2);tx8.tx(R.mipmap.login_select_ok);
				
				wb9.zf("立即复制");
				download_type = "4";
				}
			});
			//关闭弹窗
			final wb hyzx = st.wb(view1,R.id.wb2);
			hyzx
			.sj.dj(new View.OnClickListener(){   
				@Override
				public void onClick(View arg0){
				dia.dismiss();
				}    
			});
			final kp hyqd = st.kp(view1,R.id.kp4);
			hyqd
			.sj.dj(new View.OnClickListener(){   
				@Override
				public void onClick(View arg0){
				// The choice is checked before 登录判断, so 下载 never gets an empty type from this
				// button; the sheet closes right after while the checks go on.
				if(zf.dy(download_type ,"")){
				gj.ts("请先选择一种下载方式");
				}else{    
				gj.ts("请稍等...");
				 //登录判断
				 登录判断();
				 //关闭弹窗
				 dia.dismiss();
			       }
				}
			});
			}
	}
	
	
	
 /**
  * Gates a download behind either password tasks or a share quota. index.fresh_app_task_id is
  * treated as a comma list; tasks apply only when it is not 0 and has no 0 entry. Example: 12,5
  * shows the task sheet, while 12,0,5 becomes ,12,0,5, which contains ,0, and falls through to the
  * share rules.
  */
 public void 任务(){
	final Object task_id = index.fresh_app_task_id;

 	if(!zf.dy(task_id, "0") && !zf.cz("," + task_id + ",", ",0,")){
			//任务验证弹窗
			final BottomSheetDialog dia = new BottomSheetDialog(lei);
			final View view1 = dia.getLayoutInflater().inflate(R.layout.lanzou_app_info_task, null);
			dia.setContentView(view1);
			dia.show();
         dia.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		 LinearLayout xxbj1 = st.xxbj(view1,R.id.xxbj1).st;
		 GradientDrawable drawable2 = new GradientDrawable();//创建drawable
         drawable2.setShape(GradientDrawable.RECTANGLE);
				//设置圆角：左上、右上为50，右下、左下为0
				float f =  50;
				float zero = 0;
				float[] arr = { f,f,f,f,zero,zero,zero,zero};
				
				drawable2.setCornerRadii(arr);
				drawable2.setColor(Color.parseColor("#FFFFFF"));
				//设置边框
				drawable2.setStroke(3, Color.parseColor("#FFFFFF"));
				xxbj1.setBackgroundDrawable(drawable2);

			st.tx(view1,R.id.tx2).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				dia.dismiss();
				}
			});
			st.wb(view1,R.id.wb2).zf(index.任务标题);
			tx tx1 = st.tx(view1,R.id.tx1);
			Glide.with(ays).load(index.任务图标).into(tx1.st);
			final kp kp5 = st.kp(view1,R.id.kp5);
			kp5.kpbjys(index.color);
			v7lb1 = st.v7lb(view1,R.id.v7lb1);
			// A new adapter is made each time, so rows from an earlier sheet are not carried over.
			spq1 = v7lb1.v7lbspq(lanzou_app_info_task_list.class, R.layout.lanzou_app_info_task_list);
			gj.xc(new Thread(){
				@Override
				public void run() {
					//每个任务id添加一项
					for(String id : zf.fg(task_id, ",")){
						int[] ids = { R.id.wb3 };
						String[] values = { id };
						spq1.j(ids, values);
						gj.jmxc(new Runnable(){
							@Override
							public void run() {
								spq1.sx();
								kp5.sj.dj(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										//逐项校验输入的密码
										int count = v7lb1.st.getChildCount();
										boolean checked = false;
										boolean allRight = true;
										for(int i = 0; i < count; i++){
											View child = v7lb1.st.getChildAt(i);
											if(child != null){
												EditText input = (EditText) child.findViewById(R.id.bjk1);
												TextView answer = (TextView) child.findViewById(R.id.wb5);
												TextView result = (TextView) child.findViewById(R.id.wb8);
												LinearLayout item = (LinearLayout) child.findViewById(R.id.xxbj1);
												if(input != null){
													if(input.getText().toString().equals(answer.getText().toString())){
														result.setText("密码正确");
														result.setTextColor(Color.parseColor("#0ACF97"));
														item.setBackgroundColor(Color.parseColor("#D2F6EC"));
													}else{
														result.setText("密码错误");
														result.setTextColor(Color.parseColor("#FA5D7C"));
														item.setBackgroundColor(Color.parseColor("#FFE2E7"));
														allRight = false;
													}
												}
											}
											if(i == count - 1){
												checked = true;
											}
										}
										if(checked){
											if(allRight){
												下载();
												dia.dismiss();
												gj.ts("验证成功，正在下载");
											}else{
												gj.ts("验证失败，请检查密码");
											}
										}
									}
								});
							}
						});
					}
				}
			});
	}else if(zf.dy(分享状态, "关")){
				// The required count is re-read here; zf.dy compares it with the text 0, and zero
				// downloads at once. Otherwise equal counts download, zero shares so far opens a
				// sheet with the remaining number, and a partial count shares again directly.
				// Example: required 3, done 1 shares and done becomes 2.
				要分享的次数 = Integer.parseInt(String.valueOf(fresh_class_list.分享次数));
				if(zf.dy(要分享的次数, "0")){
					下载();
				}else{
					if(要分享的次数 == 分享次数){
						下载();
					}else if(分享次数 == 0){

					final BottomSheetDialog dia = new BottomSheetDialog(lei);
					final View view1 = dia.getLayoutInflater().inflate(R.layout.lanzou_app_info_share_ps, null);
			dia.setContentView(view1);
			dia.show();
         dia.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		 LinearLayout xxbj1 = st.xxbj(view1,R.id.xxbj1).st;
		 GradientDrawable drawable2 = new GradientDrawable();//创建drawable
         drawable2.setShape(GradientDrawable.RECTANGLE);
				//设置圆角：左上、右上为50，右下、左下为0
				float f =  50;
				float zero = 0;
				float[] arr = { f,f,f,f,zero,zero,zero,zero};
				
				drawable2.setCornerRadii(arr);
				drawable2.setColor(Color.parseColor("#FFFFFF"));
				//设置边框
				drawable2.setStroke(3, Color.parseColor("#FFFFFF"));
				xxbj1.setBackgroundDrawable(drawable2);

	final wb wb2 = st.wb(view1,R.id.wb2);
	wb2.zf(share_ps)
		;
	final wb wb7 = st.wb(view1,R.id.wb7);	
	// Remaining shares are required minus done; 3 - 0 shows 立即分享×3.
	wb7.zf("立即分享×" + String.valueOf(要分享的次数 -分享次数) )
		;
			st.tx(view1,R.id.tx2).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				dia.dismiss();
				}
			});
				kp kp5 = st.kp(view1,R.id.kp5);
				kp5.kpbjys(index.color);
				kp5.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						shareToQQ(share_center);
						dia.dismiss();
					}		
		});
		}else{
			shareToQQ(share_center);
				}
				}
		}else{
			// Same rules as above, but with the stored 要分享的次数, which is not re-read in this
			// branch.
			if(zf.dy(要分享的次数, "0")){
				下载();
	}else{
	if(要分享的次数 == 分享次数){
		下载();
	}else if(分享次数 == 0){
					final BottomSheetDialog dia = new BottomSheetDialog(lei);
					final View view1 = dia.getLayoutInflater().inflate(R.layout.lanzou_app_info_share_ps, null);
			dia.setContentView(view1);
			dia.show();
         dia.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		 LinearLayout xxbj1 = st.xxbj(view1,R.id.xxbj1).st;
		 GradientDrawable drawable2 = new GradientDrawable();//创建drawable
         drawable2.setShape(GradientDrawable.RECTANGLE);
				//设置圆角：左上、右上为50，右下、左下为0
				float f =  50;
				float zero = 0;
				float[] arr = { f,f,f,f,zero,zero,zero,zero};
				
				drawable2.setCornerRadii(arr);
				drawable2.setColor(Color.parseColor("#FFFFFF"));
				//设置边框
				drawable2.setStroke(3, Color.parseColor("#FFFFFF"));
				xxbj1.setBackgroundDrawable(drawable2);

	final wb wb2 = st.wb(view1,R.id.wb2);
	wb2.zf(share_ps)
		;
	final wb wb7 = st.wb(view1,R.id.wb7);	
	wb7.zf("立即分享×" + String.valueOf(要分享的次数 -分享次数) )
		;
			st.tx(view1,R.id.tx2).sj.dj(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				dia.dismiss();
				}
			});
				kp kp5 = st.kp(view1,R.id.kp5);
				kp5.kpbjys(index.color);
				kp5.sj.dj(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						shareToQQ(share_center);
						dia.dismiss();
					}		
		});
		}else{
			shareToQQ(share_center);
				}
		}
		}
	
 	}
	
	
	/**
	 * Runs when the page returns to the front, for example after the share screen closes. Only
	 * when no tasks apply does it report progress: 关 re-reads the required count, 开 reuses the
	 * stored one and skips a zero quota. Example: required 3, done 2 shows 还需要分享1次 and labels wb13
	 * 立即分享×1; at 3 of 3 it shows 立即下载.
	 */
	@Override
		public void onRestart() {
		super.onRestart();
		Object task_id = index.fresh_app_task_id;
		wb wb13 = st.wb(R.id.wb13);
		
		if(zf.dy(task_id, "0") || zf.cz("," + task_id + ",", ",0,")){
			
			if(zf.dy(分享状态, "关")){
						要分享的次数 = Integer.parseInt(String.valueOf(fresh_class_list.分享次数));
						
						if(要分享的次数 == 0){
				gj.sc(要分享的次数);
					}else if(分享次数 != 要分享的次数){
			gj.ts("还需要分享" + String.valueOf(要分享的次数-分享次数) +"次");
			wb13.zf("立即分享×" + String.valueOf(要分享的次数 -分享次数) )	;
			}else if(分享次数 == 要分享的次数 ){
			gj.ts("分享次数完成，可以下载了");
			wb13.zf("立即下载");
							
			}
					
			}else if(zf.dy(分享状态, "开")){
			 
			if(要分享的次数 != 0){
			if(分享次数 != 要分享的次数){
			gj.ts("还需要分享" + String.valueOf(要分享的次数 -分享次数) +"次");
			wb13.zf("立即分享×" + String.valueOf(要分享的次数 -分享次数) );
			}else if(分享次数 == 要分享的次数 ){
			gj.ts("分享次数完成，可以下载了");
			wb13.zf("立即下载");
			}
			}
	}
		}
		}
		/**
		 * Sends plain text to one fixed package. The counter rises once startActivity returns,
		 * whether or not the user really shared; if that package is missing, startActivity throws
		 * ActivityNotFoundException and the counter stays unchanged.
		 */
		private void shareToQQ(String extraText) {
		//分享纯文本
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage("com.tencent.mobileqq");
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        shareIntent.setType("text/plain");
		startActivity(shareIntent);
		// 增加分享次数
		分享次数++;
		}

	/**
	 * Same package name as the literal used in shareToQQ.
	 */
	private static final String TARGET_APP_NAME = "com.tencent.mobileqq";

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	/**
	 * Looks up the views, attaches onDownloadClickListener to the kp14 card, then calls
	 * __layoutIsLoaded, which stores ays; rootView is null when called from onCreate.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity context, View rootView){
LinearLayout xxbj2 = (LinearLayout) findViewById(context, rootView, R.id.xxbj2);
ImageView tx3 = (ImageView) findViewById(context, rootView, R.id.tx3);
LinearLayout xxbj19 = (LinearLayout) findViewById(context, rootView, R.id.xxbj19);
((CardView) findViewById(context, rootView, R.id.kp14)).setOnClickListener(onDownloadClickListener);
		__layoutIsLoaded(context, rootView);
	}
	

	/**
	 * Field initializers run during construction, before onCreate, so this listener is non-null
	 * when the card is wired.
	 */
	private View.OnClickListener onDownloadClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        onDownloadClick(view);
    }
};
	
	/**
	 * Both point to this activity; lei is the Context given to each BottomSheetDialog.
	 */
	public final lanzou_app_info lei = this;
	public final lanzou_app_info 类 = this;
	
}
