/*
 * Fills the views under index.ymgl and index.home_ymgl with content. banner, home and game each
 * hand a Thread to gj.xc; that Thread sends the same request text built from main.url to wl.hq,
 * reshapes the reply with four zf.th calls and walks the zf.json tree. game_record reads a text
 * file under main.file instead. Rows are added to adapters with j inside those Threads, while sx
 * calls, kjd visibility switches and Glide loads sit in Runnables given to gj.jmxc. The ay field
 * is assigned by home, game, lovers and tool and read by banner and game_record, so one of those
 * four must run first. Several settings are also copied into fields of index.
 */
package com.melvilix.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bumptech.glide.Glide;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.zf;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.v7lb.UserAdapter;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every public method returns nothing; each one works only through views, the fields of index and
 * the ay field of this object.
 */
public class home_code extends iClass
{
    public home_code(AppInfo appinfo) {
        super(appinfo);
    }
    /**
     * Context read by banner and game_record for their layout managers and by the Glide calls in
     * home; only home, game, lovers and tool assign it.
     */
    public Context ay;
    /**
     * lei and 类 both hold this and are final, so the two names always refer to the same instance.
     */
    public final home_code lei = this;
    public final home_code 类 = this;
    
    /**
     * Sets up the horizontal list v7lb6 on the first home_ymgl page, fills it from the reply's 轮播图
     * node, and, when its 状态 is "开", keeps scrolling it from item to item with
     * smoothScrollToPosition.
     */
    public void banner() {
        View 首页 = index.home_ymgl[0];
        final xxbj 首页_轮播图 = st.xxbj(首页,R.id.xxbj20);
        final v7lb 首页_轮播 = st.v7lb(首页,R.id.v7lb6);
        // The adapter is final so that the Thread below can add rows to it and the Runnables can
        // call sx on it.
        final UserAdapter 首页_轮播lst = 首页_轮播.v7lbspq(selected_banner_list.class,R.layout.selected_banner_list);
        // Each RecyclerView gets its own new LinearLayoutManager, because RecyclerView rejects a
        // layout manager that is already attached to another RecyclerView.
        LinearLayoutManager 首页_轮播lb = new LinearLayoutManager(ay);
        首页_轮播lb.setOrientation(LinearLayoutManager.HORIZONTAL);//Recyclerview方向：0横向、1纵向
        首页_轮播.st.setLayoutManager(首页_轮播lb);
        // PagerSnapHelper makes each fling settle on a single item, so with the horizontal layout
        // the list moves one whole item at a time.
        new PagerSnapHelper().attachToRecyclerView(首页_轮播.st);//分版效果
        
        // The whole run body sits in a try that catches Throwable, so a failure in the request, in
        // parsing or in building rows ends this Thread's work with a message passed to gj.sc.
        gj.xc(new Thread() {
                @Override
                public void run() {
                    try {
                        // banner, home and game each build this identical request text, so a
                        // change to the endpoint or its name parameter has to be made in all three
                        // places.
                        String rst = wl.hq(main.url+"index.php?c=api&m=getApi&name=Chennian","utf-8");
                        // When zf.cz(rst,"成功") is false nothing is parsed, no rows are added and
                        // the list keeps its current visibility.
                        if (zf.cz(rst,"成功")) {
                            // The four zf.th calls take the marker pairs "\"{" with "{", "}\""
                            // with "}", "'" with "\"" and "\\" with ""; home and game repeat this
                            // exact sequence, so all three must change together if the reply
                            // format changes.
                            String j = zf.th(rst,"\"{","{");
                            j = zf.th(j,"}\"","}");
                            j = zf.th(j,"'","\"");
                            j = zf.th(j,"\\","");
                            zf.json cj = zf.json(j);
                            // The key path given to cj.hq is data, then 首页, then 轮播图, and both 状态
                            // and the 轮播图 array are read from that last node.
                            Object 轮播图 = cj.hq(cj.hq(cj.hq(cj.json,"data"),"首页"),"轮播图");
                            Object 轮播图_状态 = cj.hq(轮播图,"状态");
                            JSONArray 轮播图_列表 = cj.dxlb(轮播图,"轮播图");
                            int arraySize = cj.cd(轮播图_列表); //计算上面JSONArray的长度
                            // Rows are only collected here; sx is called later inside the gj.jmxc
                            // Runnable, and only when 状态 is "开".
                            for (int i = 0; i < arraySize; i++) {
                                JSONObject obj = cj.dx(轮播图_列表,i);
                                Object 标题 = cj.hq(obj,"标题");
                                Object 图片 = cj.hq(obj,"图片");
                                Object 链接 = cj.hq(obj,"链接");
                                Object 操作 = cj.hq(obj,"操作");
                                // The id array and the value array are parallel: banner_wb1 goes
                                // with 标题, banner_wb2 with 图片, banner_wb3 with 链接 and banner_wb4
                                // with 操作, so both arrays must be reordered together.
                                首页_轮播lst.j(new int[]{R.id.banner_wb1,R.id.banner_wb2,R.id.banner_wb3,R.id.banner_wb4},new Object[]{标题,图片,链接,操作});
                            }
                            // Only "开" and "关" are handled; any other 状态 leaves the rows without
                            // an sx call and the container's visibility untouched.
                            if (zf.dy(轮播图_状态,"开")) {
                                // sx and the "visible" switch run in one Runnable, posted before
                                // the first scroll step.
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            首页_轮播lst.sx();
                                            首页_轮播图.kjd("visible");
                                        }
                                    });
                                //每3秒切换一张，到最后一张后回到第一张
                                for (int i = 1; arraySize + 1 > i; i++) {
                                    // With arraySize 3 the positions go 1, 2, 0, 1, 2, 0 and so
                                    // on. When i reaches arraySize it is reset to 0 before the
                                    // pause, and the test arraySize + 1 > i stays true because i
                                    // never goes past arraySize. With arraySize 0 the test 1 > 1
                                    // fails and no step runs. With arraySize 1 every step targets
                                    // position 0. The loop has no break, so once entered it is
                                    // never left.
                                    if (i == arraySize) {
                                        i = 0;
                                    }
                                    gj.zt(3000);
                                    // A final copy is taken on each pass because i keeps changing
                                    // and a Runnable can only capture effectively final locals.
                                    final int 位置 = i;
                                    gj.jmxc(new Runnable() {
                                            @Override
                                            public void run() {
                                                // smoothScrollToPosition animates the move instead
                                                // of jumping, and that includes the wrap from the
                                                // last item back to position 0.
                                                首页_轮播.st.smoothScrollToPosition(位置);
                                            }
                                        });
                                }
                            } else if (zf.dy(轮播图_状态,"关")) {
                                gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            首页_轮播图.kjd("gone");
                                        }
                                    });
                            }
                        }
                    } catch (Throwable e) {
                        gj.sc("首页轮播图异常："+e);
                    }
                }
            });
    }
    
    /**
     * Stores ay, configures the lists on the first home_ymgl page, then, on one Thread handed to
     * gj.xc, reads modules A to F from the shared reply and posts a separate gj.jmxc Runnable for
     * each module. The scroll listener for qtgd1 is installed after that Thread is handed over.
     */
    public void home(final Context ay) {
        this.ay = ay;
        
        // homemain, the first index.ymgl entry, is the root for the tx1 to tx4, xxbj1, xxbj3 and
        // xdbj2 lookups, while 首页, the first home_ymgl entry, is the root for every module view.
        // The same id, such as R.id.xxbj1 or R.id.tx1, therefore resolves to a different view
        // depending on which root is passed to st.
        View[] ymgl = index.ymgl;
        View homemain = ymgl[0];
        View[] ymgl2 = index.home_ymgl;
        final View 首页 = ymgl2[0];
        View 游戏 = ymgl2[1];
        
        //title
        st.tx(homemain,R.id.tx1);
        tx 主页_tx2 = st.tx(homemain,R.id.tx2);
        tx 主页_tx3 = st.tx(homemain,R.id.tx3);
        tx 主页_tx4 = st.tx(homemain,R.id.tx4);
        // The images in tx2, tx3 and tx4 are tinted with #FFFFFF; tx1 is looked up but not tinted.
        主页_tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));//改变图片颜色
        主页_tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));
        主页_tx4.st.setColorFilter(Color.parseColor("#FFFFFF"));
        xxbj 主页_title = st.xxbj(homemain,R.id.xxbj1);
        // 主页_title8 and 主页_title2 are final because the scroll listener at the end of this method
        // changes them.
        final xxbj 主页_title8 = st.xxbj(homemain,R.id.xxbj3);//title整体
        
        final xdbj 主页_title2 = st.xdbj(homemain,R.id.xdbj2);//title搜索框
        // Both xxbj1 views, the one in homemain and the one in 首页, take the same index.color
        // background.
        主页_title.bj(index.color);
        st.xxbj(首页,R.id.xxbj1).bj(index.color);
        final tx 首页_title1 = st.tx(首页,R.id.tx1);
        st.xxbj(首页,R.id.xxbj1);
        
        v7lb 首页_面板 = st.v7lb(首页,R.id.v7lb1);
        // 首页_Dlst, 首页_qzlst, 首页_Alst, 首页_Elst and 首页_Flst are final so that the Thread can add
        // rows to them and the Runnables can call sx; each one pairs a list class with the layout
        // of the same name.
        final UserAdapter 首页_Dlst = 首页_面板.v7lbspq(selected_D_list.class,R.layout.selected_D_list);
        final LinearLayoutManager 首页_面板lb = new LinearLayoutManager(this.ay);
        首页_面板lb.setOrientation(LinearLayoutManager.HORIZONTAL);//Recyclerview方向：0横向、1纵向
        首页_面板.st.setLayoutManager(首页_面板lb);
        v7lb 首页_qz = st.v7lb(首页,R.id.v7lb3);
        final UserAdapter 首页_qzlst = 首页_qz.v7lbspq(selected_C_list.class,R.layout.selected_C_list);
        final LinearLayoutManager 首页_qzlb = new LinearLayoutManager(this.ay);
        首页_qzlb.setOrientation(LinearLayoutManager.HORIZONTAL);
        首页_qz.st.setLayoutManager(首页_qzlb);
        
        v7lb 首页_A = st.v7lb(首页,R.id.v7lb2);
        final UserAdapter 首页_Alst = 首页_A.v7lbspq(selected_A_list.class,R.layout.selected_A_list);
        final LinearLayoutManager 首页_Alb = new LinearLayoutManager(this.ay);
        首页_Alb.setOrientation(LinearLayoutManager.HORIZONTAL);
        首页_A.st.setLayoutManager(首页_Alb);
        
        v7lb 首页_E = st.v7lb(首页,R.id.v7lb4);
        final UserAdapter 首页_Elst = 首页_E.v7lbspq(selected_E_list.class,R.layout.selected_E_list);
        // In HORIZONTAL orientation the span count 4 is the number of rows, so items fill a column
        // of four from top to bottom before moving right. The PagerSnapHelper below then settles
        // on one page at a time.
        final GridLayoutManager 首页_Eb = new GridLayoutManager(this.ay,4);
        首页_Eb.setAutoMeasureEnabled(true);
        首页_Eb.setOrientation(GridLayoutManager.HORIZONTAL);
        首页_E.st.setLayoutManager(首页_Eb);
        PagerSnapHelper snapHelper = new PagerSnapHelper();//分版效果
        snapHelper.attachToRecyclerView(首页_E.st);
        
        // For v7lb5 only the adapter is kept; unlike the other lists, this method assigns it no
        // layout manager.
        final UserAdapter 首页_Flst = st.v7lb(首页,R.id.v7lb5).v7lbspq(selected_F_list.class,R.layout.selected_F_list);
        
        // The only try blocks in this body surround the zt checks of modules D, E and F. A
        // Throwable anywhere else is not caught here, and any module after the failing step is
        // then not processed.
        gj.xc(new Thread() {
                public void run() {
                    String rst = wl.hq(main.url+"index.php?c=api&m=getApi&name=Chennian","utf-8");
                    // When zf.cz(rst,"成功") is false, all six modules are skipped, so none of their
                    // views or index fields change.
                    if (zf.cz(rst,"成功")) {
                        // These are the same four zf.th marker pairs used in banner and game.
                        String j = zf.th(rst,"\"{","{");
                        j = zf.th(j,"}\"","}");
                        j = zf.th(j,"'","\"");
                        j = zf.th(j,"\\","");
                        zf.json cj = zf.json(j);

                        // The two nodes used under data are 配置 and 首页; from 配置, 软件截图接口 is later
                        // joined in front of an app name to form a second address.
                        Object data = cj.hq(cj.json,"data");
                        //配置
                        Object pz = cj.hq(data,"配置");
                        Object 软件截图接口 = cj.hq(pz,"软件截图接口");
                        Object 主题颜色 = cj.hq(pz,"主题颜色");
                        Object 辅助颜色 = cj.hq(pz,"辅助颜色");
                        //首页
                        Object sy = cj.hq(data,"首页");
                        //模块A
                        Object A = cj.hq(sy,"模块A");
                        gj.sc(A);
                        // The A_ values the Runnable and the click listener capture are final;
                        // A_标签 is used only on this side and is not.
                        final Object A_标题 = cj.hq(A,"标题");
                        final Object A_介绍 = cj.hq(A,"介绍");
                        final Object A_封面 = cj.hq(A,"封面");
                        Object A_标签 = cj.hq(A,"标签");
                        final Object A_评分 = cj.hq(A,"评分");
                        final Object A_下载 = cj.hq(A,"下载");
                        final Object A_类型 = cj.hq(A,"类型");
                        final Object A_地址 = cj.hq(A,"地址");
                        final Object A_状态 = cj.hq(A,"状态");
                        gj.sc(A_状态);
                        //模块A标签
                        if (!zf.dy(A_标签,"")) {
                            for (String Atag : zf.fg(A_标签,",")) {
                                首页_Alst.j(new int[]{R.id.wb1},new String[]{Atag});
                            }
                        }
                        //模块A APP
                        String A_AppInfos = "";
                        String A_AppInfo_img = "";
                        if (zf.dy(A_类型,"软件")) {
                            try {
                                // Integer.parseInt serves as a test here, and A_int is not kept. A
                                // value such as "42" parses, skips the catch and leaves both
                                // strings empty. A value with letters throws
                                // NumberFormatException, and the catch joins it to a fixed host
                                // prefix and passes that address to wl.hq. The click listener
                                // repeats the same test to choose its gj.tz target.
                                int A_int = Integer.parseInt(String.valueOf(A_地址));
                            } catch (Throwable e) {
                                String url = "https://www.lanzoux.com/"+A_地址;
                                // This argument shape, with main.ua and 20000 twice, is the same
                                // one used for the module D, E and F requests.
                                A_AppInfos = wl.hq(url,null,"utf-8",null,true,main.ua,20000,20000,null);
                                // name is read with ".apk</div>" as its end marker, and it is the
                                // text joined after 软件截图接口 when the page has no "#http".
                                String name = zf.qc(A_AppInfos,"<div class=\"appname\">",".apk</div>");
                                if (zf.cz(A_AppInfos,"#http")) {
                                    A_AppInfo_img = "http://"+zf.qc(A_AppInfos,"#http://","\" />");//官方图标
                                } else {//不是官方图标（api获取APP图标）
                                    String rsta = wl.hq(软件截图接口+name,"utf-8");
                                    // The reply is wrapped because cj.json is a JSONObject: a
                                    // reply [{"img":"x"}] becomes {"list":[{"img":"x"}]}, and the
                                    // path list, element 0, img then gives x.
                                    String  b = "{\"list\":"+rsta+"}";
                                    zf.json aj = zf.json(b);
                                    Object asy = aj.hq(aj.json,"list");
                                    Object asyasz = aj.hq(asy,0);
                                    Object asylist = aj.hq(asyasz,"img");
                                    A_AppInfo_img = String.valueOf(asylist);
                                }
                            }
                        }
                        // These final copies are needed because A_AppInfos and A_AppInfo_img are
                        // reassigned above, and the Runnable may only capture effectively final
                        // locals.
                        final String A_AppInfo = A_AppInfos;
                        final String A_AppInfo_img2 = A_AppInfo_img;//api接口APP图标
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    // sx runs before the 状态 check, so the tag rows get their sx
                                    // call even when module A is "关".
                                    首页_Alst.sx();
                                    kp kp = st.kp(首页,R.id.kp1);
                                    if (zf.dy(A_状态,"开" )) {
                                        String A_AppInfo_title = "";
                                        String A_AppInfo_content = "";
                                        // Title and content are read from A_AppInfo only for 软件;
                                        // when 地址 was numeric, A_AppInfo is "", so both are read
                                        // from an empty text.
                                        if (zf.dy(A_类型,"软件")) {
                                            A_AppInfo_title = zf.qc(A_AppInfo,"<div class=\"appname\">","</div>");//软件名
                                            A_AppInfo_content = zf.qc(A_AppInfo,"|","\" />");//软件简介 
                                        }
                                        // Each click reads A_类型 again. For 软件 it calls gj.tz with
                                        // "default_app_info" and app_id when 地址 parses as an int,
                                        // and otherwise builds six values from the page text. For
                                        // 网页 it passes 地址 to wl.fw. For 文章 and 帖子 it only calls
                                        // gj.ts.
                                        kp.sj.dj(new View.OnClickListener() {
                                                public void onClick(View p1) {
                                                    if (zf.dy(A_类型,"软件")) {
                                                        try {
                                                            int A_int = Integer.parseInt(String.valueOf(A_地址));
                                                            gj.tz("default_app_info",new String[]{"app_id"},new int[]{A_int});
                                                        } catch (Throwable e) {
                                                            // The six keys and six values passed to gj.tz are
                                                            // parallel: titles goes with A_AppInfo_title,
                                                            // app_type with the fixed type text, and so on, so
                                                            // both arrays must keep the same order.
                                                            String A_AppInfo_title = zf.qc(A_AppInfo,"<div class=\"appname\">","</div>");
                                                            String A_AppInfo_times = zf.qc(A_AppInfo,"<span class=\"appinfotime\">","</span>");//软件上架时间
                                                            String A_AppInfo_sizes = zf.qc(A_AppInfo,"文件大小：","\"");
                                                            String A_AppInfo_img = zf.qc(A_AppInfo,"<div class=\"appico\" style=\"background:url(","\">");//略缩图（图标）img		
                                                            String A_lanzou_url = "https://www.lanzoui.com/"+String.valueOf(A_地址);
                                                            gj.tz("lanzou_app_info",new String[]{"titles","app_type","lanzou","image","times","sizes"},new String[]{A_AppInfo_title,"lanzou",A_lanzou_url,A_AppInfo_img,A_AppInfo_times,A_AppInfo_sizes});
                                                        }
                                                    } else if (zf.dy(A_类型,"网页")) {
                                                        gj.ts("网页类型：填网页链接");
                                                        wl.fw(A_地址);
                                                    } else if (zf.dy(A_类型,"文章")) {
                                                        gj.ts("文章类型：填文章ID");
                                                    } else if (zf.dy(A_类型,"帖子")) {
                                                        gj.ts("帖子类型：填帖子ID");
                                                    }
                                                }
                                            });
                                        
										// Neither value is checked for emptiness. wb2 gets
										// String.valueOf(A_下载) with 人下载 appended, so 1200 gives
										// 1200人下载 and a null value gives null人下载.
										st.wb(首页,R.id.wb1).zf(A_评分);
										st.wb(首页,R.id.wb2).zf(String.valueOf(A_下载)+"人下载");
                                        wb 模块A标题 = st.wb(首页,R.id.wb3);
                                        wb 模块A介绍 = st.wb(首页,R.id.wb4);
                                        
                                        // Title order: a non-empty A_标题 first, then the app name
                                        // read from the page for 软件, then a fixed text.
                                        if (!zf.dy(A_标题,"")) {
                                            模块A标题.zf(A_标题);
                                        } else {//模块A标题
                                            if (zf.dy(A_类型,"软件")) {
                                                模块A标题.zf(A_AppInfo_title);//软件名
                                            } else {
                                                模块A标题.zf("某某某（开发者不想说）");
                                            }
                                        }
                                        if (!zf.dy(A_介绍,"")) {
                                            模块A介绍.zf(A_介绍);//模块A介绍
                                        } else {
                                            if (zf.dy(A_类型,"软件")) {
                                                // For 软件 with an empty 介绍, the text goes through the
                                                // wb13 view: it is written there with zfhtml, read
                                                // back with zf() and written into 模块A介绍 with zfhtml.
                                                wb 模块A内容 = st.wb(首页,R.id.wb13);
                                                模块A内容.zfhtml(A_AppInfo_content);
                                                String b = 模块A内容.zf();
                                                模块A介绍.zfhtml(b);
                                            } else { 
                                                模块A介绍.zf("奴家对你没有什么好说的~");
                                            }
                                        }
                                        // 自定义封面 > API封面 > 官方封面
                                        String img_url = "";
                                        if (!zf.dy(A_封面,"")) {
                                            img_url = String.valueOf(A_封面);//用自定义封面
                                        } else {//没有自定义封面就用官方和API封面
                                            img_url = A_AppInfo_img2;
                                        }
                                        // index.image_url gets exactly the address Glide loads,
                                        // whether it came from 封面 or from A_AppInfo_img2, and that
                                        // includes "" when neither was set.
                                        index.image_url = img_url;
                                        // Glide loads into the view held by 首页_title1, which is
                                        // R.id.tx1 under 首页, using home_code.this.ay, which home
                                        // assigned before handing the Thread to gj.xc.
                                        Glide.with(home_code.this.ay).load(img_url).into(首页_title1.st);
                                        
                                        st.xxbj(首页,R.id.xxbj9);
                                        
                                        kp.kjd("visible");
                                    } else if (zf.dy(A_状态,"关")) {
                                        kp.kjd("gone");
                                        index.A_模块_状态 = "关";
                                    }
                                }
                            });
                        
                        //模块B
                        Object B = cj.hq(sy,"模块B");
                        // The B values are final because the Runnable and the click listener
                        // capture them.
                        final Object B_标题 = cj.hq(B,"标题");
                        final Object B_介绍 = cj.hq(B,"介绍");
                        final Object B_封面 = cj.hq(B,"封面");
                        final Object B_类型 = cj.hq(B,"类型");
                        final Object B_地址 = cj.hq(B,"地址");
                        final Object B_状态 = cj.hq(B,"状态");
                        //模块B APP
                        String B_AppInfos = "";
                        String B_AppInfo_contents = "";
                        String B_AppInfo_img = "";
                        if (zf.dy(B_类型,"软件")) {
                            try {
                                Integer.parseInt(String.valueOf(B_地址));
                            } catch (Throwable e) {
                                String url = "https://www.lanzoux.com/"+B_地址;
                                B_AppInfos = wl.hq(url,null,"utf-8",null,true,main.ua,20000,20000,null);
                                String name = zf.qc(B_AppInfos,"<div class=\"appname\">",".apk</div>");
                                if (zf.cz(B_AppInfos,"#http")) {
                                    String zf1 = zf.qc(B_AppInfos,"|","\"");//官方图标
                                    B_AppInfo_img = zf.qc(zf1,"#",null);
                                } else {//不是官方图标（api获取APP图标）
                                    String rsta = wl.hq(软件截图接口+name,"utf-8");
                                    // Unlike A, B does not wrap the reply: zf.qc(rsta,"[","]")
                                    // goes straight to zf.json, and img and content are read from
                                    // the resulting object. This is the only path that fills
                                    // B_AppInfo_contents.
                                    String b = zf.qc(rsta,"[","]");
                                    zf.json aj = zf.json(b);
                                    JSONObject asy = aj.json;
                                    B_AppInfo_img = String.valueOf(aj.hq(asy,"img"));
                                    B_AppInfo_contents = String.valueOf(aj.hq(asy,"content"));
                                }
                            }
                        }
                        final String B_AppInfo = B_AppInfos;//蓝奏云页面
                        final String B_AppInfo_content = B_AppInfo_contents;//api接口软件简介
                        final String B_AppInfo_img2 = B_AppInfo_img;//api接口APP图标
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    //模块B轮廓创建
                                    xxbj sm = st.xxbj(首页,R.id.xxbj12);
                                    LinearLayout smlay = sm.st;
                                    // Color.parseColor throws IllegalArgumentException when
                                    // index.color_dot is not a valid colour string, and here that
                                    // would happen inside this Runnable.
                                    String tou= index.color_dot;
                                    //圆角设置
                                    GradientDrawable shape = new GradientDrawable();
                                    shape.setShape(GradientDrawable.RECTANGLE); //设置矩形
                                    // The eight radii come in pairs for top-left, top-right,
                                    // bottom-right and bottom-left, so {20,20,0,0,0,0,20,20}
                                    // rounds the two left corners by 20 pixels and leaves the
                                    // right corners square. Fill and 3-pixel stroke use the same
                                    // colour.
                                    shape.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 20, 20});
                                    shape.setColor(Color.parseColor(tou)); //设置填充颜色
                                    shape.setStroke(3,Color.parseColor(tou));//设置边框
                                    smlay.setBackgroundDrawable(shape);
                                    kp kp = st.kp(首页,R.id.kp3);
                                    if (zf.dy(B_状态,"开" )) {
                                        if (zf.dy(B_类型,"软件")) {
                                            // For 软件 with an empty B_标题, the name is read from the
                                            // page between its title tag markers; otherwise B_标题
                                            // is used as given.
                                            if (zf.dy(B_标题,"")) {
                                                String B_AppInfo_title2 = zf.qc(B_AppInfo,"<title>"," - 蓝奏云</title>");//软件名
                                                st.wb(首页,R.id.wb6).zf(B_AppInfo_title2);//软件名
                                            } else {
                                                st.wb(首页,R.id.wb6).zf(B_标题);//软件名
                                            }
                                            // This B_AppInfo_contents is a new local read from the
                                            // page with "|" and "#", and it shadows the outer
                                            // variable of the same name. When zf.dy matches it
                                            // against null, the API text B_AppInfo_content is used
                                            // instead.
                                            if (zf.dy(B_介绍,"")) {
                                                String B_AppInfo_contents = zf.qc(B_AppInfo,"|","#");//软件简介1
                                                gj.sc(B_AppInfo_contents);
                                                if (zf.dy(B_AppInfo_contents,null)) {
                                                    st.wb(首页,R.id.wb7).zfhtml(B_AppInfo_content);
                                                } else {
                                                    st.wb(首页,R.id.wb7).zfhtml(B_AppInfo_contents);
                                                }
                                            } else {
                                                st.wb(首页,R.id.wb7).zf(B_介绍);
                                            }
                                            // For 软件, an empty B_封面 falls back to B_AppInfo_img2;
                                            // for other types B_封面 is always used. All three
                                            // branches load into R.id.tx4 under 首页, which is not
                                            // the tx4 under homemain that was tinted earlier.
                                            if (zf.dy(B_封面,"")) {
                                                ImageView im = (ImageView) 首页.findViewById(R.id.tx4);
                                                Glide.with(home_code.this.ay).load(B_AppInfo_img2).into(im);
                                            } else {
                                                ImageView im = (ImageView) 首页.findViewById(R.id.tx4);
                                                Glide.with(home_code.this.ay).load(B_封面).into(im);
                                            }
                                        } else {
                                            st.wb(首页,R.id.wb6).zf(B_标题);//软件名
                                            st.wb(首页,R.id.wb7).zf(B_介绍);//软件简介
                                            ImageView im = (ImageView) 首页.findViewById(R.id.tx4);
                                            Glide.with(home_code.this.ay).load(B_封面).into(im);
                                        }
                                        // wb6 and wb8 get index.color through zfys after the text
                                        // is set, whatever the type.
                                        st.wb(首页,R.id.wb6).zfys(index.color); 
										st.wb(首页,R.id.wb8).zfys(index.color); 
                                        
                                        kp.kjd("visible");
                                        // The listener is attached only while 状态 is "开". Unlike A,
                                        // a 网页 click calls wl.fw with no gj.ts message first.
                                        kp.sj.dj(new View.OnClickListener() {
                                                public void onClick(View p1) {
                                                    if (zf.dy(B_类型,"软件")) {
                                                        try {
                                                            int B_int = Integer.parseInt(String.valueOf(B_地址));
                                                            gj.tz("default_app_info",new String[]{"app_id"},new int[]{B_int});
                                                        } catch (Throwable e) {
                                                            String B_AppInfo_title = zf.qc(B_AppInfo,"<div class=\"appname\">","</div>");
                                                            String B_AppInfo_times = zf.qc(B_AppInfo,"<span class=\"appinfotime\">","</span>");//软件上架时间
                                                            String B_AppInfo_sizes = zf.qc(B_AppInfo,"文件大小：","\"");
                                                            String B_AppInfo_image = zf.qc(B_AppInfo,"<div class=\"appico\" style=\"background:url(","\">");//略缩图（图标）img		
                                                            String B_lanzou_url = "https://www.lanzoui.com/"+String.valueOf(B_地址);
                                                            gj.tz("lanzou_app_info",new String[]{"titles","app_type","lanzou","image","times","sizes"},new String[]{B_AppInfo_title,"lanzou",B_lanzou_url,B_AppInfo_image,B_AppInfo_times,B_AppInfo_sizes});
                                                        }
                                                    } else if (zf.dy(B_类型,"网页")) {
                                                        wl.fw(B_地址);
                                                    } else if (zf.dy(B_类型,"文章")) {
                                                        gj.ts("文章类型：填文章ID");
                                                    } else if (zf.dy(B_类型,"帖子")) {
                                                        gj.ts("帖子类型：填帖子ID");
                                                    }
                                                }
                                            });
                                    } else if (zf.dy(B_状态,"关")) {
                                        kp.kjd("gone");
                                    }
                                }});
                        
                        //模块C
                        Object C = cj.hq(sy,"模块C");
                        final Object C_标题 = cj.hq(C,"标题");
                        final Object C_介绍 = cj.hq(C,"介绍");
                        Object C_APPID = cj.hq(C,"APPID");
                        final Object C_状态 = cj.hq(C,"状态");
                        Object C_会员 = cj.hq(C,"会员");
                        Object C_会员_类型 = cj.hq(C_会员,"类型");
                        Object C_会员_状态 = cj.hq(C_会员,"状态");
                        // String.valueOf stores the text "null", not null, whenever cj.hq gives
                        // null for 会员 or its keys; the same holds for D, E, F and the game fields.
                        index.C_会员_类型 = String.valueOf(C_会员_类型);
                        index.C_会员_状态 = String.valueOf(C_会员_状态);
                        // Each string zf.fg gives for C_APPID and "," becomes a 首页_qzlst row bound
                        // to R.id.wb1, and an empty C_APPID adds none.
                        if (!zf.dy(C_APPID,"")) {
                            for (String Ctag : zf.fg(C_APPID,",")) {
                                首页_qzlst.j(new int[]{R.id.wb1},new String[]{Ctag});
                            }
                        }
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    // sx runs before the 状态 check and whatever its value.
                                    首页_qzlst.sx();
                                    if (zf.dy(C_状态,"开" )) {
                                        // The pairing is wb9 with C_介绍 and wb10 with C_标题.
                                        st.wb(首页,R.id.wb9).zf(C_介绍);
                                        st.wb(首页,R.id.wb10).zf(C_标题);
                                        st.kp(首页,R.id.kp5).kjd("visible");
                                    } else if (zf.dy(C_状态,"关")) {
                                        st.kp(首页,R.id.kp5).kjd("gone");
                                    }
                                }});
                        
                        //模块D
                        Object D = cj.hq(sy,"模块D");
                        Object D_标题 = cj.hq(D,"标题");
                        Object D_图标 = cj.hq(D,"图标");
                        Object D_蓝奏云 = cj.hq(D,"蓝奏云");
                        Object D_状态 = cj.hq(D,"状态");
                        Object D_会员 = cj.hq(D,"会员");
                        Object D_会员_类型 = cj.hq(D_会员,"类型");
                        Object D_会员_状态 = cj.hq(D_会员,"状态");
                        index.D_会员_类型 = String.valueOf(D_会员_类型);
                        index.D_会员_状态 = String.valueOf(D_会员_状态);
                        // Every step from the D_蓝奏云 request to the row loop runs only for 状态 "开".
                        // For any other value no rows are added, and the Runnable below still
                        // calls sx.
                        if (zf.dy(D_状态,"开" )) {
                            // D_蓝奏云 itself is the address given to wl.hq, with "" as the second
                            // argument. jscs is read between the script tag markers, and every
                            // field that follows is read from jscs.
                            String D_蓝奏姐 = wl.hq(D_蓝奏云,"","utf-8",null,true,main.ua,20000,20000,null);
                            //提取D_蓝奏姐url参数
                            String jscs = zf.qc(D_蓝奏姐,"<script type=\"text/javascript\">","</script>");
                            String D_蓝奏姐_url = zf.qc(jscs,"url : '","',");
                            // The piece read after ".com/" is swapped out of D_蓝奏云 twice: with ""
                            // it gives LookURL, which is used as the prefix for the images/type/
                            // gif paths, and with the script's url value it gives the address the
                            // list request is sent to.
                            String D_蓝奏姐1 = zf.qc(D_蓝奏云,".com/",null);
                            final String D_蓝奏姐_LookURL = zf.th(D_蓝奏云,D_蓝奏姐1,"");
                            final String D_蓝奏姐_URL = zf.th(D_蓝奏云,D_蓝奏姐1,D_蓝奏姐_url);
                            String D_蓝奏姐_LX = zf.qc(jscs,"'lx':",",");
                            String D_蓝奏姐_FID = zf.qc(jscs,"'fid':",",");
                            String D_蓝奏姐_UID = zf.qc(jscs,"'uid':'","',");
                            String D_蓝奏姐_REP = zf.qc(jscs,"'rep':'","',");
                            //提取D_蓝奏姐k t
                            String D_蓝奏姐_T1 = zf.qc(jscs,"'t':",",");//t是个key
                            // The second marker is built from the first result: T1 is spliced into
                            // "var "+T1+" = '", so a T1 of abc gives the marker var abc = '. K and
                            // K1 are read the same way.
                            String D_蓝奏姐_T = zf.qc(jscs,"var "+D_蓝奏姐_T1+" = '","';");//t是个key
                            String D_蓝奏姐_K1 = zf.qc(jscs,"'k':",",");//k是个key
                            String D_蓝奏姐_K = zf.qc(jscs,"var "+D_蓝奏姐_K1+" = '","';");//k是个字符串
                            String D_蓝奏姐_UP = zf.qc(jscs,"'up':",",");
                            String D_蓝奏姐_VIP = zf.qc(jscs,"'vip':'","',");
                            
                            // The pieces are given to wl.hq in this order: the first has no
                            // leading &, "&pg="+1 always gives &pg=1, and webfoldersign has an
                            // empty value.
                            String []cs = {"lx="+D_蓝奏姐_LX,"&fid="+D_蓝奏姐_FID,"&uid="+D_蓝奏姐_UID,"&pg="+1,"&rep="+D_蓝奏姐_REP,"&t="+D_蓝奏姐_T,"&k="+D_蓝奏姐_K,"&up="+D_蓝奏姐_UP,"&vip="+D_蓝奏姐_VIP,"&webfoldersign="};//蓝奏云接口的文件列表数据
                            String D_蓝奏姐_URLJSON = wl.hq(D_蓝奏姐_URL,cs,"utf-8",null,true,main.ua,20000,20000,null);
                            zf.json dj = zf.json(D_蓝奏姐_URLJSON);
                            JSONObject D1 = dj.json;
                            // zt goes through String.valueOf and Integer.parseInt. A value of 1
                            // moves on to the rows and other numbers skip them. Non-numeric text
                            // such as "null" throws NumberFormatException, which the catch below
                            // takes, together with any failure inside the loop.
                            Object zt = dj.hq(D1,"zt");
                            try {
                            if(Integer.parseInt(String.valueOf(zt)) == 1){
                                JSONArray text2 = dj.dxlb(D1,"text");
                                int arraySize2 = dj.cd(text2); //计算上面JSONArray的长度
                                for(int i=0;i<arraySize2;i++){
                                    JSONObject obj2 = dj.dx(text2,i);
                                    Object icon2 = dj.hq(obj2,"icon");
                                    Object id2 = dj.hq(obj2,"id");
                                    Object name_all2 = dj.hq(obj2,"name_all");
                                    Object size2 = dj.hq(obj2,"size");
                                    Object time2 = dj.hq(obj2,"time");
                                    dj.hq(obj2,"p_ico");
                                    Object ico2 = dj.hq(obj2,"ico");
                                    String lanzou_icon_url1 = main.lanzou_icon_url+ico2;
                                    // The first match wins. icon2 values zip, txt, ipa and exe
                                    // each pick the gif of that name under LookURL; after that,
                                    // ico2 matched against null by zf.dy picks apk.gif; anything
                                    // else joins the icon prefix from main with ico2. For example,
                                    // icon2 txt gives LookURL + images/type/txt.gif whatever ico2
                                    // holds.
                                    if(zf.dy(icon2,"zip")){
                                        lanzou_icon_url1 = D_蓝奏姐_LookURL+"images/type/zip.gif";
                                    } else if(zf.dy(icon2,"txt")){
                                        lanzou_icon_url1 = D_蓝奏姐_LookURL+"images/type/txt.gif";
                                    } else if(zf.dy(icon2,"ipa")){
                                        lanzou_icon_url1 = D_蓝奏姐_LookURL+"images/type/ipa.gif";
                                    } else if(zf.dy(icon2,"exe")){
                                        lanzou_icon_url1 = D_蓝奏姐_LookURL+"images/type/exe.gif";
                                    } else if(zf.dy(ico2,null)){
                                        lanzou_icon_url1 = D_蓝奏姐_LookURL+"images/type/apk.gif";
                                    } else {
                                        lanzou_icon_url1 = main.lanzou_icon_url+ico2;
                                    }
                                    // The five ids include -1 and -2, which go with time2 and
                                    // size2; the ids and values must keep the same order.
                                    首页_Dlst.j(new int[]{R.id.wb1,R.id.wb4,R.id.wb5,-1,-2},new Object[]{name_all2,lanzou_icon_url1,id2,time2,size2});
                                    
                                }
                            }
                            } catch (Throwable e) {
                                gj.sc("首页模块D异常："+e);
                            }
                        }
                        final Object D_标题a = D_标题;
                        final Object D_图标a = D_图标;
                        final Object D_状态a = D_状态;
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    // sx runs before the 状态 check; in module E it runs only for
                                    // "开".
                                    首页_Dlst.sx();
                                    int item = 首页_Dlst.zs(); //返回Item的数量
                                    gj.sc("524："+item);
                                    
                                    if (zf.dy(D_状态a,"开" )) {
                                        // An empty 图标 switches tx5 to "gone"; a non-empty one is
                                        // loaded by Glide into tx5, and tx5's visibility is left
                                        // as it is.
                                        if (!zf.dy(D_图标a,"")) {
                                            ImageView im = (ImageView) 首页.findViewById(R.id.tx5);
                                            Glide.with(home_code.this.ay).load(D_图标a).into(im);
                                        } else {
                                            st.tx(首页,R.id.tx5).kjd("gone");
                                        }
                                        st.wb(首页,R.id.wb11).zf(D_标题a);
                                        st.xxbj(首页,R.id.xxbj14).kjd("visible");
                                    } else if (zf.dy(D_状态a,"关")) {
                                        st.xxbj(首页,R.id.xxbj14).kjd("gone");
                                    }
                                }});
                        
                        
                        //模块E
                        Object E = cj.hq(sy,"模块E");
                        Object E_标题 = cj.hq(E,"标题");
                        Object E_图标 = cj.hq(E,"图标");
                        Object E_蓝奏云 = cj.hq(E,"蓝奏云");
                        Object E_状态 = cj.hq(E,"状态");
                        Object E_会员 = cj.hq(E,"会员");
                        Object E_会员_类型 = cj.hq(E_会员,"类型");
                        Object E_会员_状态 = cj.hq(E_会员,"状态");
                        index.E_会员_类型 = String.valueOf(E_会员_类型);
                        index.E_会员_状态 = String.valueOf(E_会员_状态);
                        // Module E follows module D step for step with its own keys. Only the
                        // targets differ: rows go to 首页_Elst, and the container, icon and title
                        // are xxbj16, tx6 and wb12.
                        if (zf.dy(E_状态,"开" )) {
                            String E_蓝奏姐 = wl.hq(E_蓝奏云,"","utf-8",null,true,main.ua,20000,20000,null);
                            //提取E_蓝奏姐url参数
                            String jscs = zf.qc(E_蓝奏姐,"<script type=\"text/javascript\">","</script>");
                            String E_蓝奏姐_url = zf.qc(jscs,"url : '","',");
                            String E_蓝奏姐1 = zf.qc(E_蓝奏云,".com/",null);
                            final String E_蓝奏姐_LookURL = zf.th(E_蓝奏云,E_蓝奏姐1,"");
                            final String E_蓝奏姐_URL = zf.th(E_蓝奏云,E_蓝奏姐1,E_蓝奏姐_url);
                            String E_蓝奏姐_LX = zf.qc(jscs,"'lx':",",");
                            String E_蓝奏姐_FID = zf.qc(jscs,"'fid':",",");
                            String E_蓝奏姐_UID = zf.qc(jscs,"'uid':'","',");
                            String E_蓝奏姐_REP = zf.qc(jscs,"'rep':'","',");
                            //提取E_蓝奏姐k t
                            String E_蓝奏姐_T1 = zf.qc(jscs,"'t':",",");//t是个key
                            String E_蓝奏姐_T = zf.qc(jscs,"var "+E_蓝奏姐_T1+" = '","';");//t是个key
                            String E_蓝奏姐_K1 = zf.qc(jscs,"'k':",",");//k是个key
                            String E_蓝奏姐_K = zf.qc(jscs,"var "+E_蓝奏姐_K1+" = '","';");//k是个字符串
                            String E_蓝奏姐_UP = zf.qc(jscs,"'up':",",");
                            String E_蓝奏姐_VIP = zf.qc(jscs,"'vip':'","',");
                            
                            String []cs = {"lx="+E_蓝奏姐_LX,"&fid="+E_蓝奏姐_FID,"&uid="+E_蓝奏姐_UID,"&pg="+1,"&rep="+E_蓝奏姐_REP,"&t="+E_蓝奏姐_T,"&k="+E_蓝奏姐_K,"&up="+E_蓝奏姐_UP,"&vip="+E_蓝奏姐_VIP,"&webfoldersign="};//蓝奏云接口的文件列表数据
                            String E_蓝奏姐_URLJSON = wl.hq(E_蓝奏姐_URL,cs,"utf-8",null,true,main.ua,20000,20000,null);
                            zf.json ej = zf.json(E_蓝奏姐_URLJSON);
                            JSONObject E1 = ej.json;
                            Object zt = ej.hq(E1,"zt");
                            try {
                            if(Integer.parseInt(String.valueOf(zt)) == 1){
                                JSONArray text2 = ej.dxlb(E1,"text");
                                int arraySize2 = ej.cd(text2); //计算上面JSONArray的长度
                                for(int i=0;i<arraySize2;i++){
                                    JSONObject obj2 = ej.dx(text2,i);
                                    Object icon2 = ej.hq(obj2,"icon");
                                    Object id2 = ej.hq(obj2,"id");
                                    Object name_all2 = ej.hq(obj2,"name_all");
                                    Object size2 = ej.hq(obj2,"size");
                                    Object time2 = ej.hq(obj2,"time");
                                    ej.hq(obj2,"p_ico");
                                    Object ico2 = ej.hq(obj2,"ico");
                                    String lanzou_icon_url1 = main.lanzou_icon_url+ico2;
                                    if(zf.dy(icon2,"zip")){
                                        lanzou_icon_url1 = E_蓝奏姐_LookURL+"images/type/zip.gif";
                                    } else if(zf.dy(icon2,"txt")){
                                        lanzou_icon_url1 = E_蓝奏姐_LookURL+"images/type/txt.gif";
                                    } else if(zf.dy(icon2,"ipa")){
                                        lanzou_icon_url1 = E_蓝奏姐_LookURL+"images/type/ipa.gif";
                                    } else if(zf.dy(icon2,"exe")){
                                        lanzou_icon_url1 = E_蓝奏姐_LookURL+"images/type/exe.gif";
                                    } else if(zf.dy(ico2,null)){
                                        lanzou_icon_url1 = E_蓝奏姐_LookURL+"images/type/apk.gif";
                                    } else {
                                        lanzou_icon_url1 = main.lanzou_icon_url+ico2;
                                    }
                                    // Six ids match six values; compared with D, time2 and size2
                                    // get real ids here and icon2 is added under wb8.
                                    首页_Elst.j(new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5,R.id.wb6,R.id.wb8},new Object[]{name_all2,time2,size2,lanzou_icon_url1,id2,icon2});
                                }
                            }
                            } catch (Throwable e) {
                                gj.sc("首页模块E异常："+e);
                            }
                        }
                        final Object E_标题a = E_标题;
                        final Object E_图标a = E_图标;
                        final Object E_状态a = E_状态;
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    if (zf.dy(E_状态a,"开" )) {
                                        // sx sits inside the "开" branch, so with "关" the E adapter
                                        // gets no sx call.
                                        首页_Elst.sx();
                                        if (!zf.dy(E_图标a,"")) {
                                            ImageView im = (ImageView) 首页.findViewById(R.id.tx6);
                                            Glide.with(home_code.this.ay).load(E_图标a).into(im);
                                        } else {
                                            st.tx(首页,R.id.tx6).kjd("gone");
                                        }
                                        st.wb(首页,R.id.wb12).zf(E_标题a);
                                        st.xxbj(首页,R.id.xxbj16).kjd("visible");
                                    } else if (zf.dy(E_状态a,"关")) {
                                        st.xxbj(首页,R.id.xxbj16).kjd("gone");
                                    }
                                }});
                        
                        //模块F
                        Object F = cj.hq(sy,"模块F");
                        cj.hq(F,"类型");
                        // F reads its address from 地址 rather than 蓝奏云 and copies 封面 into
                        // index.F_封面_状态. The request, the parameters and the row steps are
                        // otherwise the same as in D and E.
                        Object F_地址 = cj.hq(F,"地址");
                        Object F_状态 = cj.hq(F,"状态");
                        Object F_会员 = cj.hq(F,"会员");
                        Object F_封面 = cj.hq(F,"封面");
                        Object F_会员_类型 = cj.hq(F_会员,"类型");
                        Object F_会员_状态 = cj.hq(F_会员,"状态");
                        index.F_封面_状态 = String.valueOf(F_封面);
                        index.F_会员_类型 = String.valueOf(F_会员_类型);
                        index.F_会员_状态 = String.valueOf(F_会员_状态);
                        if (zf.dy(F_状态,"开" )) {
                            String F_蓝奏姐 = wl.hq(F_地址,"","utf-8",null,true,main.ua,20000,20000,null);
                            //提取F_蓝奏姐url参数
                            String jscs = zf.qc(F_蓝奏姐,"<script type=\"text/javascript\">","</script>");
                            String F_蓝奏姐_url = zf.qc(jscs,"url : '","',");
                            String F_蓝奏姐1 = zf.qc(F_地址,".com/",null);
                            final String F_蓝奏姐_LookURL = zf.th(F_地址,F_蓝奏姐1,"");
                            final String F_蓝奏姐_URL = zf.th(F_地址,F_蓝奏姐1,F_蓝奏姐_url);
                            String F_蓝奏姐_LX = zf.qc(jscs,"'lx':",",");
                            String F_蓝奏姐_FID = zf.qc(jscs,"'fid':",",");
                            String F_蓝奏姐_UID = zf.qc(jscs,"'uid':'","',");
                            String F_蓝奏姐_REP = zf.qc(jscs,"'rep':'","',");
                            //提取F_蓝奏姐k,t
                            String F_蓝奏姐_T1 = zf.qc(jscs,"'t':",",");//t是个key
                            String F_蓝奏姐_T = zf.qc(jscs,"var "+F_蓝奏姐_T1+" = '","';");//t是个key
                            String F_蓝奏姐_K1 = zf.qc(jscs,"'k':",",");//k是个key
                            String F_蓝奏姐_K = zf.qc(jscs,"var "+F_蓝奏姐_K1+" = '","';");//k是个字符串
                            String F_蓝奏姐_UP = zf.qc(jscs,"'up':",",");
                            String F_蓝奏姐_VIP = zf.qc(jscs,"'vip':'","',");
                            
                            String []cs = {"lx="+F_蓝奏姐_LX,"&fid="+F_蓝奏姐_FID,"&uid="+F_蓝奏姐_UID,"&pg="+1,"&rep="+F_蓝奏姐_REP,"&t="+F_蓝奏姐_T,"&k="+F_蓝奏姐_K,"&up="+F_蓝奏姐_UP,"&vip="+F_蓝奏姐_VIP,"&webfoldersign="};//蓝奏云接口的文件列表数据
                            String F_蓝奏姐_URLJSON = wl.hq(F_蓝奏姐_URL,cs,"utf-8",null,true,main.ua,20000,20000,null);
                            zf.json fj = zf.json(F_蓝奏姐_URLJSON);
                            JSONObject F1 = fj.json;
                            Object zt = fj.hq(F1,"zt");
                            try {
                            if(Integer.parseInt(String.valueOf(zt)) == 1){
                                JSONArray text2 = fj.dxlb(F1,"text");
                                int arraySize2 = fj.cd(text2); //计算上面JSONArray的长度
                                for(int i=0;i<arraySize2;i++){
                                    JSONObject obj2 = fj.dx(text2,i);
                                    Object icon2 = fj.hq(obj2,"icon");
                                    Object id2 = fj.hq(obj2,"id");
                                    Object name_all2 = fj.hq(obj2,"name_all");
                                    Object size2 = fj.hq(obj2,"size");
                                    Object time2 = fj.hq(obj2,"time");
                                    fj.hq(obj2,"p_ico");
                                    Object ico2 = fj.hq(obj2,"ico");
                                    String lanzou_icon_url1 = main.lanzou_icon_url+ico2;
                                    if(zf.dy(icon2,"zip")){
                                        lanzou_icon_url1 = F_蓝奏姐_LookURL+"images/type/zip.gif";
                                    } else if(zf.dy(icon2,"txt")){
                                        lanzou_icon_url1 = F_蓝奏姐_LookURL+"images/type/txt.gif";
                                    } else if(zf.dy(icon2,"ipa")){
                                        lanzou_icon_url1 = F_蓝奏姐_LookURL+"images/type/ipa.gif";
                                    } else if(zf.dy(icon2,"exe")){
                                        lanzou_icon_url1 = F_蓝奏姐_LookURL+"images/type/exe.gif";
                                    } else if(zf.dy(ico2,null)){
                                        lanzou_icon_url1 = F_蓝奏姐_LookURL+"images/type/apk.gif";
                                    } else {
                                        lanzou_icon_url1 = main.lanzou_icon_url+ico2;
                                    }
                                    // Five ids match five values, with wb7 holding the chosen icon
                                    // address and wb8 the id.
                                    首页_Flst.j(new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb7,R.id.wb8},new Object[]{name_all2,time2,size2,lanzou_icon_url1,id2});
                                }
                            }
                            } catch (Throwable e) {
                                gj.sc("首页模块F异常："+e);
                            }
                        }
                        final Object F_状态a = F_状态;
                        gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    // Only "开" triggers sx and shows xxbj19; "关" switches it to
                                    // "gone", and any other value leaves it alone.
                                    if (zf.dy(F_状态a,"开" )) {
                                        首页_Flst.sx();
                                        st.xxbj(首页,R.id.xxbj19).kjd("visible");
                                    } else if (zf.dy(F_状态a,"关")) {
                                        st.xxbj(首页,R.id.xxbj19).kjd("gone");
                                    }
                                }
                            });
                    }
                }
            });
        //滑动监听
        st.qtgd(首页,R.id.qtgd1).st.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 主页_title2 is switched to "gone" only when scrolling down with the previous
                    // offset already above 100 pixels. Going from 150 to 160 hides it, going from
                    // 50 to 160 does not, and scrolling up never hides it.
                    if ((scrollY>oldScrollY)&&(oldScrollY>100)) {
                        String smz = "#E0E0E0";
                        int smzys = Color.parseColor(smz);
                        主页_title2.kjd("gone");
                    }
                    
                    // Only the exact top, offset 0, brings 主页_title2 back and passes the fully
                    // transparent #00000000 to xt.pm().ztl and to 主页_title8. Offsets between the
                    // two cases change nothing.
                    if (scrollY == 0) {
                        xt.pm().ztl("#00000000",0);
                        主页_title8.st.setBackgroundColor(Color.parseColor("#00000000"));
                        主页_title2.kjd("visible");
                    }
                    View vChild = v.getChildAt(0);
                    int height = vChild.getMeasuredHeight();//获取控件View高度
                    int heights = v.getMeasuredHeight(); //获取NestedScrollView高度
                }
            });
    }
    
    /**
     * Fills the horizontal list v7lb1 on the second home_ymgl page from a text file under
     * main.file. Card kp9 is made "visible" only when wj.cz(path) holds and the text contains
     * "id"; otherwise it is switched to "gone".
     */
    public void game_record() {
        View 游戏 = index.home_ymgl[1];
        v7lb 游戏_记录 = st.v7lb(游戏,R.id.v7lb1);
        final UserAdapter 游戏_记录lst = 游戏_记录.v7lbspq(game_record_list.class,R.layout.game_record_list);
        // ay is the field, not a parameter, so home, game, lovers or tool must have assigned a
        // Context before this runs.
        LinearLayoutManager 游戏_记录lb = new LinearLayoutManager(ay);
        游戏_记录lb.setOrientation(LinearLayoutManager.HORIZONTAL);//Recyclerview方向：0横向、1纵向
        游戏_记录.st.setLayoutManager(游戏_记录lb);
        String path = main.file+"game/record_list.txt";
        if (wj.cz(path)) {
            String rst = wj.dqwb(path);
            if (zf.cz(rst,"id")) {
                st.kp(游戏,R.id.kp9).kjd("visible");
                //记录文件是以逗号结尾的对象序列，补成JSON数组
                String j = "{\"list\":["+rst+"]}";
                // A file text such as {"id":1},{"id":2}, becomes {"list":[{"id":1},{"id":2},]},
                // and zf.th is given "},]}" with "}]}", so it acts only on a text that ends
                // directly after its final "},".
                final String text = zf.th(j,"},]}","}]}");
                // Parsing and row filling happen on this Thread, and sx is posted through gj.jmxc
                // once, after the whole loop.
                gj.xc(new Thread() {
                        @Override
                        public void run() {
                            zf.json cj = zf.json(text);
                            JSONArray list = cj.dxlb(cj.json,"list");
                            int arraySize = cj.cd(list); //计算上面JSONArray的长度
                            for (int i = 0; i < arraySize; i++) {
                                JSONObject obj = cj.dx(list,i);
                                Object id = cj.hq(obj,"id");
                                Object name = cj.hq(obj,"name");
                                Object icon = cj.hq(obj,"icon");
                                Object url = cj.hq(obj,"url");
                                cj.hq(obj,"expand");
                                Object 类型 = cj.hq(obj,"类型");
                                Object 状态 = cj.hq(obj,"状态");
                                // Six ids and six values are parallel; wb5 goes with url and wb4
                                // with 类型, so the ids are not in numeric order.
                                游戏_记录lst.j(new int[]{R.id.wb1,R.id.wb2,R.id.wb3,R.id.wb5,R.id.wb4,R.id.wb7},new Object[]{name,id,icon,url,类型,状态});
                            }
                            gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        游戏_记录lst.sx();
                                    }
                                });
                        }
                    });
            } else {
                st.kp(游戏,R.id.kp9).kjd("gone");
            }
        } else {
            st.kp(游戏,R.id.kp9).kjd("gone");
        }
    }
    
    /**
     * Stores ay, styles the second home_ymgl page and fills its tag list and notice from the
     * shared reply on a Thread. The scroll listener it installs recolours views on the first
     * index.ymgl page, not on the page it is attached to.
     */
    public void game(final Context ay) {
        this.ay = ay;
        // msg_color is final so the listener can restore the kp1 card to white when the scroll
        // returns to 0.
        final int msg_color = Color.parseColor("#FFFFFF");//白色#FFFFFF
        
        View 首页 = index.ymgl[0];
        View[] ymgl2 = index.home_ymgl;
        final View 游戏 = ymgl2[1];
        
        tx 游戏_back = st.tx(游戏,R.id.tx1);
        tx 游戏_dt = st.tx(游戏,R.id.tx2);
        tx 游戏_search = st.tx(游戏,R.id.tx3);
        游戏_back.gkb(true);
        游戏_dt.gkb(true);
        游戏_search.gkb(true);
        
        final xxbj 首页_title = st.xxbj(首页,R.id.xxbj1);//title
        final xxbj 首页_xuanfudont = st.xxbj(首页,R.id.xxbj3);//title框（不包括状态栏）
        index.home_hdct.zsjm();
        
        final kp kp1 = st.kp(首页,R.id.kp1);
        st.qtgd(游戏,R.id.qtgd1).st.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Same rule as in home, with a threshold of 80: scrolling down from above 80
                    // turns both title views white and the kp1 card 0xFFF5F5F5, an opaque light
                    // grey. At offset 0 they go back to #00000000 and msg_color.
                    if ((scrollY>oldScrollY)&&(oldScrollY>80)) {
                        首页_title.st.setBackgroundColor(Color.WHITE);
                        首页_xuanfudont.st.setBackgroundColor(Color.WHITE);
                        kp1.st.setCardBackgroundColor(0xFFF5F5F5);
                    }
                    if (scrollY == 0) {
                        xt.pm().ztl("#00000000",0);
                        首页_title.st.setBackgroundColor(Color.parseColor("#00000000"));
                        首页_xuanfudont.st.setBackgroundColor(Color.parseColor("#00000000"));
                        kp1.st.setCardBackgroundColor(msg_color);
                    }
                    View vChild = v.getChildAt(0);
                    int height = vChild.getMeasuredHeight();//获取控件View高度
                    int heights = v.getMeasuredHeight(); //获取NestedScrollView高度
                }
            });
        
        LinearLayout zhushi = st.xxbj(游戏,R.id.xxbj5).st;
        String tou= "#FFFFFF";
        //圆角设置
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE); //设置矩形
        // The radii pairs run top-left, top-right, bottom-right, bottom-left, so the top-left
        // corner is rounded by 100 pixels and the other three by 50.
        shape.setCornerRadii(new float[]{100, 100, 50, 50, 50, 50, 50, 50});
        shape.setColor(Color.parseColor(tou)); //设置填充颜色
        shape.setStroke(3,Color.parseColor(tou));//设置边框
        zhushi.setBackgroundDrawable(shape);
        
        //设置渐变背景
        LinearLayout ch_discover2 = (LinearLayout) 游戏.findViewById(R.id.xxbj9);
        // BL_TR runs the gradient from bottom-left to top-right, starting at #EEFBE8 and ending at
        // #E0FFEB.
        final int[] colors = {Color.parseColor("#EEFBE8"), Color.parseColor("#E0FFEB") };
        GradientDrawable gradientDrawables = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        ch_discover2.setBackground(gradientDrawables);
        
        
        final UserAdapter 首页_群lst = st.v7lb(游戏,R.id.v7lb2).v7lbspq(game_group_list.class,R.layout.game_group_list);
        gj.xc(new Thread(){
                @Override
                public void run() {
                    // This Thread uses rst without the zf.cz(rst,"成功") check that banner and home
                    // apply, and its body has no try block.
                    String rst = wl.hq(main.url+"index.php?c=api&m=getApi&name=Chennian","utf-8");
                    String j = zf.th(rst,"\"{","{");
                    j = zf.th(j,"}\"","}");
                    j = zf.th(j,"'","\"");
                    j = zf.th(j,"\\","");
                    zf.json cj = zf.json(j);
                    Object data = cj.hq(cj.json,"data");
                    Object sy = cj.hq(data,"首页");
                    Object 云游戏 = cj.hq(sy,"云游戏");
                    //公告
                    Object 公告 = cj.hq(云游戏,"公告");
                    // The final copy lets the Runnable capture 公告.
                    final Object 公告a = 公告;
                    index.云游戏_会员名称 = String.valueOf(cj.hq(云游戏,"会员名称"));
                    index.云游戏_会员图标 = String.valueOf(cj.hq(云游戏,"会员图标"));
                    //链接分类列表标签
                    Object 链接分类列表 = cj.hq(云游戏,"链接分类列表");
                    // Each string zf.fg gives for 链接分类列表 and "," becomes one row bound to
                    // R.id.wb1, and an empty list adds none.
                    if (!zf.dy(链接分类列表,"")) {
                        for (String tag : zf.fg(链接分类列表,",")) {
                            首页_群lst.j(new int[]{R.id.wb1},new String[]{tag});
                        }
                    }
                    gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // The notice goes to wb12 on the 游戏 page through zfhtml before sx
                                // is called on the tag list.
                                st.wb(游戏,R.id.wb12).zfhtml(公告a);
                                首页_群lst.sx();
                            }
                        });
                }
            });
        LinearLayout zhushi1 = st.xxbj(游戏,R.id.xxbj14).st;
        String tou1= "#FFFFFF";
        //圆角设置
        GradientDrawable shape1 = new GradientDrawable();
        shape1.setShape(GradientDrawable.RECTANGLE); //设置矩形
        // Only the two top corners are rounded, each by 50 pixels; the bottom ones stay square.
        shape1.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
        shape1.setColor(Color.parseColor(tou1)); //设置填充颜色
        shape1.setStroke(3,Color.parseColor(tou1));//设置边框
        zhushi1.setBackgroundDrawable(shape1);
        
    }
    
    /**
     * Only stores ay and reads index.home_ymgl[2] into 对象.
     */
    public void lovers(final Context ay) {
        this.ay = ay;
        
        View[] ymgl = index.home_ymgl;
        View 对象 = ymgl[2];
    }
    
    /**
     * Stores ay and calls gkb with the text "true" on tx1 of index.home_ymgl[1], the same page
     * that game calls 游戏.
     */
    public void tool(final Context ay) {
        this.ay = ay;
        
        View 首页工具 = index.home_ymgl[1];
        st.tx(首页工具,R.id.tx1).gkb("true");
    }
    
    
}
