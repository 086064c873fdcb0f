/*
 * Shows one lanzou entry card with a picture and a short description gathered in the background.
 * __layoutIsLoaded loads the wb5 image into tx2 and colours kp7. A Thread then reads the /tp/ page
 * for the wb6 id and picks a picture URL and description text. A Runnable given to gj.jmxc loads
 * the picture into tx1 and writes the text to info1. Tapping kp7 routes by the wb8 text.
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
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

public class fresh_lanzou_app_list4 extends iActivity{ 
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout. fresh_lanzou_app_list4); 
        _$_viewAutomaticSettingEvent();
    } 
 
    @Override
    public void __layoutIsLoaded(Activity self, View v) {
		String image = (((TextView)v.findViewById(R.id.wb5)).getText().toString());
		ImageView imageView = (ImageView)v.findViewById(R.id.tx2); 
		Glide.with(self).load(image).into(imageView);
		st.kp(v, R.id.kp7).kpbjys(index.color);
		final String lanzou_id = st.wb(v, R.id.wb6).zf();
		final wb infoView = st.wb(v, R.id.info1);
		// The id, info1 and tx1 are fixed now, so the thread writes to the views found when the
		// hook ran.
		final tx tx1 = st.tx(v, R.id.tx1);
		gj.xc(new Thread(){
				@Override
				public void run() {
					//改用 /tp/ 页面
					String  pageUrl= zf.th("https://www.lanzoux.com/"+lanzou_id,".com/",".com/tp/");
					String html=wl.hq(pageUrl,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
					//取标题
					String title = zf.qc(html,"<title>",".apk</title>");
					String 图片api = "";
					String sm = "";
					// The description follows the picture's source: the mdo div up to "#" when the
					// "#http" marker is present, the API "content" field when the answer contains
					// "title", and otherwise the whole mdo div up to "</div>".
					if(zf.cz(html,"#http")){
						//提取解析自带图片
						图片api = "http"+zf.qc(html,"#http","</div>");
						//提取解析自带简介
						sm = zf.qc(html,"<div class=\"mdo\">","#");
						} else {
						//接口取图
						图片api = wl.hq(index.ImageApi_Url+title,"utf-8");
						if(zf.cz(图片api,"title")){
							zf.json json = zf.json("{\"list\":"+图片api+"}");
							// The first list element is held once so that "img" and "content" both
							// come from the same entry.
							Object o = json.hq(json.hq(json.json, "list"), 0);
							图片api = String.valueOf(json.hq(o, "img"));
							//接口取文字简介
							sm = String.valueOf(json.hq(o, "content"));
							} else {
							图片api = "无图";
							//采集<div
							sm = zf.qc(html,"<div class=\"mdo\">","</div>");}}
					//过滤换行
					final String msg = zf.th(sm,"\n","");
					final String tpapi=图片api;
					gj.jmxc(new Runnable(){
							@Override
							public void run() {
								// If wb6 no longer matches the captured id, neither the picture
								// nor the info1 text is applied.
								if(!zf.dy(st.wb(v, R.id.wb6).zf(),lanzou_id)) return;
								if(zf.dy(tpapi,"无图")){
									tx1.tx(R.mipmap.image_error);
									} else {
									Glide.with(self).load(tpapi).into(tx1.st);}
								// The text is set on both the picture and the sentinel path, so
								// info1 gets a description even when "无图" shows the error image.
								infoView.zf(msg);
							} 
						});
				} 
			});
	} 

    
    private View.OnClickListener kp7ClickListener = new View.OnClickListener() { 
        @Override 
        public void onClick(View btn) { 
            onKp7Click(btn);
        }
    };

    /**
     * Same folder and file routing as the other list cards, with the id appended to the lanzoui
     * host.
     */
    private void onKp7Click(View _v) {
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
        ((CardView)findViewById(_self, _layout, R.id.kp7)).setOnClickListener(kp7ClickListener);
        // Listener wiring comes first, then the hook starts the background lookup.
        __layoutIsLoaded(_self, _layout);
    }
    
	public final fresh_lanzou_app_list4 lei = this;
    public final fresh_lanzou_app_list4 类 = this;
}
