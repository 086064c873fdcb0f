/*
 * Activity for one app card that styles itself from text already present in its views and opens a
 * detail screen when tapped. onCreate inflates R.layout.fresh_default_app_list, then the setup
 * call runs with a null view, attaches the click listener to card kp2 and ends with
 * __layoutIsLoaded. __layoutIsLoaded reads wb11, wb2, wb7 and wb4 to pick colours, labels, the
 * visibility of kp4 and kp5, and the image address for tx1. Those views must therefore hold their
 * data before it runs.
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

public class fresh_default_app_list extends iActivity 
{

    
    private View.OnClickListener $_on_setOnClickListener_i4746b35274 = new View.OnClickListener() { @Override public void onClick(View p1) { $_onClick_i4746b35274(p1); } };
        public final fresh_default_app_list lei = this;
        public final fresh_default_app_list 类 = this;
        @Override public void onCreate(Bundle _savedInstanceState) {
            super.onCreate(_savedInstanceState);
            setContentView(R.layout.fresh_default_app_list);
            _$_viewAutomaticSettingEvent();
        }

    @Override public void __layoutIsLoaded(Activity _thisactivity, View _this_view) {
        st.kp(_this_view,R.id.kp2).kpbjys(index.color_dot);
        st.kp(_this_view,R.id.kp2).bwxgys("#ffffff");
        // The wb3 text colour is set from index.color before the type branches, which only change
        // its text.
        st.wb(_this_view,R.id.wb3).zfys(index.color);
        // The wb11 text picks the colour and label set. For example, "2" parses to 2, so kp7 gets
        // "#FE2C54", wb3 shows "查看" and wb9 shows "VIP"; 1 and 3 select their own pairs. Any other
        // number leaves kp7, wb3 and wb9 as they were, and text that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        int type = Integer.parseInt(st.wb(_this_view,R.id.wb11).zf());
        if (type == 1) {
            st.kp(_this_view,R.id.kp7).kpbjys("#22D59D");
            st.wb(_this_view,R.id.wb3).zf("下载");
            st.wb(_this_view,R.id.wb9).zf("免费");
        }
        else {
            if (type == 2) {
                st.kp(_this_view,R.id.kp7).kpbjys("#FE2C54");
                st.wb(_this_view,R.id.wb3).zf("查看");
                st.wb(_this_view,R.id.wb9).zf("VIP");
            }
            else {
                if (type == 3) {
                    st.kp(_this_view,R.id.kp7).kpbjys("#FFBA26");
                    st.wb(_this_view,R.id.wb3).zf("查看");
                    st.wb(_this_view,R.id.wb9).zf("金币");
                }
            }
        }

        String beizhu = st.wb(_this_view,R.id.wb2).zf();
        String zhuanqu = st.wb(_this_view,R.id.wb7).zf();
        // kp4 is set to "gone" when zf.dy matches the wb2 text against "", and to "visible"
        // otherwise; kp5 follows the wb7 text the same way.
        if (zf.dy(beizhu, "")) {
            st.kp(_this_view,R.id.kp4).kjd("gone");
        }
        else {
            st.kp(_this_view,R.id.kp4).kjd("visible");
        }

        if (zf.dy(zhuanqu, "")) {
            st.kp(_this_view,R.id.kp5).kjd("gone");
        }
        else {
            st.kp(_this_view,R.id.kp5).kjd("visible");
        }

        // Swap the stored host of the image address for the current server
        String url = st.wb(_this_view,R.id.wb4).zf();
        String URL = "http://"+zf.qc(url, "http://", "/")+"/";
        String tu = zf.th(url, URL, main.url);
        ImageView tx1 = _this_view.findViewById(R.id.tx1);
        Glide.with(_thisactivity).load(tu).into(tx1);
    }

    private void $_onClick_i4746b35274(View _view) {
        // The value sj.lb(_view).lbcfsj returns for R.id.wb13 is paired by array position with the
        // key "app_id" and passed to gj.tz together with "default_app_info".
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
        
        
        // Here the listener goes on kp2, whereas the other card layouts in this package attach
        // theirs to kp9.
        kp2.setOnClickListener($_on_setOnClickListener_i4746b35274);
        
        __layoutIsLoaded(_thisactivity, ___view_null___);
    }

    
        
}
