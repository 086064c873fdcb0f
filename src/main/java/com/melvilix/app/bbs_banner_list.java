/*
 * Shows one banner image. __layoutIsLoaded takes the text of wb1 as an image address, loads it
 * into tx1 with Glide and then calls gkb(true) on tx1. bindEvents passes the window's decor view
 * as the group view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class bbs_banner_list extends iActivity {

	public final bbs_banner_list lei=this;
	public final bbs_banner_list 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.bbs_banner_list);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	
	
	//LISTEVENT_START
	
	//LISTEVENT_END
	

	@Override
	public void __layoutIsLoaded(final Activity $_Activity,final View $_ViewGroup){
		
		String lj=(((TextView)$_ViewGroup.findViewById(R.id.wb1)).getText().toString());
		
		ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
		Glide.with($_Activity).load(lj).into(imageView);
		
		// This runs once the Glide request has been started, not after the image arrives, because
		// Glide loads asynchronously.
		st.tx($_ViewGroup,R.id.tx1).gkb(true);
	}
	
	
}
