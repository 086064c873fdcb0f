/*
 * Sets up the main screen as a four-page pager whose pages are the home, bbs, notice and user
 * layouts, and keeps shared views, settings and flags in static fields that the *_code helpers and
 * other classes can reach. onCreate builds the pages and nested pagers, fills them through
 * home_code, bbs_code, notice_code and user_code, and may show a task password sheet. It then
 * hands two Thread objects to gj.xc: one for a popup configured from main.url, one for a loop that
 * tints the home header from an image. Tab clicks and the back key pass page indexes to hdct.zsjm,
 * and onResume calls user_info again.
 */
package com.melvilix.app;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lumyuan.lt.seven.Widget.BlurView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.hdct;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import net.lucode.hackware.magicindicator.MagicIndicator;

import xg.db;

/**
 * Most fields are static, so their values belong to the class rather than to one instance and stay
 * set when a new index is created.
 */
public class index extends iActivity {
	public static int end;
	/**
	 * Filled from sj.hqtz in onCreate; 任务() makes one password row per item that zf.fg(任务ID, ",")
	 * returns.
	 */
	public String 任务ID = "";
	public static String app_end = "0";
	public static Object app_json;
	public static int app_总数;
	public static int app_lanzou_page=1,app_sns_count;
	
	/**
	 * out is the back-key flag: null means no exit is pending, and onKeyDown sets it to 0 on the
	 * first back press on page 0, then its thread sets it to null again after gj.zt(1500).
	 */
	public static Object rep,kk,sign,pg,vip,lx,notice_info_count,fid,uid,tt,up;
	/**
	 * image_color is assigned only in onGenerated when a dominant swatch exists, and the colour
	 * loop in onCreate checks it on every pass; image_url is read fresh on each pass of that loop.
	 */
	public static Object fresh_app_task_id,image_color,out,image_url,fresh_app_vip;
	public static MagicIndicator xg7,xg7s;
	/**
	 * Page views of the main pager in the order home, bbs, notice, user, matching the class and
	 * layout arrays in onCreate.
	 */
	public static View[] ymgl;
	public static Object lanzou_list_type,app_list_type;
	public static String 云游戏_会员名称="",云游戏_会员图标="";
	public static String 任务图标="",任务标题="",color="",color_dot="",tousu="",token="";
	public static String 会员_状态="",会员_类型="",F_会员_状态="",D_会员_状态="",C_会员_状态="",E_会员_状态="",A_模块_状态="";
	public static String 会员_模块_状态="",F_会员_类型="",D_会员_类型="",C_会员_类型="",E_会员_类型="",会员_模块_类型="";
	public static String F_封面_状态="",ImageApi_Url="";
	/**
	 * 发现_类型 is read once in onCreate to pick the bbs page contents, so a later change does not
	 * rebuild that page.
	 */
	public static Object default_app_class_id,home_随机推荐_url,lanzou_app_info_推荐_url,default_app_count,app_lanzou_count,app_lanzou_url,发现_类型,发现_链接分类ID,登录状态,显示类型;
	// lanzou_app's list flags (1 members only, 0 every logged-in user): nothing in the app sets them, so open to all.
	public static Object home_app_lanzou_vip="0";
	public static String 系统软件_状态,user_sex="",user_city="",user_avatar="",user_age="";
	public static String home_hot_app_vip="0";
	public static int 会员_type = 1;
	
	/**
	 * hdct is the main pager; home_hdct and bbs_hdct are the pagers nested inside the home and bbs
	 * pages.
	 */
	public static hdct home_hdct,bbs_hdct,hdct;
	public static MagicIndicator bbs_xg7;
	/**
	 * onCreate assigns only one of the fresh_* and bbs_new_* groups, chosen by 发现_类型.
	 */
	public static SmartRefreshLayout fresh_sl;
	public static v7lb fresh_lb1,fresh_lb2;
	public static v7lb.UserAdapter fresh_spq1,fresh_spq2;
	public static wb fresh_wb1;
	public static kp fresh_kp1;
	public static v7lb bbs_find_lb1;
	public static View[] bbs_ymgl,home_ymgl;
	public static v7lb bbs_new_lb1;
	public static v7lb.UserAdapter bbs_find_spq1,bbs_new_spq1;
	public static int bbs_new_list_end;
	public static SmartRefreshLayout bbs_sl;
	
	/**
	 * lei and 类 both hold this, so anonymous listeners and the helper objects can get the activity
	 * without writing index.this.
	 */
	public final index lei = this;
	public final index 类 = this;
	
