/*
 * Activity that inflates its layout, attaches a click listener to the CardView kp1, and then runs
 * __layoutIsLoaded, which passes "#64FFFFFF" to bwxgys on st.kp for kp1. When the card is clicked,
 * the value that sj.lb(view).lbcfsj returns for wb2 is handed to zf on st.wb for wb14.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class user_set_info_popup_list_list extends iActivity {
	public final user_set_info_popup_list_list lei = this;
	public final user_set_info_popup_list_list 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set_info_popup_list_list);
		// Runs after setContentView so that the lookup of kp1 has a layout to search; the listener
		// is attached before __layoutIsLoaded runs.
		_$_viewAutomaticSettingEvent();
		
		
	}
	
	@Override
	public void __layoutIsLoaded(Activity activity, View layoutView) {
		st.kp(layoutView, R.id.kp1).bwxgys("#64FFFFFF");
	}
	
	private View.OnClickListener cardClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			onCardClick(view);
		}
	};
	
	private void onCardClick(View view) {
		// The clicked view is passed to sj.lb, so the value comes from that card and not from a
		// field of this activity.
		Object item = sj.lb(view).lbcfsj(R.id.wb2);
		st.wb(R.id.wb14).zf(item);
	}
	
	private void _$_viewAutomaticSettingEvent() {
		_$_viewAutomaticSettingEvent(this, null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View layoutView) {
		((CardView) findViewById(activity, layoutView, R.id.kp1)).setOnClickListener(cardClickListener);
		__layoutIsLoaded(activity, layoutView);
	}
}
