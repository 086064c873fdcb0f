/*
 * Shows R.layout.user_set_info_popup, then from onCreate looks up the xxbj7 LinearLayout and calls
 * the inherited __layoutIsLoaded with this activity and a null layout.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import i.app.iActivity;

public class user_set_info_popup  extends iActivity
{
	public final user_set_info_popup lei=this;
	public final user_set_info_popup 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set_info_popup);
		_$_viewAutomaticSettingEvent();
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		LinearLayout xxbj7=(LinearLayout)findViewById(activity,layout,R.id.xxbj7);
		__layoutIsLoaded(activity,layout);
	}
}
