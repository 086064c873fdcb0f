/*
 * Runs one game tile: it shows the icon, sets tx2 by login and membership status, and decides on a
 * tap whether the game at wb5 may open. handleClick keeps the tile's row data in lb and checks
 * index.登录状态, index.token and the tile's status and type. It may ask the server first. Every path
 * that goes to game_play also calls 记录. That method puts the tile's JSON entry in front of
 * game/record_list.txt under main.file and then calls home_code's game_record.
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
import i.runlibrary.app.zf;

public class game_list_A extends iActivity {
	public sj.lb lb=null;
	private View.OnClickListener clickListener=new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			handleClick(view);
		}
	
	
	};
	public final game_list_A lei = this;
	public final game_list_A 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_list_A);
        initEvents();
    }
		@Override
		public void __layoutIsLoaded(Activity p1, View p2)
			 {
			 String wb3=((TextView)p2.findViewById(R.id.wb3)).getText().toString();
			 ImageView tx1=p2.findViewById(R.id.tx1);
			 
			 // wb3 holds the icon address, the same value 记录 writes as icon.
			 Glide.with(p1).load(wb3).into(tx1);
			
				final String wb4=st.wb(p2,R.id.wb4).zf();
				final String wb7=st.wb(p2,R.id.wb7).zf();
				// tx2 is hidden when login mode is 关. With login mode 开, it is shown only when wb7
				// is 开, the case where a tap needs a membership check. Any other value leaves tx2
				// as it is.
				if(zf.dy(index.登录状态,"关"))
				{
					st.tx(p2,R.id.tx2).kjd("gone");
				}else if(zf.dy(index.登录状态,"开"))
				{
					//如果游戏状态等于开
					if(zf.dy(wb7,"开"))
					{
						st.tx(p2,R.id.tx2).kjd("visible");
					}else if(zf.dy(wb7,"关"))
					{
						st.tx(p2,R.id.tx2).kjd("gone");
					}
					
				}
				
			 
			 

		}


	public void 记录()
	{
	 /*
	 以json为数据结构：
	 {
	 "id":"",
	 "name":"",
	 "icon":"",
	 "url":"",
	 "类型":"",
	 "状态":""
	 }
	 
	 */
	 Object wb5=lb.lbcfsj(R.id.wb5);
	 Object wb1=lb.lbcfsj(R.id.wb1);
	 Object wb2=lb.lbcfsj(R.id.wb2);
	 Object wb3=lb.lbcfsj(R.id.wb3);
	 Object wb4=lb.lbcfsj(R.id.wb4);
	 Object wb7=lb.lbcfsj(R.id.wb7);
	 
	
	 // Field order follows the keys, not the ids: id comes from wb2, name from wb1, icon from wb3,
	 // url from wb5, 类型 from wb4 and 状态 from wb7.
	 String one_list=""+
		 "{\"id\":\""+wb2+"\""+","+
		 "\"name\":\""+wb1+"\""+","+
		 "\"icon\":\""+wb3+"\""+","+
		 "\"url\":\""+wb5+"\""+","+
		 "\"类型\":\""+wb4+"\""+","+
		 "\"状态\":\""+wb7+"\""+
		 "}"+"";
		
	 String record_list=main.file+"game/record_list.txt";

	 //判断以前是否有记录，并读取内容
	 boolean isexist=wj.cz(record_list);
	 String dqwb=wj.dqwb(record_list);
	 
	if(zf.cz(dqwb,one_list))
	{//相同

	 //判断两次记录一不一样， 一样就不进行添加
	 if(zf.ckt(dqwb,one_list))
	 {
		 // In this case nothing is written; only gj.sc gets the message.
		 gj.sc("两次记录相同，不记录");
	 }else if(zf.cjw(dqwb,one_list))
	 {
		 //头部和尾部有相同，把尾部去掉
		 gj.sc("头部和尾部记录相同，去掉尾部再记录");
		 
		 // This branch hands zf.th the entry with a leading comma, while the last branch uses a
		 // trailing comma. Either way, the result is written after a fresh copy of the entry at
		 // the front.
		 String tou_wei_cha=zf.th(dqwb,""+","+""+one_list+"","");
		 if(isexist)
		 {
			 wj.xrwb(record_list,""+one_list+""+","+""+tou_wei_cha+"");
		 }else{
			 wj.xrwb(record_list,""+one_list+"");
		 }
		 
		 
		 
		 
	 }else
	 {
		 gj.sc("中间部分记录相同，取消再记录");
		 String zhong_bz=zf.th(dqwb,""+one_list+","+"","");
		 if(isexist)
		 {
			 //存在，就把两样内容合在一块儿
			 wj.xrwb(record_list,""+one_list+""+","+""+zhong_bz);
		 }else{
			 //不存在，就直接写入
			 wj.xrwb(record_list,""+one_list+"");
		 }
	 }
	 	 //相同结束
	}else{
		// With the file present, the new entry goes in front: text {A} plus entry {C} is written
		// as {C},{A}.
		if(isexist)
		{
			//存在，就把两样内容合在一块儿
			wj.xrwb(record_list,""+one_list+""+","+""+dqwb);
		}else{
			//不存在，就直接写入
			wj.xrwb(record_list,""+one_list+"");
		}
		
			
	}
	
	 

 
	// Runs after every branch, including the one that writes nothing.
	new home_code(_APPINFO).game_record();
	
	}


	private void handleClick(View view) {
		// The tapped item's row data is kept in lb, because 记录() reads it later, possibly after a
		// membership check's reply.
		lb=sj.lb(view);
		Object wb5=lb.lbcfsj(R.id.wb5);
		Object wb4=lb.lbcfsj(R.id.wb4);
		Object wb7=lb.lbcfsj(R.id.wb7);

		//登录状态为关时直接打开游戏
		if(zf.dy(index.登录状态,"关"))
		{
			String[] pArr={"url"};
			Object[] pArg={wb5};
			gj.tz("game_play",pArr,pArg);
			记录();
		}else if(zf.dy(index.登录状态,"开"))
		{

			// An empty token stops here with the log-in prompt. A 登录状态 value other than 关 or 开
			// ends the tap with nothing.
			if(zf.dy(index.token,""))
			{
				gj.ts("请先登陆！");
			}else{
				
				//如果会员状态为关闭
				if(zf.dy(wb7,"关"))
				{
					String[] pArr={"url"};
					Object[] pArg={wb5};
					gj.tz("game_play",pArr,pArg);
					记录();
					
				}else if(zf.dy(wb7,"开"))
				{
					// Type 默认 is checked against is_member in the getUser reply; any other type is
					// sent as fieid to getUserMember.
					if(zf.dy(wb4,"默认"))
					{
						//如果类型为默认
						gj.xc(new Thread(){
									@Override
									public void run()
									{
										String s1= wl.hq(main.url+"index.php?c=api&m=getUser",new String[]{
											"token="+index.token
											},"utf-8");
										zf.json json= zf.json(s1);
										Object jlist=json.json;
										Object message=json.hq(jlist,"message");
										
										// If the message lacks 成功, the tap ends with no prompt.
										if(zf.cz(message,"成功"))
										{
											Object data=json.hq(jlist,"data");
											Object is_member=json.hq(data,"is_member");
											
											if(zf.dy(is_member,"true"))
											{
												
												//如果会员是true,直接播放，否则提示开通会员
												gj.jmxc(new Runnable(){
														@Override
														public void run(){
												String[] pArr={"url"};
												Object[] pArg={wb5};
												gj.tz("game_play",pArr,pArg);
												记录();
														}
													});
												
											}else{
												gj.jmxc(new Runnable(){
														@Override
														public void run(){
															gj.ts("打开失败,请先开通会员！");
															
														}

													});
												
											}
										}
									
										
									}
								});
							 
						}else{
								gj.xc(new Thread(){
										@Override
										public void run()
										{
											String s1= wl.hq(main.url+"index.php?c=api&m=getUserMember",new String[]{
												"fieid="+wb4,
												"token="+index.token
												},"utf-8");
											// 无当前会员 is checked before 获取成功, and a reply with
											// neither ends the tap silently.
											if(zf.cz(s1,"无当前会员"))
												{
													gj.jmxc(new Runnable(){
														@Override
														public void run(){
															gj.ts("打开失败,请先开通"+index.云游戏_会员名称+"！");
															
														}

													});
													
													}else if(zf.cz(s1,"获取成功")){
														zf.json json= zf.json(s1);
														Object jlist=json.json;
														Object data=json.hq(jlist,"data");
														Object start_date=json.hq(data,"start_date");
														Object end_date=json.hq(data,"end_date");
														gj.jmxc(new Runnable(){
																@Override
																public void run(){
																	String[] pArr={"url"};
																	Object[] pArg={wb5};
																	gj.tz("game_play",pArr,pArg);
																	记录();
																	
																}

															});
														
													}

										}
									});
								
							
								
							}

					}
				}
				
			}
		
			
		}
	
	
	private void initEvents() 
    {
    	_$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
    }
    @Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view)
	{
		CardView kp1=(CardView)findViewById(activity,view,R.id.kp1);
		kp1.setOnClickListener(clickListener);
		 
		 TextView wb1=(TextView)findViewById(activity,view,R.id.wb1);
		 
		__layoutIsLoaded(activity, view);
		
	}
	

	

}
