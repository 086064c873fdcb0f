/*
 * Inflates the payment-type layout and hands over to __layoutIsLoaded with the activity and a null
 * view; it registers no listeners of its own.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class buy_pay_type extends iActivity{
	public final buy_pay_type lei = this;
	public final buy_pay_type 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_pay_type);
		_$_viewAutomaticSettingEvent();
	}
	
	/**
	 * onCreate enters here, sending a null view to the two-argument overload.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(buy_pay_type.this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity PageContext,View PageView){
		__layoutIsLoaded(PageContext,PageView);
	}

	
	
}
