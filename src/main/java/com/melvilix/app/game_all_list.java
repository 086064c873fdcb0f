/*
 * Binds one row of a management list. It loads the image whose URL is the text of wb2 into tx1
 * with Glide, then tints both cards with the current theme colour from index.color.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

//管理列表
public class game_all_list extends iActivity
{
	public final game_all_list lei = this;
	public final game_all_list 类 = this;
	 
	//加载完毕执行(自定义)
	@Override
	public void __layoutIsLoaded(Activity _ctx,View _view){

		// The row stores the image URL as text in wb2, so that view must hold a URL by the time
		// this runs.
		String url = ((TextView)_view.findViewById(R.id.wb2)).getText().toString();
		ImageView tp = ((ImageView)_view.findViewById(R.id.tx1)); 
		Glide.with(_ctx).load(url).into(tp);
	 
		{
			String color = index.color;
			
			kp mkp2 = st.kp(_view,R.id.kp2);
			kp mkp3 = st.kp(_view,R.id.kp3);
			
			wb mwb4 = st.wb(_view, R.id.wb4); 
			wb mwb5 = st.wb(_view, R.id.wb5); 
         
			// Both cards use index.color as it is at bind time, so rows follow the current theme.
			mkp2.kpbjys(color);
			mkp3.kpbjys(color);
		}
	}
	//主界面加载完成事件
	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_all_list);//加载布局文件

		_$_viewAutomaticSettingEvent();
		
		
	}
	
	//绑定控件事件
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _ctx, View _view)
	{
		TextView mwb1 = (TextView)findViewById(_ctx, _view, R.id.wb1);
		
		__layoutIsLoaded(_ctx,_view);
		//上下文，视图
	}
	
	
}
