/*
 * Binds one entry of a media list whose play type, an integer kept as text in wb10, drives both
 * display and navigation. On layout load, type 1 shows xxbj1 and fills tx1 from the wb2 text,
 * while every other type hides xxbj1. A tap on asmr_video_list_v reads title, image, time, author
 * id and id from the clicked view's binding. It passes them to gj.tz with target "asmr_video_play"
 * for type 1 or "asmr_audio_play" for type 2. Two one-second fade helpers change visibility only
 * when their animations end.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.xxbj;

public class fresh_list extends iActivity {

public final fresh_list lei=this;

public final fresh_list 类=this;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.fresh_list);
    _$_viewAutomaticSettingEvent();
}

@Override
public void __layoutIsLoaded(Activity __thisActivity, View __contentView) {
// Layout Is Loaded
xxbj xxbj_noTitle=st.xxbj(__contentView,R.id.xxbj1);

xxbj xxbj_title=st.xxbj(__contentView,R.id.xxbj2);

st.tx(__contentView,R.id.tx1).gkb(true);
st.tx(__contentView,R.id.tx2).gkb(true);
String play_type=st.wb(__contentView,R.id.wb10).zf(); 
// Integer.parseInt throws NumberFormatException when the wb10 text is not a plain integer, so wb10
// must hold text such as "1" or "2", not "1.0".
if(Integer.parseInt(play_type)==1) {
st.tx(__contentView,R.id.tx1).tx(st.wb(__contentView,R.id.wb2).zf());
xxbj_noTitle.kjd("visible");
// Only type 1 gets an image load; for other types tx1 keeps whatever it held before.
Glide.with(__thisActivity).load(((TextView) __contentView.findViewById(R.id.wb2)).getText().toString()).into((ImageView) __contentView.findViewById(R.id.tx1));
}else {
xxbj_noTitle.kjd("gone");
}

}
  private void showViewWithAnimation(final View viewToShow) {
    // Fades from fully transparent to opaque over 1000 ms; the VISIBLE flag is applied only in
    // onAnimationEnd, after the fade has run.
    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
    animation.setDuration(1000);  //动画持续时间为1000毫秒
    animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            viewToShow.setVisibility(View.VISIBLE);  //动画结束后设置View为可见状态
            viewToShow.setAlpha(1.0f);  //动画恢复到初始状态的透明度，以便下次操作
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    });

    viewToShow.startAnimation(animation);  //开始动画
}
 
/**
 * Mirrors the fade-in, but the view ends INVISIBLE, which keeps its layout space, unlike GONE.
 */
private void hideViewWithAnimation(final View viewToHide) {
    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
    animation.setDuration(1000);  //动画持续时间为1000毫秒
    animation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            viewToHide.setVisibility(View.INVISIBLE);  //动画结束后设置View为不可见状态
            viewToHide.setAlpha(1.0f);  //动画恢复到初始状态的透明度，以便下次操作
        }

        @Override
        public void onAnimationRepeat(Animation animation) {}
    });

    viewToHide.startAnimation(animation);  //开始动画
}
private void __kpClick_asmr_list(View __contentView) {
	sj.lb binding=sj.lb(__contentView);
	
	 // String.valueOf turns a null binding value into the text "null", so a missing wb10 makes
	 // Integer.parseInt throw NumberFormatException here instead of reaching neither branch.
	 int play_type=Integer.parseInt(String.valueOf(binding.lbcfsj(R.id.wb10)));
	 
 Object app_list_name=binding.lbcfsj(R.id.wb1);
 Object app_list_img=binding.lbcfsj(R.id.wb2);
 Object app_list_up_time=binding.lbcfsj(R.id.wb4);
 
 Object author_id=binding.lbcfsj(R.id.wb6);
 
 Object id=binding.lbcfsj(R.id.wb11);
// Any type other than 1 or 2, for example 3, passes both checks and nothing is called.
if(play_type==1) {
 gj.tz("asmr_video_play", new String[]{"title","image","time","author_id","id"}, new Object[]{app_list_name,app_list_img,app_list_up_time,author_id,id});
 }else if(play_type==2) {
  gj.tz("asmr_audio_play", new String[]{"title","image","time","author_id","id"}, new Object[]{app_list_name,app_list_img,app_list_up_time,author_id,id});
 }
 
}

/**
 * Passes null instead of the decor view as the root, unlike the sibling rows, so __layoutIsLoaded
 * also receives a null __contentView.
 */
private void _$_viewAutomaticSettingEvent() {
	 
//--------------------
//自动设置视图点击事件
//--------------------


	_$_viewAutomaticSettingEvent(this, null);
}
@Override
public void _$_viewAutomaticSettingEvent(Activity __thisActivity, View __contentView) {
	((LinearLayout) findViewById(__thisActivity,__contentView,R.id.asmr_video_list_v)).setOnClickListener(asmr_listListener);

__layoutIsLoaded(__thisActivity, __contentView);

}
	//控件类型:android.widget.LinearLayout  id:asmr_video_list_v
	private View.OnClickListener asmr_listListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
        // The tapped layout becomes the root for the binding lookups.
        __kpClick_asmr_list( v);
		}
	};	
}
