/*
 * Binds one gold-coin item row and handles taps, in the same way as the VIP item rows but feeding
 * buy_gold instead. The highlight still comes from main.file + "vip/shop_name.txt", the same file
 * the VIP lists read and write, so a pick in either kind of list decides which name is highlighted
 * in both. A tap copies the row's price and ID into buy_gold's static fields, saves the name, then
 * calls sx on buy_gold.spq1.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

//金币列表
public class buy_shop_list2 extends iActivity{
	public final buy_shop_list2 lei = this;
	public final buy_shop_list2 类 = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_shop_list2);
		_$_viewAutomaticSettingEvent();
	}

	@Override
	public void __layoutIsLoaded(Activity PageContext,View PageView){
		TextView t= (TextView) PageView.findViewById(R.id.wb4);
		// setFlags overwrites all existing paint flags, anti-aliasing included, which is why
		// anti-aliasing is set again right after.
		t.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
		t.getPaint().setAntiAlias(true);//抗锯齿
		
		kp kp1 = st.kp(PageView,R.id.kp1);
		kp kp4 = st.kp(PageView,R.id.kp4);
		wb wb1 = st.wb(PageView,R.id.wb1);
		String shop_name = wb1.zf();//获取名字判断是否是正在带的
		
		String savedName = wj.dqwb(main.file+"vip/shop_name.txt");
		if(zf.dy(savedName,shop_name)){
			kp1.kpbjys("#FF13161B");
			kp4.kjd("visible");
		}
		else{
			kp1.kpbjys("#FFB5FB17");
			kp4.kjd("gone");
		}
		//定制商品控制
		int wb1yz = Integer.parseInt(st.wb(PageView,R.id.wb7).zf());
		// Only 1, 2 and 3 recolour wb1; other numbers keep the layout colour, and non-numeric text
		// makes parseInt throw.
		if(wb1yz==1){
			wb1.zfys("#A88E77");//棕
		}
		else if(wb1yz==2){
			wb1.zfys("#E57373");//红
		}
		else if(wb1yz==3){
			wb1.zfys("#000000");
		}
	}
	
	private View.OnClickListener shopClickListener=new View.OnClickListener(){
		@Override
		public void onClick(View PageView){
			buy_shop_list2.this.onShopClick(PageView);
		}
	};
	private void onShopClick(View PageView){
		sj.lb lb = sj.lb(PageView);
		
		v7lb.UserAdapter buy_GoldShop = buy_gold.spq1;//获取类实例
		Object wb15kj = lb.lbcfsj(R.id.wb3);//售卖价
		st.wb(R.id.wb15).zf(wb15kj);
		buy_gold.buy_price = wb15kj;//传递给订单页
		//传递订单号
		Object wb1kj = lb.lbcfsj(R.id.wb1);
		Object set_shop_order = lb.lbcfsj(R.id.wb6);//获取商品ID
		// A null ID becomes the string "null" here instead of raising an exception.
		buy_gold.order_id = String.valueOf(set_shop_order);
		//存储商品名称
		String confPath="vip/shop_name.txt";
		// Saving the name before buy_GoldShop.sx() means rows bound afterwards match against the
		// new choice.
		wj.xrwb(main.file+confPath,wb1kj);//创建文件后写入内容
		
		buy_GoldShop.sx();
		
		gj.sc(buy_gold.order_id);
	}
	
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(buy_shop_list2.this,null);
	}
	
	@Override
	public void _$_viewAutomaticSettingEvent(Activity PageContext,View PageView){
		CardView kp1 = (CardView)findViewById(PageContext,PageView,R.id.kp1);
		kp1.setOnClickListener(shopClickListener);
		__layoutIsLoaded(PageContext,PageView);
	}

	
	
}
