/*
 * Fills one entry and handles a click on it, in two modes chosen by lovers.抽取位置. When that value
 * is not "是", the entry compares its wb1 value with the name saved in main.file +
 * "user/city_name.txt" to show or hide xxbj1 and choose the wb4 mark. It then adds one
 * user_set_info_popup_list_list row per string that zf.fg returns for the wb2 value. In "是" mode a
 * click writes the value into lovers.e's wb6, clears the mode and dismisses lovers.aa; otherwise
 * it saves the value to city_name.txt and calls sx() on user_set_info.spq1.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class user_set_info_popup_list  extends iActivity
{
	public final user_set_info_popup_list lei=this;
	public final user_set_info_popup_list 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set_info_popup_list);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		// In "是" mode nothing is bound here, so the entry keeps its layout defaults.
		if(!zf.dy(lovers.抽取位置,"是"))
		{
			final String name=st.wb(view,R.id.wb1).zf();
			final wb wb4=st.wb(view,R.id.wb4);
			final xxbj xxbj1=st.xxbj(view,R.id.xxbj1);
			
			String txtPath=main.file+"user/city_name.txt";
			String wb1=st.wb(view,R.id.wb1).zf();
			final String city_name=wj.dqwb(txtPath);
			
			if(zf.dy(city_name,wb1))
			{
				xxbj1.kjd("visible");
				wb4.zf("\ufe40");
			}
			else
			{
				xxbj1.kjd("gone");
				wb4.zf("〉");
			}
			
			final String city=st.wb(view,R.id.wb2).zf();
			final v7lb v7lb1=st.v7lb(view,R.id.v7lb1);
			//取消content子项冲突模式
			v7lb1.st.setNestedScrollingEnabled(false);
			//适配器
			final v7lb.UserAdapter adapter=v7lb1.v7lbspq(user_set_info_popup_list_list.class,R.layout.user_set_info_popup_list_list);
			
			gj.xc(new Thread()
				{
					public void run()
					{
						// The separator passed to zf.fg is the three characters quote, comma,
						// quote.
						String tempcity[]=zf.fg(city,"\",\"");
						for(String list_item:tempcity)
						{
							int[] ids={R.id.wb1,R.id.wb2};
							// Each row gets the piece itself under R.id.wb1 and the piece joined
							// to name with a middle dot under R.id.wb2. For example, name "N" and
							// piece "A" give "A" and "N·A".
							String[] values={list_item,name+"·"+list_item};
							adapter.j(ids,values);
						}
						
						// All rows are added with adapter.j inside the thread, and adapter.sx is
						// handed to gj.jmxc only once, after the loop.
						gj.jmxc(new Runnable()
							{
								public void run()
								{
									adapter.sx();
								}
							});
					}
				});
		}
	}
	private View.OnClickListener $_on_setOnClickListener_cityItem=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			$_onClick_cityItem(view);
		}
	};
	private void $_onClick_cityItem(View v)
	{
		sj.lb listbinder=sj.lb(v);
		Object wb1=listbinder.lbcfsj(R.id.wb1);
		
		if(zf.dy(lovers.抽取位置,"是"))
		{
			st.wb(lovers.e,R.id.wb6).zf(wb1);
			
			// The mode is reset to "" before lovers.aa is dismissed, so later clicks take the else
			// branch until it is set to "是" again.
			lovers.抽取位置="";
			lovers.aa.dismiss();
		}
		else
		{
			v7lb.UserAdapter adapter=user_set_info.spq1;
			
			String txtPath=main.file+"user/city_name.txt";
			// The file is written before spq1.sx() is called, so anything that call reads from
			// city_name.txt already sees the new name.
			wj.xrwb(txtPath,wb1);
			
			adapter.sx();
		}
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		((RelativeLayout)findViewById(activity,layout,R.id.xdbj1)).setOnClickListener($_on_setOnClickListener_cityItem);
		__layoutIsLoaded(activity,layout);
	}
}
