/*
 * Styles one lanzou entry card from values already in its views and routes taps on it, without any
 * background page request. __layoutIsLoaded loads the wb5 image into tx1 and switches the card
 * between the "folder" look and the file look. The kp3 listener opens either the folder screen or
 * lanzou_app_info.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class fresh_lanzou_app_list3 extends iActivity{ 
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout. fresh_lanzou_app_list3); 
        _$_viewAutomaticSettingEvent();
    } 
 
    @Override
    public void __layoutIsLoaded(Activity self, View v) {
		st.kp(v, R.id.kp3).kpbjys(index.color);
		String image = (((TextView)v.findViewById(R.id.wb5)).getText().toString());
		ImageView imageView = (ImageView)v.findViewById(R.id.tx1); 
		Glide.with(self).load(image).into(imageView);
		// A "folder" value hides xxbj2, shows wb7 and uses a light fixed colour with "查看".
		// Anything else shows xxbj2, uses index.color_dot and "下载".
		if(zf.dy(st.wb(v, R.id.wb8).zf(), "folder")){
			st.xxbj(v, R.id.xxbj2).kjd("gone");
			st.wb(v, R.id.wb7).kjd("visible");
			st.kp(v, R.id.kp3).kpbjys("#F5F5F5");
			st.wb(v, R.id.wb4).zfys(index.color);
			st.wb(v, R.id.wb4).zf("查看");
			} else {
				st.xxbj(v, R.id.xxbj2).kjd("visible");
				st.wb(v, R.id.wb7).kjd("gone");
				st.kp(v, R.id.kp3).kpbjys(index.color_dot);
				st.wb(v, R.id.wb4).zfys(index.color);
				st.wb(v, R.id.wb4).zf("下载");}
	} 

    
    private View.OnClickListener kp3ClickListener = new View.OnClickListener() { 
        @Override 
        public void onClick(View btn) { 
            onKp3Click(btn);
        }
    };

    /**
     * Both targets get the wb6 id prefixed with the lanzoui host. Only folders pass wb7 as "deco",
     * and only files pass wb2 and wb3 as times and sizes.
     */
    private void onKp3Click(View _v) {
        sj.lb _ta = sj.lb(_v); 
		if(zf.dy(_ta.lbcfsj(R.id.wb8), "folder")){
			gj.tz("app_lanzou_folder", new String[]{"title","lanzou","image","deco"}, new Object[]{_ta.lbcfsj(R.id.wb1),"https://www.lanzoui.com/"+_ta.lbcfsj(R.id.wb6),_ta.lbcfsj(R.id.wb5),_ta.lbcfsj(R.id.wb7)});
			} else {
			gj.tz(lanzou_app_info.class, new String[]{"titles","app_type","lanzou","image","times","sizes"}, new Object[]{_ta.lbcfsj(R.id.wb1),"lanzou","https://www.lanzoui.com/"+_ta.lbcfsj(R.id.wb6),_ta.lbcfsj(R.id.wb5),_ta.lbcfsj(R.id.wb2),_ta.lbcfsj(R.id.wb3)});}
    }
    

    
    private void _$_viewAutomaticSettingEvent() {
       _$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
    } 
 @Override public void _$_viewAutomaticSettingEvent(final Activity _self, final View _layout) {
        ((CardView)findViewById(_self, _layout, R.id.kp3)).setOnClickListener(kp3ClickListener);
        // Runs once listeners are set, so kp3 must exist in the layout or the cast lookup fails
        // first.
        __layoutIsLoaded(_self, _layout);
    }
    
	/**
	 * Both fields alias this activity.
	 */
	public final fresh_lanzou_app_list3 lei = this;
    public final fresh_lanzou_app_list3 类 = this;
}
