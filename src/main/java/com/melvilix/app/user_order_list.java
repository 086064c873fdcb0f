/*
 * Fills one order entry. kp2 takes its colour from index.color, the wb13 number picks a success or
 * failure label and colour for wb7, and the wb12 payment code picks a wallet name and colour for
 * wb5. The kp3 label depends on index.tousu, and kp3 gets a click listener that routes to
 * $_onClick_complaintButton.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

public class user_order_list  extends iActivity
{
	public final user_order_list lei=this;
	public final user_order_list 类=this;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_order_list);
		_$_viewAutomaticSettingEvent();
	}
	@Override
	public void __layoutIsLoaded(Activity activity, View view)
	{
		kp kp2=st.kp(view,R.id.kp2);
		
		kp2.kpbjys(index.color);
		
		// Only 1 counts as paid; any other number, such as 0 or 2, shows the failure text in
		// black. A non-numeric value makes parseInt throw.
		int wb13=Integer.parseInt(st.wb(view,R.id.wb13).zf()); 		wb wb7=st.wb(view,R.id.wb7);
		
		if(wb13==1)
		{
			wb7.zf("✔ 支付成功");
			wb7.zfys("#2CC7BF");
		}
		else
		{
			wb7.zf("✘ 支付失败");
			wb7.zfys("#000000");
		}
		
		String wb12=st.wb(view,R.id.wb12).zf(); 		wb wb5=st.wb(view,R.id.wb5);
		
		// Codes other than qqpay, alipay and wxpay leave wb5 untouched, so it keeps whatever text
		// and colour it already had.
		if(zf.dy(wb12,"qqpay"))
		{
			wb5.zf("QQ钱包");
			wb5.zfys("#69A5E1");
		}
		else if(zf.dy(wb12,"alipay"))
		{
			wb5.zf("支付宝");
			wb5.zfys("#5F6972");
		}
		else if(zf.dy(wb12,"wxpay"))
		{
			wb5.zf("微信钱包");
			wb5.zfys("#8EC819");
		}
		
		kp kp3=st.kp(view,R.id.kp3);
		
		kp3.bwxgys("#ffffffff");
		
		wb wb14=st.wb(view,R.id.wb14);
		
		// index.tousu is compared with null first and then with "1"; any other value leaves wb14
		// as it was.
		if(zf.dy(index.tousu,null))
		{
			wb14.zf("投诉该订单");
		}
		else if(zf.dy(index.tousu,"1"))
		{
			wb14.zf("填入订单号");
		}
	}
	private View.OnClickListener $_on_setOnClickListener_complaintButton=new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			$_onClick_complaintButton(view);
		}
	};
	private void $_onClick_complaintButton(View v)
	{
	}
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this,null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View layout)
	{
		((CardView)findViewById(activity,layout,R.id.kp3)).setOnClickListener($_on_setOnClickListener_complaintButton);
		__layoutIsLoaded(activity,layout);
	}
}
