/*
 * Shows one forum entry; bbs_group_list pairs this class with R.layout.bbs_class_list through
 * v7lbspq. __layoutIsLoaded reads an image address from wb3 and loads it into tx2 with Glide.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class bbs_class_list extends iActivity {

	public final bbs_class_list lei=this;
	public final bbs_class_list 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.bbs_class_list);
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
		// bbs_group_list puts a full address built from main.url into wb3, so the text is loaded
		// here as it stands.
		String lj=(((TextView)$_ViewGroup.findViewById(R.id.wb3)).getText().toString());
		
		ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx2);	
		Glide.with($_Activity).load(lj).into(imageView);
	}
	
	
}
