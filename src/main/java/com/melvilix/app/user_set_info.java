/*
 * Shows the profile of the user whose token is held in index, and lets each part of it be edited.
 * onCreate sets up the header and its scroll effect, then calls user_info, which fetches the
 * profile and fills the views. user_info also caches the nickname, the signature and the sex code
 * in fields that the edit dialogs read later. Each tappable row opens a bottom sheet built from
 * one shared popup layout, with only that row's section shown. Its confirm button posts one
 * field=value pair to the user_alert_info endpoint; a reply message that passes the zf.cz check
 * for 成功 closes the sheet and re-runs user_info. Network work sits in Thread bodies given to
 * gj.xc, and view changes sit in Runnables given to gj.jmxc.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.rqxzq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class user_set_info extends iActivity 
{
	/**
	 * Holds the last non-null signature that user_info received. It prefills the signature dialog
	 * and stays "" until one arrives.
	 */
	public String 签名="";
	/**
	 * Holds the last non-null nickname that user_info received. It prefills the nickname dialog;
	 * when the server has no nickname, the old value is kept.
	 */
	public String 昵称="";
	/**
	 * Set to the server's sex value on every user_info reply. The sex dialog opens only while this
	 * passes the check against "0", so sex can be chosen once.
	 */
	public String user_sex="";

	public static v7lb lb1;

	/**
	 * Static, so it is shared by every instance. Each opening of the city dialog replaces it with
	 * that dialog's new list adapter.
	 */
	public static v7lb.UserAdapter spq1;

	/** The city dialog's watcher on wb14 from its latest opening. */
	public TextWatcher 城市监听;

	public double latitude;

	public double longitude;

	/**
	 * lei and 类 both point to this activity. Inner listener classes use lei as the dialogs'
	 * context, because a bare this inside them would mean the listener.
	 */
	public final user_set_info lei=this;
	public final user_set_info 类=this;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the next call, which looks up views by id to attach click
		// listeners.
		setContentView(R.layout.user_set_info);
		_$_viewAutomaticSettingEvent();

		// The same call is made with 1 when the header turns solid and with 0 again when the
		// scroll returns to the top. This call sets the starting state to match the transparent
		// header.
		xt.pm().ztl("#00000000", 0);

		final xxbj layoutHolder=st.xxbj(R.id.xxbj1);
		xxbj layoutHolder1=st.xxbj(R.id.xxbj6);
		layoutHolder1.bj(index.color);
		final wb textHolder=st.wb(R.id.wb1);
		final tx imageSlot=st.tx(R.id.tx1);
		tx imageSlot1=st.tx(R.id.tx4);
		tx imageSlot2=st.tx(R.id.tx5);
		tx imageSlot3=st.tx(R.id.tx6);
		tx imageSlot4=st.tx(R.id.tx7);

		// tx1 starts white to stand out over the transparent header. The scroll listener turns it
		// black on the solid white header and back to white at the top.
		imageSlot.st.setColorFilter(Color.parseColor("#FFFFFF"));
		imageSlot1.st.setColorFilter(Color.parseColor("#E0E0E0"));
		imageSlot2.st.setColorFilter(Color.parseColor("#E0E0E0"));
		imageSlot3.st.setColorFilter(Color.parseColor("#E0E0E0"));
		imageSlot4.st.setColorFilter(Color.parseColor("#E0E0E0"));

		// Starts the first profile load. The cached nickname, signature and sex stay at "" until
		// its reply is handled, so a dialog opened earlier sees those empty values.
		user_info();
		//滚动状态条颜色改变
		st.qtgd(R.id.qtgd1).st.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
		{
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
			{
				// scrollY is the new and oldScrollY the old vertical offset, so the bar goes solid only while
				// scrolling down and after passing 100 px. Scrolling back up does not undo it;
				// only the exact top does, below.
				if (scrollY > oldScrollY && oldScrollY > 100)
				{
					layoutHolder.st.setBackgroundColor(Color.WHITE);
					xt.pm().ztl("#00000000", 1);
					textHolder.kjd("visible");
					imageSlot.st.setColorFilter(Color.parseColor("#000000"));
				}
				// Reached only at the exact top. It restores everything the block above changed:
				// the 0 state, the transparent header, the hidden title and the white icon.
				if (scrollY == 0)
				{
					xt.pm().ztl("#00000000", 0);
					layoutHolder.st.setBackgroundColor(Color.TRANSPARENT);
					textHolder.kjd("gone");
					imageSlot.st.setColorFilter(Color.parseColor("#FFFFFF"));
				}
			}});

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.xxbj2);
		// The gradient runs from the theme colour in index.color at the top to white with zero
		// alpha at the bottom. The area behind xxbj2 therefore fades out into the page.
		int[] colors = new int[]{Color.parseColor(index.color), Color.parseColor("#00FFFFFF")};
		GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		linearLayout.setBackground(gradientDrawable);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Every result is handled the same way, whatever requestCode and resultCode are. Only the
		// path check below decides whether an avatar upload starts.
		super.onActivityResult(requestCode, resultCode, data);
		final String image_path=sj.hquri(data);
		if(zf.dy(image_path,null)==false){

			gj.xc(new Thread(){
					@Override
					public void run(){
						String url=main.url+"index.php?c=api&m=user_alert_info";
						// The path goes both into the form fields and into the files list. Each
						// files entry is the form name and the local path joined by a newline.
						String[] data=new String[]{"field=avatar","file="+image_path,"token="+index.token};
						String[] files=new String[]{"file\n"+image_path};
						// Headers are name=value pairs joined with "||"; the token is sent here as
						// well as in the form data.
						String headers="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||token="+index.token+"||accept-language=zh-CN";
						final String text=wl.scwj(url,data,files,"utf-8",headers);
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									zf.json json=zf.json(text);
									final Object msg=json.hq(json.json,"message");//获取提交返回的信息
									gj.ts(msg);
									// Only a reply message passing the check for 成功 reloads the
									// profile, so the new avatar appears. Any other message is
									// still shown by gj.ts above.
									if(zf.cz((msg),"成功")){
										user_info();
									}
								}
							});

					}
				});


		}
	}


	//	获取个人信息
	public void user_info(){
		// Read-only profile request. Its only parameter is the token.
		final String url=main.url+"index.php?c=api&m=getUser";
		final String[] data=new String[]{"token="+index.token};

		gj.xc(new Thread(){
				@Override
				public void run()
				{
					final String text=wl.hq(url,data,"utf-8");
					// When the raw reply fails the check for 获取成功, nothing is parsed or posted.
					// The screen then keeps whatever it showed before.
					if(zf.cz(text,"获取成功")){
						zf.json json=zf.json(text);
						final Object data_json=json.hq(json.json,"data");
						final Object id=json.hq(data_json,"id");
						final Object avatar=json.hq(data_json,"avatar");
						final Object bgimg=json.hq(data_json,"bgimg");
						final Object signature=json.hq(data_json,"signature");
						final Object username=json.hq(data_json,"username");
						final Object nick=json.hq(data_json,"nickname");
						final Object city=json.hq(data_json,"city");
						final Object age=json.hq(data_json,"age");
						final Object sex=json.hq(data_json,"sex");
						final Object email=json.hq(data_json,"email");
						final Object integral=json.hq(data_json,"integral");
						final Object member=json.hq(data_json,"member");
						final Object login_time=json.hq(data_json,"login_time");
						final Object create_time=json.hq(data_json,"create_time");
						final Object state=json.hq(data_json,"state");
						final Object token_expiration=json.hq(data_json,"token_expiration");
						final Object is_member=json.hq(data_json,"is_member");
						final Object member_time=json.hq(data_json,"member_time");
						final Object session_id=json.hq(data_json,"session_id");

						// All the values above are final locals, so this Runnable can read them
						// after the worker body has ended.
						gj.jmxc(new Runnable(){
								@Override
								public void run(){
									// With no nickname, a name is built from the user id; for
									// example, id 42 shows 用户_42. 昵称 is left as it was in that
									// case.
									if(zf.dy(nick,null)==false){
										st.wb(R.id.wb3).zf(nick);
										昵称=String.valueOf(nick);
									}else{
										st.wb(R.id.wb3).zf("用户_"+id);
									}

									tx imageSlot=st.tx(R.id.tx13);
									wb textHolder1=st.wb(R.id.wb6);
									// Stored before the branch, so the sex dialog's "0" check
									// always sees the latest reply. Codes "1" and "2" get a label
									// and an icon; any other code shows 未知～ and hides the icon.
									user_sex=String.valueOf(sex);
									if(zf.dy(sex,"1")){
										textHolder1.zf("男生");
										imageSlot.kjd("visible");
										imageSlot.tx(R.mipmap.user_boy);
									}else if(zf.dy(sex,"2")){
										textHolder1.zf("女生");
										imageSlot.kjd("visible");
										imageSlot.tx(R.mipmap.user_girl);
									}else{
										textHolder1.zf("未知～");
										imageSlot.kjd("gone");
									}
									wb textHolder2=st.wb(R.id.wb8);
									if(zf.dy(age,null)==false){
										textHolder2.zf(age);
									}else{
										textHolder2.zf("未知生日");
									}
									wb textHolder3=st.wb(R.id.wb10);
									if(zf.dy(city,null)==false){
										textHolder3.zf(city);
									}else{
										textHolder3.zf("未知地区");
									}

									wb textHolder4=st.wb(R.id.wb20);
									// The signature text is drawn in the same theme colour as the
									// header gradient.
									textHolder4.zfys(index.color);
									if(zf.dy(signature,null)==false){
										textHolder4.zf(signature);
										签名=String.valueOf(signature);
									}else{
										textHolder4.zf("还没留下啥痕迹~");
									}
									tx imageSlot1 = st.tx(R.id.tx2);
									if(zf.dy(avatar,null)==false){
										// The image URL is main.url followed by
										// public/user/avatar/ and the stored name; for example,
										// a.png gives main.url + public/user/avatar/a.png. When
										// avatar is null, the old image stays in tx2.
										String 图片地址=main.url+"public/user/avatar/"+avatar;
										Glide.with(user_set_info.this).load(图片地址).into(imageSlot1.st);
									}
								}
							});
					};

				}

			});
	}



	private void $_onClick_i7d2a44d61a(View p1)
  {
	  xt.gn().xcxz();
	}

	private void $_onClick_i2202ede8ff(View p1)
  {
	  // Every edit dialog inflates this same popup layout and makes only its own section visible.
	  // Here that section is xxbj1.
	  final BottomSheetDialog popupDialog = new BottomSheetDialog(lei);
	  View view = popupDialog.getLayoutInflater().inflate(R.layout.user_set_info_popup, null);
	  popupDialog.setContentView(view);
	  popupDialog.show();
	  // This runs after show(), once the sheet's container is in the window. Clearing the
	  // container's background lets the rounded drawable below show its corners.
	  popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
	  
	  xxbj 弹窗底图= st.xxbj(view,R.id.xxbj1);
	  弹窗底图.kjd("visible");
	  GradientDrawable drawable=new GradientDrawable();   
	  drawable.setShape(GradientDrawable.RECTANGLE);   
	  // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
	  // bottom-left. So the top corners get a 50 px radius and the bottom corners stay square.
	  drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
	  drawable.setColor(Color.parseColor("#FFFFFF"));
	  // The stroke is the same white as the fill, so it adds 3 px to the outline without showing a
	  // border.
	  drawable.setStroke(3, Color.parseColor("#FFFFFF"));
	  弹窗底图.st.setBackgroundDrawable(drawable);
	  
	  wb wb1=st.wb(view,R.id.wb1);
	    wb1.sj.dj(new View.OnClickListener(){
			@Override
	   		public void onClick(View v) 
	   		{
	   			popupDialog.dismiss();
	   		}
	   	});
	  final bjk bjk1=st.bjk(view,R.id.bjk1);
	  // Prefills the input with the cached nickname, which is "" until user_info has stored one.
	  bjk1.zf(昵称);
	  kp kp2=st.kp(view,R.id.kp2);
	  kp2.kpbjys(index.color);
	  kp2.bwxgys("#64FFFFFF");
	  kp2.sj.dj(new View.OnClickListener(){
			@Override
	   		public void onClick(View v) 
	   		{
	   			// This local shadows the field of the same name. The field changes only when the
	   			// reload after success brings the new nickname back.
	   			String 昵称 =bjk1.zf();
	   			// An empty entry shows a prompt and sends nothing.
	   			if(zf.dy(昵称,"")==false){
					 final String[] data=new String[]{"field=nickname","value="+昵称,"token="+index.token};
					 gj.xc(new Thread(){
				    		 @Override
				    		 public void run(){
					    		 final String text=wl.hq(main.url+"index.php?c=api&m=user_alert_info", data, "utf-8");
					    		 zf.json json=zf.json(text);
								 final Object msg=json.hq(json.json,"message");//获取提交返回的信息

					    		 gj.jmxc(new Runnable(){
									@Override
									public void run(){
										gj.ts(msg);
										if(zf.cz((msg),"成功")){
											popupDialog.dismiss();
											// The reload refreshes the name in wb3 and the cached
											// 昵称 together.
											user_info();
										}
								   }
								});
							}});
				 }else{
					 gj.ts("请输入你的昵称");	 
				 }
	   		}
	   	});
	}

	private void $_onClick_c0d3e00d2b(View p1)
  {
	  // Once the server reports any sex code other than "0", the dialog no longer opens and the
	  // already-set message is shown instead.
	  if(zf.dy(user_sex,"0")){
		  
		  final BottomSheetDialog popupDialog = new BottomSheetDialog(lei);
		  View view = popupDialog.getLayoutInflater().inflate(R.layout.user_set_info_popup, null);
		  popupDialog.setContentView(view);
		  popupDialog.show();
		  popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		  xxbj 弹窗底图= st.xxbj(view,R.id.xxbj3);
		  弹窗底图.kjd("visible");

		  GradientDrawable drawable=new GradientDrawable();   
		  drawable.setShape(GradientDrawable.RECTANGLE);   
		  drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
		  drawable.setColor(Color.parseColor("#FFFFFF"));
		  drawable.setStroke(3, Color.parseColor("#FFFFFF"));
		  弹窗底图.st.setBackgroundDrawable(drawable);

		  wb wb11=st.wb(view,R.id.wb11);
			wb11.sj.dj(new View.OnClickListener(){
				  @Override
				  public void onClick(View v) 
				  {
					  popupDialog.dismiss();
				  }
			  });

		  kp kp3=st.kp(view,R.id.kp3);
		  kp kp4=st.kp(view,R.id.kp4);
		  kp3.bwxgys("#64FFFFFF");
		  kp4.bwxgys("#64FFFFFF");
		  kp3.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  // Sends 1, which user_info shows as 男生 with the boy icon; the kp4 handler below
				  // sends 2 for 女生.
				  final String[] data=new String[]{"field=sex","value=1","token="+index.token};
				  gj.xc(new Thread(){
						  @Override
						  public void run(){
							  final String text=wl.hq(main.url+"index.php?c=api&m=user_alert_info", data, "utf-8");
							  zf.json json=zf.json(text);
							  final Object msg=json.hq(json.json,"message");//获取提交返回的信息
							  gj.jmxc(new Runnable(){
									  @Override
									  public void run(){
										  gj.ts(msg);
										  if(zf.cz((msg),"成功")){
											  popupDialog.dismiss();
											  user_info();
										  }
									  }
								  });
						  }});
			  }
		  });

		  kp4.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  final String[] data=new String[]{"field=sex","value=2","token="+index.token};
				  gj.xc(new Thread(){
						  @Override
						  public void run(){
							  final String text=wl.hq(main.url+"index.php?c=api&m=user_alert_info", data, "utf-8");
							  zf.json json=zf.json(text);
							  final Object msg=json.hq(json.json,"message");//获取提交返回的信息
							  gj.jmxc(new Runnable(){
									  @Override
									  public void run(){
										  gj.ts(msg);
										  if(zf.cz((msg),"成功")){
											  popupDialog.dismiss();
											  user_info();
										  }
									  }
								  });
						  }});
			  }
		  });
	  }else{
		  gj.ts("你已经设置过了！");	 
	  }
	}

	private void $_onClick_i171cedf1eb(View p1)
  {
	  final BottomSheetDialog popupDialog = new BottomSheetDialog(lei);
	  View view = popupDialog.getLayoutInflater().inflate(R.layout.user_set_info_popup, null);
	  popupDialog.setContentView(view);
	  popupDialog.show();
	  popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

	  xxbj 弹窗底图= st.xxbj(view,R.id.xxbj7);
	  弹窗底图.kjd("visible");

	  GradientDrawable drawable=new GradientDrawable();   
	  drawable.setShape(GradientDrawable.RECTANGLE);   
	  drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
	  drawable.setColor(Color.parseColor("#FFFFFF"));
	  drawable.setStroke(3, Color.parseColor("#FFFFFF"));
	  弹窗底图.st.setBackgroundDrawable(drawable);

	  wb wb12=st.wb(view,R.id.wb12);
		wb12.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  popupDialog.dismiss();
			  }
		  });

	  kp kp5=st.kp(view,R.id.kp5);
	  kp5.kpbjys(index.color);
	  kp5.bwxgys("#64FFFFFF");

	  // The date is read from the selector only when kp5 is tapped, so the value sent is whatever
	  // is selected at that moment.
	  final rqxzq ageSelector=st.rqxzq(view,R.id.rqxzq1);

	  kp5.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  // user_info later shows the stored age value as text in wb8, without converting
				  // it.
				  final String[] data=new String[]{"field=age","value="+ageSelector.rq(),"token="+index.token};
				  gj.xc(new Thread(){
						  @Override
						  public void run(){
							  final String text=wl.hq(main.url+"index.php?c=api&m=user_alert_info", data, "utf-8");
							  zf.json json=zf.json(text);
							  final Object msg=json.hq(json.json,"message");//获取提交返回的信息
							  gj.jmxc(new Runnable(){
									  @Override
									  public void run(){
										  gj.ts(msg);
										  if(zf.cz((msg),"成功")){
											  popupDialog.dismiss();
											  user_info();
										  }
									  }
								  });
						  }});
			  }
		  });
	}

	private void $_onClick_e585d94488(View p1)
  {
	  // On every opening, wj.sc is given the city_name.txt path under main.file, and lovers.抽取位置
	  // is cleared before the dialog is built.
	  String 本地文件路径=main.file+"user/city_name.txt";
	  wj.sc(本地文件路径);
	  lovers.抽取位置="";

	  final BottomSheetDialog popupDialog = new BottomSheetDialog(lei);
	  View view = popupDialog.getLayoutInflater().inflate(R.layout.user_set_info_popup, null);
	  popupDialog.setContentView(view);
	  popupDialog.show();
	  popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

	  xxbj 弹窗底图= st.xxbj(view,R.id.xxbj9);
	  弹窗底图.kjd("visible");

	  GradientDrawable drawable=new GradientDrawable();   
	  drawable.setShape(GradientDrawable.RECTANGLE);   
	  drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
	  drawable.setColor(Color.parseColor("#FFFFFF"));
	  drawable.setStroke(3, Color.parseColor("#FFFFFF"));
	  弹窗底图.st.setBackgroundDrawable(drawable);

	  wb wb16=st.wb(view,R.id.wb16);
		wb16.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  popupDialog.dismiss();
			  }
		  });

		  // The city data is read from @china.json when the dialog opens, before the worker that
		  // fills the list starts.
		  final String city=wj.dqwb("@china.json");

		  v7lb v7lb1=st.v7lb(view,R.id.v7lb1);
		  v7lb1.st.setNestedScrollingEnabled(false);
		  // The adapter goes both into a final local, for the worker, and into the static spq1.
		  final v7lb.UserAdapter 城市列表 = spq1 = v7lb1.v7lbspq(user_set_info_popup_list.class,R.layout.user_set_info_popup_list);
		  gj.xc(new Thread(){
				  @Override
				  public void run(){
					  zf.json json =zf.json(city);
					  JSONArray city_name=json.dxlb(json.json,"list");
					  // j is the last index and i starts at -1 and is increased before use, so i
					  // runs from 0 to j. With 3 entries, i takes 0, 1 and 2; with a count of 0, j
					  // is -1 and the loop never runs.
					  int j=json.cd(city_name)-1;
					  int i = -1;
					  while (j > i) {
						  i++;
						  JSONObject 名称 =json.dx(city_name, i);
						  // These two replacements turn an entry written as {"X":[...]} into
						  // {"name":"X","list":[...]}. Then the name can be read by key below.
						  String 临时调试1=zf.th(名称,"{\"","{\"name\":\"")	;
						  String 临时调试=zf.th(临时调试1,"\":[","\",\"list\":[")	;
						  // Takes the text between [" and "] in the rewritten entry. For a list
						  // written as ["a","b"], that is the inner text a","b, which is shown as
						  // the row's second text.
						  String 临时调试2=zf.qc(临时调试,"[\"","\"]");
						  zf.json name_json =zf.json(临时调试);	
						  Object name =name_json.hq(name_json.json,"name");

						  int[] li = {R.id.wb1,R.id.wb2};
						  Object[] sf = {name,临时调试2};
						  // Each entry adds one row: its name goes to wb1 and the extracted list
						  // text to wb2.
						  城市列表.j(li, sf);
						  // A refresh is posted once for every row added, not once after the loop.
						  gj.jmxc(new Runnable() {
								  @Override
								  public void run() {
									  城市列表.sx();
								  }
							  });
					  };
				  };
			  });


		  final kp kp11=st.kp(view,R.id.kp11);
		  wb wb27=st.wb(view,R.id.wb27);
		  wb27.zf("当前位置");

		  kp11.sj.dj(new View.OnClickListener(){
				  @Override
				  public void onClick(View v) 
				  {
					  // Location lookup runs only when main.位置key is set. Otherwise a message says
					  // the location service is off.
					  if(zf.dy(main.位置key,"")==false){
						  gj.xc(new Thread(){
								  @Override
								  public void run(){
									  // The request asks for JSONP with callback showLocation. The
									  // reply is therefore wrapped as showLocation(...), and the
									  // text between "(" and ")" is parsed as JSON.
									  String 京东位置调用="https://apis.map.qq.com/ws/location/v1/ip?callback=showLocation&key="+main.位置key+"&output=jsonp";
									  String location=wl.hq(京东位置调用,"utf-8");

									  // Only a reply containing Success is parsed. For any other
									  // reply wb14 stays as it is, with no message.
									  if(zf.cz(location,"Success")){
										  String jsonString=zf.qc(location,"(",")");
										  zf.json json=zf.json(jsonString);
										  Object rs=json.hq(json.json,"result");
										  Object ad_info=json.hq(rs,"ad_info");
										  Object province=json.hq(ad_info,"province");
										  Object city=json.hq(ad_info,"city");
										  // Province and city are joined with a middle dot; for
										  // example, P and C give P·C. That dot is what the wb14
										  // watcher looks for before sending the city.
										  final String citys=province+"·"+city;

										  gj.jmxc(new Runnable(){
												  @Override
												  public void run(){
													  // Writing to wb14 fires the watcher added below,
													  // which sends the update. So this view acts as the
													  // hand-off between the lookup and the request.
													  wb wb14=st.wb(R.id.wb14);
													  wb14.zf(citys);
												  }
											  });

									  }
								  }
							  });
					  }else{
						  gj.ts("位置服务未开启！");
					  }
				  }
			  });

		  // This view is looked up in the activity layout, not in the dialog view, so the
		  // watcher of an earlier opening is taken off before this one is added.
		  final wb wb14=st.wb(R.id.wb14);
		  if(城市监听!=null) wb14.st.removeTextChangedListener(城市监听);
		  // The new watcher is stored in 城市监听 so that the next opening can remove it.
		  wb14.sj.wbgx(城市监听=new TextWatcher(){
				  @Override
				  public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4)
				  {
				  }
				  @Override
				  public void onTextChanged(CharSequence p1, int p2, int p3, int p4)
				  {
				  }
				  @Override
				  public void afterTextChanged(Editable p1)
				  {
					  // Only text containing the middle dot is sent, and it is sent whole, as the
					  // value of field city.
					  if(zf.cz(p1,"·")){
						  final String[] data=new String[]{"field=city","value="+p1,"token="+index.token};
						  gj.xc(new Thread(){
								  @Override
								  public void run(){
									  final String text=wl.hq(main.url+"index.php?c=api&m=user_alert_info", data, "utf-8");
									  zf.json json=zf.json(text);
									  final Object msg=json.hq(json.json,"message");//获取提交返回的信息
									  gj.jmxc(new Runnable(){
											  @Override
											  public void run(){
												  gj.ts(msg);
												  if(zf.cz((msg),"成功")){
													  popupDialog.dismiss();
													  user_info();
													  // Clearing wb14 fires the watcher again. The empty
													  // text has no middle dot, so no second request is
													  // sent.
													  wb14.zf("");
												  }
											  }
										  });
								  }});
					  }
				  }
			  });
	}

	private void $_onClick_fab146d7a5(View p1)
  {
	  gj.ts("开发中");
	}

	private void $_onClick_i5a93676674(View p1)
  {
	  gj.ts("开发中");
	}

	/**
	 * Signature editor; it uses the xxbj12 section of the shared popup layout.
	 */
	private void $_onClick_i5b34eede7f(View p1)
  {
	  final BottomSheetDialog popupDialog = new BottomSheetDialog(lei);
	  View view = popupDialog.getLayoutInflater().inflate(R.layout.user_set_info_popup, null);
	  popupDialog.setContentView(view);
	  popupDialog.show();
	  popupDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

	  xxbj 弹窗底图= st.xxbj(view,R.id.xxbj12);
	  弹窗底图.kjd("visible");

	  GradientDrawable drawable=new GradientDrawable();   
	  drawable.setShape(GradientDrawable.RECTANGLE);   
	  drawable.setCornerRadii(new float[] { 50, 50, 50, 50, 0, 0, 0, 0 });
	  drawable.setColor(Color.parseColor("#FFFFFF"));
	  drawable.setStroke(3, Color.parseColor("#FFFFFF"));
	  弹窗底图.st.setBackgroundDrawable(drawable);

	  wb wb19=st.wb(view,R.id.wb19);
		wb19.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  popupDialog.dismiss();
			  }
		  });
	  final bjk bjk2=st.bjk(view,R.id.bjk2);
	  // The input is prefilled only when a signature has been cached; otherwise it starts empty.
	  if(zf.dy(签名,"")==false){
		  bjk2.zf(签名);
	  }
	  kp kp9=st.kp(view,R.id.kp9);
	  kp9.kpbjys(index.color);
	  kp9.bwxgys("#64FFFFFF");
	  kp9.sj.dj(new View.OnClickListener(){
			  @Override
			  public void onClick(View v) 
			  {
				  // Shadows the 签名 field. The cached signature changes only through the reload
				  // after a successful reply.
				  String 签名 =bjk2.zf();
				  // An empty signature is not sent; the prompt text is shown instead.
				  if(zf.dy(签名,"")==false){
					  final String[] data=new String[]{"field=signature","value="+签名,"token="+index.token};
					  gj.xc(new Thread(){
							  @Override
							  public void run(){
								  final String text=wl.hq(main.url+"index.php?c=api&m=user_alert_info", data, "utf-8");
								  zf.json json=zf.json(text);
								  final Object msg=json.hq(json.json,"message");//获取提交返回的信息
								  gj.jmxc(new Runnable(){
										  @Override
										  public void run(){
											  gj.ts(msg);
											  if(zf.cz((msg),"成功")){
												  popupDialog.dismiss();
												  user_info();
											  }
										  }
									  });
							  }});
				  }else{
					  gj.ts("请输入你的昵称");
				  }
			  }
		  });
	}

	private void $_onClick_i34dc7bf20a(View p1)
  {
	  gj.gb();
	}

	private void _$_viewAutomaticSettingEvent()
  {
		// The activity itself is the lookup root, so the view argument is null.
		_$_viewAutomaticSettingEvent(this, null);
	}

	/**
	 * Attaches the click listeners: kp1, the rows xdbj4 to xdbj10, and the header icon tx1. Each
	 * one calls its matching private handler.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity that, View that1) 
  {
		((CardView) findViewById(that,that1,R.id.kp1)).setOnClickListener($_on_setOnClickListener_i7d2a44d61a);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj4)).setOnClickListener($_on_setOnClickListener_i2202ede8ff);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj5)).setOnClickListener($_on_setOnClickListener_c0d3e00d2b);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj6)).setOnClickListener($_on_setOnClickListener_i171cedf1eb);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj7)).setOnClickListener($_on_setOnClickListener_e585d94488);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj8)).setOnClickListener($_on_setOnClickListener_fab146d7a5);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj9)).setOnClickListener($_on_setOnClickListener_i5a93676674);
		TextView wb20=(TextView) findViewById(that,that1,R.id.wb20);
		((RelativeLayout) findViewById(that,that1,R.id.xdbj10)).setOnClickListener($_on_setOnClickListener_i5b34eede7f);
		((ImageView) findViewById(that,that1,R.id.tx1)).setOnClickListener($_on_setOnClickListener_i34dc7bf20a);
		TextView wb14=(TextView) findViewById(that,that1,R.id.wb14);
		// Called only after every listener above has been attached.
		__layoutIsLoaded(that,that1);
	}

	/**
	 * These listener fields are set when the activity object is constructed. They already exist
	 * when onCreate attaches them.
	 */
	private View.OnClickListener $_on_setOnClickListener_i34dc7bf20a =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_i34dc7bf20a(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_i5b34eede7f =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_i5b34eede7f(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_i5a93676674 =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_i5a93676674(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_fab146d7a5 =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_fab146d7a5(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_e585d94488 =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_e585d94488(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_i171cedf1eb =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_i171cedf1eb(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_c0d3e00d2b =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_c0d3e00d2b(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_i2202ede8ff =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_i2202ede8ff(p1);
		}
	};

	private View.OnClickListener $_on_setOnClickListener_i7d2a44d61a =new View.OnClickListener() 
	{
		@Override
		public void onClick(View p1) 
		{
			$_onClick_i7d2a44d61a(p1);
		}
	};
	}
