/*
 * Runs the membership purchase screen. onCreate loads the product grid and an optional popup from
 * the server, and user_info fills the account header. Three click listeners open the order history
 * sheet, the payment channel sheet and the complaint screen. State passes between steps through
 * fields: the product request stores the first product's id in order_id and its price in
 * buy_price, and the payment sheet writes the chosen channel into buy_type. 生成订单 then sends those
 * values with index.token. The first product's title reaches the payment sheet through
 * shop_name.txt, which is written after the product request and read back in onPayClick.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会员开通页面
 * 
 * 页面文件名：buy_vip.java
 * 
 */
public class buy_vip extends iActivity{
	
	
	
	//组件外层对象定义
  public final buy_vip lei = this;
	/**
	 * Both lei and 类 point at this activity; lei is the one passed as the context for each
	 * BottomSheetDialog.
	 */
	public final buy_vip 类 = this;
	//商品列表对象
	public static v7lb.UserAdapter spq1;
	//商品列表容器
	public static v7lb lb1;
	//商品ID缓存
	public static String order_id = "";
	/**
	 * Set to the first product's price inside the Runnable the product request hands to gj.jmxc,
	 * and shown in the payment sheet by onPayClick, so it stays unset there until that request
	 * succeeds. Being static, it is shared by every instance of this screen.
	 */
	public static Object buy_price;
	//支付方式缓存
  public Object buy_type = null;
	
	/**
	 * Fixed at "app", so 生成订单 takes the branch that passes the order URL to the buy_pay screen;
	 * any other value would hand the URL to wl.fw instead.
	 */
	public String pay_type = "app";
	
	
  /**
   * 页面初始化函数，在页面被创建时自动执行
   * 
   * 函数名：onCreate
   * 
   */
  @Override
  public void onCreate(Bundle savedInstanceState){
    // onCreate binds the layout, attaches the click listeners and resets order_id. It loads the
    // header, then starts two independent requests, one for the product list and one for the popup
    // configuration, and neither waits for the other.
    super.onCreate(savedInstanceState);
    //绑定布局文件容器组件内容
    setContentView(R.layout.buy_vip);
		// Runs right after setContentView, because the listeners are attached to views that only
		// exist once the layout is inflated.
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",1);
		// Same path that onPayClick reads, which is how the first product's title is carried from
		// the product request to the payment sheet heading.
		String btmcName = main.file+"vip/shop_name.txt";
		
		// order_id is static and would otherwise keep the id from an earlier visit until the
		// product request replaces it.
		order_id = "";
		// user_info runs again from onResume, which the lifecycle calls after onCreate, so the
		// account request is sent twice when the screen first opens.
		user_info();
		LinearLayout ll = (LinearLayout) findViewById(R.id.xxbj4);   //定义颜色数组并初始化
        int[] colors1 = {Color.parseColor("#FFF6EEE3"),Color.parseColor("#FFF5EDE0")};   //创建对象GradientDrawable，并传入GradientDrawable参数（方向,颜色数组）
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors1);   //放入背景
        ll.setBackground(gradientDrawable1);

		//商品列表
		lb1 = st.v7lb(R.id.v7lb1);
		spq1 = lb1.v7lbspq(buy_shop_list3.class,R.layout.buy_shop_list3);
		//设置列表每行显示商品个数
		GridLayoutManager layout = new GridLayoutManager(this, 3);
		lb1.st.setLayoutManager(layout);
		
