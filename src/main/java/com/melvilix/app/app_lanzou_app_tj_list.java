/*
 * Lists app entries. When a row is tapped, onItemClick reads five of its text fields and passes
 * them, with a fixed app type, as named values to gj.tz under "lanzou_app". onCreate must set the
 * layout before bindEvents, so that the lookups in _$_viewAutomaticSettingEvent find their views.
 * That method attaches the click listener and then calls __layoutIsLoaded, which calls bwxgys on
 * kp1 and loads the image at wb5's text into tx1.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;

public class app_lanzou_app_tj_list extends iActivity {

	public final app_lanzou_app_tj_list lei=this;
	public final app_lanzou_app_tj_list 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		// The window's view stands for the group view, so lookups go through this activity's own content view.
		_$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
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
		setContentView(R.layout.app_lanzou_app_tj_list);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		CardView kp1=(CardView)findViewById(self,groupView,R.id.kp1);
		
		LinearLayout app_lanzou_app_list_v=(LinearLayout)findViewById(self,groupView,R.id.app_lanzou_app_list_v);
		// Only this container gets the listener; kp1 above is looked up but given no handler.
		app_lanzou_app_list_v.setOnClickListener(clickListener);
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	
	
	//LISTEVENT_START
	
	private void onItemClick(View view){	
		sj.lb lb=sj.lb(view);
		Object titles=lb.lbcfsj(R.id.wb1);
		Object times=lb.lbcfsj(R.id.wb2);
		Object sizes=lb.lbcfsj(R.id.wb3);
		Object image=lb.lbcfsj(R.id.wb5);
		String host="https://www.lanzoui.com/";
		// The wb6 text is appended to a fixed host prefix, so the row's wb6 is expected to hold a
		// path under that host.
		String lanzou=host+lb.lbcfsj(R.id.wb6);
		// keys and values are paired by index, so both arrays must keep the same order. The
		// app_type value comes from the static lanzou_app.app_type, not from the row.
		String[] keys={"titles","app_type","lanzou","image","times","sizes"};
		Object[] values={titles,lanzou_app.app_type,lanzou,image,times,sizes};
		gj.tz("lanzou_app",keys,values);
	}
	//LISTEVENT_END
	
	@Override
	public void __layoutIsLoaded(final Activity $_Activity,final View $_ViewGroup){
		st.kp($_ViewGroup,R.id.kp1).bwxgys("#F5F5F5");
		
		// wb5 is the same field onItemClick sends as "image", so the address shown here is the one
		// passed on when the row is tapped.
		String lj=(((TextView)$_ViewGroup.findViewById(R.id.wb5)).getText().toString());
		
		ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
		Glide.with($_Activity).load(lj).into(imageView);
		
		
	}
	
	
}
