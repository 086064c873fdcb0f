/*
 * Sets up one banner card: the icon URL stored in banner_wb2 is loaded into banner_tx1, and a
 * click on banner_kp1 routes on the type held in banner_wb4. Web items pass their id to wl.fw, and
 * software items open an app screen, either by numeric id or from a fetched share page.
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

public class selected_banner_list extends iActivity{
	public final selected_banner_list lei = this;
	public final selected_banner_list 类 = this;

	@Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_banner_list);
		bindEvents();
    }

	/*
	 *@描述:模块加载事件
	*/
	@Override
	public void __layoutIsLoaded(final Activity ays,final View views){
		final String Image = ((TextView) views.findViewById(R.id.banner_wb2)).getText().toString();
		ImageView Images = (ImageView) views.findViewById(R.id.banner_tx1);
		Glide.with(ays).load(Image).into(Images);
		st.tx(views,R.id.banner_tx1).gkb(true);
    }

    private void onItemClick(final View views){
		final sj.lb getitem = sj.lb(views);
	    final Object id = getitem.lbcfsj(R.id.banner_wb3);
	    Object type = getitem.lbcfsj(R.id.banner_wb4);
	    // Types other than "网页" and "软件" fall through, so the click does nothing.
	    if(zf.dy(type,"网页")){
		   wl.fw(id);
	    }else if(zf.dy(type,"软件")){
			gj.sc(id);
			//数字 id 打开应用详情,否则按分享链接读取应用信息
			try{
			// A numeric id opens default_app_info with app_id. Any Throwable, such as the
			// NumberFormatException from a non-numeric id, switches to the share page fetch below.
			int ids = Integer.parseInt(String.valueOf(id));
		    String[] keys = new String[]{"app_id"};
		    int[] objs = new int[]{ids};
			gj.tz("default_app_info", keys, objs);
			}catch(Throwable e){
				
				gj.xc(new Thread(new Runnable() {
						public void run() {
							String Lanzous = "https://www.lanzoux.com/" + id;
							final String lanzou = wl.hq(Lanzous,null,"utf-8",null,true,main.ua,20000,20000,null);
							gj.jmxc(new Runnable() {
									@Override
									public void run() {
										// The fields are cut out between fixed HTML markers inside
										// the UI callback; a marker the page lacks gives whatever
										// zf.qc returns for no match.
										String Titles = zf.qc(lanzou,"<div class=\"appname\">","</div>");
										String Times = zf.qc(lanzou,"<span class=\"appinfotime\">","</span>");
										String Sizes = zf.qc(lanzou,"文件大小：","\"");
										String Images = zf.qc(lanzou,"<div class=\"appico\" style=\"background:url(","\">");
									    String Lanzous = "https://www.lanzoui.com/" + id;
									    String[] keys = new String[]{"titles","app_type","lanzou","image","times","sizes"};
									    String[] objs = new String[]{Titles,"lanzou",Lanzous,Images,Times,Sizes};
									    gj.tz("lanzou_app_info", keys, objs);
									}
								});
						}
					}));
				
				}
			
		   }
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
		((CardView) findViewById(ays,views,R.id.banner_kp1)).setOnClickListener(clickListener);
		
		__layoutIsLoaded(ays,views);
	}
}
