/*
 * Drives a category row and the app list that a click on it opens. When a row's layout is bound,
 * it shows the image named in wb3 and takes the highlight colours if its wb1 text equals
 * app/lanzou.txt. A click on the kp2 card copies the row's stored values into fields and index
 * statics. It then reads the display style and 系统软件 settings from the row's JSON and calls 加载. 加载
 * picks the row class, layout and grid for index.fresh_spq2, then fills that adapter inside a
 * Thread's run. Under 关 the data comes from the share page at url and its ajax list; under 开 it
 * comes from the app API under main.url.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class fresh_class_list extends iActivity {
	
	 /**
	  * 显示样式 value from the clicked row's JSON; 加载 compares it with "1" to "5" to choose the row
	  * class, layout and column count.
	  */
	 public Object list_type = null;
	 /**
	  * Holds "关" or "开" from the row's 系统软件 JSON; with any other value 加载 leaves index.fresh_spq2
	  * as it was and fetches nothing.
	  */
	 public Object 系统软件_状态 = null;
	/**
	 * Sent as group_id in the app API request under 开.
	 */
	public Object 系统软件_分类ID = null;
	/**
	 * Set from the clicked row's wb4; the page fetched under 关.
	 */
	public Object url = null;
	/**
	 * Static, so the latest click's 分享次数 is shared by every instance.
	 */
	public static Object 分享次数;
	/**
	 * Context given to each GridLayoutManager that 加载 creates.
	 */
	public Context ay;
    		public final fresh_class_list lei = this;
			public final fresh_class_list 类 = this;
			
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
     setContentView(R.layout.fresh_class_list);
    // Needs the content view set first, since it looks views up in the decor view.
    _$_viewAutomaticSettingEvent();
			}
		
			@Override
			public void __layoutIsLoaded(final Activity self, View $_currentView) {
    
	tx fresh_class_list_tx2 = st.tx($_currentView, R.id.tx2);
	ImageView fresh_class_list_tx1 = $_currentView.findViewById(R.id.tx1);
	kp fresh_class_list_kp2 = st.kp($_currentView, R.id.kp2);
	wb fresh_class_list_wb1 = st.wb($_currentView, R.id.wb1);
	
	// The image address is wb3's text, so wb3 must be filled before binding.
	String 图片地址 = ((TextView) $_currentView.findViewById(R.id.wb3)).getText().toString();
	
	Glide.with(self).load(图片地址).into(fresh_class_list_tx1);
	fresh_class_list_tx2.st.setColorFilter(Color.parseColor("#757575"));
	String 点击色 = index.color;
	String bands2= index.color_dot;
	fresh_class_list_kp2.bwxgys("#ffffffff");
	fresh_class_list_kp2.kjd("visible");
	String 推荐软件地址蓝奏云地址= fresh_class_list_wb1.zf();
	String 蓝奏云链接= wj.dqwb(main.file+"app/lanzou.txt");
	// Both branches set both colours, so a view bound earlier never keeps a stale highlight; the
	// compared file text is what handleClick passes to wj.xrwb from the clicked row's wb1.
	if (zf.dy(蓝奏云链接,推荐软件地址蓝奏云地址)) {
		fresh_class_list_kp2.kpbjys(bands2);
	fresh_class_list_wb1.zfys(点击色);
	} else {
	fresh_class_list_kp2.kpbjys("#F5F5F5");
	fresh_class_list_wb1.zfys("#000000");
	}
}

