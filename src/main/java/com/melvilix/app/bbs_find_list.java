/*
 * Lists forum sections, opens the tapped one in the web view of another page and marks it as
 * chosen. onItemClick loads the row's wb4 address into the llq1 view of index.bbs_ymgl[1]. It then
 * writes the row's title to a file and calls sx on the shared adapter index.bbs_find_spq1.
 * __layoutIsLoaded reads that file back and highlights the row whose wb1 text matches the saved
 * title, so the file carries the selection between the two methods.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;

public class bbs_find_list extends iActivity {

	public Context ay;
	public final bbs_find_list lei=this;
	public final bbs_find_list 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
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
		setContentView(R.layout.bbs_find_list);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		CardView kp2=(CardView)findViewById(self,groupView,R.id.kp2);
		kp2.setOnClickListener(clickListener);
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	
	
	//LISTEVENT_START
	
	private void onItemClick(View view){	
		sj.lb lb=sj.lb(view);
		v7lb.UserAdapter a1=index.bbs_find_spq1;
		Object title=lb.lbcfsj(R.id.wb1);
		Object hrefs=lb.lbcfsj(R.id.wb2);
		Object orders=lb.lbcfsj(R.id.wb3);
		Object url=lb.lbcfsj(R.id.wb4);
		
		//load the chosen page into the browser of the second page
		View ym2=index.bbs_ymgl[1];
		llq lp=st.llq(ym2,R.id.llq1);
		// JavaScript is turned on and the cache cleared on every tap, before zrwz receives the new
		// address.
		lp.st.getSettings().setJavaScriptEnabled(true);
		lp.st.clearCache(true);
		lp.zrwz(url);
		
		//remember the selected entry so the list can highlight it
		String dz=main.file+"bbs/find_name.txt";
		wj.xrwb(dz,title);
		
		a1.sx();
	}

	//LISTEVENT_END
	

	@Override
	public void __layoutIsLoaded(final Activity $_Activity,final View $_ViewGroup){
		String lj=(((TextView)$_ViewGroup.findViewById(R.id.wb3)).getText().toString());
		
		ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
		Glide.with($_Activity).load(lj).into(imageView);
		
		tx tx2=st.tx($_ViewGroup,R.id.tx2);
		// tx2 gets a fixed gray filter whether or not the row is selected.
		tx2.st.setColorFilter(Color.parseColor("#757575"));
		
		String color=index.color;
		String colordot=index.color_dot;
		
		kp kp2=st.kp($_ViewGroup,R.id.kp2);
		kp2.bwxgys("#ffffffff");
		kp2.kjd("visible");
		
		wb wb1=st.wb($_ViewGroup,R.id.wb1);
		String title=wb1.zf();
		String dz=main.file+"bbs/find_name.txt";
		String savedTitle=wj.dqwb(dz);
		// A match gets index.color_dot as the card color and index.color as the title color. Every
		// other row is set to #F5F5F5 and black, so a row highlighted earlier is set back.
		if(zf.dy(savedTitle,title)){
			kp2.kpbjys(colordot);
			wb1.zfys(color);
		}else{
			kp2.kpbjys("#F5F5F5");
			wb1.zfys("#000000");
		}
	}
	
	
}
