/*
 * Sets up one list item card: the card kp7 gets the click listener, then the item loads its icon
 * from wb7 and fills its description in wb6 from a background request. A cover image in tx1 is
 * loaded too, depending on the shared flag index.F_封面_状态. Clicking copies the F membership
 * settings into index and opens lanzou_app_info with the row's stored values.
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
import i.runlibrary.app.zf;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class selected_F_list extends iActivity{
	public final selected_F_list lei = this;
	public final selected_F_list 类 = this;

	@Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_F_list);
		bindEvents();
    }

	/*
	 *@描述:模块加载事件
	*/
	@Override
	public void __layoutIsLoaded(final Activity ays,final View views){
		final String Image = ((TextView) views.findViewById(R.id.wb7)).getText().toString();
		ImageView Images = (ImageView) views.findViewById(R.id.tx2);
		Glide.with(ays).load(Image).into(Images);
		
		st.kp(views,R.id.kp7).kpbjys(index.color);
		//下面是描述加载
		final String lanzou_id = st.wb(views,R.id.wb8).zf();
		final wb descHolder = st.wb(views,R.id.wb6);
		final tx imageSlot = st.tx(views,R.id.tx1);
		imageSlot.gkb(true);
		// "开" shows tx1 and fetches the description and the cover, "关" hides tx1 and fetches only
		// the description, and any other value starts no request and leaves tx1 as it was.
		if(zf.dy(index. F_封面_状态,"开")){
			imageSlot.kjd("visible");
			//封面打开时同时读取描述和封面图
		    gj.xc(new Thread(new Runnable() {
							public void run() {
								final String lanzous = zf.th("https://www.lanzoux.com/" + lanzou_id,".com/",".com/tp/");
								String lanzou = wl.hq(lanzous,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
								// jx is the text between "<title>" and ".apk</title>"; it is used
								// only in the else branch, as the query appended to
								// index.ImageApi_Url.
								String jx = zf.qc(lanzou,"<title>",".apk</title>");
								String js;String url;
								// When "#http" is present, the cover URL is "http" plus the text
								// up to the closing div, and the description ends at "#".
								if(zf.cz(lanzou,"#http")){
									url = "http" + zf.qc(lanzou,"#http","</div>");
									js = zf.qc(lanzou,"<div class=\"mdo\">","#");
								}else{
									// The API response is wrapped under a "list" key so it can be
									// walked as list, then index 0, then "img" to get the cover
									// URL.
									String jsons ="{\"list\":"+ wl.hq(index.ImageApi_Url+jx,"utf-8") + "}";				
									zf.json json = zf.json(jsons);
									Object list = json.hq(json.json,"list");
									Object imgs = json.hq(list,0);
									url = String.valueOf(json.hq(imgs,"img"));
									js = zf.qc(lanzou,"<div class=\"mdo\">","</div>");
								}
								final String imageUrl = url;
								final String Descs = zf.th(js,"\n","");
									gj.jmxc(new Runnable() {
											@Override
											public void run() {
												// The same id check as the description-only branch:
												// nothing is written if wb8 has changed, so neither
												// the text nor the cover lands on a reused item.
												if(!zf.dy(st.wb(views,R.id.wb8).zf(),lanzou_id)) return;
												descHolder.zf(Descs);
												Glide.with(ays).load(imageUrl).into(imageSlot.st);
											}
										});
					
							}
						}));
				}else if(zf.dy(index. F_封面_状态,"关")){
					imageSlot.kjd("gone");
					gj.xc(new Thread(new Runnable() {
								public void run() {
									final String lanzous = zf.th("https://www.lanzoux.com/" + lanzou_id,".com/",".com/tp/");
									String lanzou = wl.hq(lanzous,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
									String jx = zf.qc(lanzou,"<title>",".apk</title>");
									String js;
									if(zf.cz(lanzou,"#http")){
										js = zf.qc(lanzou,"<div class=\"mdo\">","#");
									}else{
										js = zf.qc(lanzou,"<div class=\"mdo\">","</div>");
									}
										final String Descs = zf.th(js,"\n","");
										gj.jmxc(new Runnable() {
												@Override
												public void run() {
													if(!zf.dy(st.wb(views,R.id.wb8).zf(),lanzou_id)) return;
													descHolder.zf(Descs);
												}
											});
					
								}
							}));
				}
    }


    private void onItemClick(final View views){
		// Resets the shared type to 0 and copies the F-specific module type and status into the
		// fields read after navigation.
		index.会员_type = 0;
		index.会员_模块_类型 = index.F_会员_类型;
		index.会员_模块_状态 = index. F_会员_状态;
	    sj.lb getitem = sj.lb(views);
	    Object Titles = getitem.lbcfsj(R.id.wb1);
	    Object Times = getitem.lbcfsj(R.id.wb2);
	    Object Sizes = getitem.lbcfsj(R.id.wb3);
	    Object Image = getitem.lbcfsj(R.id.wb7);;//这里填图标
	    String Lanzous = "https://www.lanzoui.com/" + getitem.lbcfsj(R.id.wb8);
	    // Same parallel key and value order as the other lists; only the ids the values are read
	    // from differ.
	    String[] keys = new String[]{"titles","app_type","lanzou","image","times","sizes"};
	    Object[] objs = new Object[]{Titles,"lanzou",Lanzous,Image,Times,Sizes};
	    gj.tz(lanzou_app_info.class, keys, objs);
	}
	//可视化功能函数按钮与控件绑定事件
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onItemClick(view);
				}
		};
	private void bindEvents(){
		//可视化绑定本module事件
		_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity ays,final View views){
		//绑定布局控件按钮事件
		((CardView) findViewById(ays,views,R.id.kp7)).setOnClickListener(clickListener);
		androidx.cardview.widget.CardView kp1 = (androidx.cardview.widget.CardView) findViewById(ays,views,R.id.kp1);
		
		__layoutIsLoaded(ays,views);
	}
}
