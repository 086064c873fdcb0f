/*
 * Fills one order row and handles its button. The row's hidden numeric status and pay-method code
 * choose the status text, labels and colours, and index.tousu chooses both the button caption and
 * what a tap does. While index.tousu is null, a tap opens user_complaint_submit with the row's
 * order number. While it is "1", the number is put into bjk1, the complaint popup is dismissed and
 * the flag is cleared.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

//订单列表
public class buy_order_list extends iActivity{
	public final buy_order_list lei = this;
	public final buy_order_list 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_order_list);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity PageContext,View PageView){
		kp kp2 = st.kp(PageView,R.id.kp2);
		kp2.kpbjys(index.color);
		
		// Any status number other than 1, including 0, is shown as failed; text that is not a
		// whole number makes Integer.parseInt throw NumberFormatException.
		int wb5 = Integer.parseInt(st.wb(PageView,R.id.wb13).zf());
		wb wb7 = st.wb(PageView,R.id.wb7);//支付状态
		if(wb5==1){
			wb7.zf("✔ 支付成功");
			wb7.zfys("#2CC7BF");
		}
		else{
			wb7.zf("✘ 支付失败");
			wb7.zfys("#000000");
		}
		String wb9 = st.wb(PageView,R.id.wb12).zf();//支付方式
		wb wb6 = st.wb(PageView,R.id.wb5);
		// A pay-method code matching none of the three strings leaves wb5 as the layout set it.
		if(zf.dy(wb9,"qqpay")){
			wb6.zf("QQ钱包");
			wb6.zfys("#69A5E1");
		}
		else if(zf.dy(wb9,"alipay")){
			wb6.zf("支付宝");
			wb6.zfys("#5F6972");
		}
		else if(zf.dy(wb9,"wxpay")){
			wb6.zf("微信钱包");
			wb6.zfys("#8EC819");
		}
		
		//底下控制是否添加投诉
		kp kp3 = st.kp(PageView,R.id.kp3);
		kp3.bwxgys("#ffffffff");
		wb wb14 = st.wb(PageView,R.id.wb14);
		// A value of index.tousu other than null or "1" leaves wb14's caption unchanged.
		if(zf.dy(index.tousu,null)){//显示投诉订单,进入投诉提交页面
			wb14.zf("投诉该订单");
		}
		else if(zf.dy(index.tousu,"1")){//显示不投诉,填入订单号
			wb14.zf("填入订单号");
		}
	}
	
	private View.OnClickListener submitClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View PageView){
			buy_order_list.this.onSubmitClick(PageView);
		}
	};
	private void onSubmitClick(View PageView){
		//先获取订单编号
		sj.lb lb = sj.lb(PageView);
		Object wb2 = lb.lbcfsj(R.id.wb2);
		String orderNo = zf.qc(wb2,"订单编号：",null);
		//再获取状态
		String tousu = index.tousu;
		if(zf.dy(tousu,null)){
			String[] keys={"order"};
			String[] values={orderNo};
			gj.tz("user_complaint_submit",keys,values);
		}
		else if(zf.dy(tousu,"1")){
			// The flag is cleared before anything else, so the next tap on any row takes the null
			// branch again.
			index.tousu=null;
			
			st.bjk(R.id.bjk1).zf(orderNo);
			
			gj.ts("订单号已填入！");
			// user_complaint_submit.popupDialog must already hold a dialog here, or this call
			// throws NullPointerException.
			user_complaint_submit.popupDialog.dismiss();
		}
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(buy_order_list.this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity PageContext,View PageView){
		LinearLayout xxbj8 = (LinearLayout)findViewById(PageContext,PageView,R.id.xxbj8);
		CardView kp3 = (CardView)findViewById(PageContext,PageView,R.id.kp3);
		kp3.setOnClickListener(submitClickListener);
		
		CardView kp1 = (CardView)findViewById(PageContext,PageView,R.id.kp1);
		__layoutIsLoaded(PageContext,PageView);
	}

	
	
}