public void 加载() {
	// Reads its list view from index.bbs_ymgl[0], which must be set before 加载 runs.
	final View $_currentView = index.bbs_ymgl[0];
	v7lb 推荐应用样式 = st.v7lb($_currentView, R.id.v7lb2);
	
	// Under 关, types 2 and 5 get a 2-column grid and type 3 a 4-column grid, while types 1 and 4
	// keep the view's existing layout manager.
	if (zf.dy(系统软件_状态,"关")) {
	if (zf.dy(list_type,"1")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_lanzou_app_list.class, R.layout.fresh_lanzou_app_list);} 
	else if (zf.dy(list_type,"2")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_lanzou_app_list2.class, R.layout.fresh_lanzou_app_list2);
	GridLayoutManager layoutManager = new GridLayoutManager(ay, 2);
    推荐应用样式.st.setLayoutManager(layoutManager);
	} else if (zf.dy(list_type,"3")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_lanzou_app_list3.class, R.layout.fresh_lanzou_app_list3);
	GridLayoutManager layoutManager = new GridLayoutManager(ay, 4);
    推荐应用样式.st.setLayoutManager(layoutManager);
    } else if (zf.dy(list_type,"4")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_lanzou_app_list4.class, R.layout.fresh_lanzou_app_list4);
	} else if (zf.dy(list_type,"5")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_lanzou_app_list5.class, R.layout.fresh_lanzou_app_list5);
	GridLayoutManager layoutManager = new GridLayoutManager(ay, 2);
    推荐应用样式.st.setLayoutManager(layoutManager);
	}
	} else if (zf.dy(系统软件_状态,"开")) {
	if (zf.dy(list_type,"1")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_default_app_list.class, R.layout.fresh_default_app_list);
	} else if (zf.dy(list_type,"2")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_default_app_list2.class, R.layout.fresh_default_app_list2);
	GridLayoutManager layoutManager = new GridLayoutManager(ay, 2);
    推荐应用样式.st.setLayoutManager(layoutManager);
	} else if (zf.dy(list_type,"5")) {
	index.fresh_spq2=推荐应用样式.v7lbspq(fresh_default_app_list5.class, R.layout.fresh_default_app_list5);
	GridLayoutManager layoutManager = new GridLayoutManager(ay, 2);
     推荐应用样式.st.setLayoutManager(layoutManager);
    }
	}
	// Reset on every load; the 开 path sets app_end to "1" later when its list has no named
	// entries.
	index.end=0;
	index.app_end="0";
	gj.xc(new Thread() {
    @Override
    public void run() {
    try {
	if (zf.dy(系统软件_状态,"关")) {
	String html= wl.hq(url, "",  "utf-8", null, true, main.ua, 20000, 20000, null);
	String ws=zf.qc(html,"s_post()","dataType");
	String sign=zf.qc(ws,"sign':'","'");
	// View and adapter changes in this run go through gj.jmxc, while index.lx to index.vip below
	// are assigned directly.
	gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.sign=sign;
	}});
		// A user-radio-0 marker means the page carries pinned text, shown in index.fresh_wb1;
		// without it fresh_kp1 is hidden.
		if (zf.cz(html, "user-radio-0\"></div>")) {
		String 置顶软件=zf.qc(html, "user-radio-0\"></div>","</div>");
	
		gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_kp1.kjd("visible");
	index.fresh_wb1.zf(置顶软件);
	
		}});

		} else {
		
		gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_kp1.kjd("gone");
		}});
		}
		// With a folder block, folders are listed before files; without one, the else branch sends
		// the same ajax request and lists files only.
		if (zf.cz(html, "<div id=\"folder\">")) { 
String sharePath=zf.qc(url,"com/",null);
String siteUrl=zf.th(url,sharePath,"");
String folderHtml= zf.qc(html,"<div id=\"folder\">","<div id=\"infos\">");

String[] jz=zf.fg(zf.qc(folderHtml,"mbx mbxfolder",null),"mbx mbxfolder");

// 先把文件夹条目拼成 JSON 片段写入 folder.txt
wj.xrwb(main.file + "app/folder.txt","");
// Each folder becomes one JSON object text ending in a comma, so after n folders the file holds n
// comma-terminated objects.
for(String f:jz){
String entry = "{\"icon\":\"folder\",\"t\":0,\"id\":\""+zf.qc(f,"<a href=\"","\"")+"\",\"name_all\":\""+zf.qc(f,"<div class=\"filename\">","<div")+"\",\"size\":\"\",\"time\":\"\",\"duan\":\""+zf.qc(f,"<div class=\"filesize\">","</div>")+"\",\"p_ico\":1,\"ico\":\""+zf.qc(f,"background:url(",")")+"\"},";
String flder= wj.dqwb(main.file+"app/folder.txt");
 wj.xrwb(main.file + "app/folder.txt",flder+entry);
}

String fa=zf.qc(html,"<script type=\"text/javascript\">","</script>");
String ajaxPath=zf.qc(fa,"url : '","',");
String sharePath2=zf.qc(url,".com/",null);
String siteUrl2=zf.th(url,sharePath2,"");
String ajaxUrl=zf.th(url,sharePath2,ajaxPath);

index.lx=zf.qc(fa,"\'lx\':",",");
index.fid=zf.qc(fa,"\'fid\':",",");
index.uid=zf.qc(fa,"\'uid\':'","',");
index.rep=zf.qc(fa,"\'rep\':'","',");
// 't' and 'k' name script variables; the values sent are read from those variables' var
// declarations in the same script.
String sb=zf.qc(fa,"\'t\':",",");
index.tt=zf.qc(fa,"var "+sb+" = '","';");
String sk=zf.qc(fa,"\'k\':",",");
index.kk=zf.qc(fa,"var "+sk+" = '","';");
index.up=zf.qc(fa,"\'up\':",",");
index.vip=zf.qc(fa,"\'vip\':'","',");


// Elements carry their own & separators and keep this order; pg is fixed at 1 and webfoldersign is
// sent empty.
String[] l = {
                        "lx=" + index.lx,
                        "&fid=" + index.fid,
                        "&uid=" + index.uid,                      
                        "&pg=1",
                        "&rep=" + index.rep,
                        "&t=" + index.tt , 
                        "&k=" + index.kk ,
						"&up=" + index.up,
                        "&vip=" + index.vip,
                        "&webfoldersign="
                        };
String reply= wl.hq(ajaxUrl, l, "utf-8" , null, true, main.ua, 20000, 20000, null);
json js=zf.json(reply);
JSONObject jsj=js.json;
// A missing zt gives the text "null", so Integer.parseInt throws into the Throwable catch below;
// zt 1 lists folders and files, zt 2 folders only.
int zt = Integer.parseInt(String.valueOf(js.hq(jsj,"zt")));
if (zt==1) {
JSONArray list=js.dxlb(jsj,"text");


// The prefix ends with "{" and stands in for the "[{" opening the file array, and the appended "}"
// closes it: folder F plus [{a},{b}] gives {"list":[F,{a},{b}]}.
String j2=wj.dqwb(main.file+"app/folder.txt");
j2="{\"list\":["+j2;
j2=j2+"{";
j2=zf.th(list,"[{",j2);
j2=j2+"}";

json js2=zf.json(j2);
JSONObject j3=js2.json;
JSONArray list2=js2.dxlb(j3,"list");
// i2 is raised before use, so the loop visits 0 to i3; three entries give 0, 1 and 2.
int i2=-1;
int i3=js2.cd(list2)-1;
String folderIcon = "images/type/folder.gif";
while (i3>i2) {
i2++;
JSONObject bl=js2.dx(list2,i2);
Object icon=js2.hq(bl,"icon");
Object id=js2.hq(bl,"id");
Object name=js2.hq(bl,"name_all");
Object size=js2.hq(bl,"size");
Object date=js2.hq(bl,"time");
Object duan=js2.hq(bl,"duan");
Object pic=js2.hq(bl,"p_ico");
// 默认图片
Object pic2=js2.hq(bl,"ico");
String rl=main.lanzou_icon_url + pic2;
// Checked in order: folder, zip, txt, ipa and exe use the site's images/type gif, an entry without
// ico gets apk.gif, and any other ico is appended to main.lanzou_icon_url.
String ic=zf.dy(icon,"folder")? siteUrl2 + folderIcon:zf.dy(icon,"zip")? siteUrl2 + "images/type/zip.gif":zf.dy(icon,"txt")? siteUrl2+ "images/type/txt.gif":zf.dy(icon,"ipa")? siteUrl2+ "images/type/ipa.gif":zf.dy(icon,"exe")? siteUrl2+ "images/type/exe.gif":zf.dy(pic2,null)? siteUrl2+ "images/type/apk.gif":main.lanzou_icon_url + pic2;

// wid and wbzf pair by position (name to wb1, date wb2, size wb3, icon address wb5, id wb6, icon
// type wb8, duan wb7), so they must keep the same order and length.
int[] wid = {
						R.id.wb1,
						R.id.wb2,
						R.id.wb3,
						R.id.wb5,
						R.id.wb6,
						R.id.wb8,
						R.id.wb7,
						};
						Object[] wbzf={
						 name,date,size,ic,id,icon,duan};
	index.fresh_spq2.j(wid,wbzf);
}

// Queued once after all rows are added, not per row.
gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_spq2.sx();
	index.fresh_sl.finishRefresh();
		}});
} else if (zt==2) {


String j2=wj.dqwb(main.file+"app/folder.txt");
// Folders only: each fragment's comma leaves ",]}" at the end, which becomes "]}", so A, and B,
// give {"list":[A,B]}, and an empty file gives {"list":[]}.
j2="{\"list\":["+j2+"]}";
j2=zf.th(j2,",]}","]}");

json js2=zf.json(j2);
JSONObject j3=js2.json;
JSONArray list2=js2.dxlb(j3,"list");
int i2=-1;
int i3=js2.cd(list2)-1;
String folderIcon = "images/type/folder.gif";
while (i3>i2) {
i2++;
JSONObject bl=js2.dx(list2,i2);
Object icon=js2.hq(bl,"icon");
Object id=js2.hq(bl,"id");
Object name=js2.hq(bl,"name_all");
Object size=js2.hq(bl,"size");
Object date=js2.hq(bl,"time");
Object duan=js2.hq(bl,"duan");
Object pic=js2.hq(bl,"p_ico");
// 默认图片
Object pic2=js2.hq(bl,"ico");
String rl=main.lanzou_icon_url + pic2;
// In this branch folder icons are based on siteUrl, the url with its part after "com/" removed,
// and not on siteUrl2.
String ic=zf.dy(icon,"folder")? siteUrl + folderIcon:main.lanzou_icon_url + pic2;

int[] wid = {
						R.id.wb1,
						R.id.wb2,
						R.id.wb3,
						R.id.wb5,
						R.id.wb6,
						R.id.wb8,
						R.id.wb7,
						};
						Object[] wbzf={
						 name,date,size,ic,id,icon,duan};
	index.fresh_spq2.j(wid,wbzf);
}

gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_spq2.sx();
	index.fresh_sl.finishRefresh();
		}});
} 
		} else {
		
		// Same script parsing and request as the folder path, but rows carry no duan value.
		String fa2=zf.qc(html,"<script type=\"text/javascript\">","</script>");
String ajaxPath2=zf.qc(fa2,"url : '","',");
String sharePath2=zf.qc(url,".com/",null);
String siteUrl2=zf.th(url,sharePath2,"");
String ajaxUrl2=zf.th(url,sharePath2,ajaxPath2);

index.lx=zf.qc(fa2,"\'lx\':",",");
index.fid=zf.qc(fa2,"\'fid\':",",");
index.uid=zf.qc(fa2,"\'uid\':'","',");
index.rep=zf.qc(fa2,"\'rep\':'","',");
String sb=zf.qc(fa2,"\'t\':",",");
index.tt=zf.qc(fa2,"var "+sb+" = '","';");
String sk=zf.qc(fa2,"\'k\':",",");
index.kk=zf.qc(fa2,"var "+sk+" = '","';");
index.up=zf.qc(fa2,"\'up\':",",");
index.vip=zf.qc(fa2,"\'vip\':'","',");


String[] l2 = {
                        "lx=" + index.lx,
                        "&fid=" + index.fid,
                        "&uid=" + index.uid,
                        "&pg=1",
                        "&rep=" + index.rep,
                        "&t=" + index.tt ,
                        "&k=" + index.kk ,
						"&up=" + index.up,
                        "&vip=" + index.vip,
                        "&webfoldersign="
                        };
String reply2= wl.hq(ajaxUrl2, l2, "utf-8" , null, true, main.ua, 20000, 20000, null);
json js2=zf.json(reply2);
JSONObject j2=js2.json;
int zt = Integer.parseInt(String.valueOf(js2.hq(j2,"zt")));

if (zt==1) {
JSONArray list2=js2.dxlb(j2,"text");
int i2=-1;
int i3=js2.cd(list2)-1;
while (i3>i2) {
i2++;
JSONObject jl=js2.dx(list2,i2);
Object icon=js2.hq(jl,"icon");
Object id=js2.hq(jl,"id");
Object name=js2.hq(jl,"name_all");
Object size=js2.hq(jl,"size");
Object date=js2.hq(jl,"time");

Object pic=js2.hq(jl,"p_ico");
// 默认图片
Object pic2=js2.hq(jl,"ico");
String rl=main.lanzou_icon_url + pic2;

String ic=zf.dy(icon,"zip")? siteUrl2 + "images/type/zip.gif":zf.dy(icon,"txt")? siteUrl2 + "images/type/txt.gif":zf.dy(icon,"ipa")? siteUrl2 + "images/type/ipa.gif":zf.dy(icon,"exe")? siteUrl2 + "images/type/exe.gif":zf.dy(pic2,null)? siteUrl2 + "images/type/apk.gif":main.lanzou_icon_url + pic2;

// Six views for six values; wb7 is not set here.
int[] wid = {
						R.id.wb1,
						R.id.wb2,
						R.id.wb3,
						R.id.wb5,
						R.id.wb6,
						R.id.wb8,
						};
						Object[] wbzf={
						 name,date,size,ic,id,icon
						};
	index.fresh_spq2.j(wid,wbzf);
}

gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_spq2.sx();
	index.fresh_sl.finishRefresh();
		}});
} 

}} else if (zf.dy(系统软件_状态,"开")) {
// Under 开 the pinned-text card is hidden, then a second Thread asks for up to 20 apps of the
// group.
gj.jmxc(new Runnable() {
	@Override
	public void run() {
index.fresh_kp1.kjd("gone");
		}});
	gj.xc(new Thread() {
    @Override
    public void run() {
    
	String nurl = main.url + "index.php?c=api&m=app&type=app_lists&limit=20&group_id="+系统软件_分类ID;
			String nr0 = wl.hq(nurl, "utf-8");
			
			// A reply without 成功 changes nothing: no rows, no refresh, no app_end.
			if (zf.cz(nr0, "成功")) { 
			json js = zf.json(nr0);
			JSONObject js_j = js.json;
			Object data = js.hq(js_j, "data");
			
			Object typeInfo = js.hq(data, "typeInfo");
			if (!zf.dy(typeInfo, null)) {
			gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_kp1.kjd("visible");
	index.fresh_wb1.zf(typeInfo);
		}});
	
} else {
			
			gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_kp1.kjd("gone");
		}});
			}
			
    		Object path = js.hq(data, "path");
    		Object count = js.hq(data, "count");
			JSONArray lists = js.dxlb(data, "lists");
