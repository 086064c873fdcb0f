package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class default_app_img_list extends iActivity{
	public final default_app_img_list lei = this;
	public final default_app_img_list 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.default_app_img_list);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity PageContext,View PageView){
		
		st.tx(PageView,R.id.tx1).gkb(true);
		
		String wb1x = st.wb(PageView,R.id.wb1).zf();//地址
		String qz = "http://" + zf.qc(wb1x,"http://","/") + "/";
		String img_url = zf.th(wb1x,qz,main.url);
		
		ImageView imageView = (ImageView)PageView.findViewById(R.id.tx1);
		// Glide.with(PageContext) ties the load to that activity's lifecycle.
		Glide.with(PageContext).load(img_url).into(imageView);//显示图片
	}
	
	private View.OnClickListener imageClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View view){
			default_app_img_list.this.onImageClick(view);
		}
	};
	private void onImageClick(View view){
		sj.lb lb = sj.lb(view);
		
		Object wb1x = lb.lbcfsj(R.id.wb1);//地址
		// This derivation must stay in step with the one in __layoutIsLoaded, or the picture that
		// opens could differ from the one shown.
		String qz = "http://" + zf.qc(wb1x,"http://","/") + "/";//取得图片前缀
		String img_url = zf.th(wb1x,qz,main.url);//取得图片地址
		
		String[] keys = {"img_url"};
		String[] values = {img_url};
		gj.tz("picture",keys,values);//跳转
	}
	
	private void _$_viewAutomaticSettingEvent(){
		// Unlike the other screens, this passes the window's decor view rather than null as the
		// view.
		_$_viewAutomaticSettingEvent(default_app_img_list.this,getWindow().getDecorView());
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity PageContext,View PageView){
		CardView kp1 = (CardView)findViewById(PageContext,PageView,R.id.kp1);
		ImageView tx1 = (ImageView)findViewById(PageContext,PageView,R.id.tx1);
		tx1.setOnClickListener(imageClickListener);
		
		__layoutIsLoaded(PageContext,PageView);
	}

	
	
}
