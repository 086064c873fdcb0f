/*
 * Shows the bbs_center layout with no views bound. onCreate sets the layout, bindEvents passes a
 * null group view, and _$_viewAutomaticSettingEvent only forwards to __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bbs_center extends iActivity {

	public final bbs_center lei=this;
	public final bbs_center 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.bbs_center);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	
	
	//LISTEVENT_START
	
	//LISTEVENT_END
	

	
}
