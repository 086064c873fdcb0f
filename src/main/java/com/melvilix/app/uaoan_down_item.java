/*
 * Shows the uaoan_down_item layout and forwards straight to the inherited load hook, binding
 * nothing.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class uaoan_down_item extends iActivity{
	public final uaoan_down_item lei = this;
	public final uaoan_down_item 类 = this;

	@Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		setContentView(R.layout.uaoan_down_item);
		bindEvents();
    }
	private void bindEvents(){
		//可视化绑定本module事件
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity ays,final View views){
		__layoutIsLoaded(ays,views);
	}
}
