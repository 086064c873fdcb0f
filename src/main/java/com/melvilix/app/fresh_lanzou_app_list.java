/*
 * Activity for a list row whose look and tap action depend on whether zf.dy matches the wb8 text
 * against "folder". onCreate inflates R.layout.fresh_lanzou_app_list, and the setup call passes
 * the window's decor view, puts the click listener on card kp3 and then runs __layoutIsLoaded.
 * That method loads the wb5 text into tx1, switches xxbj2, wb7, the kp3 colour and the wb4 label
 * by row kind, and labels wb10 from index.会员_状态. A tap takes the row's values through sj.lb and
 * passes them to gj.tz, with different keys for folders and other rows.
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
import i.runlibrary.app.v.wb;

public class fresh_lanzou_app_list extends iActivity 
{

    
    private View.OnClickListener $_on_setOnClickListener_d70d738137 = new View.OnClickListener() { @Override public void onClick(View p1) { $_onClick_d70d738137(p1); } };
        public final fresh_lanzou_app_list lei = this;
        public final fresh_lanzou_app_list 类 = this;
        @Override public void onCreate(Bundle _savedInstanceState) {
            super.onCreate(_savedInstanceState);
            setContentView(R.layout.fresh_lanzou_app_list);
            _$_viewAutomaticSettingEvent();
        }

    @Override public void __layoutIsLoaded(Activity _thisactivity, View _this_view) {
        // Both branches below overwrite this kp3 colour, so the colour a row ends up with comes
        // from the branch.
        st.kp(_this_view,R.id.kp3).kpbjys(index.color);
        // The wb5 text is used as the image address as-is, without the host rewrite used by the
        // other card layouts.
        String wb5sj =((TextView)_this_view.findViewById(R.id.wb5)).getText().toString();
        ImageView tx1 = _this_view.findViewById(R.id.tx1);
        Glide.with(_thisactivity).load(wb5sj).into(tx1);
        String type = st.wb(_this_view,R.id.wb8).zf();
        // Folder rows hide xxbj2, show wb7, and use the fixed "#F5F5F5" card colour with the label
        // "查看". Any other wb8 value gets index.color_dot and the label "下载".
        if (zf.dy(type, "folder")) {
            st.xxbj(_this_view,R.id.xxbj2).kjd("gone");
            st.wb(_this_view,R.id.wb7).kjd("visible");
            st.kp(_this_view,R.id.kp3).kpbjys("#F5F5F5");
            st.wb(_this_view,R.id.wb4).zfys(index.color);
            st.wb(_this_view,R.id.wb4).zf("查看");
        }
        else {
            st.xxbj(_this_view,R.id.xxbj2).kjd("visible");
            st.wb(_this_view,R.id.wb7).kjd("gone");
            st.kp(_this_view,R.id.kp3).kpbjys(index.color_dot);
            st.wb(_this_view,R.id.wb4).zfys(index.color);
            st.wb(_this_view,R.id.wb4).zf("下载");
        }

        wb wb10 =st.wb(_this_view,R.id.wb10);
        String 会员 = index.会员_状态;
        // "开" gives "VIP" in "#FF5722" and "关" gives "免费" in "#8BC34A". Any other status leaves
        // wb10 untouched.
        if (zf.dy(会员, "开")) {
            wb10.zf("VIP");
            wb10.zfys("#FF5722");
        }
        else {
            if (zf.dy(会员, "关")) {
                wb10.zf("免费");
                wb10.zfys("#8BC34A");
            }
        }

    }

    private void $_onClick_d70d738137(View _view) {
        sj.lb ssj = sj.lb(_view);
        Object type = ssj.lbcfsj(R.id.wb8);
        // The same wb8 test as in __layoutIsLoaded decides the target, so a row's tap follows its
        // displayed kind. Keys and values pair by array position, so both arrays must keep the
        // same order.
        if (zf.dy(type, "folder")) {
            Object title = ssj.lbcfsj(R.id.wb1);
            Object img = ssj.lbcfsj(R.id.wb5);
            Object lanzou_id = ssj.lbcfsj(R.id.wb6);
            Object deco = ssj.lbcfsj(R.id.wb7);
            // The wb6 id is appended to a fixed site address to form the "lanzou" value.
            gj.tz("app_lanzou_folder",new String[]{"title","lanzou","image","deco"},new Object[]{title,"https://www.lanzoui.com/"+lanzou_id,img,deco});
        }
        else {
            Object title = ssj.lbcfsj(R.id.wb1);
            Object times = ssj.lbcfsj(R.id.wb2);
            Object sizes = ssj.lbcfsj(R.id.wb3);
            Object img = ssj.lbcfsj(R.id.wb5);
            Object lanzou_id = ssj.lbcfsj(R.id.wb6);
            // Other rows add the wb2 and wb3 values and target lanzou_app_info directly.
            // String.valueOf turns times into text, giving "null" when it is null, while the other
            // values pass through as objects.
            gj.tz(lanzou_app_info.class,new String[]{"titles","app_type","lanzou","image","times","sizes"},new Object[]{title,"lanzou","https://www.lanzoui.com/"+lanzou_id,img,String.valueOf(times),sizes});
        }

    }

    private void _$_viewAutomaticSettingEvent() {
        // Passes the decor view rather than null, as the smallest card layout does.
        _$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _thisactivity, View ___view_null___) {
        CardView kp3=(CardView)findViewById(_thisactivity,___view_null___,R.id.kp3);
        
        
        kp3.setOnClickListener($_on_setOnClickListener_d70d738137);
        
        __layoutIsLoaded(_thisactivity, ___view_null___);
    }

    
        
}
