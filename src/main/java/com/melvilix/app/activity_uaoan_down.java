/*
 * Activity that shows the activity_uaoan_down layout, then passes itself, with no parent view, to
 * the inherited __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class activity_uaoan_down extends iActivity {

	public final activity_uaoan_down lei=this;
	public final activity_uaoan_down 类=this;

	@Override
	public void onCreate(Bundle b){
		super.onCreate(b);
		setContentView(R.layout.activity_uaoan_down);
		// Must follow setContentView so the hook sees inflated views.
		_$_viewAutomaticSettingEvent();
	}
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity selfRef, View parentView){
		__layoutIsLoaded(selfRef,parentView);
	}

}
