/*
 * Activity for a second app-card layout that loads two images, labels the card by type and, when
 * tapped, opens the same "default_app_info" target as the first card layout. onCreate inflates
 * R.layout.fresh_default_app_list2. The no-argument setup call then passes a null view, attaches
 * the click listener to kp9 and calls __layoutIsLoaded. The text in wb4, wb5 and wb11 must already
 * be filled when __layoutIsLoaded reads it.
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
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

public class fresh_default_app_list2 extends iActivity 
{

    
    private View.OnClickListener $_on_setOnClickListener_i778efa0572 = new View.OnClickListener() { @Override public void onClick(View p1) { $_onClick_i778efa0572(p1); } };
        public final fresh_default_app_list2 lei = this;
        public final fresh_default_app_list2 类 = this;
        @Override public void onCreate(Bundle _savedInstanceState) {
            super.onCreate(_savedInstanceState);
            setContentView(R.layout.fresh_default_app_list2);
            _$_viewAutomaticSettingEvent();
        }

    @Override public void __layoutIsLoaded(Activity _thisactivity, View _this_view) {
        // Swap the stored host of the image address for the current server
        String url = st.wb(_this_view,R.id.wb4).zf();
        String URL = "http://"+zf.qc(url, "http://", "/")+"/";
        String tu = zf.th(url, URL, main.url);
        ImageView tx1 = _this_view.findViewById(R.id.tx1);
        Glide.with(_thisactivity).load(tu).into(tx1);
        String pp = st.wb(_this_view,R.id.wb5).zf();
        // zf.qc is given the wb5 text with a double quote as both bounds. For example, if tpp
        // comes out as "a.png", tx2 loads main.url followed by "public/app/images/a.png".
        String tpp = zf.qc(pp, "\"", "\"");
        String tuu = main.url+"public/app/images/"+tpp;
        ImageView tx2 = _this_view.findViewById(R.id.tx2);
        Glide.with(_thisactivity).load(tuu).into(tx2);
        wb wb15 =st.wb(_this_view,R.id.wb15);
        kp kp3 =st.kp(_this_view,R.id.kp3);
        // For example, a wb11 text of "3" sets kp3 to "#E57373" and wb15 to "金币". Numbers other
        // than 1 to 3 leave both views unchanged, and non-integer text makes Integer.parseInt
        // throw NumberFormatException.
        int type = Integer.parseInt(st.wb(_this_view,R.id.wb11).zf());
        if (type == 1) {
            kp3.kpbjys("#BDBDBD");
            wb15.zf("免费");
        }
        else {
            if (type == 2) {
                kp3.kpbjys("#A88E77");
                wb15.zf("VIP");
            }
            else {
                if (type == 3) {
                    kp3.kpbjys("#E57373");
                    wb15.zf("金币");
                }
            }
        }

    }

    private void $_onClick_i778efa0572(View _view) {
        // The wb13 value of the tapped row is paired with the key "app_id" by array position,
        // exactly as in the first card layout.
        Object appId = sj.lb(_view).lbcfsj(R.id.wb13);
        gj.tz("default_app_info",new String[]{"app_id"},new Object[]{appId});
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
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
