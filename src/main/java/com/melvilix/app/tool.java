/*
 * Shows the tool layout and runs the inherited load hook, with no event handlers of its own.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class tool extends iActivity{
	public final tool lei = this;
	public final tool 类 = this;

	@Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		setContentView(R.layout.tool);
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
