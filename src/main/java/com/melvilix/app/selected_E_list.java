/*
 * Sets up one list item: the click listener goes on xdbj1, then the item is styled from its hidden
 * text fields, its icon is loaded from wb5 with Glide, and a background request later fills wb7
 * with a description. Clicking reads the stored row values through sj.lb and opens lanzou_app_info
 * with them.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.wb;

public class selected_E_list extends iActivity{
	public final selected_E_list lei = this;
	public final selected_E_list 类 = this;

	@Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_E_list);
		bindEvents();
    }

	/*
	 *@描述:模块加载事件
	*/
	@Override
	public void __layoutIsLoaded(final Activity ays,final View views){
		st.kp(views,R.id.kp3).kpbjys(index.color);
		String Image = ((TextView) views.findViewById(R.id.wb5)).getText().toString();
		ImageView Images = (ImageView) views.findViewById(R.id.tx1);
		Glide.with(ays).load(Image).into(Images);
		
		// Both branches set the same four properties, so the card, the button colour and label,
		// and the visibility of xxbj2 follow the current wb8 value and not an earlier state.
		if(zf.dy(st.wb(views,R.id.wb8).zf(),"folder")){
			st.xxbj(views,R.id.xxbj2).kjd("gone");
			st.kp(views,R.id.kp3).kpbjys("#F5F5F5");
			st.wb(views,R.id.wb4).zfys(index.color);
			st.wb(views,R.id.wb4).zf("查看");
		}else{
			st.xxbj(views,R.id.xxbj2).kjd("visible");
			st.kp(views,R.id.kp3).kpbjys(index.color);
			st.wb(views,R.id.wb4).zfys("#FFFFFF");
			st.wb(views,R.id.wb4).zf("下载");
		}
		st.wb(views,R.id.wb2).zfys(index.color);//时间图标
		st.wb(views,R.id.wb3).zfys(index.color);//大小图标
		
		// These are read before the thread starts, so the UI callback can compare the id against
		// the view afterwards.
		final String lanzou_id = st.wb(views,R.id.wb6).zf();
		final wb descHolder = st.wb(views,R.id.wb7);
		//后台读取分享页中的描述,再回到主线程显示
		gj.xc(new Thread(new Runnable() {
					public void run() {
						 String lanzous = zf.th("https://www.lanzoux.com/" + lanzou_id,".com/",".com/tp/");
						 String lanzou = wl.hq(lanzous,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
						 // The end marker given to zf.qc depends on the page: "#" when "#http"
						 // occurs, otherwise the closing div.
						 if(zf.cz(lanzou,"#http")){
							 lanzou = zf.qc(lanzou,"<div class=\"mdo\">","#");
						 }else{
							 lanzou = zf.qc(lanzou,"<div class=\"mdo\">","</div>");
						 }
						 final String Descs = zf.th(lanzou,"\n","");
						 gj.jmxc(new Runnable() {
							 @Override
							 public void run() {
								 // Returns without writing if wb6 no longer holds the id captured
								 // earlier, so a late reply cannot fill an item that now shows
								 // other data.
								 if(!zf.dy(st.wb(views,R.id.wb6).zf(),lanzou_id)) return;
								 descHolder.zf(Descs);
							 }
						 });
					 }
				 }));
	}


	private void onItemClick(final View views){
		// These static index fields are shared with the next screen: the type is reset to 0 and
		// the module type and status are copied from the E values.
		index.会员_type = 0;
		index.会员_模块_类型 = index.E_会员_类型;
		index.会员_模块_状态 = index.E_会员_状态;
	    sj.lb getitem = sj.lb(views);
	    Object Titles = getitem.lbcfsj(R.id.wb1);
	    Object Times = getitem.lbcfsj(R.id.wb2);
	    Object Sizes = getitem.lbcfsj(R.id.wb3);
	    Object Image = getitem.lbcfsj(R.id.wb5);;//这里填图标
	    String Lanzous = "https://www.lanzoui.com/" + getitem.lbcfsj(R.id.wb6);
	    // keys and objs are parallel arrays, so entry i of one pairs with entry i of the other;
	    // app_type is always the literal "lanzou".
	    String[] keys = new String[]{"titles","app_type","lanzou","image","times","sizes"};
	    Object[] objs = new Object[]{Titles,"lanzou",Lanzous,Image,Times,Sizes};
	    gj.tz("lanzou_app_info", keys, objs);
	}
	//可视化功能函数按钮与控件绑定事件
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			onItemClick(view);
				}
		};
	/**
	 * The lookups run against the activity's own window.
	 */
	private void bindEvents(){
		//可视化绑定本module事件
		_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity ays,final View views){
		androidx.cardview.widget.CardView kp3 = (androidx.cardview.widget.CardView) findViewById(ays,views,R.id.kp3);
		//绑定布局控件按钮事件
		((RelativeLayout) findViewById(ays,views,R.id.xdbj1)).setOnClickListener(clickListener);
		
		__layoutIsLoaded(ays,views);
	}
}