		gj.xc(new Thread(){
			public void run(){
				String data = wl.hq(main.url+"index.php?c=api&m=product&type=list","utf-8");
				// Parsing happens only when zf.cz(data,"获取成功") is true; otherwise the grid stays
				// empty and order_id, buy_price and the title file keep their earlier values.
				if(zf.cz(data,"获取成功")){
					zf.json json = zf.json(data);
					Object obj_data = json.hq(json.json,"data");
					Object count = json.hq(obj_data,"count");
					JSONArray lists = json.dxlb(obj_data,"lists");
					Object json_data = json.hq(lists,"0");
					// order_id and the header price come from element 0 of lists regardless of its
					// type, while the grid below only adds rows that pass the zf.dy(type,"1")
					// test.
					order_id = String.valueOf(json.hq(json_data,"id"));
					Object title = json.hq(json_data,"title");
					Object price = json.hq(json_data,"price");
					//商品数据赋值到列表
					int lc = json.cd(lists)-1;
					// lc is json.cd(lists) minus one, and the condition compares i before
					// incrementing it. If json.cd gives 3, lc is 2 and the body sees i = 0, 1, 2;
					// if it gives 0, lc is -1 and the body never runs.
					for(int i=-1;i++<lc;){
						JSONObject data_list = json.dx(lists,i);
						Object type = json.hq(data_list,"type");
						if(zf.dy(type,"1")){
							Object id = json.hq(data_list,"id");
							Object j_title = json.hq(data_list,"title");
							Object title_fake = json.hq(data_list,"title_fake");
							Object tags = json.hq(data_list,"tags");
							Object detail = json.hq(data_list,"detail");
							Object j_price = json.hq(data_list,"price");
							Object j_old_price = json.hq(data_list,"old_price");
							// View ids and values pair by position: wb1 gets the title, wb3 the
							// price, wb4 the old price prefixed with ￥, and wb5 to wb8 get detail,
							// id, type and tags. Any new field has to go into both arrays at the
							// same index.
							spq1.j(new int[]{R.id.wb1,R.id.wb3,R.id.wb4,R.id.wb5,R.id.wb6,R.id.wb7,R.id.wb8},
								new Object[]{j_title,j_price,"￥"+j_old_price,detail,id,type,tags});
						}
					}
				
					// The Runnable is queued once, after every row has been added, so the adapter
					// refresh, the header price, buy_price and the title file are all updated
					// together.
					gj.jmxc(new Runnable(){
						public void run(){
							//商品列表更新
							spq1.sx();
							st.wb(R.id.wb15).zf(price);
							buy_price = price;
							// onPayClick builds its heading from this file, so the heading depends
							// on this write having happened at least once.
							wj.xrwb(btmcName,title);
						}
					});
				}
			}
		});


