/*
 * Requests up to 100 notices of type 2 from main.url and fills list v7lb1, found in the page view
 * index.ymgl[2]. Each notice becomes one row built from the notice_info_list class and layout. The
 * request and JSON parsing run on the thread handed to gj.xc. The refresh of spq1 is posted
 * through gj.jmxc only after every row has been added.
 */
package com.melvilix.app;

import android.content.Context;
import android.view.View;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

public class notice_code extends iClass
{
    public final com.melvilix.app.notice_code lei=this;
    public void notice(final Context context)
    {
        this.ay = context;
        View rootView = index.ymgl[2];
        final v7lb.UserAdapter spq1=st.v7lb(rootView,R.id.v7lb1).v7lbspq(notice_info_list.class,R.layout.notice_info_list);
        gj.xc(new Thread(){
            @Override
            public void run()
            {
                String[] vs = {"type=2","limit=100"};
                String json = wl.hq(main.url + "index.php?c=api&m=notice&t=list",vs,"utf-8");
                // When the zf.cz test on 获取成功 fails, no rows are added, the count is left
                // unchanged and no refresh is posted.
                if (zf.cz(json,"获取成功"))
                {
                    zf.json json1 = zf.json(json);
                    Object data = json1.hq(json1.json,"data");
                    org.json.JSONArray lists = json1.dxlb(data,"lists");
                    int listCount = json1.cd(lists);
                    // This is set before any row is added, so notice_info_list can compare each
                    // row's position with this count minus one to find the last row.
                    index.notice_info_count = listCount;
                    for(int i = 0;i < listCount;i++){
                        org.json.JSONObject list = json1.dx(lists,i);
                        Object title = json1.hq(list,"title");
                        Object content = json1.hq(list,"value");
                        Object url = json1.hq(list,"url");
                        Object time = json1.hq(list,"create_time");
                        // -1 keeps the content as item data without binding it to a view
                        int[] ids = {R.id.wb2,R.id.wb3,-1,R.id.wb5};
                        // Values pair with ids by index: time to wb2, title to wb3, content to -1
                        // and url to wb5, which notice_info_list reads back as the image URL.
                        Object[] data2 = {time,title,content,url};
                        spq1.j(ids,data2);
                    }
                    gj.jmxc(new Runnable(){
                        @Override
                        public void run(){
                            spq1.sx();
                        }
                    });
                }
            }
        });
    }
    public final com.melvilix.app.notice_code 类=this;
    public Context ay;
    public notice_code(AppInfo appInfo)
    {
        super(appInfo);
    }
}
