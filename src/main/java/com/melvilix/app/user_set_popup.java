/*
 * Activity that shows the user_set_popup layout, then runs its setup hook, which attaches no
 * listeners and only calls __layoutIsLoaded with this activity and a null view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class user_set_popup extends iActivity {
	public final user_set_popup lei = this;
	public final user_set_popup 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set_popup);
		_$_viewAutomaticSettingEvent();
		
		
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layoutView) {
		__layoutIsLoaded(activity, layoutView);
	}
}
