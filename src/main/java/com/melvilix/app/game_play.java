/*
 * Full-screen game page: it hides the system bars with ImmersionBar, reads the address passed
 * under "url" and gives it to the llq1 view through zrwz, after which the settings from its st
 * field get JavaScript enabled and display zoom controls turned off.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import i.app.iActivity;
import i.runlibrary.app.v.llq;

public class game_play extends iActivity {




	/**  此处为 创建 game_play.java 事件，请不要修改或删除 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_play);
		// 此处为运行代码入口！
		// 手动添加控件，请不要写到下面一行哦！
		_$_viewAutomaticSettingEvent();
		ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The "url" key matches the one the list screens pass to gj.tz when opening game_play.
		String url = sj.hqtz("url");
		llq llq = st.llq(R.id.llq1);
		llq.zrwz(url);
		llq.st.getSettings().setJavaScriptEnabled(true);
		llq.st.getSettings().setDisplayZoomControls(false);
	}


	/** 自动生成代码，请不要修改 */
	private void _$_viewAutomaticSettingEvent(){
		// An exception from csh is swallowed, so __layoutIsLoaded still runs even if the llq1
		// setup fails.
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		__layoutIsLoaded(this,null);
	}
	//方便对事件进行操作
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity $this,View layoutView){
		try{
			st.llq(R.id.llq1).csh();
		}catch(Exception e){}
		__layoutIsLoaded($this,layoutView);
	}

	//自动生成代码，请不要随意删除或修改
	public final game_play lei = this;
	/** 自动生成代码，请不要使用 */ public final game_play 类 = this;
}
