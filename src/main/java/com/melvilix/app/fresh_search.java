/*
 * Builds a search screen with two lists: a horizontal category list filled from the app's own API,
 * and a result list filled by posting the search text and index.sign to a fixed search endpoint.
 * Both lists load in the Thread given to gj.xc and refresh their adapter through gj.jmxc. The
 * static spq1 adapter is shared with fresh_search_class_list, whose item clicks change index.sign,
 * index.app_lanzou_url and app/lanzou.txt. onCreate saves the starting category name and sign, and
 * the back key puts them back.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import i.app.iActivity;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

//搜索界面
public class fresh_search extends iActivity
{
    /**
     * Sets the category RecyclerView to horizontal before any network call, so the list lays out
     * sideways even when no request is made. Then it fetches the list for main.lanzou_class_id and
     * adds one row per entry to spq1.
     */
    public void class_list(){
        v7lb lb = st.v7lb(R.id.v7lb1);  
		 spq1 = lb.v7lbspq(fresh_search_class_list.class,R.layout.fresh_search_class_list);//把项目的样式绑定到适配器  

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(lei);//创建布局管理 
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//布局管理设置为水平流动(符合要求)
		lb.st.setLayoutManager(mLayoutManager);//把布局管理应用到RecyclerView
        // When zf.dy(main.lanzou_class_id, "") holds, no request is sent and the category list
        // stays empty.
        if(zf.dy(main.lanzou_class_id,""))return;
		//进行分类列表的网络处理
        gj.xc(new Thread(){
				public void run(){
					String listUrl = main.url + "index.php?c=api&m=lanzoucl_get_list&id=" + main.lanzou_class_id;
					String result = wl.hq(listUrl,"utf-8");
					
					// These replacements turn a JSON object that arrives quoted and escaped into
					// plain text; this cleaned copy is checked for the success text and parsed
					// below.
					String json = zf.th(result,"\"{","{");//处理成json
					json = zf.th(json,"}\"","}");
					json = zf.th(json,"\\r\\n","");
					json = zf.th(json,"\\","");
					// Rows are added only when the cleaned text contains the success marker. Any
					// other reply leaves spq1 as it is and skips the refresh.
					if(zf.cz(json,"获取成功")){
						zf.json jp = zf.json(json);//把json转为对象
						Object data = jp.hq(jp.json,"data");//把对象转为对象  
						
					JSONArray list = jp.dxlb(data,"list");//把对象转为数组
					int progsize = jp.cd(list);
					for (int prog = 0; prog < progsize; prog++)
					{
						JSONObject dx = jp.dx(list,prog);//获取数组下标      
						Object id = jp.hq(dx, "id");      
						Object title = jp.hq(dx, "title");
						Object icon = jp.hq(dx, "icon");
						Object url = jp.hq(dx, "url");
						Object state = jp.hq(dx, "state");
						Object expand = jp.hq(dx, "expand");
						// Each view slot is paired with a value by position: wb1 title, wb2 id,
						// wb3 icon, wb4 url, wb5 state, wb6 expand. fresh_search_class_list reads
						// wb3 as the image URL and wb1, wb4, wb5 and wb6 on click, so a reorder
						// must change both files.
						int[] view_id = {R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb4,
						R.id.wb5,R.id.wb6
						};
						Object[] view_shuju = {title,id + "",icon + "",url + "",
													state + "",expand + ""
						};
						spq1.j(view_id, view_shuju);//加入适配器对象
					}
							gj.jmxc(new Runnable()
								  { 
									  @Override
									  public void run()
									  { 
										 spq1.sx();//适配器刷新列表 
									  }
								  });//加入到UI线程
					}
				}});
    }
	//重写返回按钮事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			
			// Puts back the sign and category name saved in onCreate. This undoes any change a
			// category click made while the screen was open.
			index.sign = fresh_class_sign;
			
			//保存分类名
			String path = main.file + "app/lanzou.txt";
			wj.xrwb(path,fresh_class_name);
						
			gj.gb();
		}
		return false;
	} 
	public String fresh_class_name = "";
	public String fresh_class_sign = "";

	//主界面加载完成事件
	@Override 
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fresh_search);//加载布局文件

		_$_viewAutomaticSettingEvent();
		
		xt.pm().ztl("#00000000",1);//沉浸状态栏 
		
		
		st.kp(R.id.kp2).kpbjys(index.color);//设置背景
		
        
		//读取保存的分类名
		String path = main.file + "app/lanzou.txt";
		// Read here, before any category click can rewrite the file or index.sign, so onKeyDown
		// can restore them.
		fresh_class_name = wj.dqwb(path);
		fresh_class_sign = (String) index.sign;
	}
	

	//关闭按钮事件
	private View.OnClickListener onClick_tx1=new View.OnClickListener(){
		 @Override
		 public void onClick(View p1)
		 { 
			 gj.gb();
		 }};
	//搜索点击事件
	private void sousuo(){
		v7lb lb = st.v7lb(R.id.v7lb2);  
		v7lb.UserAdapter app= lb.v7lbspq(fresh_lanzou_app_list.class,R.layout.fresh_lanzou_app_list);//把项目的样式绑定到适配器  
		String wd = st.bjk(R.id.bjk1).zf();//获取查询内容
        // An empty query sends no request and only shows the prompt.
        if(!zf.dy(wd,""))gj.xc(new Thread(){
				public void run(){
					try {
                    String[] parts = {
						"wd=" + wd,
						"sign=" + index.sign
					};
					// Sends the index.sign that is current at this moment.
					// fresh_search_class_list's click handler refreshes it, but this method does
					// not.
					String result = wl.hq("https://www.lanzouo.com/search/s.php",parts,"utf-8",null,true,main.ua,20000,20000,null);
					String qvming = zf.qc(index.app_lanzou_url,".com/",null);
					String bendi = zf.th(index.app_lanzou_url,qvming,"");
					zf.json local_only_jp_root = zf.json(result);//把json转为对象
					// A missing or non-numeric "zt" makes parseInt throw. The catch then reports
					// it through gj.sc. Any zt other than 1 or 2 does nothing.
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
					        // Type icons are picked in this order: folder, zip, txt, ipa, exe,
					        // then apk when zf.dy(ico, null) holds, and otherwise lanzou_icon_url
					        // plus ico. For example, icon "zip" gives bendi +
					        // "images/type/zip.gif", where bendi is app_lanzou_url with qvming
					        // replaced by "".
					        icon_url = zf.dy(icon,"folder")?bendi + "images/type/folder.gif":zf.dy(icon,"zip")?bendi + "images/type/zip.gif":zf.dy(icon,"txt")?bendi + "images/type/txt.gif":zf.dy(icon,"ipa")? bendi + "images/type/ipa.gif":zf.dy(icon,"exe")?bendi + "images/type/exe.gif":zf.dy(ico,null)?bendi + "images/type/apk.gif":main.lanzou_icon_url + ico;
							// Slot order is wb1 name, wb2 time, wb3 size, wb5 icon URL, wb6 id,
							// wb8 type. The layout fresh_lanzou_app_list must match.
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
									  
									  // After the results refresh, the category list is loaded
									  // again. The zt == 2 branch does the same after showing the
									  // message.
									  class_list();
									  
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
									  
									  class_list();
								  }
							  });
					}
					} catch (Throwable e) {
						gj.sc("搜索异常：" + e);
					}
				}});
		else gj.ts("想好搜点啥了吗？");
	}
	 
	private RecyclerView.OnScrollListener onScroll_v7lb2 =new RecyclerView.OnScrollListener(){
		@Override
		public void onScrollStateChanged(RecyclerView p1, int p2)
		{
			v7lb_onScrollStateChanged(p1,p2);
		} 
		@Override
		public void onScrolled(RecyclerView p1, int p2, int p3)
		{   
			v7lb_onScrolled(p1,p2,p3);
		}	 };
	
	//滚动状态变化
    private void v7lb_onScrollStateChanged(RecyclerView v7lb, int scrollState){
		// Acts only once scrolling has stopped and the list cannot scroll further down. If
		// index.end is not 1, the page number is raised by one (ys 3 becomes "4") and the next
		// page loads. Which loader runs depends on whether index.app_json is null.
		if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
			if (!v7lb.canScrollVertically(1)) {//是否拉到最底部
                if (!zf.dy(index.app_json,null)){
					if (index.end != 1){
						new page(_APPINFO).he((page.ys + 1) + "");
						new home_code(_APPINFO).home(lei);
					}
				}else{
					if (index.end != 1){
						new page(_APPINFO).he((page.ys + 1) + "");
						new bbs_code(_APPINFO).fresh_lanzou_load();	
					}
					else{
						index.fresh_sl.finishLoadMore();
						index.fresh_sl.finishLoadMoreWithNoMoreData();//显示没有更多数据

					}
				}
			} else if (!v7lb.canScrollVertically(-1)) {//是否拉到顶部

			}
		}
	}
	
	private void v7lb_onScrolled(RecyclerView v7lb, int dx, int dy)
	{ 
		xxbj xxbj = st.xxbj(index.bbs_ymgl[0], R.id.xxbj4);//获取列表下方的空列表项 
		// This branch runs when zf.cz finds "-" in dy, the sign RecyclerView gives to upward
		// scrolls. It collapses the spacer below the list to 0dp. At the bottom, the spacer grows
		// to 60dp only when the matching end flag is set.
		if (zf.cz(dy,"-"))
		{
			xxbj.wbjxb("0dp");
		}
		else if (!v7lb.canScrollVertically(1))
		{
			if (! zf.dy(index.app_json,null))
			{
				if (zf.dy(index.app_end,1)) 
				{
					xxbj.wbjxb("60dp");
				}
			}
			else if (index.end == 1)
			{
				xxbj.wbjxb("60dp"); 
			}
		}
	}
	
    
	private View.OnClickListener onClick_kp2=new View.OnClickListener(){
		 @Override
		 public void onClick(View p1)
		 { 
			 sousuo(); 
		 }};
	
	//绑定控件事件
	private void _$_viewAutomaticSettingEvent()
	{
		_$_viewAutomaticSettingEvent(this, null);
	}
	@Override
	public void _$_viewAutomaticSettingEvent(Activity _ctx, View _view)
	{
		
		((ImageView)findViewById(_ctx, _view, R.id.tx1)).setOnClickListener(onClick_tx1);
		((CardView)findViewById(_ctx, _view, R.id.kp2)).setOnClickListener(onClick_kp2);
		((RecyclerView)findViewById(_ctx, _view, R.id.v7lb2)).addOnScrollListener(onScroll_v7lb2);
		
		__layoutIsLoaded(_ctx,_view);
		//SCROLL_STATE_IDLE 静止没有滚动
        //SCROLL_STATE_DRAGGING 正在被外部拖拽,一般为用户正在用手指滚动
        //SCROLL_STATE_SETTLING 自动滚动开始
		
		//上下文，视图
	}
	
	/**
	 * Static so that fresh_search_class_list's item click can refresh the category adapter that
	 * this screen created.
	 */
	public static v7lb.UserAdapter spq1;
	public final fresh_search lei = this;
	public final fresh_search 类 = this;
}
