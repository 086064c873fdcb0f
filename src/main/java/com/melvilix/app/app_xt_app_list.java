/*
 * Fills one app card and opens the app's page when it is tapped. _$_viewAutomaticSettingEvent
 * attaches the click listener to card kp9 and then calls __layoutIsLoaded. That method picks a
 * badge icon from the number in wb11 and loads the cover image from one of two rewritten
 * addresses. onItemClick sends only the wb13 text, under key "app_id", to gj.tz with "app_app".
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;

public class app_xt_app_list extends iActivity {

	public final app_xt_app_list lei=this;
	public final app_xt_app_list 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,null);
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {										
		@Override
		public void onClick(View v) {
			onItemClick(v);
		}									
		};
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.app_xt_app_list);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		CardView kp9=(CardView)findViewById(self,groupView,R.id.kp9);
		kp9.setOnClickListener(clickListener);
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	 
	
	
	//LISTEVENT_START
	
	private void onItemClick(View view){	
		sj.lb lb=sj.lb(view);
		Object id=lb.lbcfsj(R.id.wb13);
		String[] keys={"app_id"};
		Object[] values={id};
		gj.tz("app_app",keys,values);
	}
	//LISTEVENT_END
	

	@Override
	public void __layoutIsLoaded(final Activity $_Activity,final View $_ViewGroup){
		
		kp kp2=st.kp($_ViewGroup,R.id.kp2);
		wb lp=st.wb($_ViewGroup,R.id.wb14);
		String vip=st.wb($_ViewGroup,R.id.wb11).zf();
		// wb11 must hold an integer; non-numeric text, including an empty string, makes parseInt
		// throw NumberFormatException.
		int vip2=Integer.parseInt(vip);
		
		tx tpvip=st.tx($_ViewGroup,R.id.tx2);
		// Only codes 1, 2 and 3 set an icon and make tx2 visible; any other number leaves tx2 as
		// the layout defines it.
		if(vip2==1){
			tpvip.tx(R.mipmap.app_free);
			tpvip.kjd("visible");
		}else if(vip2==2){
			tpvip.tx(R.mipmap.app_vip);
			tpvip.kjd("visible");
		}else if(vip2==3){
			tpvip.tx(R.mipmap.app_gold2);
			tpvip.kjd("visible");
		}
		
		//point the stored image addresses at the current server
		String jpeg=st.wb($_ViewGroup,R.id.wb3).zf();
		String qz="http://"+zf.qc(jpeg,"http://", "/")+"/";
		String lj=zf.th(jpeg, qz,main.url);
		
		String png=st.wb($_ViewGroup,R.id.wb4).zf();
		String qz2="http://"+zf.qc(png,"http://", "/")+"/";
		String lj2=zf.th(png, qz2,main.url);
		
		// The wb3 address is used when zf.cz is true for "image"; otherwise the wb4 address is
		// loaded into tx1.
		if(zf.cz(lj, "image")){	
			
			ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
	
			Glide.with($_Activity).load(lj).into(imageView);
		}else{
			
			ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
			
			Glide.with($_Activity).load(lj2).into(imageView);
		}
		
		
	}
	
	
}
