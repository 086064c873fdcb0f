/*
 * Fills one app card in a second style and opens the app's page when it is tapped.
 * _$_viewAutomaticSettingEvent attaches the click listener to card kp2. __layoutIsLoaded then
 * colors the card from index.color, labels it by the access code in wb11, shows or hides two tag
 * cards and loads the cover image. onItemClick sends the wb13 text under key "app_id" to gj.tz
 * with "app_app", the same call app_xt_app_list makes.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.wb;

public class app_xt_app_list2 extends iActivity {

	public final app_xt_app_list2 lei=this;
	public final app_xt_app_list2 类=this;
	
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
		setContentView(R.layout.app_xt_app_list2);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		CardView kp2=(CardView)findViewById(self,groupView,R.id.kp2);
		kp2.setOnClickListener(clickListener);
		
		LinearLayout xxbj11=(LinearLayout)findViewById(self,groupView,R.id.xxbj11);	
		
		CardView kp9=(CardView)findViewById(self,groupView,R.id.kp9);
		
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
		String $color=index.color;
		
		st.kp($_ViewGroup,R.id.kp2).kpbjys($color);
		st.kp($_ViewGroup,R.id.kp2).bwxgys("#ffffff");
		
		
		wb wb3=st.wb($_ViewGroup,R.id.wb3);
		kp kp7=st.kp($_ViewGroup,R.id.kp7);
		wb wb9=st.wb($_ViewGroup,R.id.wb9);
		String vip=st.wb($_ViewGroup,R.id.wb11).zf();
		// wb11 must hold an integer, or parseInt throws NumberFormatException.
		int vip2=Integer.parseInt(vip);
		
		// Each code sets the button text, the badge text and the badge color together; for
		// example, code 2 gives "查看", "VIP" and "#FE2C54". Codes other than 1 to 3 change none of
		// the three.
		if(vip2==1){
			wb3.zf("下载");
			wb9.zf("免费");
			kp7.kpbjys("#22D59D");
		}else if(vip2==2){
			wb3.zf("查看");
			wb9.zf("VIP");
			kp7.kpbjys("#FE2C54");
		}else if(vip2==3){
			wb3.zf("查看");
			wb9.zf("金币");
			kp7.kpbjys("#FFBA26");
		}
		
		String kp4_text=st.wb($_ViewGroup,R.id.wb2).zf();
		String kp5_text=st.wb($_ViewGroup,R.id.wb7).zf();
		
		
		// kp4 follows the wb2 text and kp5 follows the wb7 text. Each is set to "gone" or
		// "visible" by zf.dy against "", so one of the two states is applied on every call.
		if(zf.dy(kp4_text,"")){
			st.kp($_ViewGroup,R.id.kp4).kjd("gone");
		}else{
			st.kp($_ViewGroup,R.id.kp4).kjd("visible");
		}
		if(zf.dy(kp5_text,"")){
			st.kp($_ViewGroup,R.id.kp5).kjd("gone");
		}else{
			st.kp($_ViewGroup,R.id.kp5).kjd("visible");
		}
		
		//point the stored image address at the current server
		String png=st.wb($_ViewGroup,R.id.wb4).zf();
		String qz2="http://"+zf.qc(png,"http://", "/")+"/";
		String lj2=zf.th(png, qz2,main.url);
		
	
		ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
		Glide.with($_Activity).load(lj2).into(imageView);
		
		
	}
	
	
}
