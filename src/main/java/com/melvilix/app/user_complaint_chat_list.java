/*
 * Styles and fills the user_complaint_chat_list layout: two GradientDrawable backgrounds are built
 * first, then the number read from R.id.wb5 decides which of the two xdbj containers gets the wb6
 * and wb7 values and which is passed "gone". Only the non-zero branch sets the avatar, either by
 * loading index.user_avatar through Glide or, when that string equals "", by using a bundled
 * mipmap. onCreate sets the layout and reaches __layoutIsLoaded through the no-argument helper,
 * which passes this activity and a null layout.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

public class user_complaint_chat_list  extends iActivity
{
	/**
	 * Both fields hold this same instance.
	 */
	public final user_complaint_chat_list lei=this;
	public final user_complaint_chat_list 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_complaint_chat_list);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		xxbj xxbj1=st.xxbj(view,R.id.xxbj1);
		xxbj xxbj2=st.xxbj(view,R.id.xxbj2);
		
		//左上、右上、右下、左下
		GradientDrawable gradientDrawable1=new GradientDrawable();
		gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
		// Radii are x,y pairs per corner, so the leading 0,0 squares the top-left corner and the
		// other three corners round at 40 px. The stroke uses the fill colour, so the 3 px border
		// does not show as a separate edge.
		gradientDrawable1.setCornerRadii(new float[]{0,0,40,40,40,40,40,40});
		gradientDrawable1.setColor(Color.parseColor("#FFFFFF"));
		gradientDrawable1.setStroke(3, Color.parseColor("#FFFFFF"));
		xxbj1.st.setBackgroundDrawable(gradientDrawable1);
		
		//左上、右上、右下、左下
		GradientDrawable gradientDrawable2=new GradientDrawable();
		gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
		// Here the zero pair is the second one, so the top-right corner is the square one, and the
		// stroke again matches the #FF0099FF fill.
		gradientDrawable2.setCornerRadii(new float[]{40,40,0,0,40,40,40,40});
		gradientDrawable2.setColor(Color.parseColor("#FF0099FF"));
		gradientDrawable2.setStroke(3, Color.parseColor("#FF0099FF"));
		xxbj2.st.setBackgroundDrawable(gradientDrawable2);
		
		// Integer.parseInt throws NumberFormatException if this value is empty or not a whole
		// number. A value of 0 selects the xdbj1 branch below; every other value, such as 1 or -1,
		// selects xdbj2.
		int wb5=Integer.parseInt(st.wb(view,R.id.wb5).zf());
		String wb6=st.wb(view,R.id.wb6).zf();
		String wb7=st.wb(view,R.id.wb7).zf();
		
		xdbj xdbj1=st.xdbj(view,R.id.xdbj1);
		xdbj xdbj2=st.xdbj(view,R.id.xdbj2);
		wb wb1=st.wb(view,R.id.wb1);
		wb wb2=st.wb(view,R.id.wb2);
		wb wb3=st.wb(view,R.id.wb3);
		wb wb4=st.wb(view,R.id.wb4);
		
		tx avatar=st.tx(view,R.id.tx2);
		
		if(wb5==0)
		{
			xdbj1.kjd("visible");
			wb1.zf(wb6);
			wb3.zf(wb7);
			
			xdbj2.kjd("gone");
		}
		else
		{
			xdbj2.kjd("visible");
			wb2.zf(wb6);
			wb4.zf(wb7);
			
			xdbj1.kjd("gone");
			
			if(!zf.dy(index.user_avatar,""))
			{
				Glide.with(activity).load(index.user_avatar).into(avatar.st);
			}
			else
			{
				avatar.tx(R.mipmap.user_avatar);
			}
		}
	}
	private void _$_viewAutomaticSettingEvent()
	{
		// Because the layout argument is null, __layoutIsLoaded receives view == null on this
		// path.
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		__layoutIsLoaded(activity,layout);
	}
}
