/*
 * Shows one forum group with its icon and a two-column grid of its forums. __layoutIsLoaded loads
 * the wb3 image into tx1, wraps the JSON array text in wb4 as the "data" member of an object, and
 * binds a v7lb adapter to bbs_class_list rows. A background thread parses the array and adds one
 * row per entry, then posts sx through gj.jmxc.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class bbs_group_list extends iActivity {

	public final bbs_group_list lei=this;
	public final bbs_group_list 类=this;
	
	//AUTOFILL_START
	private void bindEvents() {
		_$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.bbs_group_list);
		bindEvents();
		}
	
	@Override
    public void _$_viewAutomaticSettingEvent(Activity self,View groupView){
		
		
		__layoutIsLoaded(self,groupView);
	}
	//AUTOFILL_END
	
	
	//LISTEVENT_START
	
	//LISTEVENT_END
	

	@Override
	public void __layoutIsLoaded(final Activity $_Activity,final View $_ViewGroup){
		String lj=(((TextView)$_ViewGroup.findViewById(R.id.wb3)).getText().toString());
		
		ImageView imageView=(ImageView)$_ViewGroup.findViewById(R.id.tx1);	
		Glide.with($_Activity).load(lj).into(imageView);
		
		// For example, wb4 text [{"id":1}] becomes {"data":[{"id":1}]}, which puts the array under
		// the key "data" that dxlb is given below.
		String jsonlist="{\"data\":"+st.wb($_ViewGroup,R.id.wb4).zf()+"}";
		v7lb v7lb1=st.v7lb($_ViewGroup,R.id.v7lb1);
		final v7lb.UserAdapter spq1=v7lb1.v7lbspq(bbs_class_list.class,R.layout.bbs_class_list);
		
		// Two spans, so the forum rows appear two to a line.
		final GridLayoutManager mLayout=new GridLayoutManager($_Activity,2);
		v7lb1.st.setLayoutManager(mLayout);
		
			//parse the forum list in the background, then refresh the adapter on the UI thread
			gj.xc(new Thread(){
				public void run(){
					zf.json zf1=zf.json(jsonlist);
					JSONArray data=zf1.dxlb(zf1.json, "data");
					
					int count=zf1.cd(data);
					for(int i=0;i<count;i++){
						JSONObject article = zf1.dx(data, i);
						Object id =zf1.hq(article, "id");
						Object name=zf1.hq(article, "name");
						Object icon=zf1.hq(article, "icon");
						
						// icon and background are each joined to main.url plus
						// "public/bbs/image/"; of the two, only icon2 is passed to the row.
						Object icon2=(main.url+"public/bbs/image/"+icon);
						
						Object notice=zf1.hq(article, "notice");
						Object desc_=zf1.hq(article, "desc_");
						Object background=zf1.hq(article, "background");
						
						Object backgroundimg=(main.url+"public/bbs/image/"+background);
						
						Object admin=zf1.hq(article, "admin");
						Object sort=zf1.hq(article, "sort");
						Object limits=zf1.hq(article, "limits");
						Object examine=zf1.hq(article, "examine");
						Object commentexamine=zf1.hq(article, "comment_examine");
						Object status=zf1.hq(article, "status");
					
						// ids and values pair by index: name goes to wb1, desc_ to wb2, the full
						// icon address to wb3 (which bbs_class_list loads into tx2) and id to wb5.
						int[] ids={R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5};
						Object[] values={name,desc_,icon2,id};
						spq1.j(ids,values);
					}
					gj.jmxc(new Runnable(){
						public void run(){
							spq1.sx();
						}
					});
				}
			});
	}
	 
	
}
