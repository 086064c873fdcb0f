/*
 * Fills one complaint entry from values already in its layout. The status number from R.id.wb5
 * picks a label and a kp2 colour, and status 2 also passes a Thread to gj.xc that requests the
 * complaint's replies and hands the parsing to gj.jmxc. The count of leading replies whose uid is
 * "0" decides whether kp3 is shown and what number wb9 gets. An image name from R.id.wb7 becomes a
 * URL under main.url that Glide loads into tx1.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class user_complaint_list  extends iActivity
{
	public final user_complaint_list lei=this;
	public final user_complaint_list 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_complaint_list);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		// Statuses 1 and 2 each have their own label and colour. Any other number, including 0,
		// falls to the grey default. A non-numeric value makes parseInt throw.
		int wb5=Integer.parseInt(st.wb(view,R.id.wb5).zf());
		wb wb3=st.wb(view,R.id.wb3);
		kp kp2=st.kp(view,R.id.kp2);
		
		if(wb5==1)
		{
			wb3.zf("已解决");
			kp2.kpbjys("#FF1DE89F");
			
		}
		else if(wb5==2)
		{
			wb3.zf("处理中");
			kp2.kpbjys("#FF1ADEFC");
			
			
			// These locals are final so that the anonymous Thread and Runnable below can capture
			// them.
			final String id=st.wb(view,R.id.wb4).zf();
			final kp kp3=st.kp(view,R.id.kp3);
			final wb wb9=st.wb(view,R.id.wb9);
			gj.xc(new Thread()
				{
					public void run()
					{
						try
						{
							String url=String.valueOf(main.url)+"index.php?c=opinion&m=get_opinion";
							// The complaint id goes in the parameter array, and the token from
							// index.token is passed as a separate argument.
							String[] cs={"id="+id};
							String csm="token="+index.token;
							final String response=wl.hq(url,cs,"utf-8",csm,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
							gj.jmxc(new Runnable()
								{
									public void run()
									{
										//统计开头连续的 uid 为 0 的回复数
										try
										{
											JSONObject obj=new JSONObject(response);
											JSONArray reply=obj.getJSONObject("data").getJSONArray("reply");
											int newReplyCount=0;
											// For uids ["0","0","5","0"] the loop stops at index 2
											// and gives a count of 2; the later "0" is not
											// counted. getString throws JSONException if an item
											// has no uid, and the catch below reports it.
											for(int i1=0;i1<reply.length();i1++)
											{
												JSONObject item=reply.getJSONObject(i1);
												if(item.getString("uid").equals("0"))
												{
													newReplyCount++;
												}
												else
												{
													break;
												}
											}
											
											// With no leading replies kp3 is hidden. Otherwise kp3
											// is shown and the count is passed to wb9.
											if(newReplyCount==0)
											{
												kp3.kjd("gone");
											}
											else
											{
												kp3.kjd("visible");
												wb9.zf(newReplyCount);
											}
										}
										catch(JSONException e)
										{
											gj.sc("JSON 解析错误: " + e.getMessage());
										}
									}
								});
						}
						catch(Throwable th)
						{
							// Failures outside the Runnable end here, including any exception from
							// wl.hq, and are passed to gj.sc. JSON errors inside the Runnable have
							// their own catch.
							gj.sc("工单最新回复异常："+th);
						}
					}
				});
		}
		else
		{
			wb3.zf("待处理");
			kp2.kpbjys("#757575");
		}
		
		String image=st.wb(view,R.id.wb7).zf();
		tx hangliePhoto=st.tx(view,R.id.tx1);
		
		// When the image name is empty, tx1 is hidden, so no URL that ends at the bare folder path
		// is ever loaded.
		if(!zf.dy(image,""))
		{
			String imageUrl=String.valueOf(main.url)+"public/opinion/image/"+image;
			Glide.with(activity).load(imageUrl).into(hangliePhoto.st);
			hangliePhoto.kjd("visible");
		}
		else
		{
			hangliePhoto.kjd("gone");
		}
	}
	private View.OnClickListener $_on_setOnClickListener_complaintItem=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			$_onClick_complaintItem(view);
		}
	};
	private void $_onClick_complaintItem(View v)
	{
		// Reads the value bound to R.id.wb4 for the clicked view through sj.lb, then passes it to
		// gj.tz with "user_complaint_chat" as the only extra, under the key "id".
		sj.lb listbinder=sj.lb(v);
		Object wb4=listbinder.lbcfsj(R.id.wb4);
		
		String[] iss={"id"};
		Object[] objs={wb4};
		gj.tz("user_complaint_chat",iss,objs);
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		((CardView)findViewById(activity,layout,R.id.kp1)).setOnClickListener($_on_setOnClickListener_complaintItem);
		__layoutIsLoaded(activity,layout);
	}
}
