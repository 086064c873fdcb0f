/*
 * Search screen that, right after its layout loads, opens a bottom sheet holding the
 * game_search_popup layout; before that it passes a transparent colour to xt.pm().ztl and tints
 * tx1 white.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;

public class game_search extends iActivity {




	/**  此处为 创建 game_search.java 事件，请不要修改或删除 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_search);
		// 此处为运行代码入口！
		// 手动添加控件，请不要写到下面一行哦！
		_$_viewAutomaticSettingEvent();
		xt.pm().ztl("#00000000",1);
		st.tx(R.id.tx1).st.setColorFilter(Color.parseColor("#FFFFFF"));
		// The dialog is built with lei, this activity, and inflates game_search_popup with no
		// parent, the same layout game_search_popup uses as its own screen.
		BottomSheetDialog dialog=new BottomSheetDialog(lei);
		LayoutInflater inflater=dialog.getLayoutInflater();
		View popupView = inflater.inflate(R.layout.game_search_popup,null);
		dialog.setContentView(popupView);
		// After showing, the Material container design_bottom_sheet gets a transparent background,
		// leaving only the popup layout to draw one.
		dialog.show();
		//透明背景
		dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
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
	public final game_search lei = this;
	/** 自动生成代码，请不要使用 */ public final game_search 类 = this;
}
