/*
 * Shows the bbs layout with no views bound. onCreate sets the layout before bindEvents, which
 * passes a null group view to _$_viewAutomaticSettingEvent; that method only forwards to
 * __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bbs extends iActivity {

	public final bbs lei=this;
	public final bbs 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.bbs);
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
