/*
 * Settings screen with two clickable rows. xdbj2 opens "user_set_info" through gj.tz, and xdbj3
 * builds a bottom-sheet confirmation from R.layout.user_set_popup. In that sheet, wb2 and kp2 only
 * dismiss it, while kp3 clears the stored login state, dismisses the sheet and calls gj.ts. The
 * status bar colour is set after the views are wired in onCreate.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

public class user_set  extends iActivity
{
	public final user_set lei=this;
	public final user_set 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_set);
		_$_viewAutomaticSettingEvent();
		//透明状态栏
		xt.pm().ztl("#00000000",1);
	}
	private View.OnClickListener $_on_setOnClickListener_userInfo=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			$_onClick_userInfo(view);
		}
	};
	private void $_onClick_userInfo(View v)
	{
		gj.tz("user_set_info");
	}
	private View.OnClickListener $_on_setOnClickListener_logout=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			$_onClick_logout(view);
		}
	};
	private void $_onClick_logout(View v)
	{
		// lei is this activity and serves as the dialog's context. A new sheet and a new inflated
		// view are created on each click.
		final BottomSheetDialog sheet_dialog=new BottomSheetDialog(lei);
		View view=sheet_dialog.getLayoutInflater().inflate(R.layout.user_set_popup,null);
		sheet_dialog.setContentView(view);
		sheet_dialog.show();
		//底部弹窗背景设为透明
		View parentView=sheet_dialog.getWindow().findViewById(R.id.design_bottom_sheet);
		// The sheet's own design_bottom_sheet container is made transparent so that its background
		// does not hide the rounded corners of the xxbj1 drawable below.
		parentView.setBackgroundResource(android.R.color.transparent);
		
		xxbj xxbj1=st.xxbj(view,R.id.xxbj1);
		
		GradientDrawable gradientDrawable3=new GradientDrawable();
		gradientDrawable3.setShape(GradientDrawable.RECTANGLE);
		// Only the first two corner pairs are 50, so the top-left and top-right corners are
		// rounded and the bottom two stay square.
		gradientDrawable3.setCornerRadii(new float[]{50,50,50,50,0,0,0,0});
		gradientDrawable3.setColor(Color.parseColor("#FFFFFF"));
		gradientDrawable3.setStroke(3, Color.parseColor("#FFFFFF"));
		xxbj1.st.setBackgroundDrawable(gradientDrawable3);
		
		wb wb1=st.wb(view,R.id.wb1);
		
		wb1.zf("温醒提示");
		
		st.wb(view,R.id.wb2).sj.dj(new View.OnClickListener()
			{
				public void onClick(View p1)
				{
					sheet_dialog.dismiss();
				}
			});
		
		wb wb3=st.wb(view,R.id.wb3);
		wb3.zfys("#212121");
		wb3.zf("退出账户将会删除本地账户信息，下次打开APP时，需要重新登录！" + "\n" + "忘记自己账户和密码，将无法登录，请确认后再退出！");
		
		kp kp2=st.kp(view,R.id.kp2);
		
		kp2.bwxgys("#32000000");
		
		kp2.sj.dj(new View.OnClickListener()
			{
				public void onClick(View p1)
				{
					sheet_dialog.dismiss();
				}
			});
		
		kp kp3=st.kp(view,R.id.kp3);
		
		kp3.kpbjys(index.color);
		
		kp3.bwxgys("#32FFFFFF");
		
		// The confirm button removes the local account (token, saved name and password) and logs out.
		kp3.sj.dj(new View.OnClickListener()
			{
				public void onClick(View p1)
				{
					wj.sc(main.file+"token.txt");
					wj.sc(main.file+"user.txt");
					wj.sc(main.file+"pass.txt");
					// index.token is emptied in memory too, because deleting token.txt does not
					// change the value already held in index.token. This activity itself is not
					// finished here.
					index.token="";
					sheet_dialog.dismiss();
					gj.ts("退出");
				}
			});
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		((RelativeLayout)findViewById(activity,layout,R.id.xdbj2)).setOnClickListener($_on_setOnClickListener_userInfo);
		((RelativeLayout)findViewById(activity,layout,R.id.xdbj3)).setOnClickListener($_on_setOnClickListener_logout);
		__layoutIsLoaded(activity,layout);
	}
}