	/**
	 * Builds everything in a fixed order: tab listeners, colour settings, the four pages, the
	 * nested home and bbs pagers, notice and user content, the optional task check, and last the
	 * popup and colour jobs.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.index);
		// Attaches the page-change and tab-click listeners right after setContentView; they read
		// color and hdct only when a page is selected or a tab is clicked, which happens after
		// both are set below.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000", 0);
		hdct = st.hdct(R.id.hdct1);
		// The class and layout arrays are matched by position, so ymgl comes back as home, bbs,
		// notice, user.
		ymgl = hdct.jm(new Class<?>[]{home.class,bbs.class,notice.class,user.class},
		new int[]{R.layout.home,R.layout.bbs,R.layout.notice,R.layout.user});
		final View home = ymgl[0],BBS = ymgl[1],notice = ymgl[2],user = ymgl[3];
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); //禁止截屏
		color = sj.hqtz("color");  //初始化全局色彩方案
		color_dot = sj.hqtz("color_dot"); //加载全局dot颜色
		ImageApi_Url = sj.hqtz("ImageApi");
		st.wb(R.id.table_wb1).zfys(color);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// an empty one, so the color setting must have a form like #RRGGBB or #AARRGGBB.
		st.tx(R.id.table_tx2).st.setColorFilter(Color.parseColor(color));
		String path = main.file+"token.txt";
		// When token.txt is absent, token keeps its empty default.
		if(wj.cz(path)){
			token = wj.dqwb(path);
		}
		
		home_hdct = st.hdct(home,R.id.hdct1);
		home_ymgl = home_hdct.jm(new Class<?>[]{selected.class,game.class},
		new int[]{R.layout.selected,R.layout.game});
		View indicator1 = st.st(home,R.id.dbdhl1);
		View indicator2 = st.st(home,R.id.dbdhl2);
		// Only the first indicator is visible; the second is bound below to the same pager and
		// titles but starts hidden.
		indicator2.setVisibility(View.GONE);
		xg7 = (MagicIndicator) indicator1;
		xg7s = (MagicIndicator) indicator2;
		String[] home_dbdhl1 = new String[]{"首页","云游戏"};
		db.xg7(xg7,home_hdct.st,home_dbdhl1,this);
		db.xg7s(xg7s,home_hdct.st,home_dbdhl1,this);
		home_code home_dx = new home_code(_APPINFO);
		home_dx.banner();
		home_dx.home(lei);
		home_dx.game(lei); //云游戏
		home_dx.game_record(); //云游戏-游戏记录默认列表
		
		bbs_code bbs_dx = new bbs_code(_APPINFO);
		// "社区" gives a 推荐/版块 pager, "链接" an 应用/栏目 pager; for any other value neither branch runs
		// and bbs_hdct and bbs_ymgl are not assigned here, while onKeyDown reads bbs_hdct whenever
		// the main page is 1.
		if(zf.dy(发现_类型,"社区")){
			bbs_hdct = st.hdct(BBS,R.id.bbs_hdct1);
			bbs_ymgl = bbs_hdct.jm(new Class<?>[]{bbs_new.class,bbs_class.class},
			new int[]{R.layout.bbs_new,R.layout.bbs_class});
			View recommend_1 = bbs_ymgl[0];
			bbs_xg7 = (MagicIndicator) st.st(BBS,R.id.bbs_dbdhl1);
			String[] bbs_dbdhl1 = new String[]{"推荐","版块"};
			db.xg7s(bbs_xg7,bbs_hdct.st,bbs_dbdhl1,this);
			
			bbs_new_lb1 = st.v7lb(recommend_1,R.id.v7lb1);
			bbs_new_spq1 = bbs_new_lb1.v7lbspq(bbs_new_list.class,R.layout.bbs_new_list);
			bbs_dx.bbs(lei);
			
			bbs_sl = (SmartRefreshLayout) st.st(recommend_1,R.id.bbs_new_sx1);
			// Footer in Scale style with opaque black primary colours; pull-to-refresh on this
			// layout calls bbs_dx.bbs_new.
			ClassicsFooter classicsFooter = new ClassicsFooter(this);
			classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
			classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
			bbs_sl.setRefreshFooter(classicsFooter);
			bbs_sl.setRefreshHeader(new ClassicsHeader(this));
			bbs_sl.setEnableAutoLoadMore(true);
			bbs_sl.autoRefresh();
			bbs_sl.setEnableAutoLoadMore(true);
			bbs_sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout){
					bbs_dx.bbs_new();
				}
			});
			// bbs_new's scroll listener loads the next page (as fresh's does for fresh_sl).
			bbs_sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout){}
			});
		}
		else if(zf.dy(发现_类型,"链接")){
			bbs_hdct = st.hdct(BBS,R.id.bbs_hdct1);
			bbs_ymgl = bbs_hdct.jm(new Class<?>[]{fresh.class,bbs_find.class},
			new int[]{R.layout.fresh,R.layout.bbs_find});
			View fresh = bbs_ymgl[0],find = bbs_ymgl[1];
			bbs_xg7 = (MagicIndicator) st.st(BBS,R.id.bbs_dbdhl1);
			String[] bbs_dbdhl1 = new String[]{"应用","栏目"};
			db.xg7s(bbs_xg7,bbs_hdct.st,bbs_dbdhl1,this);
			
			fresh_kp1 = st.kp(fresh,R.id.kp1);
			fresh_wb1 = st.wb(fresh,R.id.wb1);
			fresh_lb1 = st.v7lb(fresh,R.id.v7lb1);
			fresh_lb2 = st.v7lb(fresh,R.id.v7lb2);
			fresh_spq1 = fresh_lb1.v7lbspq(fresh_class_list.class,R.layout.fresh_class_list);
			fresh_spq2 = fresh_lb2.v7lbspq(fresh_lanzou_app_list.class,R.layout.fresh_lanzou_app_list);
			
			fresh_sl = (SmartRefreshLayout) st.st(fresh,R.id.fresh_sx1);
			ClassicsFooter classicsFooter = new ClassicsFooter(this);
			classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
			classicsFooter.setPrimaryColors(Color.parseColor("#FF000000"),Color.parseColor("#FF000000"));
			fresh_sl.setRefreshFooter(classicsFooter);
			fresh_sl.setRefreshHeader(new ClassicsHeader(this));
			fresh_sl.setEnableAutoLoadMore(true);
			fresh_sl.autoRefresh();
			fresh_sl.setEnableAutoLoadMore(true);
			fresh_sl.setOnRefreshListener(new OnRefreshListener(){
				@Override
				public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout){
					bbs_dx.fresh(lei);
				}
			});
			fresh_sl.setOnLoadMoreListener(new OnLoadMoreListener(){
				@Override
				public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout){}
			});
			
			// Assigns bbs_find_lb1 and bbs_find_spq1 in one expression, before find() runs.
			bbs_find_spq1 = (bbs_find_lb1 = st.v7lb(find,R.id.v7lb1)).v7lbspq(bbs_find_list.class,R.layout.bbs_find_list);
			bbs_dx.find();
		}
		
		new notice_code(_APPINFO).notice(lei);
		//----------------------------------------------------------我-开始
		user_code user_dx = new user_code(_APPINFO);
		// user_info runs here and again in onResume, which Android calls right after onCreate, so
		// it runs twice on launch.
		user_dx.user(lei);
		user_dx.user_info(lei);
		final String 任务状态 = sj.hqtz("任务状态");
		任务ID = sj.hqtz("任务ID");
		String 有效天数 = sj.hqtz("有效天数");
		// Integer.parseInt throws NumberFormatException if 有效天数 is empty or not a whole number,
		// and it runs even when 任务状态 is not "开".
		int days = Integer.parseInt(有效天数);
		任务标题 = sj.hqtz("任务标题");
		任务图标 = sj.hqtz("任务图标");
		//判断是否开启任务验证
		if(zf.dy(任务状态,"开")){
			//判断任务ID不为空时
			if(!zf.dy(任务ID,"")||!zf.dy(任务ID,0)){
				//判断本地是否存在验证记录时间
				if(wj.cz(main.file+"task/time.txt")){
					String time_1 = wj.dqwb(main.file+"task/time.txt");
					// The file must hold a number as written by 保存当前时间 from xt.sj(4); any other
					// text makes Long.parseLong throw NumberFormatException.
					long 本地保存的时间 = Long.parseLong(time_1);
					String time_2 = xt.sj(4);
					long 系统时间 = Long.parseLong(time_2);
					//当前时间与上次验证时间之差是否超过有效天数
					if(((系统时间-本地保存的时间) > (24L*1000*60*60)*days)){
						//重新弹起多级口令弹窗
						任务();
					}
				}
				//本地不存在验证记录,直接弹起多级口令弹窗
				else{
					任务();
				}
			}
		}
		
		// The sheet is created here, outside the thread, and is only filled and shown inside the
		// Runnable passed to gj.jmxc.
		final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
		gj.xc(new Thread(){
			public void run(){
				try{
					//请求页面，读取response_code
					String response_code = wl.hq(main.url+"index.php?c=api&m=get_api","utf-8");
					// The config from getApi&name=Sampleapp is requested only when
					// zf.cz(response_code, "数据正常") holds.
					if(zf.cz(response_code,"数据正常")){
						String response_str = wl.hq(main.url+"index.php?c=api&m=getApi&name=Sampleapp","utf-8");
						// Four zf.th passes run with the pairs shown before zf.json; each takes
						// the previous result, so their order matters.
						String str1 = zf.th(response_str,"\"{","{");
						String str2 = zf.th(str1,"}\"","}");
						String str3 = zf.th(str2,"'","\"");
						String str4 = zf.th(str3,"\\","");
						zf.json json = zf.json(str4);
						// The 首页弹窗 entry is looked up under data and then 配置; 状态, 标题, 内容 and 图片
						// are read from it.
						Object data = json.hq(json.hq(json.hq(json.json,"data"),"配置"),"首页弹窗");
						Object status = json.hq(data,"状态"),title = json.hq(data,"标题");
						// String.valueOf gives the text "null" when a lookup returns null.
						String content = String.valueOf(json.hq(data,"内容")),images = String.valueOf(json.hq(data,"图片"));
						if(zf.dy(status,"开")){
							gj.jmxc(new Runnable(){
								public void run(){
									View less_layout = bottomSheet.getLayoutInflater().inflate(R.layout.home_popup,null);
									bottomSheet.setContentView(less_layout);
									bottomSheet.show();
									// With setCancelable(false), back and outside taps do not
									// close the sheet; only the wb2 and kp2 listeners call
									// dismiss.
									bottomSheet.setCancelable(false);
									View view = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
									// Clearing the Material sheet container's background lets the
									// rounded drawable on xxbj1 show its corners.
									view.setBackgroundResource(android.R.color.transparent);
									xxbj xxbj1 = st.xxbj(less_layout,R.id.xxbj1);
									LinearLayout layout_dialog = xxbj1.st;
									GradientDrawable drawable = new GradientDrawable();
									drawable.setShape(GradientDrawable.RECTANGLE);
									// Radii are x/y pairs for top-left, top-right, bottom-right
									// and bottom-left: 50 px on both top corners, square bottom
									// corners.
									float[] radiusArray = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
									drawable.setCornerRadii(radiusArray);
									drawable.setColor(Color.parseColor("#FFFFFF"));
									drawable.setStroke(3, Color.parseColor("#FFFFFF"));
									layout_dialog.setBackgroundDrawable(drawable);
									st.wb(less_layout,R.id.wb1).zf(title); //标题
									wb wb2 = st.wb(less_layout,R.id.wb2);
									wb2.sj.dj(new View.OnClickListener(){
										@Override
										public void onClick(View v){
											bottomSheet.dismiss();
										}
									});
									String text = zf.th(content,"<br>","\n"); //换行补位
									st.wb(less_layout,R.id.wb3).zf(text); //内容
									
									kp kp1 = st.kp(less_layout,R.id.kp1);
									kp kp2 = st.kp(less_layout,R.id.kp2);
									kp2.bwxgys("#32FFFFFF");
									kp2.sj.dj(new View.OnClickListener(){
										@Override
										public void onClick(View v){
											bottomSheet.dismiss();
										}
									});
									tx tx1 = st.tx(less_layout,R.id.tx1); //图片
									// kp1.kjd("visible"), the Glide load and the click listener
									// are set up only when images is not empty.
									if(!zf.dy(images,"")){
										kp1.kjd("visible");
										Glide.with(lei).load(images).into(tx1.st);
										tx1.sj.dj(new View.OnClickListener(){
											@Override
											public void onClick(View v){
												// Hands the image URL, position "1" and title "弹窗图片"
												// to gj.tz under the keys img_url, img_position and
												// title.
												gj.tz("picture",new String[]{"img_url","img_position","title"},new String[]{images,"1","弹窗图片"});
											}
										});
									}
								}
							});
						}
					}
					
				}catch(Throwable e){gj.sc("首页弹窗异常："+e);}
			}
		});
		
		final View selected = home_ymgl[0];
		final xxbj selected_xxbj1 = st.xxbj(selected,R.id.xxbj1);
		final xxbj xxbj1 = st.xxbj(home,R.id.xxbj1);
		final tx selected_tx1 = st.tx(selected,R.id.tx1);
		//循环提取图片主色调作为背景色,直到提取成功或模块关闭
		gj.xc(new Thread(){
			public void run(){
				try{
					// Each pass checks the exit condition, calls gj.zt(1000), then queues one
					// Picasso load of image_url; a failed load or a null swatch leaves image_color
					// unset, so the loop keeps going.
					while(true){
						gj.sc("273："+image_color);
						gj.sc(A_模块_状态);
						if(zf.dy(A_模块_状态,"关")||!zf.dy(image_color,null)){
							break;
						}
						gj.zt(1000);
						gj.jmxc(new Runnable(){
							public void run(){
								String path = String.valueOf(image_url);
								Target target = new Target(){
									public void onBitmapLoaded(Bitmap bitmap,Picasso.LoadedFrom from){
										selected_tx1.st.setImageBitmap(bitmap);
										//生成图片色彩
										Palette.from(bitmap).generate(new Palette.PaletteAsyncListener(){
											@Override
											public void onGenerated(Palette palette){
												Palette.Swatch swatch = palette.getDominantSwatch();
												if(swatch != null){
													//extractedColor 就是图片主色调
													int extractedColor = swatch.getRgb();
													gj.sc("309："+"获取的图片颜色："+extractedColor);
													image_color = extractedColor;
													//设置布局背景颜色
													LinearLayout linearLayout1 = xxbj1.st;
													LinearLayout linearLayout2 = selected_xxbj1.st;
													// Both layouts first take the fixed start colour
													// 0xFF4FC4E5, then animate from it to extractedColor
													// over 200 ms.
													linearLayout1.setBackgroundColor(0xFF4FC4E5);
													linearLayout2.setBackgroundColor(0xFF4FC4E5);
													gj.sc("326："+extractedColor);
													ObjectAnimator colorAnimator1 = ObjectAnimator.ofInt(linearLayout1, "backgroundColor", 0xFF4FC4E5, extractedColor);
													colorAnimator1.setDuration(200);
													// ArgbEvaluator blends each colour channel
													// separately; the default int evaluator would pass
													// through unrelated colours.
													colorAnimator1.setEvaluator(new ArgbEvaluator());
													colorAnimator1.start();
													ObjectAnimator colorAnimator2 = ObjectAnimator.ofInt(linearLayout2, "backgroundColor", 0xFF4FC4E5, extractedColor);
													colorAnimator2.setDuration(200);
													colorAnimator2.setEvaluator(new ArgbEvaluator());
													colorAnimator2.start();
												}
											}
										});
									}
			
									@Override
									public void onBitmapFailed(Drawable errorDrawableReceiver){}
			
									@Override
									public void onPrepareLoad(Drawable placeHolderDrawable){}};
								// Picasso delivers the bitmap to target, which shows it in
								// selected_tx1 and then runs the palette step.
								Picasso.with(lei.getBaseContext()).load(path).into(target);
							}
						});
					}
				}catch(Throwable e){gj.sc("index页，判断图片颜色是否提取成功："+e);}
			}
		});
	}

	//淡入显示视图
	private void showViewWithAnimation(final View view){
		//设置淡入动画
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(1000); //动画持续时间，单位为毫秒
		// The view becomes VISIBLE only in onAnimationEnd, 1000 ms after start; AlphaAnimation
		// changes how the view is drawn, not its alpha property, so setAlpha(1.0f) keeps that
		// property at full opacity.
		fadeIn.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation){}

			@Override
			public void onAnimationEnd(Animation animation){
				view.setVisibility(View.VISIBLE);
				view.setAlpha(1.0f);
			}

			@Override
			public void onAnimationRepeat(Animation animation){}
		});
		//启动动画
		view.startAnimation(fadeIn);
	}
	/**
	 * Fades the view out over 1000 ms and makes it INVISIBLE at the end, so it still holds its
	 * place in the layout; restoring alpha lets a later fade-in end fully opaque.
	 */
	private void hideViewWithAnimation(final View view){
		//设置渐隐动画
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(1000); //动画持续时间，单位为毫秒
		fadeOut.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation){}
	
