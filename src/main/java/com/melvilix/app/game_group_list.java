/*
 * Fetches one category from the server and fills a four-column grid with its entries. initEvents
 * calls __layoutIsLoaded with a null view. That method reads the category from wb1 and, inside a
 * Thread passed to gj.xc, sends cl=<value> to the url_url_list API. On a reply containing 获取成功 it
 * adds one row per url_url_data entry, then a Runnable given to gj.jmxc refreshes the adapter and
 * puts the category name into wb2.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class game_group_list extends iActivity {
	public Context ays;
	public final game_group_list lei = this;
	public final game_group_list 类 = this;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_group_list);
        initEvents();
    }
		@Override
		public void __layoutIsLoaded(Activity p1, View p2)
			 {
			ays=p1;
			final String wb1=st.wb(p2,R.id.wb1).zf();
			final wb wb2=st.wb(p2,R.id.wb2);
			
			final v7lb v7lb1=st.v7lb(p2,R.id.v7lb1);
			final v7lb.UserAdapter spq=v7lb1.v7lbspq(game_list_B.class,R.layout.game_list_B);
			GridLayoutManager manager = new GridLayoutManager(ays,4);
			v7lb1.st.setLayoutManager(manager);
			
			
			final String[] pArr={"cl="+wb1};
			gj.xc(new Thread(){
					@Override
					public void run()
					{
						String s1= wl.hq(main.url+"index.php?c=api&m=url_url_list",pArr,"utf-8");
						if(zf.cz(s1,"获取成功"))
						{
							zf.json json= zf.json(s1);
							Object jlist=json.json;
	Object data=json.hq(jlist,"data");
	Object url_cl_data=json.hq(data,"url_cl_data");
	Object content=json.hq(url_cl_data,"content");
	zf.json jc= zf.json(content);
	Object ncontent=jc.json;
	Object name=jc.hq(ncontent,"名称");
	Object intro=jc.hq(ncontent,"简介");
	Object hang=jc.hq(ncontent,"行数");
	
	JSONArray url_url_data= json.dxlb(data,"url_url_data");
	int zn=json.cd(url_url_data);
	// r1 starts at -1 and is raised first, so indexes run 0 to zn-1: with zn = 3 the body runs for
	// 0, 1, 2, and with zn = 0 len is -1 and it never runs.
	for(int r1=-1,len=zn-1;r1<len;)
	{
		r1++;
		JSONObject listMap= json.dx(url_url_data,r1);
		Object id=json.hq(listMap,"id");
		Object name1=json.hq(listMap,"name");
		Object icon=json.hq(listMap,"icon");
		Object url=json.hq(listMap,"url");
		Object expand=json.hq(listMap,"expand");
		zf.json expjs= zf.json(expand);
		Object expandMap=expjs.json;
		Object huiyuan=expjs.hq(expandMap,"会员");
		Object huiyuanType=expjs.hq(huiyuan,"类型");
		Object huiyuanStatus=expjs.hq(huiyuan,"状态");
		
		// Ids and values pair by index, so wb5 gets the url and wb4 the membership type even
		// though wb4 is listed later; game_list_A reads these ids as icon wb3, type wb4, url wb5
		// and status wb7.
		int[] lbNumArr=	{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5,R.id.wb6,R.id.wb4,R.id.wb7};
		Object[] aArr={name1,""+id,main.url+"public/url/assets/"+icon,""+url,""+expand,huiyuanType,huiyuanStatus};
		spq.j(lbNumArr,aArr);
		
	}

	
						
							
							gj.jmxc(new Runnable(){
								@Override
								public void run(){
									spq.sx();
									wb2.zf(name);
									// Throws NumberFormatException if 行数 is not an integer string.
									int hang_int=Integer.parseInt(String.valueOf(hang));
									
								}
							
							});
						
						}
					}
				});
			 
			 

		}


	

	private void initEvents() 
    {
    	_$_viewAutomaticSettingEvent(this,null);
    }
    @Override
	public void _$_viewAutomaticSettingEvent(Activity activity,View view)
	{
		__layoutIsLoaded(activity, view);
		
	}
	}
