/*
 * Shows the lanzou_app_info_share_ps layout with no handlers attached; the no-argument helper runs
 * the hook with a null content view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lanzou_app_info_share_ps extends iActivity {
	public final lanzou_app_info_share_ps lei = this;
	public final lanzou_app_info_share_ps 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lanzou_app_info_share_ps);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		// Runs only after setContentView, so the layout already exists when the hook is called.
		__layoutIsLoaded(act,contentView);
	}

}
