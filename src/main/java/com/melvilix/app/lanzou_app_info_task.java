/*
 * Shows the lanzou_app_info_task layout and wires no handlers; the setup hook only forwards to
 * __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lanzou_app_info_task extends iActivity {
	public final lanzou_app_info_task lei = this;
	public final lanzou_app_info_task 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lanzou_app_info_task);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		// A null content view makes lookups in the hook go through the activity.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		__layoutIsLoaded(act,contentView);
	}

}