// With named entries the rows are added and run returns, leaving app_end at "0"; otherwise app_end
// becomes "1".
if (zf.cz(lists, "name")) {

				int i = -1;
				int j = js.cd(lists) - 1;
				while (j > i) {
					
					i++;
					JSONObject lisj = js.dx(lists, i);
					Object id = js.hq(lisj, "id");
					Object name = js.hq(lisj, "name");
					Object tags = js.hq(lisj, "tags");
					Object icon = js.hq(lisj, "icon");
					// The icon address is path, then icon/, then the icon name; the part up to the
					// host's closing slash is then replaced with main.url.
					String icon_url = ""+path+"icon/"+icon;
					String host = zf.qc(icon_url, "http://", "/");
					icon_url = zf.th(icon_url,"http://"+host+"/", main.url);
					Object intro = js.hq(lisj, "intro");
					Object note = js.hq(lisj, "note");
					Object image = js.hq(lisj, "image");
					Object file_size = js.hq(lisj, "file_size");
					Object author = js.hq(lisj, "author");
					Object integral = js.hq(lisj, "integral");
					Object down_num = js.hq(lisj, "down_num");
    		Object read_num = js.hq(lisj, "read_num");

// Eleven views pair by position with eleven values; read_num is shown with the 人看过 suffix.
int[] wid = {
						R.id.wb13,
						R.id.wb1,
						R.id.wb2,
						R.id.wb4,
						R.id.wb5,
						R.id.wb6,
						R.id.wb7,
						R.id.wb8,
						R.id.wb11,
						R.id.wb12,
						R.id.wb14,
						};
						Object[] wbzf={
						 id,name,tags,icon_url,
						 image,path,file_size,
						 read_num+"人看过",
						 author,intro,integral};
	index.fresh_spq2.j(wid,wbzf);
					
					}
	// count goes into a final local for the Runnable; index.app_总数 is read from the adapter after
	// the refresh call.
	final Object count2 = count;
	gj.jmxc(new Runnable() {

																								@Override
																								public void run() {
	index.fresh_spq2.sx();
	index.fresh_sl.finishRefresh();
			index.default_app_count=count2;
			index.app_总数 = index.fresh_spq2.zs();
		}});
	return;
			}
			index.app_end = "1";
			
}
    }
	});

}
    } catch (Throwable et) {
    	// Catches what the outer run throws; the 开 path's inner Thread has its own run and is
    	// outside this try.
    	gj.sc("分类列表加载异常：" + et);
    }
    }
	});
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			handleClick(v);
		}
	};
	private void handleClick(View $_currentView) {
		// wb1 goes to app/lanzou.txt for the highlight check, wb4 becomes url, wb5 the task id,
		// and wb6 holds the JSON parsed below.
		lb lb = sj.lb($_currentView);
		UserAdapter spq = index.fresh_spq1;
		Object 推荐软件地址 = lb.lbcfsj(R.id.wb1);
		Object v2 = lb.lbcfsj(R.id.wb2);
		Object v3 = lb.lbcfsj(R.id.wb3);
		url = lb.lbcfsj(R.id.wb4);
		index.fresh_app_task_id = lb.lbcfsj(R.id.wb5);
		index.lanzou_app_info_推荐_url=url;
		index.app_lanzou_url=url;
		String file2 = main.file +"app/" +"lanzou"+ ".txt";
		wj.xrwb(file2, 推荐软件地址);

	spq.sx();	
	int 当前页= page.ys;
	int 总页数= page.ys;
	// Both pages are page.ys, so 下一页 is always ys - ys + 1 = 1.
	int 下一页=当前页-总页数+1;
	page 翻页=new page(_APPINFO);
	翻页.he(String.valueOf(下一页));
	
	Object sj = lb.lbcfsj(R.id.wb6);
	json js = zf.json(sj);
			JSONObject js_j = js.json;
			final Object 会员 = js.hq(js_j, "会员");
			final Object 会员_类型= js.hq(会员, "类型");
			index.会员_类型=String.valueOf(会员_类型);
			final Object 会员_状态= js.hq(会员, "状态");
			index.会员_状态=String.valueOf(会员_状态);
			index.会员_type = 1;
		list_type=			js.hq(js_j, "显示样式");
	final Object 分享次数2=			js.hq(js_j, "分享次数");
	分享次数=	分享次数2;
		final Object 系统软件 = js.hq(js_j, "系统软件");
    		// Kept in this instance's field, which 加载 reads, and as text in index; String.valueOf
    		// turns a missing value into "null".
    		final Object 系统软件_拼图_状态= 	系统软件_状态	= js.hq(系统软件, "状态");
			 index.系统软件_状态=String.valueOf(系统软件_拼图_状态);
	系统软件_分类ID			= js.hq(系统软件, "分类ID");
    		index.default_app_class_id=系统软件_分类ID;
	// Must come after list_type, url, 状态 and 分类ID are set, since 加载 reads all four.
	加载();
	int position = lb.lbcfwz();
	index.fresh_lb1.st.smoothScrollToPosition( position);
									final RecyclerView recyclerView = index.fresh_lb1.st;
    final LinearLayoutManager layoutManage = (LinearLayoutManager)
        recyclerView.getLayoutManager();
    if (layoutManage != null) {
        // Centres the clicked row: (list width - first child width) / 2, e.g. (1080 - 240) / 2 =
        // 420 pixels.
        int offSet = (
            (recyclerView.getWidth() - layoutManage.getChildAt(0).getWidth()) / 2
        );
        layoutManage.scrollToPositionWithOffset(position, offSet);
    }
}
		private void _$_viewAutomaticSettingEvent() {
			_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
		}
		
		@Override
		public void _$_viewAutomaticSettingEvent(Activity self, View $_currentView) {{
			((CardView) findViewById(self, $_currentView, R.id.kp2)).setOnClickListener(clickListener);
			}
			// Runs after the kp2 listener is attached.
			__layoutIsLoaded(self, $_currentView);
}
}
