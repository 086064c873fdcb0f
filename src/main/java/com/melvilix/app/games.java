/*
 * Shows the games layout and runs only the generated setup, which calls __layoutIsLoaded with this
 * activity and a null view, while the overload that takes a layout view forwards that view
 * instead.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class games extends iActivity {




	/**  此处为 创建 games.java 事件，请不要修改或删除 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games);
		// 此处为运行代码入口！
		// 手动添加控件，请不要写到下面一行哦！
		_$_viewAutomaticSettingEvent();

	}


	/** 自动生成代码，请不要修改 */
	private void _$_viewAutomaticSettingEvent(){
		__layoutIsLoaded(this,null);
	}
	//方便对事件进行操作
	@Override
	public void _$_viewAutomaticSettingEvent(final Activity $this,View layoutView){
		__layoutIsLoaded($this,layoutView);
	}

	//自动生成代码，请不要随意删除或修改
	public final games lei = this;
	/** 自动生成代码，请不要使用 */ public final games 类 = this;
}