		// The dialog is created outside the thread and captured by the Runnable below, which fills
		// and shows it only when the configuration turns the popup on.
		BottomSheetDialog dialog = new BottomSheetDialog(lei);
		gj.xc(new Thread(){
			public void run(){
				try{
					//接口状态检测
					String data3 = wl.hq(main.url+"index.php?c=api&m=get_api","utf-8");
					// The status request gates the configuration request: unless
					// zf.cz(data3,"数据正常") is true, nothing else in this thread runs.
					if(zf.cz(data3,"数据正常")){
						//自定义数据获取
						String data = wl.hq(main.url+"index.php?c=api&m=getApi&name=Brightmoor","utf-8");
						// The four zf.th calls are chained, each taking the previous result, and
						// only the final c3 is parsed. The argument pairs are "\"{" with "{",
						// "}\"" with "}", "'" with "\"", and "\\" with "".
						String c = zf.th(data,"\"{","{");
						String c1 = zf.th(c,"}\"","}");
						String c2 = zf.th(c1,"'","\"");
						String c3 = zf.th(c2,"\\","");

						zf.json json = zf.json(c3);
						// The popup settings all come from one object, data → 配置 → 会员页面弹窗, which
						// supplies 状态, 标题, 内容 and 图片.
						Object data1 = json.hq(json.hq(json.json,"data"),"配置");
						Object tc = json.hq(data1,"会员页面弹窗");
						Object zt = json.hq(tc,"状态");
						Object title = json.hq(tc,"标题");
						String text = String.valueOf(json.hq(tc,"内容"));
						// Objects.toString with a default turns a null 图片 value into "", which is
						// the value the image branch below tests against.
						String url = java.util.Objects.toString(json.hq(tc,"图片"),"");
							// The sheet is built and shown only when zf.dy(zt,"开") holds; for any
							// other 状态 value the popup never appears.
							if(zf.dy(zt,"开")){
								gj.jmxc(new Runnable(){
									public void run(){
										View layout = dialog.getLayoutInflater().inflate(R.layout.home_popup, null);
										dialog.setContentView(layout);
										dialog.show();
										// With cancelable off, back presses and outside taps do
										// not close the sheet, so the wb2 and kp2 handlers below
										// are its only dismiss paths in this code.
										dialog.setCancelable(false);
										// Clearing the background of the design_bottom_sheet
										// container lets the rounded drawable on xxbj1 show its
										// corners, instead of a square sheet behind them.
										dialog
											.getWindow()
											.findViewById(
											R.id.design_bottom_sheet)
											.setBackgroundResource(
											android.R.color.transparent);
										//背景圆角色圆角
										LinearLayout ll = st.xxbj(layout,R.id.xxbj1).st;
										GradientDrawable gradientDrawable = new GradientDrawable();
										//新建一个 GradientDrawable
										gradientDrawable.setShape(GradientDrawable.RECTANGLE);
										//设置 形状
										gradientDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});   //指定形状数组
										gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
										//设置 色彩
										gradientDrawable.setStroke(3, Color.parseColor("#FFFFFF"));
										//参数：1.边框大小 2.边框颜色
										ll.setBackgroundDrawable(gradientDrawable);
										//设置
										st.wb(layout,R.id.wb1).zf(title);
										st.wb(layout,R.id.wb2).sj.dj(new View.OnClickListener(){
												@Override
												public void onClick(View p1){
													dialog.dismiss();
												}
											});
										String content = zf.th(text,"<br>","\n");
										st.wb(layout,R.id.wb3).zf(content);
										kp kp1 = st.kp(layout,R.id.kp1);
										kp kp2 = st.kp(layout,R.id.kp2);
										//设置取消按钮
										kp2.bwxgys("#32FFFFFF");
										
										kp2.sj.dj(new View.OnClickListener(){
												@Override
												public void onClick(View p1){
													dialog.dismiss();
												}
											});
										tx img =st.tx(layout,R.id.tx1);
										if(!zf.dy(url,"")){
											
										//图片显示
										kp1.kjd("visible");
										// Glide is bound to buy_vip.this, so the image load
										// follows this activity's lifecycle.
										Glide.with(buy_vip.this).load(url).into(img.st);
										img.sj.dj(new View.OnClickListener(){
												@Override
												public void onClick(View p1){
													// Keys and values line up by index: img_url gets
													// url, img_position gets "1", and title gets 弹窗图片.
													String[] keys = {"img_url","img_position","title"};
													String[] values = {url,"1","弹窗图片"};
													gj.tz("picture",keys,values);
												}
											});
										}
									}
								});
							}
					}
				}catch(Throwable err){
					// Anything thrown in this thread's run, from the status check through parsing,
					// ends here, and the screen is simply left without a popup.
					gj.sc("首页弹窗异常："+err);
				}
			}
		});
	}
	//生成订单
	public void 生成订单(){
		// The request sends buy_type, order_id and index.token, so a channel must be chosen first.
		// Both confirm handlers in onPayClick call this only from the branch where buy_type is not
		// null by zf.dy.
		String url = main.url+"index.php?c=api&m=create_trade";
		// Values are joined with string concatenation, so a null buy_type would go out as the text
		// pay_type=null.
		String[] aa = {"pay_type="+buy_type,"id="+order_id,"token="+index.token};
		gj.xc(new Thread(){
			public void run(){
				String data = wl.hq(url,aa,"utf-8");
				gj.sc(data);
				zf.json json = zf.json(data);
				JSONObject data_obj = json.json;
				final Object message = json.hq(data_obj,"message");
				// Both branches show message, but only the success branch reads data.out_trade_no
				// and builds the pay URL from it.
				if(zf.cz(message,"成功")){
					Object data_data = json.hq(data_obj,"data");
					final Object out_trade_no = json.hq(data_data,"out_trade_no");
					gj.jmxc(new Runnable(){
							@Override
							public void run(){
								gj.ts(message);
						String order_url = main.url+"index.php?c=api&m=pay&out_trade_no="+out_trade_no;
						if(zf.dy(pay_type,"app")){
							String[] aa = {"order_url"};
							String[] bb = {order_url};
							gj.tz("buy_pay",aa,bb);
						}else{
							wl.fw(order_url);
						}	
							}
						});
				}else{
						gj.jmxc(new Runnable(){
							@Override
							public void run(){
								gj.ts(message);
							}
						});
				}
			}
		});

	}
	//用户数据
	public void user_info(){
		// The three header views are looked up before the branch so that both the logged-in and
		// logged-out paths can write to wb8 and wb9.
		final wb wb8 = st.wb(R.id.wb8);
		final wb wb9 = st.wb(R.id.wb9);
		final tx tx2 = st.tx(R.id.tx2);
		// Without a token only the two placeholder texts are set, and tx2 keeps whatever avatar it
		// already shows.
		if(!zf.dy(index.token,"")){
			String[] aa = {"token="+index.token};
			gj.xc(new Thread(){
					@Override
					public void run(){
						String data = wl.hq(main.url+"index.php?c=api&m=getUser",aa,"utf-8");
						// The header is updated only when zf.cz(data,"获取成功") is true; on any other
						// reply it keeps its previous text.
						if(zf.cz(data,"获取成功")){
							zf.json json = zf.json(data);
							Object obj_data = json.hq(json.json,"data");
							Object id = json.hq(obj_data,"id");
							Object j_avatar = json.hq(obj_data,"avatar");
							Object bgimg = json.hq(obj_data,"bgimg");
							Object signature = json.hq(obj_data,"signature");
							Object username = json.hq(obj_data,"username");
							Object nickname = json.hq(obj_data,"nickname");
							Object sex = json.hq(obj_data,"sex");
							Object email = json.hq(obj_data,"email");
							Object integral = json.hq(obj_data,"integral");
							Object member = json.hq(obj_data,"member");
							Object login_time = json.hq(obj_data,"login_time");
							Object create_time = json.hq(obj_data,"create_time");
							Object j_state = json.hq(obj_data,"state");
							Object token_expiration = json.hq(obj_data,"token_expiration");
							Object is_member = json.hq(obj_data,"is_member");
							// String.valueOf turns a null into the text "null", which would then
							// appear in the remaining-time line.
							String member_time = String.valueOf(json.hq(obj_data,"member_time"));
							Object session_id = json.hq(obj_data,"session_id");
							gj.jmxc(new Runnable(){
									@Override
									public void run(){
										//设置姓名
										if(!zf.dy(nickname,null)){
											wb8.zf(nickname);
										}else{
											wb8.zf("用户_"+id);
										}
										// is_member is tested with zf.dy against the string
										// "true". Only on that match does the remaining time show
										// in #E6D2B7; every other value shows the expired text in
										// #424242.
										if(zf.dy(is_member,"true")){
											wb9.zf("剩余会员时长："+member_time);
											wb9.zfys("#E6D2B7");
										}else{
											wb9.zf("会员时长已过期");
											wb9.zfys("#424242");
										}
										//大头照设置
										if(!zf.dy(j_avatar,null)){
											// The avatar field is a file name appended under
											// public/user/avatar/, so a.png loads from main.url +
											// "public/user/avatar/a.png".
											String avatarUrl = main.url+"public/user/avatar/"+j_avatar;
											Glide.with(buy_vip.this).load(avatarUrl).into(tx2.st);
										}
									}
								});

						}
					}
				});
		}else{
			wb8.zf("未登录");
			wb9.zf("登录账户 开通会员 享受权益");
		}
	}
