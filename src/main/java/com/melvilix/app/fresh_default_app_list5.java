/*
 * Activity for the smallest app-card layout. onCreate inflates R.layout.fresh_default_app_list5,
 * and the setup call looks up kp2, xxbj11 and kp9 against the window's decor view, puts the click
 * listener on kp9 and then calls __layoutIsLoaded. __layoutIsLoaded only loads the address derived
 * from wb4 into tx1. A tap passes the wb13 value under "app_id" to gj.tz with "default_app_info",
 * as the other card layouts do.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

public class fresh_default_app_list5 extends iActivity 
{

    
    private View.OnClickListener $_on_setOnClickListener_i778efa0572 = new View.OnClickListener() { @Override public void onClick(View p1) { $_onClick_i778efa0572(p1); } };
        public final fresh_default_app_list5 lei = this;
        public final fresh_default_app_list5 类 = this;
        @Override public void onCreate(Bundle _savedInstanceState) {
            super.onCreate(_savedInstanceState);
            setContentView(R.layout.fresh_default_app_list5);
            _$_viewAutomaticSettingEvent();
        }

    @Override public void __layoutIsLoaded(Activity _thisactivity, View _this_view) {
        // Swap the stored host of the image address for the current server
        String url = st.wb(_this_view,R.id.wb4).zf();
        String URL = "http://"+zf.qc(url, "http://", "/")+"/";
        String tu = zf.th(url, URL, main.url);
        ImageView tx1 = _this_view.findViewById(R.id.tx1);
        Glide.with(_thisactivity).load(tu).into(tx1);
    }

    private void $_onClick_i778efa0572(View _view) {
        Object appId = sj.lb(_view).lbcfsj(R.id.wb13);
        gj.tz("default_app_info",new String[]{"app_id"},new Object[]{appId});
    }

    private void _$_viewAutomaticSettingEvent() {
        // Unlike the first two card layouts, this overload passes getWindow().getDecorView()
        // instead of null. The lookups and __layoutIsLoaded therefore receive the decor view.
        _$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _thisactivity, View ___view_null___) {
        CardView kp2=(CardView)findViewById(_thisactivity,___view_null___,R.id.kp2);
        LinearLayout xxbj11=(LinearLayout)findViewById(_thisactivity,___view_null___,R.id.xxbj11);
        CardView kp9=(CardView)findViewById(_thisactivity,___view_null___,R.id.kp9);
        
        
        kp9.setOnClickListener($_on_setOnClickListener_i778efa0572);
        
        __layoutIsLoaded(_thisactivity, ___view_null___);
    }

    
        
}
