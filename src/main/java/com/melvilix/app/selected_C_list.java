/*
 * Binds one list row whose wb1 text is either a numeric app ID or a share ID. __layoutIsLoaded
 * tries to parse wb1 as an int. On success it posts the id to the get_app api and shows the
 * returned name and icon. Otherwise it fetches the share page and takes the name and image from
 * its markup. onAppClick sets the index membership fields to the C values and makes the same
 * numeric-or-share choice for the tapped row. It passes app_id to default_app_info, or page values
 * to lanzou_app_info, through gj.tz.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import org.json.JSONObject;

public class selected_C_list extends iActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selected_C_list);
        _$_viewAutomaticSettingEvent();
    }


    private View.OnClickListener appClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAppClick(v);
        }
    };
    private void onAppClick(View v) {
        // These three statics are set before either branch, so the next screen gets type 0 and the
        // C module values whichever kind of ID the row holds.
        index.会员_type = 0;
        index.会员_模块_类型 = index.C_会员_类型;
        index.会员_模块_状态 = index.C_会员_状态;
        sj.lb lb = sj.lb(v);
        Object 蓝奏云ID = lb.lbcfsj(R.id.wb1);
        try {
            // "42" parses to 42 and takes the default_app_info path. Any text that is not an int,
            // including an empty string, throws and falls into the catch block as a share ID.
            int id = Integer.parseInt(String.valueOf(蓝奏云ID));
            gj.tz("default_app_info",new String[]{"app_id"},new int[]{id});
        }catch (Throwable e){
            // 不是数字ID时按蓝奏云分享ID解析页面
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // This request passes main.ua, while __layoutIsLoaded passes a literal header
                    // string for the same page.
                    final String 输出 = wl.hq("https://www.lanzoux.com/" + 蓝奏云ID, null, "utf-8", null, true, main.ua, 20000, 20000, null);
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            final String 大标题 = zf.qc(输出, "<div class=\"appname\">", "</div>");
                            final String 应用详情_包名 = zf.qc(输出, "<span class=\"appinfotime\">", "</span>");
                            final String 应用详情_大小 = zf.qc(输出, "文件大小：", "\"");
                            final String 图片 = zf.qc(输出, "<div class=\"appico\" style=\"background:url(", "\">");
                            final String 蓝奏云 = "https://www.lanzoui.com/" + 蓝奏云ID;
                            // Keys and values pair by position: titles gets 大标题, app_type the
                            // literal "lanzou", lanzou the built link, image 图片, times 应用详情_包名 and
                            // sizes 应用详情_大小.
                            gj.tz("lanzou_app_info", new String[]{"titles", "app_type", "lanzou", "image", "times",  "sizes"}, new String[]{大标题, "lanzou", 蓝奏云, 图片, 应用详情_包名, 应用详情_大小});


                        }
                    });

                }
            });
        }





    }

    private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(this, null); }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((CardView)findViewById(activity, view, R.id.kp1)).setOnClickListener(appClickListener);
        __layoutIsLoaded(activity, view);
    }


    public final selected_C_list lei = this;
    public final selected_C_list 类 = this;

    @Override
    public void __layoutIsLoaded(Activity activity, View view) {
        // tx1 and wb2 are looked up under the row view passed in, and the background result writes
        // into these two.
        tx tx1 = st.tx(view, R.id.tx1);
        wb wb2 = st.wb(view, R.id.wb2);
        try {
            // Same split as onAppClick: wb1 text that parses as an int uses the get_app api, and
            // anything else goes to the catch block.
            int id = Integer.parseInt(st.wb(view, R.id.wb1).zf());
            final String[] value = {"id=" + id};
            gj.xc(new Thread() {
                @Override
                public void run() {
                    final String 输出 = wl.hq(main.url + "index.php?c=api&m=app&type=get_app", value, "utf-8");
                    // If the "获取成功" test fails, nothing is posted back, so the row keeps whatever
                    // it already showed.
                    if (zf.cz(输出, "获取成功")) {//获取成功
                        zf.json json = zf.json(输出);
                        JSONObject data = json.json;
                        Object data2 = json.hq(data, "data");
                        Object cAliPAth = json.hq(data2, "path");
                        Object app = json.hq(data2, "app");
                        Object icon = json.hq(app, "icon");
                        Object name = json.hq(app, "name");

                        // The icon URL is the path field, then "icon/", then the icon field. For
                        // example, path "p/" and icon "a.png" give "p/icon/a.png".
                        final String icon_url = cAliPAth + "icon/" + icon;
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                // If wb1 changed while the request ran, the row now holds another
                                // entry and this stale name and icon are dropped.
                                if (!zf.dy(st.wb(view, R.id.wb1).zf(), String.valueOf(id))) return;
                                wb2.zf(name);
                                Glide.with(activity).load(icon_url).into(tx1.st);
                            }
                        });
                    }
                }
            });

        } catch (Throwable e) {
            // Reached when wb1 is not an int. Its raw text is used as the share ID.
            String 蓝奏云ID = st.wb(view, R.id.wb1).zf();

            gj.xc(new Thread() {
                @Override
                public void run() {
                    final String 输出 = wl.hq("https://www.lanzoux.com/" + 蓝奏云ID, null, "utf-8", null, true, "User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN", 20000, 20000, null);
                    final String A_AppName = zf.qc(输出, "<div class=\"appname\">", ".apk</div>");
                    final String 图片 = zf.qc(输出, "<div class=\"appico\" style=\"background:url(", ");");
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            // Same staleness check, this time comparing against the captured share
                            // ID.
                            if (!zf.dy(st.wb(view, R.id.wb1).zf(), 蓝奏云ID)) return;
                            wb2.zf(A_AppName);
                            Glide.with(activity).load(图片).into(tx1.st);
                        }
                    });
                }
            });

        }

    }
}
