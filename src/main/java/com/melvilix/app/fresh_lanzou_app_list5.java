/*
 * Binds one list entry. When the layout is ready, it loads an image into tx1 from the URL text
 * held in wb5, then restyles the card depending on whether zf.dy(status,"folder") holds for the
 * text of wb8. Taps on cards kp3 and kp1 read the entry's stored values through sj.lb and pass a
 * target plus parallel key and value arrays to gj.tz. Which set of values is sent depends on the
 * same wb8 status. onCreate must set the layout first, because listener wiring and the first
 * styling pass both look views up in it.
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

public class fresh_lanzou_app_list5 extends iActivity {

/**
 * lei and 类 both hold this same instance, so inner classes can name the activity without a
 * qualified this.
 */
public final fresh_lanzou_app_list5 lei=this;

public final fresh_lanzou_app_list5 类=this;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.fresh_lanzou_app_list5);
    _$_viewAutomaticSettingEvent();
}

@Override
public void __layoutIsLoaded(Activity __thisActivity, View __contentView) {
// Layout Is Loaded
st.kp(__contentView,R.id.kp3).kpbjys(index.color);
// Glide takes the current text of wb5 as the image source, so wb5 must already be filled when this
// runs.
Glide.with(__thisActivity).load(((TextView) __contentView.findViewById(R.id.wb5)).getText().toString()).into((ImageView) __contentView.findViewById(R.id.tx1));
String status=st.wb(__contentView,R.id.wb8).zf(); 
// Both branches set the kp3 background again, so the index.color set just above is always
// replaced. Folder entries show wb7 and hide xxbj2, and other entries do the reverse.
if(zf.dy(status,"folder")) {
st.xxbj(__contentView,R.id.xxbj2).kjd("gone");
st.wb(__contentView,R.id.wb7).kjd("visible");
st.kp(__contentView,R.id.kp3).kpbjys("#F5F5F5");
st.wb(__contentView,R.id.wb4).zfys(index.color);
st.wb(__contentView,R.id.wb4).zf("查看");
}else {
st.xxbj(__contentView,R.id.xxbj2).kjd("visible");
st.wb(__contentView,R.id.wb7).kjd("gone");
st.kp(__contentView,R.id.kp3).kpbjys(index.color_dot);
st.wb(__contentView,R.id.wb4).zfys(index.color);
st.wb(__contentView,R.id.wb4).zf("下载");
}

}
  
private void __kpClick_lanzou_app_list5_kp3(View __contentView) {
	// Every value below is read by view id through this binding of the clicked card.
	sj.lb binding=sj.lb(__contentView);
	
	Object status=binding.lbcfsj(R.id.wb8);
	
	 if(zf.dy(status,"folder")) {
		 
 Object app_list_name=binding.lbcfsj(R.id.wb1);
 Object app_list_img=binding.lbcfsj(R.id.wb5);
 
 // The link is a fixed host prefix joined with the wb6 value; a null value would be appended as
 // the text "null".
 String app_list_dz="https://www.lanzoui.com/"+binding.lbcfsj(R.id.wb6);
 
 Object deco=binding.lbcfsj(R.id.wb7);
 
 // Keys and values are matched by position, so both arrays must keep the same order and length
 // when an extra is added.
 gj.tz("app_lanzou_folder", new String[]{"title","lanzou","image","deco"}, new Object[]{app_list_name,app_list_dz,app_list_img,deco});
 
	 }else {
		 
  Object app_list_name=binding.lbcfsj(R.id.wb1);
  Object app_list_size=binding.lbcfsj(R.id.wb2);
  Object app_list_up_time=binding.lbcfsj(R.id.wb3);
  Object app_list_img=binding.lbcfsj(R.id.wb5);
  String app_list_dz="https://www.lanzoui.com/"+binding.lbcfsj(R.id.wb6);

   // This branch sends six pairs against four in the folder branch: deco goes only to folders, and
   // size and time only to items.
   gj.tz(lanzou_app_info.class,new String[]{"titles","app_type","lanzou","image","times","sizes"}, new Object[]{app_list_name,"lanzou",app_list_dz,app_list_img,app_list_up_time,app_list_size});
	 }
	 
}

/**
 * Same lookups and targets as the kp3 handler, so a change to one usually belongs in both; only
 * the item branch here builds its link from a different host prefix.
 */
private void __kpClick_lanzou_app_list5_kp1(View __contentView) {
	sj.lb binding=sj.lb(__contentView);
	
	Object status=binding.lbcfsj(R.id.wb8);
	
	 if(zf.dy(status,"folder")) {
		 
 Object app_list_name=binding.lbcfsj(R.id.wb1);
 Object app_list_img=binding.lbcfsj(R.id.wb5);
 
 String app_list_dz="https://www.lanzoui.com/"+binding.lbcfsj(R.id.wb6);
 
 Object deco=binding.lbcfsj(R.id.wb7);
 
 gj.tz("app_lanzou_folder", new String[]{"title","lanzou","image","deco"}, new Object[]{app_list_name,app_list_dz,app_list_img,deco});
 
	 }else {
		 
  Object app_list_name=binding.lbcfsj(R.id.wb1);
  Object app_list_size=binding.lbcfsj(R.id.wb2);
  Object app_list_up_time=binding.lbcfsj(R.id.wb3);
  Object app_list_img=binding.lbcfsj(R.id.wb5);
  String app_list_dz="https://www.lanzoux.com/"+binding.lbcfsj(R.id.wb6);

   gj.tz(lanzou_app_info.class,new String[]{"titles","app_type","lanzou","image","times","sizes"}, new Object[]{app_list_name,"lanzou",app_list_dz,app_list_img,app_list_up_time,app_list_size});
	 }
	 
}

/**
 * Uses the window's decor view as the lookup root for the whole screen.
 */
private void _$_viewAutomaticSettingEvent() {
	 
//--------------------
//自动设置视图点击事件
//--------------------


	_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
}
@Override
public void _$_viewAutomaticSettingEvent(Activity __thisActivity, View __contentView) {
	((CardView) findViewById(__thisActivity,__contentView,R.id.kp3)).setOnClickListener(kp3Listener);

	((CardView) findViewById(__thisActivity,__contentView,R.id.kp1)).setOnClickListener(kp1Listener);

// Runs after both listeners are set, so styling and the image load happen once per wiring pass.
__layoutIsLoaded(__thisActivity, __contentView);

}
	//控件类型:androidx.cardview.widget.CardView  id:kp3
	private View.OnClickListener kp3Listener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        // The tapped card is passed on as the root from which the handler reads its bound values.
        __kpClick_lanzou_app_list5_kp3( v);
		}
	};	
	//控件类型:androidx.cardview.widget.CardView  id:kp1
	private View.OnClickListener kp1Listener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        __kpClick_lanzou_app_list5_kp1( v);
		}
	};	
}
