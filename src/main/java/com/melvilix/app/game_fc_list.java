/*
 * Shows a card whose image Glide loads from the text in wb2, and sends a tap on card kp1 to
 * game_play. onCreate sets the layout, then initEvents attaches the click listener and runs the
 * image load through __layoutIsLoaded.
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

public class game_fc_list extends iActivity {
	private View.OnClickListener clickListener=new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			handleClick(view);
		}
	
	
	};
	public final game_fc_list lei = this;
	public final game_fc_list 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_fc_list);
        initEvents();
    }
		@Override
		public void __layoutIsLoaded(Activity p1, View p2)
			 {
			 // The text wb2 holds at this point is the image source for tx1.
			 String wb2=((TextView)p2.findViewById(R.id.wb2)).getText().toString();
			 ImageView tx1=p2.findViewById(R.id.tx1);
			 
			 Glide.with(p1).load(wb2).into(tx1);
			 
			 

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
	private void handleClick(View view) {
		sj.lb listmap = sj.lb(view);
		Object id=listmap.lbcfsj(R.id.wb3);
		// A tap goes to game_play only when zf.cz accepts the wb3 value with play?id=; any other
		// tap does nothing.
		if(zf.cz(id,"play?id="))
		{
			// pArr and pArg pair by index, so the key url carries id to game_play.
			String[] pArr={"url"};
			Object[] pArg={id};
			gj.tz("game_play",pArr,pArg);
		}
		
	}

	

}
