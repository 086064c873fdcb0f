/*
 * Runs a note-box screen where a signed-in user either puts a note (text, contact, photos, place)
 * marked for one sex or draws a note of one sex, each flow in a bottom-sheet popup. Four cards on
 * the main layout lead to onclick_0 to onclick_3. The put handlers open lovers_put_popup and hand
 * off to 放入纸条. The draw handlers open lovers_get_popup and hand off to 抽取纸条, which on success
 * opens the note popup built by 纸条内容. Network work runs in Thread bodies passed to gj.xc, and view
 * updates are posted back in Runnables passed to gj.jmxc. The methods share state through fields:
 * a and e hold the open popup, sex carries the chosen note sex into each request, the note fields
 * written by 抽取纸条 are read by 纸条内容, and the volatile 抽取状态 links the draw request to a countdown
 * thread.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.suke.widget.SwitchButton;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

import org.json.JSONArray;
import org.json.JSONObject;

public class lovers extends iActivity {
	/**
	 * Popup used both by the city picker and by the drawn-note popup; it is static and reassigned
	 * by each, so aa.dismiss() in any handler closes whichever of them was opened last.
	 */
	public static BottomSheetDialog aa;
	//弹窗
	public static View e;
	/**
	 * Root view of the drawn-note popup; the countdown thread started by the draw handlers reaches
	 * back into it to swap the xxbj11 and xxbj1 panels.
	 */
	public static View ee;
	public static v7lb lb1;
	/**
	 * Adapter shared by the city list in 同城_关闭 and the image list in 纸条内容; each assignment
	 * replaces the other, and rows added later from a thread go to whichever adapter the field
	 * holds at that moment.
	 */
	public static v7lb.UserAdapter spq1;
	//抽取城市 是
	public static String 抽取位置 = "是";
	/**
	 * Activity handed in through __layoutIsLoaded; every BottomSheetDialog here is built on it, so
	 * it must be set before any card is tapped, which the call chain from onCreate provides.
	 */
	public Activity ei;
	/**
	 * Put or draw popup opened most recently; 放入纸条 dismisses it after a successful put, so a put
	 * must start from the popup that set it.
	 */
	public BottomSheetDialog a;
	//放入纸条变量
	public String img_url = "";
	/**
	 * Note sex sent with put and draw requests: 1 for boy notes and 0 for girl notes, while
	 * index.user_sex uses 1 for boy, 2 for girl and 0 for unset.
	 */
	public String sex = "";
	//放入纸条配置
	public String in_free = "";
	/**
	 * Put payment rule from the config reply; the tip handles vip, modvip and integral, and any
	 * other value leaves the tip text from the layout in place.
	 */
	public String in_type = "";
	public String in_pay_value = "";
	public String in_modvip_name = "";
	//抽取纸条配置
	public String on_free = "";
	/**
	 * Draw payment rule, filled from the on_ keys of the same config reply by the draw handlers.
	 */
	public String on_type = "";
	public String on_pay_value = "";
	public String on_modvip_name = "";
	//抽取纸条变量
	public volatile String 抽取状态 = "";
	/**
	 * Fields id to msg hold the last drawn note; they are written on every reply that contains
	 * message, before success is checked.
	 */
	public String id = "";
	public String note_sex = "";
	public String uid = "";
	public String position = "";
	public String content = "";
	public String img2 = "";
	public String wechat = "";
	public String msg = "";
	/**
	 * Each card listener only forwards to its onclick_ method; they are attached in
	 * _$_viewAutomaticSettingEvent.
	 */
	private View.OnClickListener onclick_3_listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onclick_3(view);
		}
	};
	private View.OnClickListener onclick_2_listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onclick_2(view);
		}
	};
	private View.OnClickListener onclick_1_listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onclick_1(view);
		}
	};
	private View.OnClickListener onclick_0_listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onclick_0(view);
		}
	};
	/**
	 * Both fields refer to this activity; lei serves as the Context for the horizontal layout
	 * manager in 纸条内容.
	 */
	public final lovers 类 = this;
	public final lovers lei = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the card lookups in _$_viewAutomaticSettingEvent run
		// against it.
		setContentView(R.layout.lovers);
		_$_viewAutomaticSettingEvent();
	}
	
	/**
	 * 动画渐显
	*/
	private void showViewWithAnimation(final View v) {
		// Fades from transparent to opaque. The animation only changes how the view is drawn, not
		// its alpha property, so visibility is set to VISIBLE in onAnimationEnd.
		AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
		//动画执行过程 1秒
		alpha.setDuration(1000);
		alpha.setAnimationListener(new AlphaAnimation.AnimationListener(){
			//动画结束时执行
			@Override
			public void onAnimationEnd(Animation p1)
			{
				// Alpha is reset to 1 so the view stays fully opaque after the
				// animation.
				v.setVisibility(View.VISIBLE);
				v.setAlpha((float)1);
			}

			@Override
			public void onAnimationRepeat(Animation p1)
			{
			}

			@Override
			public void onAnimationStart(Animation p1)
			{
			}
		});
		v.startAnimation(alpha);
	}
	
	/**
	 * 动画渐隐
	*/
	private void hideViewWithAnimation(final View v) {
		// Mirror of the fade-in: after the fade the view becomes INVISIBLE, which keeps its layout
		// space, and its alpha property is set back to 1 so a later switch to VISIBLE shows it
		// fully.
		AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
		// 动画执行过程 1秒
		alpha.setDuration(1000);
		alpha.setAnimationListener(new AlphaAnimation.AnimationListener(){
			//动画结束时执行
			@Override
			public void onAnimationEnd(Animation p1)
			{
				v.setVisibility(View.INVISIBLE);
				v.setAlpha((float)1);
			}

			@Override
			public void onAnimationRepeat(Animation p1)
			{
			}

			@Override
			public void onAnimationStart(Animation p1)
			{
			}
		});
		v.startAnimation(alpha);
	}
	
	//同城开启
	public void 同城_开启() {
		// Turns the city filter on. Tapping xdbj4 no longer opens the picker that 同城_关闭 installs
		// and only shows a toast, and wb6 is filled with the located province and city.
		xdbj 同城 = st.xdbj(e, R.id.xdbj4);
		同城.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					gj.ts("已选择同城抽取");
				}
			});
		wb 同城位置 = st.wb(e, R.id.wb6);
		
		//获取同城IP定位
		if (!zf.dy(main.位置key, "")) {
			// The lookup runs only when main.位置key passes the check against the empty string;
			// otherwise the toast below is shown and wb6 keeps its previous text.
			gj.xc(new Thread(){
				@Override
				public void run() {
					//发起请求
					String 位置url = "https://apis.map.qq.com/ws/location/v1/ip?callback=showLocation&key=" + main.位置key + "&output=jsonp";
					// With output=jsonp and callback=showLocation the reply comes wrapped as
					// showLocation(...), so the text between the brackets is parsed as JSON. The
					// Success check keeps error replies out.
					String ret = wl.hq(位置url, "utf-8");
					
					if (zf.cz(ret, "Success")) {
						ret = zf.qc(ret, "(", ")");
						zf.json json = zf.json(ret);
						
						Object result = json.hq(json.json, "result");
						Object ad_info = json.hq(result, "ad_info");
						Object province = json.hq(ad_info, "province");
						Object city = json.hq(ad_info, "city");
						
						// Example: province A and city B give A·B. This text goes into wb6, and
						// 抽取纸条 sends it as position.
						String 位置 = province + "·" + city;
						
						// The view write is posted back through gj.jmxc because this code runs in
						// the Thread body.
						gj.jmxc(new Runnable(){
							@Override
							public void run() {
								同城位置.zf(位置);
							}});
					}
				}
			});
		} else {
			gj.ts("无法获取同城定位！");
		}
	}
	
	//同城关闭
	public void 同城_关闭() {
		// Turns the city filter off. wb6 shows 不限, which 抽取纸条 treats as no position filter, and
		// tapping xdbj4 opens a bottom-sheet city picker.
		xdbj 同城 = st.xdbj(e, R.id.xdbj4);
		wb 同城位置 = st.wb(e, R.id.wb6);
		// 同城_关闭 also runs when a draw popup opens, so each draw popup starts with 不限 in wb6.
		同城位置.zf("不限");
		同城.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					// 抽取位置 is reset and the main.file + user/city_name.txt path is passed to wj.sc
					// before the picker is built.
					抽取位置 = "是";
					String 地区 = main.file + "user/city_name.txt";
					wj.sc(地区);
					//创建底部弹出窗体
					aa = new BottomSheetDialog(ei);
					// The picker is held in aa, so opening it replaces any earlier aa popup
					// reference.
					View noteView = aa.getLayoutInflater().inflate(R.layout.user_set_info_popup, null);
					aa.setContentView(noteView);
					aa.show();
					// Clearing the design_bottom_sheet background lets the rounded drawable set
					// below show its corners.
					aa.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
					
					xxbj radius = st.xxbj(noteView, R.id.xxbj9);
					radius.kjd("visible");
					// setCornerRadii takes four x/y pairs in the order top-left, top-right,
					// bottom-right, bottom-left. So {50,50,50,50,0,0,0,0} rounds only the two top
					// corners by 50 px and leaves the bottom corners square.
					GradientDrawable 弧度 = new GradientDrawable();
					//设置背景是个矩形
					弧度.setShape(GradientDrawable.RECTANGLE);
					//设置四个角的弧度
					弧度.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
					弧度.setColor(Color.parseColor("#FFFFFF"));
					// The 3 px stroke has the same white as the fill, so no separate border shows.
					弧度.setStroke(3, Color.parseColor("#FFFFFF"));
					radius.st.setBackgroundDrawable(弧度);
					
					wb 名称 = st.wb(noteView, R.id.wb17);
					名称.zf("选择一个城市");
					
					wb 说明 = st.wb(noteView, R.id.wb18);
					说明.zf("你想抽取哪一个城市里的纸条呢");
					
					wb 关闭 = st.wb(noteView, R.id.wb16);
					关闭.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1)
							{
								//关闭弹窗
								aa.dismiss();
							}});
					
					// @china.json is read as text. The replacement puts an empty 不限 entry ahead of
					// the 北京市 entry, so the first row lets the user choose no city.
					String str_lb = wj.dqwb("@china.json");
					//在列表最前面加上 "不限"
					final String city = zf.th(str_lb, "{\"北京市" , "{\"不限\":[]},{\"北京市" );
					
					v7lb 列表 = st.v7lb(noteView, R.id.v7lb1);
					列表.st.setNestedScrollingEnabled(false);
					// spq1 now holds the city adapter; rows are added to it from the thread below.
					spq1 = 列表.v7lbspq(user_set_info_popup_list.class, R.layout.user_set_info_popup_list);
					
					//循环一个 Json 数组   start
					
					gj.xc(new Thread(){
							@Override
							public void run()
							{
								//通过 文本 转 Json
								zf.json lb = zf.json(city);
								// Each array entry is a one-key object that maps a city to an
								// array. The loop rewrites its text into a name/list form before
								// reading name.
								JSONArray 城市_array = lb.dxlb(lb.json, "list");
								
								int 数量 = lb.cd(城市_array);
								for (int i = 0; i < 数量; i++) {
									//取出目标 数组中的索引项，用于后面填入到列表
									JSONObject json = lb.dx(城市_array , i);
									// Example: {"X":["Y","Z"]} becomes {"name":"X":["Y","Z"]}
									// after this replacement and {"name":"X","list":["Y","Z"]}
									// after the next, so name then reads X.
									String 城市名 = zf.th(json , "{\"" , "{\"name\":\"");
									城市名 = zf.th(城市名, "\":[" ,"\",\"list\":[");
									// For the example this holds Y","Z, the raw text between the
									// opening [" and the closing "]; the 不限 entry has an empty
									// array with no such text.
									String 学校 = zf.qc(城市名, "[\"" , "\"]");
									
									zf.json 城市json = zf.json(城市名);
									Object 城市 = 城市json.hq(城市json.json, "name");
									
									// Row values map in order to wb1 (city name) and wb2 (the text
									// above).
									Object[] value = new Object[]{城市,学校};
									
									// Rows go into spq1 from this thread, and a refresh is posted
									// after every row, so the list grows while the loop runs.
									spq1.j(new int[]{R.id.wb1,R.id.wb2}, value);
									//在线程里修改列表后，需要用 jmxc 回到界面线程调用 sx() 刷新
									gj.jmxc(new Runnable(){
										@Override
										public void run() {
											spq1.sx();
										}});
								}
							}});
					//循环一个 Json 数组   end
				}});
	}
	//放入纸条
	public void 放入纸条() {
		// Reads the put popup held in e: wb3 has the picked image URIs that onActivityResult
		// appends, wb5 the place, bjk1 the note text and bjk2 the contact.
		wb 照片_wb = st.wb(e, R.id.wb3);
		String img_list = 照片_wb.zf();
		
		wb city_wb = st.wb(e, R.id.wb5);
		String city = city_wb.zf();
		
		String nr = st.bjk(e, R.id.bjk1).zf();
		
		String weixin = st.bjk(e, R.id.bjk2).zf();
		
		// Checks run contact first, then content, then photos, so only the first missing item is
		// reported.
		if (zf.dy(weixin, "")) {
			gj.ts("请填写联系方式");
		} else if (zf.dy(nr, "")) {
			gj.ts("请填写纸条内容");
		} else if (zf.dy(img_list, "")) {
			gj.ts("请至少上传一张照片");
		} else {
			gj.xc(new Thread(){
					@Override
					public void run()
					{
						// img_url is cleared first because the field still holds the value from an
						// earlier put.
						img_url = "";
						//上传多张图片
						String[] images = zf.fg(img_list, ",");	
						for (String img:images) {
							if (!zf.dy(img, "")) {
								String url = main.url+"index.php?c=box&m=upload";
								// The upload form field file is tied to image_path, and the token
								// is sent both as a form field and inside the || separated header
								// string.
								String[] key = new String[] {
									"file=image_path",
									"token="+index.token
								};
								String[] val = new String[]{
									img
								};
								String head = "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||token="+index.token+"||accept-language=zh-CN";
								String result = wl.scwj(url, key , val , "utf-8" , head);
								zf.json json = zf.json(result);
								JSONObject result_json = json.json;
								Object message = json.hq(result_json, "message");
								Object data = json.hq(result_json, "data");
								Object src = json.hq(data, "src");
								
								if (zf.cz(message, "成功")) {
									// Each src goes in front, so uploads of u1 then u2 give S2;S1;
									// and the trim below leaves S2;S1, which is the reverse of the
									// pick order.
									img_url = src + ";" + img_url;
								} else {
									// A failed upload only shows its message. The loop goes on,
									// and the put is still sent with the images that did upload,
									// or with an empty images value if none did.
									gj.jmxc(new Runnable() {
										@Override 
										public void run()
										{
											gj.ts(message);
										}
									});
								}
							}
						}
						if (img_url.endsWith(";")) {
							img_url = img_url.substring(0, img_url.length() - 1);
						}
						
						//请求放入纸条数据
						String url = main.url + "index.php?c=box&m=put";
						String key[] = {
							"token=" + index.token,
							"sex=" + sex,
							"content=" + nr,
							"images=" + img_url,
							"wechat=" + weixin,
							"position=" + city,
						};
						String result = wl.hq(url, key, "utf-8");
						gj.sc(result);
						//返回结果例子：{"message":"手机号不能为空","data":[]}
						
						if (zf.cz(result, "message")) {
							zf.json json = zf.json(result);
							JSONObject 根 = json.json;
							Object message = json.hq(根, "message");
							
							Object data = json.hq(根, "data");
							Object msg = json.hq(data, "msg");
							
							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										
										// Only a message containing 成功 closes the put popup a; any
										// other message leaves it open so the user can change the
										// input and send again.
										if (zf.cz(message, "成功")) {
											gj.ts(message);
											a.dismiss();
										} else {
											gj.ts(message);
										}
									}});
						}
					}
				});
		}
	}
	//抽取纸条
	public void 抽取纸条() {
		// Draws a note of the current sex, filtered by the place shown in wb6 of the draw popup e.
		wb 同城位置 = st.wb(e, R.id.wb6);
		// 判断同城
		String city = zf.dy(同城位置.zf(), "不限") ? "" : 同城位置.zf();
		gj.sc(city);
		// The reset happens before the request thread starts. The caller starts the countdown
		// thread right after this method returns, so that thread cannot read a 1 or 0 left from an
		// earlier draw.
		抽取状态 = "";
		
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					String key[];
					
					if (!zf.dy(city, "")) {
						key = new String[]{
							"token=" + index.token,	
							"sex=" + sex,
							"position=" + city,
						};
					} else {
						key = new String[]{
							"token=" + index.token,	
							"sex=" + sex,
						};
					}
					
					//发起请求
					String url = main.url+"index.php?c=box&m=get";
					String ret = wl.hq(url, key, "utf-8");
					gj.sc(ret);
					
					if (zf.cz(ret, "message")) {
						zf.json json = zf.json(ret);
						JSONObject 根 = json.json;
						Object message = json.hq(根, "message");
						
						Object data = json.hq(根, "data");
						Object note = json.hq(data, "note");
						
						// sex is replaced here by the drawn note's own sex, and 纸条内容 uses that
						// value to pick its title and colors.
						id = json.hq(note, "id") + "";
						sex = json.hq(note, "sex") + "";
						uid = json.hq(note, "uid") + "";
						//position 是上面定义过的变量名称
						position = json.hq(note, "position") + "";
						content = json.hq(note, "content") + "";
						
						//处理图片的json
						Object img = json.hq(note, "images");
						//删除第一个和结尾的符号 "[]"
						String img_str = zf.th(img, "[", "");
						// Example: images ["a","b"] comes out of these passes as a,b in img2,
						// which 纸条内容 splits on the comma.
						img_str = zf.th(img_str, "]", "");
						//删除多余的符号 '"'
						img2 = zf.th(img_str, "\"", "");
						
						wechat = json.hq(note, "wechat") + "";
						msg = json.hq(data, "msg") + "";
						
						gj.jmxc(new Runnable(){ 
							@Override
							public void run() {
								if (zf.cz(message, "成功")) {
									// 抽取状态 becomes "1" on success, which starts the waiting
									// countdown thread; any other reply sets "0", which ends it.
									抽取位置 = "是";
									抽取状态 = "1";
									//显示纸条内容
									纸条内容();
								} else {
									抽取状态 = "0";
									gj.ts(message);
								} 
							}});
						} else 抽取状态 = "0";
					}});
	}
	//纸条内容
	public void 纸条内容() {
		//创建底部弹出窗体
		aa = new BottomSheetDialog(ei);
		// Builds the drawn-note popup from the fields 抽取纸条 filled; it replaces both aa and ee.
		ee = aa.getLayoutInflater().inflate(R.layout.lovers_get_note_popup, null);
		aa.setContentView(ee);
		aa.show();
		aa.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		//禁用点击空白处 的返回键
		aa.setCancelable(false);
		
		// xxbj1 and xxbj11 get the same rounded-top background; the countdown later hides xxbj11
		// and shows xxbj1.
		xxbj radius1 = st.xxbj(ee, R.id.xxbj1);
		GradientDrawable 弧度1 = new GradientDrawable();
		//设置背景是个矩形
		弧度1.setShape(GradientDrawable.RECTANGLE);
		//设置四个角的弧度
		弧度1.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
		弧度1.setColor(Color.parseColor("#FFFFFF"));
		弧度1.setStroke(3, Color.parseColor("#FFFFFF"));
		radius1.st.setBackgroundDrawable(弧度1);
		
		xxbj radius3 = st.xxbj(ee, R.id.xxbj11);
		GradientDrawable 弧度3 = new GradientDrawable();
		//设置背景是个矩形
		弧度3.setShape(GradientDrawable.RECTANGLE);
		//设置四个角的弧度
		弧度3.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
		弧度3.setColor(Color.parseColor("#FFFFFF"));
		弧度3.setStroke(3, Color.parseColor("#FFFFFF"));
		radius3.st.setBackgroundDrawable(弧度3);
		
		//关闭按钮
		wb 关闭 = st.wb(ee, R.id.wb3);
		关闭.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					// Since cancel is turned off, this button is the way to close the popup; it
					// also writes 0 into lovers_wb1 on the activity layout.
					aa.dismiss();
					st.wb(R.id.lovers_wb1).zf("0");
				}});
		
		wb 纸条标题 = st.wb(ee, R.id.wb2);
		wb 纸条性别 = st.wb(ee, R.id.wb5);
		tx 性别_img = st.tx(ee, R.id.tx1);
		kp 性别_kp = st.kp(ee, R.id.kp6);
		// Note sex 0 gives the girl title and pink color, and 1 gives the boy title and blue
		// color; any other value leaves the layout defaults.
		if (zf.dy(sex, "0")) {
			纸条标题.zf("女生纸条");
			纸条标题.zfys("#FFED5EB8");
			纸条性别.zf("女生");
			性别_img.tx(R.mipmap.user_sex_2);
			性别_kp.kpbjys("#FFED5EB8");
		} else if (zf.dy(sex, "1")) {
			纸条标题.zf("男生纸条");
			纸条标题.zfys("#FF5E91ED");
			纸条性别.zf("男生");
			性别_img.tx(R.mipmap.user_sex_1);
			性别_kp.kpbjys("#FF5E91ED");
		}
		// This local shadows the static 抽取位置 field for the rest of the method.
		wb 抽取位置 = st.wb(ee, R.id.wb6);
		抽取位置.zf(position);
		
		wb wx = st.wb(ee, R.id.wb7);
		wx.zf("微信号：" + wechat);
		
		wb 复制 = st.wb(ee, R.id.wb8);
		复制.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					xt.jqbxr(wechat);
					gj.ts("复制成功");
				}});
				
		wb 纸条 = st.wb(ee, R.id.wb9);
		纸条.zf(content);
		
		v7lb 图片列表 = st.v7lb(ee, R.id.v7lb1);
		// spq1 now points at the image adapter and no longer at any city adapter.
		spq1 = 图片列表.v7lbspq(lovers_popup_img_list.class, R.layout.lovers_popup_img_list);
		//设置为水平线性布局
		LinearLayoutManager ll = new LinearLayoutManager(lei);
		ll.setOrientation(LinearLayoutManager.HORIZONTAL);
		图片列表.st.setLayoutManager(ll);
		gj.xc(new Thread(){
				@Override
				public void run()
				{
					// Each piece is a path relative to main.url. Example: p/a.jpg becomes main.url
					// followed by p/a.jpg.
					String[] images = zf.fg(img2, ",");	
					for (String img:images) {
						// The Java literal \\/ is a backslash followed by a slash, the JSON escape
						// for a slash, and it is turned back into a plain slash here.
						img = main.url + img;
						
						//处理 URL 字符串
						img = zf.th(img, "\\/", "/");
						
						String[] value = new String[]{img};

						spq1.j(new int[]{R.id.wb1}, value);
					}
					//在线程里修改列表后，需要用 jmxc 回到界面线程调用 sx() 刷新
					gj.jmxc(new Runnable(){
							@Override
							public void run()
							{
								spq1.sx();
							}
						});
				} });
	}

	@Override
	public void __layoutIsLoaded(Activity ei, View view) {
		// Stores the activity used as the owner of every BottomSheetDialog here.
		this.ei = ei;
	}

	//选择图片回调：加入纸条照片列表
	@Override
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Runs for any request code and result code. The picked URI plus a trailing comma goes
		// onto wb3 of the open put popup e, so several picks build a list such as u1,u2, that 放入纸条
		// splits.
		super.onActivityResult(requestCode, resultCode, data);
		wb 照片 = st.wb(e, R.id.wb3);
		照片.zf(照片.zf() + sj.hquri(data) + ",");
	}
	
	/**
	 * 布局自动事件设置
	 */
	private void _$_viewAutomaticSettingEvent() {
		// Called once from onCreate after the layout is set.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	@SuppressWarnings("all")
	public void _$_viewAutomaticSettingEvent(Activity activity,View view) {
		TextView _$_textview = null;
		_$_textview = (TextView) findViewById(activity,view,R.id.wb2);
		((CardView) findViewById(activity,view,R.id.kp4)).setOnClickListener(onclick_0_listener);
		((CardView) findViewById(activity,view,R.id.kp5)).setOnClickListener(onclick_1_listener);
		((CardView) findViewById(activity,view,R.id.kp6)).setOnClickListener(onclick_2_listener);
		((CardView) findViewById(activity,view,R.id.kp7)).setOnClickListener(onclick_3_listener);
		_$_textview = (TextView) findViewById(activity,view,R.id.lovers_wb10);
		// __layoutIsLoaded runs after all four card listeners are attached, and it sets ei.
		__layoutIsLoaded(activity,view);
	}

	//放入男生纸条
	private void onclick_0(View view)
	{
		// A non-empty token is required; otherwise only the login toast shows.
		if (!zf.dy(index.token, "")) {
			// User sex 0 (unset) goes to user_set_info, 2 (girl) is refused, and only 1 (boy)
			// opens the boy put popup.
			if (zf.dy(index.user_sex, "0")) {
				gj.ts("请先设置你的性别");
				gj.tz("user_set_info");
			} else if (zf.dy(index.user_sex, "2")) {
				gj.ts("女生不可以放入男生纸条！");
			} else if (zf.dy(index.user_sex, "1")) {
				//创建底部弹出窗体
				a = new BottomSheetDialog(ei);
				// e and a are replaced, so 放入纸条 and onActivityResult read this popup from now on.
				e = a.getLayoutInflater().inflate(R.layout.lovers_put_popup, null);
				a.setContentView(e);
				a.show();
				a.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

				xxbj radius = st.xxbj(e, R.id.xxbj1);
				GradientDrawable 弧度 = new GradientDrawable();
				//设置背景是个矩形
				弧度.setShape(GradientDrawable.RECTANGLE);
				//设置四个角的弧度
				弧度.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
				弧度.setColor(Color.parseColor("#FFFFFF"));
				弧度.setStroke(3, Color.parseColor("#FFFFFF"));
				radius.st.setBackgroundDrawable(弧度);

				//男生标题颜色 #5E91ED
				//女生标题 #ED5EB8
				kp kp1 = st.kp(e, R.id.kp1);
				kp1.kpbjys("#FF5E91ED");

				kp kp2 = st.kp(e, R.id.kp3);
				kp2.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							xt.gn().xcxz();
						}});

				wb tip = st.wb(e, R.id.wb10);
				gj.xc(new Thread(){
						@Override
						public void run()
						{
							String[] key = new String[]{
								"token=" + index.token	
							};
							// Fetches the put pricing. The reply must contain 获取成功; otherwise the
							// tip keeps its layout text.
							String res = wl.hq(main.url+"index.php?c=box&m=config", key, "utf-8");

							if (zf.cz(res, "获取成功")) {
								zf.json json = zf.json(res);
								JSONObject 根 = json.json;
								Object data = json.hq(根, "data");
								in_free = json.hq(data, "in_free") + "";
								in_type = json.hq(data, "in_type") + "";
								in_pay_value = json.hq(data, "in_pay_value") + "";

								// The modvip name is read only when in_type is modvip, so in other
								// cases in_modvip_name keeps any older value.
								if (zf.dy(in_type, "modvip")) {
									Object in_modvip_info = json.hq(data, "in_modvip_info"); 
									in_modvip_name = json.hq(in_modvip_info, "member_name") + "";
								}

								gj.jmxc(new Runnable(){
										@Override
										public void run() {
											// Example: in_type integral with in_pay_value 5 shows
											// the tip with 5个金币 in red (#E57373).
											if (zf.dy(in_type, "vip")) {
												tip.zfhtml("注：放入纸条需要<font color=\"#E57373\">开通会员</font>");
											} else if (zf.dy(in_type, "modvip")) {
												tip.zfhtml("注：放入纸条需要开通<font color=\"#E57373\">" + in_modvip_name + "</font>");
											} else if (zf.dy(in_type, "integral")) {
												tip.zfhtml("注：放入纸条需要支付<font color=\"#E57373\">" + in_pay_value + "个金币</font>");
											}
										}});
							}
						}});

				kp kp3 = st.kp(e, R.id.kp8);
				kp3.kpbjys("#FF5E91ED");
				// #64FFFFFF is white with alpha 0x64, that is 100 of 255.
				kp3.bwxgys("#64FFFFFF");
				kp3.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							// sex is set before 放入纸条 is called because its request thread reads
							// the field.
							sex = "1";
							放入纸条();
						}});

				wb radius_wb1 = st.wb(e, R.id.wb1);
				radius_wb1.zf("放入一张男生纸条");

				wb radius_wb2 = st.wb(e, R.id.wb2);
				radius_wb2.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							//关闭弹窗
							a.dismiss();
						}});

				wb 同城位置 = st.wb(e, R.id.wb5);
				// The place is filled only when index.user_city is non-empty: first with that
				// value, then replaced by the IP location if the lookup succeeds.
				if (!zf.dy(index.user_city, "")) {
					同城位置.zf(index.user_city);
					//获取同城IP定位
					if (!zf.dy(main.位置key, "")) {
						gj.xc(new Thread(){
								@Override
								public void run() {
									//发起请求
									String 位置url = "https://apis.map.qq.com/ws/location/v1/ip?callback=showLocation&key=" + main.位置key + "&output=jsonp";
									String ret = wl.hq(位置url, "utf-8");

									if (zf.cz(ret, "Success")) {
										ret = zf.qc(ret, "(", ")");
										zf.json json = zf.json(ret);

										Object result = json.hq(json.json, "result");
										Object ad_info = json.hq(result, "ad_info");
										Object province = json.hq(ad_info, "province");
										Object city = json.hq(ad_info, "city");

										String 位置 = province + "·" + city;

										gj.jmxc(new Runnable(){
												@Override
												public void run() {
													同城位置.zf(位置);
												}});
									}
								}
							});
					}
				}

				// Shows the user's own sex by the codes 1, 2 and 0; only the unset case makes wb6
				// open user_set_info.
				wb dq_wb = st.wb(e, R.id.wb6);
				tx dq_tx = st.tx(e, R.id.tx3);
				if (zf.dy(index.user_sex, "1")) {
					dq_wb.zf("男生");
					dq_tx.tx(R.mipmap.user_sex_1);
				} else if (zf.dy(index.user_sex, "2")) {
					dq_wb.zf("女生");
					dq_tx.tx(R.mipmap.user_sex_2);
				} else if (zf.dy(index.user_sex, "0")) {
					dq_tx.tx(R.mipmap.user_sex_0);
					dq_wb.zf("未知");
					dq_wb.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1) {
								gj.tz("user_set_info");
							}});
				}

				wb nl_wb = st.wb(e, R.id.wb7);
				// A value containing - is parsed as yyyy-M-d, which takes one- or two-digit month
				// and day. A value with - in another shape makes LocalDate.parse throw
				// DateTimeParseException.
				if (zf.cz(index.user_age, "-")) {			
					//解析成一个出生的日期对象 
					LocalDate birth = LocalDate.parse(index.user_age,DateTimeFormatter.ofPattern("yyyy-M-d"));
					//计算周岁
					int age = Period.between(birth, LocalDate.now()).getYears();

					// Period.between counts whole years, so if the birthday falls tomorrow the age
					// is one less than the difference of the year numbers.
					nl_wb.zf(age + "岁");
				} else {
					nl_wb.zf("未知年龄");
				}
			}
		} else {
			gj.ts("请先登录账户");
		}
	}

	//抽取男生纸条
	private void onclick_1(View view)
	{
		// Draw popup for boy notes; unlike putting, any signed-in user may open it.
		if (!zf.dy(index.token, "")) {
			//创建底部弹出窗体
			a = new BottomSheetDialog(ei);
			// e and a are replaced, so 抽取纸条 and the city-filter methods read wb6 from this popup.
			e = a.getLayoutInflater().inflate(R.layout.lovers_get_popup, null);
			a.setContentView(e);
			a.show();
			a.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

			xxbj radius = st.xxbj(e, R.id.xxbj1);
			GradientDrawable 弧度 = new GradientDrawable();
			//设置背景是个矩形
			弧度.setShape(GradientDrawable.RECTANGLE);
			//设置四个角的弧度
			弧度.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
			弧度.setColor(Color.parseColor("#FFFFFF"));
			弧度.setStroke(3, Color.parseColor("#FFFFFF"));
			radius.st.setBackgroundDrawable(弧度);

			kp kp1 = st.kp(e, R.id.kp1);
			kp1.kpbjys("#FF6091EE");

			kp kp2 = st.kp(e, R.id.kp2);
			kp2.kpbjys("#FF4F6EA7");

			xxbj tab_bg = st.xxbj(e, R.id.xxbj2);
			tab_bg.bj("#FF5178C5");

			tx tab_img = st.tx(e, R.id.tx1);
			tab_img.tx(R.mipmap.home_lovers_boy_box);
			
			wb tip = st.wb(e, R.id.wb10);
			gj.xc(new Thread(){
				@Override
				public void run()
				{
					String[] key = new String[]{"token=" + index.token};
					// Draw pricing uses the on_ keys of the same config reply.
					String res = wl.hq(main.url + "index.php?c=box&m=config", key, "utf-8");
					if (zf.cz(res, "获取成功")) {
						zf.json json = zf.json(res);
						JSONObject root = json.json;
						Object data = json.hq(root, "data");
						
						on_free = json.hq(data, "on_free") + "";
						on_type = json.hq(data, "on_type") + "";
						on_pay_value = json.hq(data, "on_pay_value") + "";

						if (zf.dy(on_type, "modvip")) {
							Object on_modvip_info = json.hq(data, "on_modvip_info"); 
							on_modvip_name = json.hq(on_modvip_info, "member_name") + "";
						}
						
						gj.jmxc(new Runnable(){
							@Override
							public void run() {
								if (zf.dy(on_type, "vip")) {
									tip.zfhtml("注：放入纸条需要<font color=\"#E57373\">开通会员</font>");
								} else if (zf.dy(on_type, "modvip")) {
									tip.zfhtml("注：放入纸条需要开通<font color=\"#E57373\">" + on_modvip_name + "</font>");
								} else if (zf.dy(on_type, "integral")) {
									tip.zfhtml("注：放入纸条需要支付<font color=\"#E57373\">" + on_pay_value + "个金币</font>");
								}
							}});
					}
				}});

			kp kp3 = st.kp(e, R.id.kp8);
			kp3.kpbjys("#FF6091EE");
			kp3.bwxgys("#64FFFFFF");
			kp3.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View p1) {
						//关闭弹窗
						a.dismiss();
						
						// Order matters: sex is set, then 抽取纸条 clears 抽取状态 and starts the request,
						// and only then does the polling thread below start.
						sex = "1";
						抽取纸条();
						gj.xc(new Thread(){
								@Override
								public void run()
								{
									//等待抽取状态成功
									while (!zf.dy(抽取状态, "1")) {
										if (zf.dy(抽取状态, "0")) return;
										gj.zt(1000);
									}
									
									// Counts 3, 2, 1 with a gj.zt(1000) after 3 and after 2. At 1
									// the panels are swapped and 抽取状态 is cleared for the next
									// draw, then the loop breaks.
									for(int i = 3;i > 0;i--) {
										gj.sc(i);
										
										if (i == 1) {
											gj.jmxc(new Runnable(){
													@Override
													public void run() {
														st.xxbj(ee, R.id.xxbj11).kjd("gone");
														st.xxbj(ee, R.id.xxbj1).kjd("visible");
														抽取状态 = "";
													}});
												break;
										}
										
										gj.zt(1000);
									}
									
									gj.jmxc(new Runnable(){
										@Override
										public void run() {

										}});
								}});
					}});

			wb radius_wb1 = st.wb(e, R.id.wb1);
			radius_wb1.zf("抽取一张男生纸条");

			wb radius_wb2 = st.wb(e, R.id.wb2);
			radius_wb2.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View p1)
					{
						//关闭弹窗
						a.dismiss();
					}});
			
			// Starts with the filter off, so wb6 shows 不限 and xdbj4 opens the picker, matching the
			// unchecked switch.
			同城_关闭();
			//开关
			SwitchButton btn1 = (SwitchButton) e.findViewById(R.id.switch_an1);
			// setChecked(false) runs before the listener is attached, so it fires no callback;
			// later toggles switch between 同城_开启 and 同城_关闭.
			btn1.setChecked(false);
			// 设置开关状态改变的监听器
			btn1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(SwitchButton view, boolean isChecked) {
						if (isChecked) {
							同城_开启();
						} else {
							同城_关闭();
						}
					}});
		} else {
			gj.ts("请先登录账户");
		}
	}

	//放入女生纸条
	private void onclick_2(View view)
	{
		// Same flow as the boy put popup for girl notes: it requires user sex 2, refuses 1, and
		// sends note sex 0.
		if (!zf.dy(index.token, "")) {
			if (zf.dy(index.user_sex, "0")) {
				gj.ts("请先设置你的性别");
				gj.tz("user_set_info");
			} else if (zf.dy(index.user_sex, "1")) {
				gj.ts("男生不可以放入女生纸条！");
			} else if (zf.dy(index.user_sex, "2")) {
				//创建底部弹出窗体
				a = new BottomSheetDialog(ei);
				e = a.getLayoutInflater().inflate(R.layout.lovers_put_popup, null);
				a.setContentView(e);
				a.show();
				a.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

				xxbj radius = st.xxbj(e, R.id.xxbj1);
				GradientDrawable 弧度 = new GradientDrawable();
				//设置背景是个矩形
				弧度.setShape(GradientDrawable.RECTANGLE);
				//设置四个角的弧度
				弧度.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
				弧度.setColor(Color.parseColor("#FFFFFF"));
				弧度.setStroke(3, Color.parseColor("#FFFFFF"));
				radius.st.setBackgroundDrawable(弧度);

				//男生标题颜色 #5E91ED
				//女生标题 #ED5EB8
				kp kp1 = st.kp(e, R.id.kp1);
				kp1.kpbjys("#FFED5EB8");

				kp kp2 = st.kp(e, R.id.kp3);
				kp2.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							xt.gn().xcxz();
						}});
				
				wb tip = st.wb(e, R.id.wb10);
				gj.xc(new Thread(){
					@Override
					public void run()
					{
						String[] key = new String[]{"token=" + index.token};
						String res = wl.hq(main.url + "index.php?c=box&m=config", key, "utf-8");

						if (zf.cz(res, "获取成功")) {
							zf.json json = zf.json(res);
							JSONObject 根 = json.json;
							Object data = json.hq(根, "data");
							in_free = json.hq(data, "in_free") + "";
							in_type = json.hq(data, "in_type") + "";
							in_pay_value = json.hq(data, "in_pay_value") + "";

							if (zf.dy(in_type, "modvip")) {
								Object in_modvip_info = json.hq(data, "in_modvip_info"); 
								in_modvip_name = json.hq(in_modvip_info, "member_name") + "";
							}
							
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									if (zf.dy(in_type, "vip")) {
										tip.zfhtml("注：放入纸条需要<font color=\"#E57373\">开通会员</font>");
									} else if (zf.dy(in_type, "modvip")) {
										tip.zfhtml("注：放入纸条需要开通<font color=\"#E57373\">" + in_modvip_name + "</font>");
									} else if (zf.dy(in_type, "integral")) {
										tip.zfhtml("注：放入纸条需要支付<font color=\"#E57373\">" + in_pay_value + "个金币</font>");
									}
								}});
						}
					}});

				kp kp3 = st.kp(e, R.id.kp8);
				kp3.kpbjys("#FFED5EB8");
				kp3.bwxgys("#64FFFFFF");
				kp3.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							// Note sex 0 marks a girl note in the put request.
							sex = "0";
							放入纸条();
						}});

				wb radius_wb1 = st.wb(e, R.id.wb1);
				radius_wb1.zf("放入一张女生纸条");

				wb radius_wb2 = st.wb(e, R.id.wb2);
				radius_wb2.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							//关闭弹窗
							a.dismiss();
						}});
				wb 同城位置 = st.wb(e, R.id.wb5);

				// Same place rule as the boy put popup: user_city first, then the IP location if
				// the lookup succeeds.
				if (!zf.dy(index.user_city, "")) {
					同城位置.zf(index.user_city);
					//获取同城IP定位
					if (!zf.dy(main.位置key, "")) {
						gj.xc(new Thread(){
								@Override
								public void run() {
									//发起请求
									String 位置url = "https://apis.map.qq.com/ws/location/v1/ip?callback=showLocation&key=" + main.位置key + "&output=jsonp";
									String ret = wl.hq(位置url, "utf-8");

									if (zf.cz(ret, "Success")) {
										ret = zf.qc(ret, "(", ")");
										zf.json json = zf.json(ret);

										Object result = json.hq(json.json, "result");
										Object ad_info = json.hq(result, "ad_info");
										Object province = json.hq(ad_info, "province");
										Object city = json.hq(ad_info, "city");

										String 位置 = province + "·" + city;

										gj.jmxc(new Runnable(){
												@Override
												public void run() {
													同城位置.zf(位置);
												}});
									}
								}
							});
					}
				}

				wb dq_wb = st.wb(e, R.id.wb6);
				tx dq_tx = st.tx(e, R.id.tx3);
				if (zf.dy(index.user_sex, "1")) {
					dq_wb.zf("男生");
					dq_tx.tx(R.mipmap.user_sex_1);
				} else if (zf.dy(index.user_sex, "2")) {
					dq_wb.zf("女生");
					dq_tx.tx(R.mipmap.user_sex_2);
				} else if (zf.dy(index.user_sex, "0")) {
					dq_tx.tx(R.mipmap.user_sex_0);
					dq_wb.zf("未知");

					dq_wb.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View p1) {
								gj.tz("user_set_info");
							}});
				}

				wb nl_wb = st.wb(e, R.id.wb7);
				if (zf.cz(index.user_age, "-")) {			
					//解析成一个出生的日期对象 
					LocalDate birth = LocalDate.parse(index.user_age,DateTimeFormatter.ofPattern("yyyy-M-d"));
					//计算周岁
					int age = Period.between(birth, LocalDate.now()).getYears();

					nl_wb.zf(age + "岁");
				} else {
					nl_wb.zf("未知年龄");
				}
			}
		} else {
			gj.ts("请先登录账户");
		}
	}

	//抽取女生纸条
	private void onclick_3(View view)
	{
		// Girl draw: same steps as the boy draw, with pink colors, the girl box image and note sex
		// 0.
		if (!zf.dy(index.token, "")) {
			//创建底部弹出窗体
			a = new BottomSheetDialog(ei);
			e = a.getLayoutInflater().inflate(R.layout.lovers_get_popup, null);
			a.setContentView(e);
			a.show();
			a.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

			xxbj radius = st.xxbj(e, R.id.xxbj1);
			GradientDrawable 弧度 = new GradientDrawable();
			//设置背景是个矩形
			弧度.setShape(GradientDrawable.RECTANGLE);
			//设置四个角的弧度
			弧度.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
			弧度.setColor(Color.parseColor("#FFFFFF"));
			弧度.setStroke(3, Color.parseColor("#FFFFFF"));
			radius.st.setBackgroundDrawable(弧度);

			kp kp1 = st.kp(e, R.id.kp1);
			kp1.kpbjys("#FFED5EB8");

			kp kp2 = st.kp(e, R.id.kp2);
			kp2.kpbjys("#FFA74D88");

			xxbj tab_bg = st.xxbj(e, R.id.xxbj2);
			tab_bg.bj("#FFC25299");

			tx tab_img = st.tx(e, R.id.tx1);
			tab_img.tx(R.mipmap.home_lovers_girl_box);
			
			wb tip = st.wb(e, R.id.wb10);
			gj.xc(new Thread(){
					@Override
					public void run()
					{
						String[] key = new String[]{"token=" + index.token};
						// Reads the same on_ draw pricing as the boy draw.
						String res = wl.hq(main.url + "index.php?c=box&m=config", key, "utf-8");
						if (zf.cz(res, "获取成功")) {
							zf.json json = zf.json(res);
							JSONObject root = json.json;
							Object data = json.hq(root, "data");

							on_free = json.hq(data, "on_free") + "";
							on_type = json.hq(data, "on_type") + "";
							on_pay_value = json.hq(data, "on_pay_value") + "";

							if (zf.dy(on_type, "modvip")) {
								Object on_modvip_info = json.hq(data, "on_modvip_info"); 
								on_modvip_name = json.hq(on_modvip_info, "member_name") + "";
							}

							gj.jmxc(new Runnable(){
									@Override
									public void run() {
										if (zf.dy(on_type, "vip")) {
											tip.zfhtml("注：放入纸条需要<font color=\"#E57373\">开通会员</font>");
										} else if (zf.dy(on_type, "modvip")) {
											tip.zfhtml("注：放入纸条需要开通<font color=\"#E57373\">" + on_modvip_name + "</font>");
										} else if (zf.dy(on_type, "integral")) {
											tip.zfhtml("注：放入纸条需要支付<font color=\"#E57373\">" + on_pay_value + "个金币</font>");
										}
									}});
						}
					}});

				kp kp3 = st.kp(e, R.id.kp8);
				kp3.kpbjys("#FFED5EB8");
				kp3.bwxgys("#64FFFFFF");
				kp3.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1) {
							//关闭弹窗
							a.dismiss();
							
							// Note sex 0 is sent, and the drawn note's own sex then picks the
							// popup title.
							sex = "0";
							抽取纸条();
							
							gj.xc(new Thread(){
									@Override
									public void run()
									{
										//等待抽取状态成功
										while (!zf.dy(抽取状态, "1")) {
											if (zf.dy(抽取状态, "0")) return;
											gj.zt(1000);
										}

										for(int i = 3;i > 0;i--) {
											gj.sc(i);

											if (i == 1) {
												gj.jmxc(new Runnable(){
														@Override
														public void run() {
															st.xxbj(ee, R.id.xxbj11).kjd("gone");
															st.xxbj(ee, R.id.xxbj1).kjd("visible");
															抽取状态 = "";
														}});
												break;
											}

											gj.zt(1000);
										}

										gj.jmxc(new Runnable(){
												@Override
												public void run() {

											}});
									}});
						}});

				wb radius_wb1 = st.wb(e, R.id.wb1);
				radius_wb1.zf("抽取一张女生纸条");

				wb radius_wb2 = st.wb(e, R.id.wb2);
				radius_wb2.sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1)
						{
							//关闭弹窗
							a.dismiss();
						}});

				// Same initial filter-off state as the boy draw, set before the switch listener is
				// attached.
				同城_关闭();
				//开关
				SwitchButton btn1 = (SwitchButton) e.findViewById(R.id.switch_an1);
				btn1.setChecked(false);
				// 设置开关状态改变的监听器
				btn1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(SwitchButton view, boolean isChecked) {
							if (isChecked) {
								同城_开启();
							} else {
								同城_关闭();
							}
						}});
		} else {
			gj.ts("请先登录账户");
		}
	}
}
