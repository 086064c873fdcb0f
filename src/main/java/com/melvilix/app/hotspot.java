/*
 * Shows the hotspot layout and wires no handlers; onCreate inflates it and then runs the setup
 * hook.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class hotspot extends iActivity {
	public final hotspot lei = this;
	public final hotspot 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotspot);
		_$_viewAutomaticSettingEvent();
	}

	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}

	@Override
	public void _$_viewAutomaticSettingEvent(Activity act, View contentView) {
		// Called once per onCreate, after setContentView has inflated the layout.
		__layoutIsLoaded(act,contentView);
	}

}