			@Override
			public void onAnimationEnd(Animation animation){
				view.setVisibility(View.INVISIBLE); //设置视图不可见
				//重置动画属性以恢复视图的状态
				view.setAlpha(1.0f); //重置透明度
			}
	
			@Override
			public void onAnimationRepeat(Animation animation){}
		});
		view.startAnimation(fadeOut);
	}
	//弹窗-保存本次口令验证时间戳
	public void 保存当前时间(){
		// Writes the current xt.sj(4) value to task/time.txt, the same file onCreate parses as a
		// long and checks against 有效天数.
		String time = xt.sj(4);
		String path = main.file+"task/time.txt";
		wj.xrwb(path,time);
	}
	/**
	 * Shows a sheet that cannot be cancelled, with one password row per item of 任务ID; kp5 checks
	 * all rows, and tx2 dismisses the sheet and calls gj.gb and gj.xszm.
	 */
	public void 任务(){
		final BottomSheetDialog bottomSheet = new BottomSheetDialog(lei);
		View less_layout = bottomSheet.getLayoutInflater().inflate(R.layout.lanzou_app_info_task,null);
		bottomSheet.setContentView(less_layout);
		bottomSheet.setCancelable(false);
		bottomSheet.show();
		View view = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
		view.setBackgroundResource(android.R.color.transparent);

		xxbj xxbj1 = st.xxbj(less_layout,R.id.xxbj1);
		LinearLayout layout_dialog = xxbj1.st;
		GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		// Same corners as the home popup: rounded top, square bottom.
		float[] radiusArray = new float[]{50, 50, 50, 50, 0, 0, 0, 0};
		drawable.setCornerRadii(radiusArray);
		drawable.setColor(Color.parseColor("#FFFFFF"));
		drawable.setStroke(3, Color.parseColor("#FFFFFF"));
		layout_dialog.setBackgroundDrawable(drawable);
		tx tx2 = st.tx(less_layout,R.id.tx2);
		tx2.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				bottomSheet.dismiss();
				gj.gb();
				gj.xszm();
			}
		});
		wb wb2 = st.wb(less_layout,R.id.wb2);
		wb2.zf(任务标题);
		
		tx tx1 = st.tx(less_layout,R.id.tx1);
		Glide.with(this).load(任务图标).into(tx1.st);
		
		kp kp5 = st.kp(less_layout,R.id.kp5);
		kp5.kpbjys(color);
		v7lb v7lb1 = st.v7lb(less_layout,R.id.v7lb1);
		v7lb.UserAdapter spq1 = v7lb1.v7lbspq(lanzou_app_info_task_list.class,R.layout.lanzou_app_info_task_list);
		gj.xc(new Thread(){
				public void run(){
					// For each item, spq1.j gets it for R.id.wb3, then spq1.sx and a new kp5
					// listener are queued through gj.jmxc; each item replaces the listener, but
					// every copy reads the rows only at click time, so the last one acts the same.
					String[] task = zf.fg(任务ID,",");
					for(final String taskID : task){
						int[] spq_lj = new int[]{R.id.wb3};
						String[] strs = new String[]{taskID};
						spq1.j(spq_lj,strs); 
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								spq1.sx();
								kp5.sj.dj(new View.OnClickListener(){
									@Override
									public void onClick(View v){
										//判断本次获取数量
										int count1 = v7lb1.st.getChildCount();
										boolean is_end = false,is_判断 = true;
										//遍历所有子项，检查内容
										for(int i=0; i<count1; i++){
											View view = v7lb1.st.getChildAt(i);
											if(view != null){
												//遍历内部子项
												EditText bjk1 = view.findViewById(R.id.bjk1);
												TextView wb5 = view.findViewById(R.id.wb5);
												TextView wb8 = view.findViewById(R.id.wb8);
												LinearLayout xxbj1 = view.findViewById(R.id.xxbj1);
												if(bjk1 != null){
													//如果相等就是密码相同
													if(bjk1.getText().toString().equals(wb5.getText().toString())){
														wb8.setText("密码正确");
														wb8.setTextColor(Color.parseColor("#0ACF97"));
														xxbj1.setBackgroundColor(Color.parseColor("#D2F6EC"));
													}
													//不相等就是不一样
													else{
														wb8.setText("密码错误");
														wb8.setTextColor(Color.parseColor("#FA5D7C"));
														xxbj1.setBackgroundColor(Color.parseColor("#FFE2E7"));
														
														is_判断 = false;
													}
												}
											}
											// is_end becomes true only when the loop reaches its
											// last index, so with no child views neither the
											// success nor the failure message appears.
											if(i == count1-1){
												is_end = true;
											}
										}
										if(is_end){
											//通过判断再执行
											if(is_判断){
												//隐藏底部弹窗
												bottomSheet.dismiss();
												gj.ts("验证成功，欢迎使用");
												// Saving the time here keeps onCreate from opening
												// this sheet again until more than 有效天数 days have
												// passed.
												保存当前时间();
											}
											else{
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
	}
	
	//---------------------------------------------------返回
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// With index from hdct.zsjm(), back goes 3 to 2 and 2 to 1; on 1 it goes to 0 unless
		// llq1.kht() is true on the second bbs page; on 0 it needs two presses. The method returns
		// false for every key and never calls the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			int index = hdct.zsjm();
			if(index == 3){
				hdct.zsjm(2);
			}
			else if(index == 2){
				hdct.zsjm(1);
			}
			else if(index == 1){
				int bbs_hdct_index = bbs_hdct.zsjm();
				if(bbs_hdct_index == 0){
					hdct.zsjm(0);
				}
				else if(bbs_hdct_index == 1){
					// bbs_ymgl[1] is bbs_find in the 链接 layout and bbs_class in the 社区 layout;
					// llq1 is looked up in whichever one is present.
					final View find = bbs_ymgl[1];
					llq llq1 = st.llq(find,R.id.llq1);
					boolean draw = llq1.kht();
					if(draw){
						llq1.kzqjht(-1); //关闭侧拉
					}
					else if(!draw){
						hdct.zsjm(0);
					}
				}
			}
			else if(index == 0){
				// The first press sets out to 0 and starts a thread that sets it back to null
				// after gj.zt(1500); a second press while out is still 0 calls gj.gb().
				if(zf.dy(out,null)){
					out = 0;
					gj.ts("再返回一次将退出软件！");
					gj.xc(new Thread(){
						public void run(){
							gj.zt(1500);
							out = null;
						}
					});
				}
				else{
					gj.gb();
				}
			}
		}
		return false;
	}
	@Override
	public void onActivityResult(int _requestCode,int _resultCode,Intent _data){
		super.onActivityResult(_requestCode,_resultCode,_data);
	}

	@Override
	public void onResume(){
		// A new user_code is made on every resume, so user_info runs each time the activity comes
		// back to the front.
		super.onResume();
		user_code user_dx = new user_code(_APPINFO);
		user_dx.user_info(lei);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity _activity,View _view){
		 ((ViewPager) findViewById(_activity,_view,R.id.hdct1)).setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			 @Override
			 public void onPageSelected(int _position){
				 // The selected position's icon and label take color and the shared animation, the
				 // other three use icon_color and tab_color; xt.pm().ztl gets 0 on pages 0 and 3
				 // and 1 on pages 1 and 2.
				 String tab_color = "#757575";
				 String icon_color = "#515151";
				 tx tx1 = st.tx(R.id.table_tx2);
				 tx tx2 = st.tx(R.id.table_tx3);
				 tx tx3 = st.tx(R.id.table_tx4);
				 tx tx4 = st.tx(R.id.table_tx5);
				 wb table_wb1 = st.wb(R.id.table_wb1);
				 wb table_wb2 = st.wb(R.id.table_wb2);
				 wb table_wb3 = st.wb(R.id.table_wb3);
				 wb table_wb4 = st.wb(R.id.table_wb4);
				 // One animation from gj.dh().jbtm(0,1) with cxsc(300) is made per selection and
				 // shared by the selected icon and label.
				 gj.Animationx animation = gj.dh().jbtm(0,1);
				 animation.cxsc(300);
				 int user_no = R.mipmap.index_user_no;
				 int notice_no = R.mipmap.index_notice_no;
				 int bbs_no = R.mipmap.index_bbs_no;
				 if(_position == 0){
					String color_end_1 = "#00000000"; //开头00为透明,FF为不透明
					// parseColor runs on every selection, so color must stay a valid colour string
					// for as long as the activity lives.
					int color_start_1 = Color.parseColor(color);
					xt.pm().ztl(color_end_1, 0);
					tx1.tx(R.mipmap.index_home);tx1.st.setColorFilter(color_start_1);tx1.dh(animation);
					tx2.tx(bbs_no); tx3.tx(notice_no); tx4.tx(user_no);
					tx2.st.setColorFilter(Color.parseColor(icon_color));
					tx3.st.setColorFilter(Color.parseColor(icon_color));
					tx4.st.setColorFilter(Color.parseColor(icon_color));
					table_wb1.zfys(color);table_wb1.dh(animation); table_wb2.zfys(tab_color);table_wb3.zfys(tab_color);table_wb4.zfys(tab_color);
				 }
				 else if(_position == 1){
					xt.pm().ztl("#00000000", 1);
					tx1.tx(R.mipmap.index_home_no); tx2.tx(R.mipmap.index_bbs);tx3.tx(notice_no); tx4.tx(user_no);
					tx2.st.setColorFilter(Color.parseColor(color));
					tx2.dh(animation); 
					tx1.st.setColorFilter(Color.parseColor(icon_color));
					tx3.st.setColorFilter(Color.parseColor(icon_color));
					tx4.st.setColorFilter(Color.parseColor(icon_color));
					table_wb1.zfys(tab_color); table_wb2.zfys(color); table_wb2.dh(animation); table_wb3.zfys(tab_color);table_wb4.zfys(tab_color);
				 }
				 else if(_position == 2){
					xt.pm().ztl("#00000000", 1);
					tx1.tx(R.mipmap.index_home_no); tx2.tx(bbs_no); tx3.tx(R.mipmap.index_notice);
					tx3.st.setColorFilter(Color.parseColor(color));
					tx3.dh(animation); 
					tx4.tx(user_no);
					tx1.st.setColorFilter(Color.parseColor(icon_color));
					tx2.st.setColorFilter(Color.parseColor(icon_color));
					tx4.st.setColorFilter(Color.parseColor(icon_color));
					table_wb1.zfys(tab_color);table_wb2.zfys(tab_color);table_wb3.zfys(color); table_wb3.dh(animation);table_wb4.zfys(tab_color);
				 }
				 else if(_position == 3){
					xt.pm().ztl("#00000000", 0);
					tx1.tx(R.mipmap.index_home_no); tx2.tx(bbs_no); tx3.tx(notice_no);tx4.tx(R.mipmap.index_user);
					tx4.st.setColorFilter(Color.parseColor(color));
					tx1.st.setColorFilter(Color.parseColor(icon_color));
					tx2.st.setColorFilter(Color.parseColor(icon_color));
					tx3.st.setColorFilter(Color.parseColor(icon_color));
					tx4.dh(animation); 
					table_wb1.zfys(tab_color);table_wb2.zfys(tab_color); table_wb3.zfys(tab_color);
					table_wb4.zfys(color); table_wb4.dh(animation);
				 }
			 }
			 @Override
			 public void onPageScrolled(int _position,float _positionOffset,int _positionOffsetPixels){}
			 @Override
			 public void onPageScrollStateChanged(int _scrollState){}
	 });
	 ((LinearLayout) findViewById(_activity,_view,R.id.xxbj2)).setOnClickListener(new View.OnClickListener(){

	 // The tab containers xxbj2 to xxbj5 pass 0 to 3 to hdct.zsjm, in the same order as ymgl.
	 @Override
	 public void onClick(View _view){
		 hdct.zsjm(0);
	 }});
	 ((LinearLayout) findViewById(_activity,_view,R.id.xxbj3)).setOnClickListener(new View.OnClickListener(){

		 @Override
		 public void onClick(View _view){
			 hdct.zsjm(1);
		 }});
	  ((LinearLayout) findViewById(_activity,_view,R.id.xxbj4)).setOnClickListener(new View.OnClickListener(){

		  @Override
		  public void onClick(View _view){
			  hdct.zsjm(2);
		  }});
	  ((LinearLayout) findViewById(_activity,_view,R.id.xxbj5)).setOnClickListener(new View.OnClickListener(){

		  @Override
		  public void onClick(View _view){
			  hdct.zsjm(3);
		  }});
	 ((BlurView) findViewById(_activity,_view,R.id.gsmh2)).setOnClickListener(new View.OnClickListener(){

		 @Override
		 public void onClick(View _view){
			 // Clicking the blur view only passes "加载中..." to gj.sc.
			 gj.sc("加载中...");
		 }});

	 final RelativeLayout xdbj1 = (RelativeLayout) findViewById(_activity,_view,R.id.xdbj1);
	final TextView home_wb1 = (TextView) findViewById(_activity,_view,R.id.home_wb1);
	home_wb1.addTextChangedListener(new TextWatcher(){

		 @Override
		 public void onTextChanged(CharSequence _param1,int _param2,int _param3,int _param4){
			 
		 }

		 @Override
		 public void beforeTextChanged(CharSequence _param1,int _param2,int _param3,int _param4){}

		 @Override
		 public void afterTextChanged(Editable _param1){
		 }});

	final TextView lovers_wb1 = (TextView) findViewById(_activity,_view,R.id.lovers_wb1);

// Called last, once every listener above is attached.
__layoutIsLoaded(_activity,_view); //布局加载完毕操作

	}
	/**
	 * Runs the two-argument version with this activity and a null view, as onCreate does right
	 * after setContentView.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
}
