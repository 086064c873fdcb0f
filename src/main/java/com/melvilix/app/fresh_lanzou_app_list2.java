/*
 * Fills one lanzou entry card from the texts already in its views and opens a detail screen when
 * the card is tapped. __layoutIsLoaded loads the wb5 image into tx1 and switches styling and the
 * wb4 label between the "folder" case and the file case. It then starts a Thread that reads the
 * /tp/ page for the wb6 id, works out a picture URL, and posts a Runnable that puts the picture
 * into tx2. Both card listeners route taps by the wb8 text.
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
import i.runlibrary.app.zf;

public class fresh_lanzou_app_list2 extends iActivity{ 
    @Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        setContentView(R.layout. fresh_lanzou_app_list2); 
        // Runs after setContentView, so the decor view already holds kp3 and kp1 when listeners
        // are attached and the layout hook runs.
        _$_viewAutomaticSettingEvent();
    } 
 
    @Override
    public void __layoutIsLoaded(Activity self, View v) {
		st.kp(v, R.id.kp3).kpbjys(index.color);
		String image = (((TextView)v.findViewById(R.id.wb5)).getText().toString());
		ImageView imageView = (ImageView)v.findViewById(R.id.tx1); 
		Glide.with(self).load(image).into(imageView);
		// Folder rows hide xxbj2, show wb7, get the fixed "#F5F5F5" card colour and the label
		// "查看". Any other wb8 text gets index.color_dot and "下载".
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
			st.wb(v, R.id.wb1).zf();
			// The id and tx2 are captured as finals so the thread and the later callback use the
			// values read when the hook ran.
			final String lanzou_id = st.wb(v, R.id.wb6).zf();
			final tx tx2 = st.tx(v, R.id.tx2);
			// The page request and parsing run inside this Thread. Only the Runnable handed to
			// gj.jmxc changes views.
			gj.xc(new Thread(){
					@Override
					public void run() {
						//改用 /tp/ 页面
						String  pageUrl= zf.th("https://www.lanzoux.com/"+lanzou_id,".com/",".com/tp/");
						String html=wl.hq(pageUrl,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
						//取标题
						String title = zf.qc(html,"<title>",".apk</title>");
						String 图片api = "";
						// When the page contains "#http", the picture URL is rebuilt by putting
						// back the "http" that the marker consumed, ending at "</div>".
						if(zf.cz(html,"#http")){
							图片api = "http"+zf.qc(html,"#http","</div>");
						} else {
							// Otherwise the extracted title is appended to index.ImageApi_Url. The
							// answer is only parsed when it contains "title".
							图片api = wl.hq(index.ImageApi_Url+title,"utf-8");
							if(zf.cz(图片api,"title")){
								// The answer is wrapped as {"list": ...} so the "list" key, index
								// 0 and "img" lookups can read the first element.
								zf.json json = zf.json("{\"list\":"+图片api+"}");
								图片api = String.valueOf(json.hq(json.hq(json.hq(json.json, "list"), 0), "img"));
								} else {
								// "无图" is a sentinel that the UI callback turns into the
								// image_error mipmap.
								图片api = "无图";}
						}
						final String tpapi=图片api;
						gj.jmxc(new Runnable(){
								@Override
								public void run() {
									// The callback bails out unless zf.dy holds for wb6's current
									// text and the id captured before the thread started, so tx2
									// is not set for a row whose id has changed.
									if(!zf.dy(st.wb(v, R.id.wb6).zf(),lanzou_id)) return;
									if(zf.dy(tpapi,"无图")){
										tx2.tx(R.mipmap.image_error);
										} else {
										Glide.with(self).load(tpapi).into(tx2.st);}
								} 
							});
					} 
				});
	} 

    
    private View.OnClickListener kp3ClickListener = new View.OnClickListener() { 
        @Override 
        public void onClick(View btn) { 
            onKp3Click(btn);
        }
    };

    /**
     * Folder rows go to "app_lanzou_folder" with wb1, the wb6 URL, wb5 and wb7. Other rows go to
     * lanzou_app_info with type "lanzou" and wb2 and wb3 as times and sizes.
     */
    private void onKp3Click(View _v) {
        sj.lb _ta = sj.lb(_v); 
		if(zf.dy(_ta.lbcfsj(R.id.wb8), "folder")){
			gj.tz("app_lanzou_folder", new String[]{"title","lanzou","image","deco"}, new Object[]{_ta.lbcfsj(R.id.wb1),"https://www.lanzoui.com/"+_ta.lbcfsj(R.id.wb6),_ta.lbcfsj(R.id.wb5),_ta.lbcfsj(R.id.wb7)});
			} else {
			gj.tz(lanzou_app_info.class, new String[]{"titles","app_type","lanzou","image","times","sizes"}, new Object[]{_ta.lbcfsj(R.id.wb1),"lanzou","https://www.lanzoui.com/"+_ta.lbcfsj(R.id.wb6),_ta.lbcfsj(R.id.wb5),_ta.lbcfsj(R.id.wb2),_ta.lbcfsj(R.id.wb3)});}
    }
    
    private View.OnClickListener kp1ClickListener = new View.OnClickListener() { 
        @Override 
        public void onClick(View btn) { 
            onKp1Click(btn); 
        }
    };

    private void onKp1Click(View _v) {
        sj.lb _ta = sj.lb(_v); 
		if(zf.dy(_ta.lbcfsj(R.id.wb8), "folder")){
			gj.tz("app_lanzou_folder", new String[]{"title","lanzou","image","deco"}, new Object[]{_ta.lbcfsj(R.id.wb1),"https://www.lanzoui.com/"+_ta.lbcfsj(R.id.wb6),_ta.lbcfsj(R.id.wb5),_ta.lbcfsj(R.id.wb7)});
			} else {
			// Same routing as kp3, except that the file branch builds the link on the lanzoux
			// host.
			gj.tz(lanzou_app_info.class, new String[]{"titles","app_type","lanzou","image","times","sizes"}, new Object[]{_ta.lbcfsj(R.id.wb1),"lanzou","https://www.lanzoux.com/"+_ta.lbcfsj(R.id.wb6),_ta.lbcfsj(R.id.wb5),_ta.lbcfsj(R.id.wb2),_ta.lbcfsj(R.id.wb3)});}
    }
    

    
    private void _$_viewAutomaticSettingEvent() {
       _$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
    } 
 @Override public void _$_viewAutomaticSettingEvent(final Activity _self, final View _layout) {
        ((CardView)findViewById(_self, _layout, R.id.kp3)).setOnClickListener(kp3ClickListener);
        ((CardView)findViewById(_self, _layout, R.id.kp1)).setOnClickListener(kp1ClickListener);
        // Listeners are attached before the layout hook, so the card is tappable while its picture
        // is still loading.
        __layoutIsLoaded(_self, _layout);
    }
    
	/**
	 * Both fields refer to this same activity instance.
	 */
	public final fresh_lanzou_app_list2 lei = this;
    public final fresh_lanzou_app_list2 类 = this;
}
