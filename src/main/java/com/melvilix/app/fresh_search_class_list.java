/*
 * Holds the behaviour of one row in fresh_search's category list. Binding a row loads its icon and
 * highlights it when its title matches the name saved in app/lanzou.txt. Clicking a row stores the
 * row's url and state in index, writes the title to that file, refreshes fresh_search.spq1 so
 * every row's highlight is recomputed, reads settings from the row's expand JSON, and then runs
 * 加载. 加载 fetches a fresh sign from the row's url, saves it in index.sign, and posts the search
 * text to the search endpoint to fill the result list.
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
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

//分类列表
public class fresh_search_class_list extends iActivity
{
	public Context ay;
	
	//主界面加载完成事件
	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
	     
	    
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fresh_search_class_list);//加载布局文件

		_$_viewAutomaticSettingEvent();
			
	 
		
	}

	public Object list_type = null;
	public Object 系统软件_状态 = null;
	public Object class_id = null;
	
	public Object url = null;
	
    //加载结果
	public void 加载(){
		// Needs url set by onItemClick first, because the sign page is fetched from it.
		v7lb lb = st.v7lb(R.id.v7lb2);
		v7lb.UserAdapter app = lb.v7lbspq(fresh_lanzou_app_list.class,R.layout.fresh_lanzou_app_list);//把项目的样式绑定到适配器  
		String wd = st.bjk(R.id.bjk1).zf();//获取查询内容
        if(!zf.dy(wd,""))gj.xc(new Thread(){
				public void run(){
					try {
					//获取最新的sign sign无效时没法搜索
                    String result1a = wl.hq(url,"","utf-8",null,true,main.ua,20000,20000,null);
					// The sign is taken from the page text through two zf.qc calls and stored in
					// index.sign, so fresh_search's later searches send it too.
					result1a = zf.qc(result1a,"s_post()","dataType");
					String sign = zf.qc(result1a,"sign':'","'");
					index.sign = sign;
					//进行搜索内容的网络处理 
                    String[] parts = {
						"wd=" + wd,
						"sign=" + sign
					};
					String result = wl.hq("https://www.lanzouo.com/search/s.php",parts,"utf-8",null,true,main.ua,20000,20000,null);
					String qvming = zf.qc(index.app_lanzou_url,".com/",null);
					String bendi = zf.th(index.app_lanzou_url,qvming,"");
					zf.json local_only_jp_root = zf.json(result);//把json转为对象
					int zt = Integer.parseInt(String.valueOf(local_only_jp_root.hq(local_only_jp_root.json,"zt")));
					if(zt==1){
						zf.json jp = zf.json(result);//把json转为对象
						JSONArray item = jp.dxlb(jp.json,"item");
						int progsize = jp.cd(item);
						for(int prog = 0; prog < progsize; prog++){
							JSONObject local_only_jp_dx = jp.dx(item,prog);//获取数组下标
							Object icon = jp.hq(local_only_jp_dx,"icon");

							Object id = jp.hq(local_only_jp_dx,"id");

							Object name_all = jp.hq(local_only_jp_dx,"name_all");

							Object size = jp.hq(local_only_jp_dx,"size");

							Object time = jp.hq(local_only_jp_dx,"time");

							Object duan = jp.hq(local_only_jp_dx,"duan");

							Object p_ico = jp.hq(local_only_jp_dx,"p_ico");

							Object ico = jp.hq(local_only_jp_dx,"ico");
							String icon_url = main.lanzou_icon_url + ico;
					        // Uses the same type-to-icon order as fresh_search.sousuo, so changes
					        // to one should be mirrored in the other.
					        icon_url = zf.dy(icon,"folder")?bendi + "images/type/folder.gif":zf.dy(icon,"zip")?bendi + "images/type/zip.gif":zf.dy(icon,"txt")?bendi + "images/type/txt.gif":zf.dy(icon,"ipa")? bendi + "images/type/ipa.gif":zf.dy(icon,"exe")?bendi + "images/type/exe.gif":zf.dy(ico,null)?bendi + "images/type/apk.gif":main.lanzou_icon_url + ico;
							int[] tb = {R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5,R.id.wb6,R.id.wb8};
							Object[] ib = {name_all,time,size,icon_url,id,icon};
							app.j(tb,ib);

						}

						gj.jmxc(new Runnable()
							  { 
								  @Override
								  public void run()
								  { 
									  app.sx();//刷新数据 
								  }
							  });
					}
					else if(zt == 2){
						Object msg = local_only_jp_root.hq(local_only_jp_root.json,"msg");
						gj.jmxc(new Runnable()
							  { 
								  @Override
								  public void run()
								  { 
									  gj.ts(msg);
								  }
							  });
					}
					} catch (Throwable e) {
						gj.sc("分类搜索异常：" + e);
					}
				}});
		else gj.ts("想好搜点啥了吗？");
	}
	
	//【点击事件】
	private View.OnClickListener onItemClick = new View.OnClickListener(){
		@Override
		public void onClick(View p1){
			// Reads the values fresh_search.class_list stored by slot: wb1 title, wb2 id, wb3
			// icon, wb4 url, wb5 state, wb6 expand.
			sj.lb lb = sj.lb(p1);
			v7lb.UserAdapter local_only_adapter = fresh_search.spq1;
			Object wzwb1 = lb.lbcfsj(R.id.wb1);
			Object app_info_pz = lb.lbcfsj(R.id.wb2);
			Object app_info_pz_caozuo = lb.lbcfsj(R.id.wb3);
			url = lb.lbcfsj(R.id.wb4);
			index.fresh_app_task_id = lb.lbcfsj(R.id.wb5);
			index.lanzou_app_info_推荐_url = url;
			index.app_lanzou_url = url;
			//保存当前分类名
			String path = main.file + "app/lanzou.txt";
			// The title is written before spq1.sx(), so the rebinding in __layoutIsLoaded already
			// sees the new name and moves the highlight to this row.
			wj.xrwb(path,wzwb1);
            local_only_adapter.sx();
            
   
			Object expand = lb.lbcfsj(R.id.wb6);
			// expand is parsed as JSON. "系统软件" holds a nested object, so its status and category
			// id are read from that inner object.
			zf.json local_only_jp_root = zf.json(expand);
			index.fresh_app_vip = local_only_jp_root.hq(local_only_jp_root.json,"会员");
			list_type = local_only_jp_root.hq(local_only_jp_root.json,"显示样式");
			Object 系统软件 = local_only_jp_root.hq(local_only_jp_root.json,"系统软件");
			//需要再一次分解
			系统软件_状态 = local_only_jp_root.hq(系统软件,"状态");
            class_id = local_only_jp_root.hq(系统软件,"分类ID");

			
			// Runs last, after url has been updated, so the sign is fetched from the clicked
			// category's page.
			加载();
			
			
		}
	};
    
	public final fresh_search_class_list lei = this;
	public final fresh_search_class_list 类 = this;
	
	@Override
	public void __layoutIsLoaded(Activity _ctx,View _view){
		String url = ((TextView)_view.findViewById(R.id.wb3)).getText().toString();
		ImageView tp = ((ImageView)_view.findViewById(R.id.tx1)); 
		Glide.with(_ctx).load(url).into(tp);
		
		
		//设置图标颜色
		st.tx(_view,R.id.tx2).st.setColorFilter(Color.parseColor("#757575")); 
		
		
		String color = index.color;
		String color_dot = index.color_dot;
		 
		{
			kp mkp2 = st.kp(_view,R.id.kp2);//创建对象
			mkp2.bwxgys("#ffffffff");
			mkp2.kjd("visible");//显示


			//读取已选分类名
			String path = main.file + "app/lanzou.txt";
			String app_now_name = wj.dqwb(path);
			
			wb mwb1 = st.wb(_view, R.id.wb1);
			String s = mwb1.zf();//获得文本内容 
			// The row whose title equals the saved name gets index.color_dot as its background and
			// index.color as its text colour. Every other row is reset to #F5F5F5 and black, so
			// reused views lose any old highlight.
			if (zf.dy(app_now_name ,s)){
				mkp2.kpbjys(color_dot);
				mwb1.zfys(color);}
			else{
				mkp2.kpbjys("#F5F5F5"); 
				mwb1.zfys("#000000");}
			
		 
		}
		 
	}


	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _ctx, View _view)
	{
		((CardView)findViewById(_ctx, _view, R.id.kp2)).setOnClickListener(onItemClick);
		__layoutIsLoaded(_ctx,_view);
		//上下文，视图
		
	}
}
