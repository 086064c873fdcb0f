/*
 * Inflates the order-detail layout and, with no listeners to wire, forwards straight to
 * __layoutIsLoaded with the activity and a null view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

//订单详情浮窗
public class buy_order_popup extends iActivity{
	public final buy_order_popup lei = this;
	public final buy_order_popup 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_order_popup);
		_$_viewAutomaticSettingEvent();
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(buy_order_popup.this,null);
	}
	
	/**
	 * __layoutIsLoaded is called last, after setContentView, so an override of it can expect the
	 * layout's views to exist.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity PageContext,View PageView){
		__layoutIsLoaded(PageContext,PageView);
	}

	
	
}
