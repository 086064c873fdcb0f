/*
 * Binds list rows that carry a share ID in wb5 and opens a detail screen when card kp3 is tapped.
 * __layoutIsLoaded colours the row and loads the wb4 URL into tx2 with Glide. It then fetches the
 * share page for wb5 and fills wb2 with a description and tx1 with an image link. Both come from
 * the page when it contains "#http"; otherwise the image link comes from index.ImageApi_Url
 * queried with the app name. onDetailClick sets the index membership fields to the D values and
 * passes the row's stored values to lanzou_app_info through gj.tz.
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
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class selected_D_list extends iActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selected_D_list);
        _$_viewAutomaticSettingEvent();
    }


    private View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDetailClick(v);
        }
    };
    private void onDetailClick(View v) {
        index.会员_type = 0;
        index.会员_模块_类型 = index.D_会员_类型;
        index.会员_模块_状态 = index.D_会员_状态;
        sj.lb lb = sj.lb(v);
        Object 大标题 = lb.lbcfsj(R.id.wb1);
        // The keys -1 and -2 are read like view IDs. By position in the arrays below, their values
        // become times and sizes.
        Object 分类 = lb.lbcfsj(-1);
        Object 大小 = lb.lbcfsj(-2);
        Object 图片 = lb.lbcfsj(R.id.wb4);
        // The link is a fixed host prefix plus the row's wb5 share ID.
        Object 蓝奏云="https://www.lanzoui.com/"+lb.lbcfsj(R.id.wb5);

        gj.tz(lanzou_app_info.class, new String[]{"titles","app_type","lanzou","image","times","sizes"}, new Object[]{大标题,"lanzou",蓝奏云,图片,分类,大小});

    }

    /**
     * Unlike the other list screens, this passes the window's decor view instead of null.
     */
    private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(this, getWindow().getDecorView()); }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((CardView)findViewById(activity, view, R.id.kp3)).setOnClickListener(detailClickListener);
        __layoutIsLoaded(activity, view);
    }

    public final selected_D_list lei = this;
    public final selected_D_list 类 = this;
    
    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        
        kp kp3 = st.kp(view, R.id.kp3);
        wb wb3 = st.wb(view, R.id.wb3);
        kp3.kpbjys(index.color_dot);
        wb3.zfys(index.color);
        tx tx1 = st.tx(view, R.id.tx1);
        wb wb2 = st.wb(view, R.id.wb2);
        String lanzou_id = st.wb(view, R.id.wb5).zf();
        // wb4 is read straight from the TextView, and tx2 gets that URL at once, before the
        // background fetch starts.
        String image = ((TextView) view.findViewById(R.id.wb4)).getText().toString();
        ImageView tx2 = (ImageView) view.findViewById(R.id.tx2);
        Glide.with(activity).load(image).into(tx2);

        gj.xc(new Thread() {
            @Override
            public void run() {
                final String url =zf.th("https://www.lanzoux.com/"+lanzou_id,".com/",".com/tp/");
                final String 输出 = wl.hq(url, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);

                final String A_AppName = zf.qc(输出, "<title>", ".apk</title>");//应用名字

                String imgLink = null;
                String imgDesc = null;
                // The literal "http" is put back in front of the zf.qc result whose start marker
                // is "#http". The description is then taken up to "#".
                if (zf.cz(输出,"#http")) {
                    imgLink = "http" + zf.qc(输出, "#http", "</div>");//图片链接
                    imgDesc = zf.qc(输出, "<div class=\"mdo\">", "#");//简介
                }else{
                    // The reply is wrapped as {"list": ...} so that a bare array can be read under
                    // the list key. The first element's img field becomes the link.
                    String data = "{\"list\":" + wl.hq(index.ImageApi_Url+A_AppName, "utf-8") + "}";       //接口，通过应用名字来查询
                    zf.json json = zf.json(data);
                    JSONObject ImgLink_JSONObject = json.json;                                                        //接口，图片链接
                    imgLink = String.valueOf(json.hq(json.hq(json.hq(ImgLink_JSONObject, "list"), 0), "img"));
                    imgDesc = zf.qc(输出, "<div class=\"mdo\">", "</div>");//简介
                }

                String Descs=zf.th(imgDesc,"\n","");

                // The copy is needed because imgLink is reassigned above, and the Runnable can
                // only capture effectively final locals.
                final String img=imgLink;
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // If wb5 changed while the fetch ran, the row shows another entry, and
                        // this description and image are dropped.
                        if (!zf.dy(st.wb(view, R.id.wb5).zf(), lanzou_id)) return;
                        wb2.zf(Descs);
                        Glide.with(activity).load(img).into(tx1.st);
                    }
                });
            }
        });

    }

}
