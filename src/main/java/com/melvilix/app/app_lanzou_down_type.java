/*
 * Shows the app_lanzou_down_type layout and binds no views. onCreate sets the layout, bindEvents
 * passes a null group view, and _$_viewAutomaticSettingEvent only forwards to __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class app_lanzou_down_type extends iActivity {

	public final app_lanzou_down_type lei=this;
	public final app_lanzou_down_type 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.app_lanzou_down_type);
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
