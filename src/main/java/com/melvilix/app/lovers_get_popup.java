/*
 * Shows the lovers_get_popup layout and wires no handlers; onCreate inflates it and runs the setup
 * hook once.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lovers_get_popup extends iActivity {
	public final lovers_get_popup lei = this;
	public final lovers_get_popup 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lovers_get_popup);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		// Passes null as contentView, so lookups in the hook go through this activity.
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		__layoutIsLoaded(act,contentView);
	}

}
