/*
 * Marks one complaint-type entry and handles a click on it. The chosen type name is kept in
 * main.file + "user/opinion_name.txt". __layoutIsLoaded compares the entry's wb1 value with that
 * file to pick an image, and a click writes the new name, sets the static type_id and type_name on
 * user_complaint_submit, and calls sx() on its spq1. Type "2" also shows xxbj5 and sets wb16 to
 * "1".
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class user_complaint_submit_type_list  extends iActivity
{
	public final user_complaint_submit_type_list lei=this;
	public final user_complaint_submit_type_list 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_complaint_submit_type_list);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		String wb1=st.wb(view,R.id.wb1).zf();
		String txtPath=main.file+"user/opinion_name.txt";
		String txtData=wj.dqwb(txtPath);
		tx xuanze=st.tx(view,R.id.tx1);
		
		// Only an exact match with the saved name gets R.mipmap.login_select_ok; every other entry
		// gets login_select_no2.
		if(zf.dy(txtData,wb1))
		{
			xuanze.tx(R.mipmap.login_select_ok);
		}
		else
		{
			xuanze.tx(R.mipmap.login_select_no2);
		}
	}
	private View.OnClickListener $_on_setOnClickListener_typeItem=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			$_onClick_typeItem(view);
		}
	};
	private void $_onClick_typeItem(View v)
	{
		sj.lb listbinder=sj.lb(v);
		Object wb3=listbinder.lbcfsj(R.id.wb3);
		Object wb1=listbinder.lbcfsj(R.id.wb1);
		
		// Integer.parseInt throws NumberFormatException when the wb3 value is not a whole number,
		// and that stops the handler before the name is saved.
		user_complaint_submit.type_id=Integer.parseInt(String.valueOf(wb3));
		
		user_complaint_submit.type_name=String.valueOf(wb1);
		
		String txtPath=main.file+"user/opinion_name.txt";
		wj.xrwb(txtPath,wb1);
		
		// The file is written before user_complaint_submit.spq1.sx() is called, so anything that
		// reads opinion_name.txt from that call already sees the new name.
		user_complaint_submit.spq1.sx();
		
		xxbj xxbj5=st.xxbj(R.id.xxbj5);
		wb wb16=st.wb(R.id.wb16);
		
		if(zf.dy(wb3,"2"))
		{
			//必须上传图片
			xxbj5.kjd("visible");
			wb16.zf("1");
			st.wb(R.id.wb11).zf("图片备注（必填）");		}
		else
		{
			//隐藏布局
			xxbj5.kjd("gone");
			wb16.zf("0");
			st.wb(R.id.wb11).zf("图片备注（选填）");		}
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		((RelativeLayout)findViewById(activity,layout,R.id.xdbj1)).setOnClickListener($_on_setOnClickListener_typeItem);
		__layoutIsLoaded(activity,layout);
	}
}