@Override
public void onResume() {
    super.onResume();
	// Running user_info on every resume means a token that was set while another screen was on top
	// is picked up when this screen returns.
	user_info();

}
	//组件事件绑定函数
  private void onOrderListClick(View view){
		// Each click creates a new sheet. With a token it lists the user's orders; without one it
		// only calls gj.ts with a login prompt.
		BottomSheetDialog dialog = new BottomSheetDialog(lei);
			if(!zf.dy(index.token,null)){
				index.tousu = null;
				View layout = dialog.getLayoutInflater().inflate(R.layout.buy_order_popup, null);
				dialog.setContentView(layout);
				dialog.show();
				dialog.setCancelable(false);
				dialog
					.getWindow()
					.findViewById(
					R.id.design_bottom_sheet)
					.setBackgroundResource(
					android.R.color.transparent);
				//背景圆角色圆角
				LinearLayout ll = st.xxbj(layout,R.id.xxbj1).st;
				GradientDrawable gradientDrawable = new GradientDrawable();
				//新建一个 GradientDrawable
				gradientDrawable.setShape(GradientDrawable.RECTANGLE);
				//设置 形状
				gradientDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});   //指定形状数组
				gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
				//设置 色彩
				gradientDrawable.setStroke(3, Color.parseColor("#FFFFFF"));
				//参数：1.边框大小 2.边框颜色
				ll.setBackgroundDrawable(gradientDrawable);
				//设置
				st.wb(layout,R.id.wb2).sj.dj(new View.OnClickListener(){
						@Override
						public void onClick(View p1){
							dialog.dismiss();
						}
					});
				
				//订单列表
				final v7lb order_List = st.v7lb(layout,R.id.v7lb1);
				// Turning off nested scrolling stops the list from passing its scroll gestures up
				// to the bottom sheet that contains it.
				order_List.st.setNestedScrollingEnabled(false);
				//绑定订单列表适配器
				final v7lb.UserAdapter orderAdapter = order_List.v7lbspq(buy_order_list.class,R.layout.buy_order_list);
				gj.xc(new Thread(){
						@Override
						public void run(){
							try{
								String cs = "token="+index.token;
						String data = wl.hq(main.url+"index.php?c=api&m=myOrder",new String[]{cs},"utf-8");
						if(zf.cz(data,"获取成功")){
							zf.json json = zf.json(data);
							Object obj_data = json.hq(json.json,"data");
							JSONArray lists = json.dxlb(obj_data,"lists");
							// This walks the order list from last to first. A length of 3 gives i
							// = 2, 1, 0, so rows are added in the reverse of the server's array
							// order. An empty list adds nothing.
							for(int i=json.cd(lists);i-- >0;){
								JSONObject data_list = json.dx(lists,i);
								final Object out_trade_no = json.hq(data_list,"out_trade_no");
								Object j_title = json.hq(data_list,"title");
								Object product_id = json.hq(data_list,"product_id");
								Object rmb = json.hq(data_list,"rmb");
								Object pay_type = json.hq(data_list,"pay_type");
								Object pay_status = json.hq(data_list,"pay_status");
								Object pay_time = json.hq(data_list,"pay_time");
								// When zf.dy(pay_time,null) holds, 未支付 is shown in wb9 in place of
								// a pay time.
								if(zf.dy(pay_time,null)){
									pay_time = "未支付";
								}
								Object create_time = json.hq(data_list,"create_time");
								// Ids and values pair by position: title, order number, ￥ amount,
								// pay type, pay status, pay time, then create time.
								orderAdapter.j(new int[]{
									R.id.wb1,
									R.id.wb2,
									R.id.wb3,
									R.id.wb12,
									R.id.wb13,
									R.id.wb9,
									R.id.wb11},
									new Object[]{j_title,"订单编号："+out_trade_no,"￥"+rmb,pay_type,pay_status,pay_time,create_time});
								// The refresh Runnable is queued inside the loop, once per order,
								// so a list of n orders queues n refreshes.
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											//订单列表刷新
											orderAdapter.sx();
											
											
										}
									});
							}
						}
							}catch(Throwable err){
								gj.sc("订单列表异常："+err);
							}
						}
					});
			}else{
				gj.ts("请先登录账户");
			}
			
	}
  /**
   * Reads the stored product title first. Then, if index.token and order_id both fail the null
   * check, it fetches the enabled payment channels and builds the selection sheet from them.
   */
  private void onPayClick(View view){
		BottomSheetDialog dialog = new BottomSheetDialog(lei);
		final String btmcName = main.file+"vip/shop_name.txt";
		final String name = wj.dqwb(btmcName);
			if(!zf.dy(index.token,null)&&!zf.dy(order_id,null)){
				// Cleared on every open, so a channel picked in an earlier sheet is never carried
				// over, and the confirm button stays blocked until a row is tapped here.
				buy_type = null;
				gj.xc(new Thread(){
						@Override
						public void run(){
							try{
							String data = wl.hq(main.url+"index.php?c=api&m=get_pay_ditch","utf-8");
							if(zf.cz(data,"获取成功")){
								zf.json json = zf.json(data);
								Object data1 = json.hq(json.json,"data");
								// If pay_ditch_off does not parse as an int, including the text
								// "null", Integer.parseInt throws, the catch below records it with
								// gj.sc, and no sheet appears.
								final int pay_ditch_off = Integer.parseInt(String.valueOf(json.hq(data1,"pay_ditch_off")));
								Object data2 = json.hq(data1,"pay_type");
								Object qq = json.hq(data2,"qq");
								Object wx = json.hq(data2,"wx");
								Object ali = json.hq(data2,"ali");
								// Each channel's tit value decides whether its row is shown: wx
								// drives xdbj1, ali drives xdbj2 and qq drives xdbj3.
								Object qq_zt = json.hq(qq,"tit");
								Object wx_zt = json.hq(wx,"tit");
								Object ali_zt = json.hq(ali,"tit");
								gj.jmxc(new Runnable(){
										@Override
										public void run(){
											final Object pay_type_qq_zt = qq_zt;
											final Object pay_type_wx_zt = wx_zt;
											final Object pay_type_ali_zt = ali_zt;
											final View layout = dialog.getLayoutInflater().inflate(R.layout.buy_pay_type, null);
											dialog.setContentView(layout);
											dialog.show();
											dialog
												.getWindow()
												.findViewById(
												R.id.design_bottom_sheet)
												.setBackgroundResource(
												android.R.color.transparent);
											//背景圆角色圆角
											LinearLayout ll = st.xxbj(layout,R.id.xxbj1).st;
											GradientDrawable gradientDrawable = new GradientDrawable();
											//新建一个 GradientDrawable
											gradientDrawable.setShape(GradientDrawable.RECTANGLE);
											//设置 形状
											gradientDrawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});   //指定形状数组
											gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
											//设置 色彩
											gradientDrawable.setStroke(3, Color.parseColor("#FFFFFF"));
											//参数：1.边框大小 2.边框颜色
											ll.setBackgroundDrawable(gradientDrawable);
											// The heading joins a fixed prefix with the title read
											// from btmcName, and wb4 shows buy_price from the
											// product request.
											st.wb(layout,R.id.wb1).zf("游盒会员"+name);
											st.wb(layout,R.id.wb4).zf(buy_price);
											kp kp4 = st.kp(layout,R.id.kp4);
											final xdbj xdbj1 = st.xdbj(layout,R.id.xdbj2);
											final xdbj xdbj2 = st.xdbj(layout,R.id.xdbj3);
											final xdbj xdbj3 = st.xdbj(layout,R.id.xdbj4);
											final tx tx2 = st.tx(layout,R.id.tx2);
											final tx tx4 = st.tx(layout,R.id.tx4);
											final tx tx6 = st.tx(layout,R.id.tx6);
											// Mode 0 keeps all three rows as the layout declares
											// them and only guards the confirm button. Mode 1
											// hides rows whose tit fails the check. Any other
											// value gives kp4 no click handler here.
											if(pay_ditch_off==0){
												kp4.sj.dj(new View.OnClickListener(){
														@Override
														public void onClick(View p1){
															if(zf.dy(buy_type,null)){
																gj.ts("请选择支付方式！");
															}else{
																生成订单();
																dialog.dismiss();
															}
														}
													});
											}else if(pay_ditch_off==1){
												// When all three tit values fail the check, gj.ts is
												// called at once and the button only repeats that
												// call, so no order can be created.
												if(zf.dy(pay_type_wx_zt,null)&&zf.dy(pay_type_ali_zt,null)&&zf.dy(pay_type_qq_zt,null)){
													gj.ts("暂无任何方式！");
													kp4.sj.dj(new View.OnClickListener(){
															@Override
															public void onClick(View p1){
																gj.ts("暂无任何支付方式！");
															}
														});
												}else{
													if(!zf.dy(pay_type_wx_zt,null)){
														xdbj1.kjd("visible");
													}else{
														xdbj1.kjd("gone");
													}
													if(!zf.dy(pay_type_ali_zt,null)){
														xdbj2.kjd("visible");
													}else{
														xdbj2.kjd("gone");
													}
													if(!zf.dy(pay_type_qq_zt,null)){
														xdbj3.kjd("visible");
													}else{
														xdbj3.kjd("gone");
													}
													kp4.sj.dj(new View.OnClickListener(){
															@Override
															public void onClick(View p1){
																if(zf.dy(buy_type,null)){
																	gj.ts("请选择支付方式！");
																}else{
																	生成订单();
																	dialog.dismiss();
																}
															}
														});
												}
											}
											// Each row handler marks its own icon login_select_ok,
											// resets the other two to login_select_no2, and sets
											// buy_type to wxpay, alipay or qqpay. The handlers are
											// attached in every mode; rows set to gone simply
											// cannot be tapped.
											xdbj1.sj.dj(new View.OnClickListener(){
													@Override
													public void onClick(View p1){
														tx2.tx(R.mipmap.login_select_ok);
														tx4.tx(R.mipmap.login_select_no2);
														tx6.tx(R.mipmap.login_select_no2);
														buy_type = "wxpay";
													}
												});
											xdbj2.sj.dj(new View.OnClickListener(){
													@Override
													public void onClick(View p1){
														tx2.tx(R.mipmap.login_select_no2);
														tx4.tx(R.mipmap.login_select_ok);
														tx6.tx(R.mipmap.login_select_no2);
														buy_type = "alipay";
													}
												});
											xdbj3.sj.dj(new View.OnClickListener(){
													@Override
													public void onClick(View p1){
														tx2.tx(R.mipmap.login_select_no2);
														tx4.tx(R.mipmap.login_select_no2);
														tx6.tx(R.mipmap.login_select_ok);
														buy_type = "qqpay";
													}
												});
											st.wb(layout,R.id.wb2).sj.dj(new View.OnClickListener(){
													@Override
													public void onClick(View p1){
														dialog.dismiss();
													}
												});
										}
									});
							}
							}catch(Throwable err){gj.sc("支付方式异常："+err);}
						}
					});
			}
	}
	
  private void onComplaintClick(View view){
			gj.tz("user_complaint");
	}

	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}
	/**
	 * These listeners are field initializers, so they already exist when onCreate calls
	 * _$_viewAutomaticSettingEvent to attach them.
	 */
	private View.OnClickListener complaintClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onComplaintClick(v);
		}
	};
	private View.OnClickListener payClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onPayClick(v);
		}
	};
	private View.OnClickListener orderListClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			onOrderListClick(v);
		}
	};
	/**
	 * Attaches orderListClickListener to wb2, payClickListener to kp6 and complaintClickListener
	 * to kp7, and calls __layoutIsLoaded only after all three are in place.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View _view) {
		// 图片控件参数
		ImageView tx1 = (ImageView) findViewById(activity,_view,R.id.tx1);
		
		
		
		((TextView) findViewById(activity,_view,R.id.wb2)).setOnClickListener(orderListClickListener);
		//按钮控件参数
		((CardView) findViewById(activity,_view,R.id.kp6)).setOnClickListener(payClickListener);
		((CardView) findViewById(activity,_view,R.id.kp7)).setOnClickListener(complaintClickListener);

		__layoutIsLoaded(activity,_view);
		
		
	}
	
}
