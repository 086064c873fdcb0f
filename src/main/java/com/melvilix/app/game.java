/*
 * Runs the game screen's two buttons. One opens buy_vip only when index.token is not empty. The
 * other clears the game record only after a second tap, and out tracks the pending confirmation.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class game extends iActivity
{
	public Object out = null;
	
	private View.OnClickListener onClick_kp4=new View.OnClickListener(){
		 @Override
		 public void onClick(View p1){
			 if (! zf.dy(index.token,"")){
    			gj.tz("buy_vip");
			}else{gj.ts("请先登录账户");}
		 }};
	
	private View.OnClickListener onClick_kp9=new View.OnClickListener(){
		 @Override
		 public void onClick(View p1){ 
			 // The first tap sets out and shows a warning. A thread clears out again once
			 // gj.zt(1500) returns. A second tap before then finds out non-null, deletes
			 // game/record_list.txt and reloads the record list.
			 if (zf.dy(out,null)){
				 out = 0;
				 gj.ts("再次点击将清理游戏记录！");
				 
				 //启动延时
				 gj.xc(new Thread(){
						public void run(){
							gj.zt(1500);
                            out = null;
						}});
			 }else{
     			String path = main.file + "game/record_list.txt";
				wj.sc(path);
				new home_code(_APPINFO).game_record();
			 }
		 }};
	
	public final game lei = this;
	public final game 类 = this;
	
	//主界面加载完成事件
	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);//加载布局文件

		_$_viewAutomaticSettingEvent();
		
	}
	
	
	
	
	
	
	//绑定控件事件
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _ctx, View _view)
	{
		
		((CardView)findViewById(_ctx, _view, R.id.kp4)).setOnClickListener(onClick_kp4);
		((CardView)findViewById(_ctx, _view, R.id.kp9)).setOnClickListener(onClick_kp9);
		
		__layoutIsLoaded(_ctx,_view);
		//上下文，视图
	}
	
	
}
