/*
 * Runs the app's start-up chain: it fills the header with the app's label, version and icon, asks
 * an update address for a newer version or a notice, checks the storage permission, tries hosts
 * from a downloaded list until one answers, shows a splash image with a countdown, and then loads
 * the remote configuration and hands part of it to the "index" screen. The steps are linked by
 * callbacks rather than called in a row: 更新's dialogs call 倒计时, which calls qx, which leads to
 * url_polling, which leads to 加载配置. Static fields such as url, file and ii carry values between
 * these steps.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.wj;
import i.runlibrary.app.zf;

import java.math.BigInteger;
import java.util.ArrayList;

import org.json.JSONObject;

public class main extends iActivity {
	
	
	/**
	 * Forwards all three TextWatcher callbacks to the handle* methods, of which only
	 * handleTextChanged does anything; it is attached to wb1 in _$_viewAutomaticSettingEvent.
	 */
	private TextWatcher textChangedListener = new TextWatcher() {
		@Override
		public void onTextChanged(final CharSequence _charSeq, final int _start, final int _before, final int _count) {
			handleTextChanged(_charSeq, _start, _before, _count);
		}
		
		@Override
		public void beforeTextChanged(final CharSequence _charSeq, final int _start, final int _count, final int _after) {
			handleBeforeTextChanged(_charSeq, _start, _count, _after);
		}
		
		@Override
		public void afterTextChanged(final Editable _editable) {
			handleAfterTextChanged(_editable);
		}
	};
	
	/**
	 * Inside the anonymous Thread, Runnable and listener bodies a bare this names the inner
	 * object, so they use lei to pass the activity, as in new BottomSheetDialog(lei) and
	 * Glide.with(lei).
	 */
	public final main lei = this;
	
	public final main 类 = this;
	
	public static String ua = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN"; 
	/**
	 * Base address chosen by url_polling; it stays empty until a host from url_list answers.
	 * user_info, 加载配置 and 启动图 all build their request addresses from it, so they must run only
	 * after that choice.
	 */
	public static String url="";
	public static String 默认图片 = ""; 
	public static Object app_game_hide_id;
	
	public static String title_4_url = "";
	public static String 位置key = ""; 
	public static Object e;
	public String version = "";
	public static wj fi;
	public Object app_name = null;
	/**
	 * Set in initializeLogic to the app label plus "/" and used as the prefix of token.txt,
	 * user.txt, pass.txt and update.txt; while it is still null, Java string concatenation would
	 * make those paths begin with "null".
	 */
	public static Object file;
	public String package_name = "";
	/**
	 * Base64 of the zf.qc result for the package name, with the "=" padding removed; 更新 sends it
	 * as the key parameter.
	 */
	public String url_key_base64 = "";
	public static Object lanzou_api;
    public String url_update = ""; 
    public String url_list = ""; 
    /**
     * Countdown value shared by the polling Thread and the splash click handler: the Thread counts
     * it down from 6, and a click sets it to -1, which fails the while test in url_polling at its
     * next check.
     */
    public static int ii = 6; 
    public Object jiemi=null;
    public static Object sanliuling_api;
    public static Object lanzou_class_id;
    public static Object color;
    public static Object title_color;
    public static Object grey;
    public static ArrayList icon;
    public static ArrayList li; 
    public static Object packageNames;	
    public static Object pure_open;
	public static String icon下载路径 = "";
	public static String android_id = "";	
	public static String lanzou_icon_url = "https://image.woozooo.com/image/ico/";
	public static Object config;
	public static String ap="%";
	public static Object 首_显示样式;
	public static Object 首_系统软件_状态;
	public static Object 首_系统软件_分类ID;
	public static wb main_wb3;
	
    /**
     * The order matters: setContentView must come before initialize so the view lookups find
     * R.layout.main, and initializeLogic ends by calling 更新, which starts the rest of the start-up
     * chain.
     */
    @Override
    public void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.main);
        initialize();
		initializeLogic();
    }
    
    private void initialize() {
    	bindViews();
        xt.pm().ztl("#00000000",0);
    }
    
    @Override
    public void __layoutIsLoaded(Activity activity, View rootView) {
        // Keeps an inflated update layout in the static e; the dialogs in 更新 inflate their own
        // copies from the dialog's inflater and do not use this view.
        e = View.inflate(lei, R.layout.update,null);
        
    }
    
    
    private void initializeLogic() {
        tx tx2 = st.tx(R.id.tx2);
        wb wb2 = st.wb(R.id.wb2);
        wb wb3 = st.wb(R.id.wb3);
        
        try {
        	// The two Base64 strings decode into url_update, which 更新 extends with
        	// "get?id=2&key=", and url_list, whose reply url_polling splits into hosts.
        	String unheavenforgotten="aHR0cDovL3VwZGF0ZS5pYXBwdy5uZXQvYXBpLw==";
        	byte[] bz=Base64.decode(unheavenforgotten, 0);
        	unheavenforgotten=new String(bz);
        	url_update = unheavenforgotten;
        	
        	String unheavenmatters="aHR0cDovL2h6LmlhcHB3Lm5ldC91cmxfbGlzdC50eHQ=";
        	bz=Base64.decode(unheavenmatters, 0);
        	unheavenmatters=new String(bz);
        	url_list = unheavenmatters;
        	
        	PackageManager packageManager = getPackageManager();        	
        	package_name = getPackageName();
            String unaliceswonderf=zf.qc(package_name,".",".");     	
        	// Flag 0 is Base64.DEFAULT; the next line strips the padding so no "=" reaches the
        	// query string built in 更新.
        	url_key_base64 = Base64.encodeToString(unaliceswonderf.getBytes(), 0);
        	url_key_base64 = url_key_base64.replace("=", "");
        	version = packageManager.getPackageInfo(package_name, 0).versionName;
        	ApplicationInfo applicationInfo = packageManager.getApplicationInfo(package_name, 0);
        	packageManager.getApplicationIcon(applicationInfo);
        	Drawable app_img = applicationInfo.loadIcon(packageManager);
        	CharSequence app_label = applicationInfo.loadLabel(packageManager);
        	app_name = app_label.toString();
        	file = app_label.toString()+"/";    		
    		wb2.zf(app_label.toString());
    		wb3.zf("v"+version+" "+package_name);
    		tx2.tx(app_img);
    		icon下载路径 = "/data/user/0/"+package_name+"/ICON/";
		} catch (PackageManager.NameNotFoundException e) {
			
		}
        
       // 更新 runs even when the package lookup above threw. Then version is still "", which fails
       // the decimal test in 版本较新, and the segment comparison reads it as 0, so any update_ver
       // whose digits are not all zero counts as newer.
       更新();
        
    }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity rootView, View rootLayoutView) {
    	
        // Called from bindViews with a null root layout. It attaches textChangedListener to wb1
        // and then calls __layoutIsLoaded itself.
        ImageView imageView = (ImageView) findViewById(rootView, rootLayoutView, R.id.tx1);
        LinearLayout layout = (LinearLayout) findViewById(rootView, rootLayoutView, R.id.xxbj1);
        ((TextView) findViewById(rootView, rootLayoutView, R.id.wb1)).addTextChangedListener(textChangedListener);
        CardView cardView = (CardView) findViewById(rootView, rootLayoutView, R.id.kp1);
        __layoutIsLoaded(rootView, rootLayoutView);
    	
    }
    
    /**
     * Takes one of three paths. A saved token.txt is loaded into index.token and nothing is sent.
     * Otherwise, if both user.txt and pass.txt exist, their contents are posted to loginCheck, and
     * when the reply passes the "成功" check its "data" value is written to token.txt, so the next
     * start takes the first path. If neither applies, nothing happens and index.token keeps its
     * earlier value.
     */
    public void user_info(){
    	//自动登录-----------------------------
    	String token_txt=file+"token.txt";
    	String user_txt=file+"user.txt";
    	String pass_txt=file+"pass.txt";
    	
    	if(wj.cz(token_txt)){
    		index.token=wj.dqwb(token_txt);
    	} else {
    		//文件不存在
    		if(wj.cz(user_txt) && wj.cz(pass_txt)){	    				
	    		//文件账号密码存在
	    		String 用户名txt=wj.dqwb(user_txt);	    			
	    		String 用户密码txt=wj.dqwb(pass_txt);
	    		
	    		
	    			gj.xc(new Thread(){
						@Override
						public void run() {
							//发起登录请求
							String[] data = {
								"user="+用户名txt,						"pass="+用户密码txt
							};
							
							String 返回=wl.hq(url+"index.php?c=login&m=loginCheck",data,"utf-8");
							
							if(zf.cz(返回,"成功")){
								//登录成功
								
								zf.json login_json = zf.json(返回);		
								JSONObject login = login_json.json;
			    				login_json.hq(login,"message");
			    				Object token = login_json.hq(login,"data");
			    				//json解析完成--------------------------------------------
								gj.jmxc(new Runnable(){

										@Override
										public void run() {
											//写入缓存------------------------
												wj.xrwb(file+"token.txt",token);
												gj.ts("登录成功");
										}
									});
								
							}
						}
					});
	    		
    			}
	    	}
    	
    }

        
    /**
     * Called when the countdown reaches 0 or the splash card is clicked. It runs user_info first,
     * then, in the Thread given to gj.xc, re-checks get_api, fetches getApi and copies values from
     * the reply's data.配置 object into static fields here and in index, lanzou_app_info and
     * default_app_info.
     */
    public void 加载配置(){
    	user_info();
    	gj.xc(new Thread(){
    			@Override
    			public void run() {
    				try {
	                	//加载配置--------------------
	                	String 返回 = wl.hq( url+ "index.php?c=api&m=get_api", "utf-8");
	                 
		                if(zf.cz(返回,"数据正常")) {	
	                	
	                		String 配置返回 = wl.hq( url+ "index.php?c=api&m=getApi&name=Zhangsan", "utf-8");
		                
		                	// The reply passes through four zf.th steps, with the fragment pairs
		                	// in this order, before zf.json reads it; changing a pair or the order
		                	// changes the text zf.json is given.
		                	String 解析配置 = zf.th(配置返回,"\"{","{"); 
		                	解析配置 = zf.th(解析配置,"}\"","}");
		                	解析配置 = zf.th(解析配置,"'","\"");
		                	解析配置 = zf.th(解析配置,"\\","");
			                		                
			                zf.json 文章解析 = zf.json(解析配置);		
			                JSONObject 文章列表 = 文章解析.json;
			                Object data = 文章解析.hq(文章列表,"data");
			                Object 配置 = 文章解析.hq(data,"配置");
			                
			                // String.valueOf(Object) gives the text "null" for a null value
			                // instead of throwing, so 位置key and 默认图片 can end up holding "null".
			                位置key = String.valueOf(文章解析.hq(配置,"位置key"));
			                
			                Object 主题颜色 = 文章解析.hq(配置,"主题颜色");
			                Object 辅助颜色 = 文章解析.hq(配置,"辅助颜色");	
			                Object ImageApi = 文章解析.hq(配置,"软件截图接口");	
			                Object 蓝奏云分类ID = 文章解析.hq(配置,"蓝奏云分类ID");	
			                
			                默认图片 = String.valueOf(文章解析.hq(配置,"默认图片"));	
			                
			                Object 登录 = 文章解析.hq(配置,"登录");
			                index.登录状态 = 文章解析.hq(登录,"状态");
				                
			                Object 全局任务 = 文章解析.hq(配置,"全局任务");	
			                Object 任务状态 = 文章解析.hq(全局任务,"状态");
			                Object 任务ID = 文章解析.hq(全局任务,"任务ID");
			                Object 任务标题 = 文章解析.hq(全局任务,"标题");
			                Object 任务图标 = 文章解析.hq(全局任务,"图标");
			                Object 有效天数 = 文章解析.hq(全局任务,"有效天数");
				                
			                Object 接口统计 = 文章解析.hq(配置,"接口统计");	
			                String 统计用 = String.valueOf(文章解析.hq(接口统计,"启动次数"));
			                // The reply to this request is not read; it only sends the 启动次数 value
			                // as id.
			                wl.hq( url+ "index.php?c=api&m=iptracker&id="+统计用, "utf-8");
			                
			                Object 发现 = 文章解析.hq(data,"发现");
			                index.发现_类型 = 文章解析.hq(发现,"类型");
			                index.发现_链接分类ID = 文章解析.hq(发现,"链接分类ID");
			                
			                Object 分享 = 文章解析.hq(配置,"分享次数");	
			                lanzou_app_info.分享状态 = String.valueOf(文章解析.hq(分享,"状态"));
			                // Integer.parseInt throws on a missing or non-numeric 次数. Control then
			                // jumps to the catch below, which skips the rest, including the
			                // hand-off to "index", and the default_app_info fields keep their
			                // earlier values.
			                lanzou_app_info.要分享的次数 = Integer.parseInt(String.valueOf(文章解析.hq(分享,"次数")));
			                lanzou_app_info.share_center = String.valueOf(文章解析.hq(分享,"内容"));
			                lanzou_app_info.share_ps = String.valueOf(文章解析.hq(分享,"提示"));
			                default_app_info.分享状态 = lanzou_app_info.分享状态;
			                default_app_info.要分享的次数 = lanzou_app_info.要分享的次数;
			                default_app_info.share_center = lanzou_app_info.share_center;
			                default_app_info.share_ps = lanzou_app_info.share_ps;
			                
			                
			                
			                // With a category id present, the list for that id is fetched. The
			                // "expand" value of the first entry (data.list.0) is parsed again as
			                // JSON to fill the 首_ fields; when the "获取成功" check fails, those
			                // fields keep their earlier values.
			                if(!zf.dy(蓝奏云分类ID,"")){
			                	//如果不为空
			                	String 读取目录url = url+ "index.php?c=api&m=lanzoucl_get_list&id="+蓝奏云分类ID;
								String 目录 = wl.hq( 读取目录url, "utf-8");
								
								String 解析目录 = zf.th(目录,"\"{","{"); 
								解析目录 = zf.th(解析目录,"}\"","}");
								解析目录 = zf.th(解析目录,"\\r\\n","");
			                	解析目录 = zf.th(解析目录,"\\","");
			                	
			                	if(zf.cz(解析目录,"获取成功")){
					                zf.json 栏目 = zf.json(解析目录);		
					                
					                Object 栏目项 = 栏目.hq(栏目.json,"data");  
					                栏目项 = 栏目.hq(栏目项,"list");  
					                栏目项 = 栏目.hq(栏目项,"0");   
					                Object expand = 栏目.hq(栏目项,"expand");  //栏目
					                
					                zf.json 栏目扩展 = zf.json(expand);
					                JSONObject 扩展内容 = 栏目扩展.json;
					                首_显示样式 = 栏目扩展.hq(扩展内容,"显示样式");  //样式
					                
					                Object 首_系统软件 = 栏目扩展.hq(扩展内容,"系统软件");
					                首_系统软件_状态 = 栏目扩展.hq(首_系统软件,"状态");
					                首_系统软件_分类ID = 栏目扩展.hq(首_系统软件,"分类ID");
					                
			                	}
			                }
				                
			                gj.jmxc(new Runnable(){
		                            @Override
		                            public void run() {
		                            		// Assigned only here, after all parsing succeeded, so
		                            		// a failed configuration load leaves lanzou_class_id
		                            		// unchanged.
		                            		lanzou_class_id = 蓝奏云分类ID;
		                            		
		                            		// listdata and bname are matched by position: bname[5]
		                            		// "color" carries 主题颜色 and bname[6] "color_dot"
		                            		// carries 辅助颜色, so a new value must go at the same
		                            		// index in both arrays.
		                            		Object [] listdata = {任务状态,任务ID,任务标题,任务图标,有效天数,主题颜色,辅助颜色,ImageApi};    							
											String [] bname={"任务状态","任务ID","任务标题","任务图标","有效天数","color","color_dot","ImageApi"};						
											
											gj.tz("index",bname,listdata);
															
											gj.gb();
							    	}
				    	});				                			        	
		                
		                
		        } else {
		                // Both failure messages are placed in Runnables for gj.jmxc, like the
		                // success case; the catch below instead calls gj.ts directly from the
		                // Thread body.
		                if(zf.cz(返回,"站点暂时关闭")){
		                		//关闭提示
		                		gj.jmxc(new Runnable(){
		                			@Override
		                			public void run() {
			                			gj.ts("APP暂时关闭");
			                		}
			                	});
		                } else {
		                		//其他错误
		                		gj.jmxc(new Runnable(){
		                			@Override
		                			public void run() {
			                			gj.ts("网络出现错误");
			                		}
			                	});
		                }
		        	} 
                	
                } catch (Throwable e) {                   
		                		gj.sc("main类模块，配置信息异常："+e); 
		                		gj.ts("网络出现错误");
                }                
                }
                
            });
            
            
    }
    
    /**
     * Called by url_polling after a host has answered, so url is already set. It posts type=2 to
     * get_figure, takes data.data.0 from the reply, loads its "image" into tx1 with Glide and,
     * when its "url" is not empty, makes a click on tx1 pass that value to wl.fw. Any exception is
     * logged through gj.sc, and tx1 keeps what it showed before.
     */
    public void 启动图(){
    	tx tx1 = st.tx(R.id.tx1);
    	gj.xc(new Thread(){
                @Override
                public void run() {
                	
                	try {
						
	                	//加载启动图--------------------
	                	String[] posts = {"type=2"};
						String 返回 = wl.hq( url+ "index.php?c=api&m=get_figure",posts, "utf-8",null,true, ua, 20000,20000,null);
						
		                if(zf.cz(返回,"获取成功")) {	
		                	    
			                	//解析数据
				                zf.json 图片解析 = zf.json(返回);		
				                JSONObject 图片列表 = 图片解析.json;
				                Object data = 图片解析.hq(图片列表,"data");             
				                
				                data = 图片解析.hq(data,"data");  
				                Object 启动图 = 图片解析.hq(data,"0");
				                Object go = 图片解析.hq(启动图,"url");  //链接
				                Object img = 图片解析.hq(启动图,"image");  //图片
				                
		                		//切换到UI线程
		                		gj.jmxc(new Runnable(){
		                				@Override
		                				public void run() {
				                			// img and go can be read inside the Runnable because
				                			// they are never reassigned after parsing, so Java
				                			// treats them as effectively final.
				                			Glide.with(lei)
				                				.load(String.valueOf(img))
				                			.into(tx1.st);
				                			
				                			if (!zf.dy(go,"")){
				                				//存在外链
				                				tx1.sj.dj(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														
														wl.fw(go);
													}
												});
				                			}
				                		}
				                	});				        	
		                	}
                	} catch (Throwable e) {
                			gj.sc("启动图异常："+e); 
                	}
                }
            });
    }
    
    
    
    /**
     * Chooses the first dialog. A newer update_ver with update_status 1 shows an optional update,
     * status 2 a forced one, and any other status goes straight on. Without a newer version,
     * notice_status 1 shows a notice unless update.txt holds today's value. A reply that fails the
     * "获取成功" check skips every dialog.
     */
    public void 更新(){
    	 
    	 String up_url=url_update+"get?id=2&key="+url_key_base64;
    	 // One dialog is created up front and reused by whichever branch runs. Each branch
    	 // inflates a fresh R.layout.update and shows or hides wb6, xdbj1, xxbj4, xxbj9 and xxbj12
    	 // to turn that layout into the optional, forced or notice form.
    	 final BottomSheetDialog dialog = new BottomSheetDialog(lei); //创建更新窗口
   	 
    	 gj.xc(new Thread(){
                @Override
                public void run() {
	                String 返回 = wl.hq(up_url, "utf-8");
	                if(zf.cz(返回,"获取成功")) {
		                zf.json up = zf.json(返回);		
		                JSONObject json = up.json; 
		                
		                Object data = up.hq(json,"data");  
		                
		                Object update_ver = up.hq(data,"update_ver");  //更新版本号
		                Object update_con = up.hq(data,"update_con");  //更新描述
		                Object update_url = up.hq(data,"update_url");  //更新地址
		                // update_status and notice_status must be numeric: Integer.parseInt throws
		                // otherwise, and this run body has no catch, so 倒计时 is then not reached.
		                int update_status = Integer.parseInt(String.valueOf(up.hq(data,"update_status")));  //更新状态
		                
		                Object notice_title = up.hq(data,"notice_title");  //公告标题
		                Object notice_con = up.hq(data,"notice_con");  //公告内容
		                int notice_status = Integer.parseInt(String.valueOf(up.hq(data,"notice_status")));  //公告状态
			                
		                up.hq(data,"create_time"); 						
		                //json解析完成--------------------------------------------
		                	
		                	//切换到UI线程
		                	gj.jmxc(new Runnable(){
		                        @Override
		                        public void run() {		    	
				        			// The zf.dy check rules out an empty update_ver before 版本较新 is
				        			// asked. For example, "1.2" against version "1.1" enters the
				        			// switch, while "1.1" against "1.1" falls through to the
				        			// notice branch.
				        			if(zf.dy(update_ver,"")!=true && 版本较新(update_ver, version)){
			                			//版本号大于并且不为空
			                			switch (update_status) {
			                			
			                				case 1:	//请求更新										
											final View inflatedView1 = dialog.getLayoutInflater().inflate(R.layout.update, null); //加载更新窗口的布局文件	
											dialog.setContentView(inflatedView1);
											dialog.show(); //显示			
											dialog.setCancelable(false);
											final Window bottomSheetWindow = dialog.getWindow();
										    final FrameLayout bottomSheetLayout = bottomSheetWindow.findViewById(com.google.android.material.R.id.design_bottom_sheet);
										    // Makes the sheet container transparent so the
										    // inflated layout's own background shows.
										    bottomSheetLayout.setBackgroundResource(android.R.color.transparent);
											
											
											st.wb(inflatedView1,R.id.wb6).kjd("gone");
											st.xdbj(inflatedView1,R.id.xdbj1).kjd("visible");
											st.xxbj(inflatedView1,R.id.xxbj4).kjd("visible");
											st.xxbj(inflatedView1,R.id.xxbj9).kjd("gone");
											
											st.wb(inflatedView1,R.id.wb2).zf(update_ver); //写入更新版本号
											st.wb(inflatedView1,R.id.wb3).zf(app_name); //写入软件名称
											st.wb(inflatedView1,R.id.wb4).zf(update_con); //写入更新描述
											
											st.an(inflatedView1,R.id.an1).sj.dj(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													
													wl.fw(update_url);
												}
											});	
											st.an(inflatedView1,R.id.an2).sj.dj(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													dialog.dismiss();
													// an2 closes the sheet and continues with 倒计时, as
													// the default case does when no prompt is needed.
													倒计时();	
												}
											});	
			                				break;
			                					
			                				case 2:	//强制更新											
											final View inflatedView2 = dialog.getLayoutInflater().inflate(R.layout.update, null); //加载更新窗口的布局文件	
											dialog.setContentView(inflatedView2);
											dialog.show(); //显示			
											dialog.setCancelable(false);
											final Window bottomSheetWindow1 = dialog.getWindow();
										    final FrameLayout bottomSheetLayout1 = bottomSheetWindow1.findViewById(com.google.android.material.R.id.design_bottom_sheet);
										    bottomSheetLayout1.setBackgroundResource(android.R.color.transparent);
											
											// The forced form offers only an3, which passes
											// update_url to wl.fw without dismissing. The sheet is
											// not cancelable and nothing in this case calls 倒計时,
											// so the start-up chain stops at this dialog.
											st.tx(inflatedView2,R.id.tx1).gkb(true);
											st.wb(inflatedView2,R.id.wb6).kjd("gone");
											st.xdbj(inflatedView2,R.id.xdbj1).kjd("visible");
											st.xxbj(inflatedView2,R.id.xxbj4).kjd("gone");
											st.xxbj(inflatedView2,R.id.xxbj9).kjd("visible");
											
											st.wb(inflatedView2,R.id.wb2).zf(update_ver); //写入更新版本号
											st.wb(inflatedView2,R.id.wb3).zf(app_name); //写入软件名称
											st.wb(inflatedView2,R.id.wb4).zf(update_con); //写入更新描述
											
											
											
											st.an(inflatedView2,R.id.an3).sj.dj(new View.OnClickListener() {
												@Override
												public void onClick(View v) {

													wl.fw(update_url);
												}
											});	
			                				break;
			                					
			                				default:
			                				倒计时();
			                				break;
			                			}
									} else {
											//版本号小于或者有错误						
											if(notice_status == 1){
												
												//已记录过提示日期
												if(wj.cz(file+"update.txt")){
													// update.txt holds the xt.sj("%1$td") string saved
													// by "今日不再提示", parsed as an int, so a saved "07"
													// equals a current "7". The notice shows only when
													// the two values differ and is skipped straight to
													// 倒计时 when they match; non-numeric file content
													// makes parseInt throw.
													int 强制更新数字 = Integer.parseInt(wj.dqwb(file+"update.txt"));
													//判断数字
													if(Integer.parseInt(xt.sj("%1$td")) != 强制更新数字){
														final View inflatedView3 = dialog.getLayoutInflater().inflate(R.layout.update, null); //加载更新窗口的布局文件	
														dialog.setContentView(inflatedView3);
														dialog.show(); //显示			
														dialog.setCancelable(false);
														final Window bottomSheetWindow2 = dialog.getWindow();
													    final FrameLayout bottomSheetLayout2 = bottomSheetWindow2.findViewById(com.google.android.material.R.id.design_bottom_sheet);
													    bottomSheetLayout2.setBackgroundResource(android.R.color.transparent);
														xxbj 主布局 = st.xxbj(inflatedView3,R.id.xxbj1);

														GradientDrawable shape = new GradientDrawable();

														shape.setShape(GradientDrawable.RECTANGLE);

														// GradientDrawable radii come as x/y pairs for
														// top-left, top-right, bottom-right and bottom-left,
														// so 50 in the first four values and 0 in the rest
														// rounds only the top edge.
														shape.setCornerRadii(new float[] {50.0F, 50.0F, 50.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F});

														shape.setColor(Color.parseColor("#FFFFFF"));// 16进制颜色

														shape.setStroke(3, Color.parseColor("#FFFFFF"));	

														主布局.st.setBackgroundDrawable(shape);
														
														st.xxbj(inflatedView3,R.id.xxbj12).kjd("visible");
														st.wb(inflatedView3,R.id.wb7).zf(notice_title); //写入公告标题
														
														st.tx(inflatedView3,R.id.tx1).gkb(true);
														st.xdbj(inflatedView3,R.id.xdbj1).kjd("gone");
														st.xxbj(inflatedView3,R.id.xxbj4).kjd("visible");
														st.xxbj(inflatedView3,R.id.xxbj9).kjd("gone");
														st.wb(inflatedView3,R.id.wb4).zf(notice_con); //写入公告内容
														st.wb(inflatedView3,R.id.wb8).sj.dj(new View.OnClickListener() {
															@Override
															public void onClick(View v) {
																dialog.dismiss();
																倒计时();	
															}
														});	
														an an1 = st.an(inflatedView3,R.id.an1);
														an1.zf("进入软件");		
														an1.sj.dj(new View.OnClickListener() {
															@Override
															public void onClick(View v) {
																dialog.dismiss();
																倒计时();	
															}
														});	
														an an2 = st.an(inflatedView3,R.id.an2);
														an2.zf("今日不再提示");		
														an2.sj.dj(new View.OnClickListener() {
															@Override
															public void onClick(View v) {
																// The date is saved only when the xt.qxgl().qx check
																// passes. Otherwise 倒计时 runs while this sheet stays
																// open.
																if(xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){
																	//动态授权申请成功
																	wj.xrwb(file+"update.txt", xt.sj("%1$td"));	
																	dialog.dismiss();
																	倒计时();
																} else {
																	//拒绝权限
																	倒计时();
																}
															}
														});	
														
														
													}
													else	{
														
														倒计时();	
													}
												}
												else
												{
													//未记录过提示日期
													final View inflatedView4 = dialog.getLayoutInflater().inflate(R.layout.update, null); //加载更新窗口的布局文件	
													dialog.setContentView(inflatedView4);
													dialog.show(); //显示			
													dialog.setCancelable(false);
													final Window bottomSheetWindow3 = dialog.getWindow();
												    final FrameLayout bottomSheetLayout3 = bottomSheetWindow3.findViewById(com.google.android.material.R.id.design_bottom_sheet);
												    bottomSheetLayout3.setBackgroundResource(android.R.color.transparent);
													xxbj 主布局 = st.xxbj(inflatedView4,R.id.xxbj1);

													GradientDrawable shape = new GradientDrawable();

													shape.setShape(GradientDrawable.RECTANGLE);

													shape.setCornerRadii(new float[] {50.0F, 50.0F, 50.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F});

													shape.setColor(Color.parseColor("#FFFFFF"));// 16进制颜色

													shape.setStroke(3, Color.parseColor("#FFFFFF"));	

													主布局.st.setBackgroundDrawable(shape);
													
													st.xxbj(inflatedView4,R.id.xxbj12).kjd("visible");
													st.wb(inflatedView4,R.id.wb7).zf(notice_title); //写入公告标题
													
													st.tx(inflatedView4,R.id.tx1).gkb(true);
													st.xdbj(inflatedView4,R.id.xdbj1).kjd("gone");
													st.xxbj(inflatedView4,R.id.xxbj4).kjd("visible");
													st.xxbj(inflatedView4,R.id.xxbj9).kjd("gone");
													st.wb(inflatedView4,R.id.wb4).zf(notice_con); //写入公告内容
													st.wb(inflatedView4,R.id.wb8).sj.dj(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															dialog.dismiss();
															倒计时();
														}
													});	
													an an1 = st.an(inflatedView4,R.id.an1);
													an1.zf("进入软件");		
													an1.sj.dj(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															dialog.dismiss();
															倒计时();	
														}
													});	
													an an2 = st.an(inflatedView4,R.id.an2);
													an2.zf("今日不再提示");		
													an2.sj.dj(new View.OnClickListener() {
														@Override
														public void onClick(View v) {
															// Unlike the same button in the branch above, a
															// failed check here also dismisses the sheet before
															// 倒计时.
															if(xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){
																//动态授权申请成功
																wj.xrwb(file+"update.txt", xt.sj("%1$td"));
																dialog.dismiss();
																倒计时();	
															} else {
																//拒绝权限
																dialog.dismiss();
																倒计时();
															}
														}
													});	
												
												}
											
											} else {
												
												// A notice_status other than 1, with no newer
												// version, goes straight on.
												倒计时();
												
											}
											
									}

	 							}
                        });
	                } else {
	                	
	                		// A reply that fails the "获取成功" check skips every dialog and continues
	                		// the chain.
	                		gj.jmxc(new Runnable(){
	                			@Override
	                			public void run() {
	                				倒计时();
	                			}
	                		});
	                	
	                	}
                   
                }
            });
    }
    
    
    //版本号能按小数读时照旧按小数比；像 1.0.1 这样的多段版本号逐段按数字比，段中的非数字字符不计
    public static boolean 版本较新(Object 新版本, String 当前版本){
    	String 新版本号 = String.valueOf(新版本);
    	// Two plain decimals compare as doubles: "1.5" against "1.10" is 1.5 > 1.1, so the result
    	// is true.
    	if (新版本号.matches("\\d+(\\.\\d+)?") && 当前版本.matches("\\d+(\\.\\d+)?")) return Double.parseDouble(新版本号) > Double.parseDouble(当前版本);
    	String[] 新段 = 新版本号.split("\\."), 当前段 = 当前版本.split("\\.");
    	for (int k = 0; k < Math.max(新段.length, 当前段.length); k++) {
    		// Non-digits are dropped from each segment and a "0" is put in front, so an empty or
    		// missing segment counts as 0 and BigInteger never gets an empty string. For example,
    		// "1.0.10" against "1.0.9" returns true at the third segment, while "2.0b" against
    		// "2.0" and "1.0.0" against "1" find every segment equal.
    		int c = new BigInteger("0" + (k < 新段.length ? 新段[k] : "").replaceAll("\\D", "")).compareTo(new BigInteger("0" + (k < 当前段.length ? 当前段[k] : "").replaceAll("\\D", "")));
    		if (c != 0) return c > 0;
    	}
    	// All segments equal means not newer, so an equal version never prompts.
    	return false;
    }
    
    public volatile int qx_xh_id; //第几次申请授权；拒绝后 onRequestPermissionsResult 加一，上一次的等待随之结束
    
    /**
     * Each call takes the incremented qx_xh_id as its own id. Its Thread repeats the permission
     * check, with gj.zt(1000) between rounds, until the check passes and url_polling runs, or
     * until onRequestPermissionsResult bumps qx_xh_id after a refusal and the loop returns. This
     * way only the newest wait can call url_polling.
     */
    public void qx_xh(){
               final int id = ++qx_xh_id;
            gj.xc(new Thread(){
                    @Override
                    public void run() {
                                while(true){
                                                                
                                        //检测是否真的授权                              
                                        if(xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){//授权成功                               
                                                break;
                                        }
                                        // Because qx_xh_id is volatile, this Thread sees the
                                        // increment made by onRequestPermissionsResult.
                                        if(id != qx_xh_id){//已拒绝，重新弹出的提示会再次申请
                                                return;
                                        }
                                        gj.zt(1000);
                                }
 								url_polling();
                    }
            });          
    }
    
    /**
     * 检查并请求必要权限
     */
    public void qx(){
        
                // Shows a non-cancelable sheet with two exits: wb14 dismisses it and calls
                // gj.gb(), and kp3 dismisses it, calls xt.qxgl().qqqx() and starts qx_xh to wait
                // for the result.
                if(!xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){
                        final BottomSheetDialog dialog_qx = new BottomSheetDialog(lei);
                        final View inflatedView_qx = dialog_qx.getLayoutInflater().inflate(R.layout.main_popup, null);
                        dialog_qx.setContentView(inflatedView_qx);                               
                        dialog_qx.show(); //显示
                        dialog_qx.setCancelable(false); 
                        final Window bottomSheetWindow = dialog_qx.getWindow();
                        final FrameLayout bottomSheetLayout = bottomSheetWindow.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                        bottomSheetLayout.setBackgroundResource(android.R.color.transparent);
                                    
                        xxbj 主布局 = st.xxbj(inflatedView_qx,R.id.xxbj1);
                                    
                        GradientDrawable shape = new GradientDrawable();
                                    
                        shape.setShape(GradientDrawable.RECTANGLE);
                                    
                        shape.setCornerRadii(new float[] {50.0F, 50.0F, 50.0F, 50.0F, 0.0F, 0.0F, 0.0F, 0.0F});
                                    
                        shape.setColor(Color.parseColor("#FFFFFF"));// 16进制颜色
                                    
                        shape.setStroke(3, Color.parseColor("#FFFFFF"));                             
                                    
                        主布局.st.setBackgroundDrawable(shape);                               
                                    
                        st.wb(inflatedView_qx,R.id.wb1).zf("欢迎使用"+app_name+"，在你使用的时候，需要连接网络，产生的流量费用请咨询当地运营商。在使用"+app_name+"前，请允许软件获取手机相关权限，避免软件使用期间导致异常，然后再开始我们的服务。");
            
                        st.wb(inflatedView_qx,R.id.wb14).sj.dj(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        dialog_qx.dismiss();
                                        gj.gb();
                                        }
                        });   
            
            
                st.kp(inflatedView_qx,R.id.kp3).sj.dj(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                dialog_qx.dismiss();
                                xt.qxgl().qqqx();
                                qx_xh();
                                }
                        });
                       
        } else {
                        // With the permission already held, no sheet is shown and polling starts
                        // at once.
                        url_polling();
        }
}
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a refusal is handled here: qx_xh_id++ ends the waiting qx_xh loop and qx() shows
        // the sheet again. A grant is left to that loop, which sees it at its next check.
        if(!xt.qxgl().qx("android.permission.WRITE_EXTERNAL_STORAGE")){
                //拒绝授权：结束等待，重新提示
                qx_xh_id++;
                qx();
        }
    }
    
    public void url_polling() {
    	ii = 6; //每次启动都从头倒数（静态的计数在同一进程里留着上次启动的值）
    	kp kp1 = st.kp(R.id.kp1);
    	wb 跳转写入 = st.wb(R.id.wb1);  	
    	
    		gj.xc(new Thread(){ 
				@Override
				public void run() {
		    			
						String apk_name = zf.qc(package_name,".",".");	
						String 地址列表 = wl.hq(url_list, "utf-8");
						String[] itemList = zf.fg(地址列表, ",");
						int length = itemList.length;
						String 返回;
						// round counts attempted hosts, so the error appears only after the last
						// one fails; with three entries, failures in rounds 1 and 2 just move on
						// to the next host.
						int round = 0;
						for (String element : itemList) { //逐个尝试地址
							round++;
							url = "http://" + apk_name + "." + element + "/";
							返回 = wl.hq( url + "index.php?c=api&m=get_api", "utf-8");

							if(zf.cz(返回,"数据正常")) {
								//加载闪屏 
								启动图();
								
								gj.jmxc(new Runnable(){ 
										@Override
										public void run() {   	
										    // A click sets ii to -1, which fails the while test
										    // below at its next check, and calls 加载配置 directly
										    // instead of waiting for 0.
										    kp1.sj.dj(new View.OnClickListener() {
											        @Override
											        public void onClick(View v) {
											        	//点击后停止倒计时
											        	ii = -1;
											        	加载配置();
											        }
										    });
									    }
								}); 
						    	// 每秒倒数一次
						        while (ii > 0) {
							            ii--;
							            if(ii == 0){
								            	gj.jmxc(new Runnable(){ 
												@Override
												public void run() {
											        跳转写入.zf("跳转 "+ii);
											        //下达加载页面
											        加载配置();
											    }
								        	}); 
							            } else {
							            	if(ii == -1){
	 											return;
							            	}
								            	gj.jmxc(new Runnable(){ 
												@Override
												public void run() {
											        跳转写入.zf("跳转 "+ii);
											    }
								        	}); 
								        }
							        gj.zt(1000);
							}
									
									
								// Returning here leaves the remaining hosts untried once one has
								// answered.
								return;
							}
							if(round == length){ //最后一个地址也失败时才提示
								gj.jmxc(new Runnable() {
										@Override
										public void run() {
											st.tctx(R.id.xxbj1,"网络连接错误！",0);
										}
								});
								break;
							}
							
						}

				}
			});


  
}

    /**
     * Each non-forced exit from 更新 continues through here to the permission step.
     */
    public void 倒计时(){
    qx();
    }

    /**
     * When the zf.cz check for "-" passes, as with "跳转 -1" after a click set ii to -1, the label
     * is rewritten to "跳转 0". That text has no "-", so the watcher fires once more without
     * rewriting and does not loop.
     */
    private void handleTextChanged(CharSequence _charSeq, int _start, int _before, int _count) {
            if (zf.cz(_charSeq,"-")) {
                    st.wb(R.id.wb1).zf("跳转 0");
            }
    }
    
    private void handleBeforeTextChanged(CharSequence _charSeq, int _start, int _count, int _after) {
            
    }
    
    private void handleAfterTextChanged(Editable _editable) {
            
    }
    
    /**
     * Runs the view setup once from initialize, with this activity and a null root layout.
     */
    private void bindViews() {
    _$_viewAutomaticSettingEvent(this, null);
    }
}
