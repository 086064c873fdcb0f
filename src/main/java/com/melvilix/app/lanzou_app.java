/*
 * Shows one shared file entry whose title, time, size, image, link and list type are read with
 * sj.hqtz, then searches the text wl.hq returns for lanzou_url to fill in description, file type
 * and uploader. onCreate calls _$_viewAutomaticSettingEvent, which attaches the click, download
 * and page listeners and ends in __layoutIsLoaded, so bottomSheet and contentView exist before any
 * handler can use them. Each download route branches on index.token being set, on app_type being
 * "hot" or "lanzou", and on a 0/1 flag; flag 1 first asks the getUser endpoint for is_member.
 * Thread bodies handed to gj.xc only gather values, and view updates from them are wrapped in
 * Runnables for gj.jmxc.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.interfaces.onWebViewClient;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONObject;

public class lanzou_app extends iActivity {




    /**
     * Built in __layoutIsLoaded from R.layout.app_lanzou_down_type; handleDownloadStart shows it
     * and attaches per-URL handlers to its buttons each time a download starts.
     */
    public BottomSheetDialog bottomSheet;
    /**
     * Inflated view of the bottom sheet; every st.kp(contentView, ...) and st.xxbj(contentView,
     * ...) lookup goes through it, so it must be set before handleDownloadStart runs.
     */
    public View contentView = null;
    /**
     * Last URL handed to the download listener; handleDownloadStart writes it before showing the
     * sheet, and the kp2 handler from __layoutIsLoaded reads it when it builds its view intent.
     */
    public String lj = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lanzou_app);
        // Must run before the handlers can fire: it attaches every listener and, through
        // __layoutIsLoaded, creates bottomSheet and contentView that the download paths rely on.
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("00000000",1);
        // These calls style the texts and cards from index.color, so the whole page follows one
        // shared theme value; kp7, kp12 and kp13 get a white bwxgys value and the theme
        // background.
        st.wb(R.id.wb1).zfys(index.color);
        st.wb(R.id.wb19).zfys(index.color);
        st.wb(R.id.wb22).zfys(index.color);
        kp kp7 = st.kp(R.id.kp7);
        kp7.bwxgys("#FFFFFF");
        kp7.kpbjys(index.color);
        kp kp12 = st.kp(R.id.kp12);
        kp12.bwxgys("#FFFFFF");
        kp12.kpbjys(index.color);
        kp kp13 = st.kp(R.id.kp13);
        kp13.bwxgys("#FFFFFF");
        kp13.kpbjys(index.color);
        // kp8, kp10 and kp11 only get the light grey bwxgys value and keep their layout
        // background.
        st.kp(R.id.kp8).bwxgys("#F5F5F5");
        st.kp(R.id.kp10).bwxgys("#F5F5F5");
        st.kp(R.id.kp11).bwxgys("#F5F5F5");
        st.wb(R.id.wb3).zfys(index.color);
        st.wb(R.id.wb11).zfys(index.color);
        st.wb(R.id.wb24).zfys(index.color);
        // Tints the tx1 image with the theme colour; Color.parseColor throws
        // IllegalArgumentException if index.color is not a colour string such as "#RRGGBB".
        st.tx(R.id.tx1).st.setColorFilter(Color.parseColor(index.color));
        // Kept in the llq field because 下载 later hands local_file_url to this view through
        // llq.zrwz.
        llq= st.llq(R.id.llq1);
        // FLAG_SECURE makes Android treat the window as secure, so screenshots and display on
        // non-secure screens are blocked for this page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // app_type goes into a static field read by 下载 and handleDownloadClick; lanzou_url is the
        // page whose text is searched below and that kp7 and kp13 work from.
        app_type = sj.hqtz("app_type");
        lanzou_url = sj.hqtz("lanzou");
        img = sj.hqtz("image");
        String 时间 = sj.hqtz("times");
        String 大小 = sj.hqtz("sizes");
        String 标题 = sj.hqtz("titles");
        // The three sj.hqtz values go straight to wb2, wb3 and wb24; 标题 is also captured by the
        // Runnable below to choose the banner source.
        st.wb(R.id.wb2).zf(标题);
        st.wb(R.id.wb3).zf(时间);
        st.wb(R.id.wb24).zf(大小);
        ImageView image = st.tx(R.id.tx3).st;
        // Glide loads the value read under "image" into the tx3 ImageView, tied to this activity's
        // lifecycle.
        Glide.with(this).load(img).into(image);
        gj.xc(new Thread() {
            @Override
            public void run() {
                // Requests lanzou_url with a mobile-style User-Agent and accept headers joined by
                // "||", 20000 for both timeout arguments; when zf.dy reports rs equal to null the
                // thread returns and none of the local fields change.
                String rs = wl.hq(lanzou_url,"","utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
                if(zf.dy(rs,null)){
                    return;
                }
                // Each field is only taken when its start marker is present, so a page without it
                // leaves local_des, local_type or local_user at null.
                if (zf.cz(rs,"<div class=\"appdes\">")){
                    String cz1 = zf.qc(rs,"<div class=\"appdes\">","</div>");
                    local_des = zf.qctwkg(cz1);
                }
                // The file type comes from whichever marker is present, appinfoapk first and
                // appinfoempty second; if neither appears local_type stays null and wb11 gets that
                // null.
                if (zf.cz(rs,"appinfoapk\">")){
                    local_type = zf.qc(rs,"appinfoapk\">","<");
                }else if (zf.cz(rs,"appinfoempty\">")){
                    local_type = zf.qc(rs,"appinfoempty\">","<");
                }
                // local_user is collected here but nothing in this class reads it.
                if(zf.cz(rs,"<div class=\"user-name\">")){
                    local_user = zf.qc(rs,"<div class=\"user-name\">","<");
                }
                // Every view change from the gathered values is wrapped in this Runnable instead
                // of being made inside the Thread body.
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        st.wb(R.id.wb11).zf(local_type);
                        // The description may carry a banner image after a '#'
                        if (zf.cz(local_des,"#")){
                            // With a '#', zf.qc is given null as the start for the text before it
                            // and null as the end for the text after it; for "intro#img" that
                            // gives "intro" for wb20 and "img" as the banner source.
                            String 介绍_ = zf.qc(local_des,null,"#");
                            String 几张图片 = zf.qc(local_des,"#",null);
                            st.wb(R.id.wb20).zf(介绍_);
                            st.xxbj(R.id.xxbj17).kjd("visible");
                            st.kp(R.id.kp5).kjd("visible");
                            st.tx(R.id.tx2).gkb(true);
                            tx tx = st.tx(R.id.tx2);
                            // A title containing "正能量" uses the bundled app_banner_znl mipmap and
                            // gets no click handler; any other title loads the text after '#' with
                            // Glide and opens the picture screen on tap.
                            if(zf.cz(标题,"正能量")) {
                                tx.tx(R.mipmap.app_banner_znl);
                            }else{
                                Glide.with(lanzou_app.this).load(几张图片).into(tx.st);
                                tx.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String[] keys = {"img_url","img_position","title"};
                                        // The picture screen receives three key/value pairs: the
                                        // banner URL as img_url, "1" as img_position and a fixed
                                        // title string.
                                        String[] values = {几张图片,"1","公告图片"};
                                        gj.tz("picture",keys,values);
                                    }
                                });
                            }
                        }else{
                            // Without a '#', a null description puts a fixed placeholder text in
                            // wb20 and returns; otherwise the whole description is shown.
                            if(zf.dy(local_des,null)){
                                st.wb(R.id.wb20).zf("该应用暂无描述...");
                                return;
                            }
                            st.wb(R.id.wb20).zf(local_des);
                        }

                    }
                });
            }
        });
    }
    /**
     * Reads data.app.qr_code from the getApi endpoint under main.url and stores it in qr_code_api
     * inside a gj.jmxc Runnable; nothing in this class calls it.
     */
    public void qr_code(){
        gj.xc(new Thread() {
            @Override
            public void run() {

                String rs = wl.hq(main.url+"index.php?c=api&m=getApi","utf-8");
                // Each json.hq step takes the previous step's result, so the path is json → data →
                // app → qr_code.
                zf.json json = zf.json(rs);
                Object data = json.hq(json.json,"data");
                Object app = json.hq(data,"app");
                Object qr_code = json.hq(app,"qr_code");
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        qr_code_api = qr_code;
                    }
                });
            }
        });
    }
    /**
     * xxbj2 is wired to this in _$_viewAutomaticSettingEvent and only calls gj.gb().
     */
    private void handleXxbj2Click(View view) {
        gj.gb();
    }
    /**
     * Runs when the WebView reports a download; the choice of route depends on index.token, the
     * app_type read here, the list's 0/1 flag and, for flag 1, the member check.
     */
    private void handleDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // This local app_type is read again from sj.hqtz and hides the static field for the rest
        // of the method, including the Runnable below.
        String app_type = sj.hqtz("app_type");
        // With a token the membership reply decides the route; without one, only main.pure_open
        // equal to 1 opens the sheet, and anything else shows the login prompt.
        if(!zf.dy(index.token,null)) {
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // Sends the token as "token=..." to getUser; if rs2 is null, or the message
                    // lacks "成功", nothing is shown and the sheet stays closed.
                    String load_url = main.url +"index.php?c=api&m=getUser";
                    String[] canshu = {"token="+index.token};
                    String rs2 = wl.hq(load_url,canshu,"utf-8");
                    if(!zf.dy(rs2,null)) {
                        zf.json json2 = zf.json(rs2);
                        JSONObject jsodata2 = json2.json;
                        Object message = json2.hq(jsodata2,"message");
                        if(zf.cz(message,"成功")){
                            Object data = json2.hq(jsodata2,"data");
                            // is_member is compared with "true" further down; a missing data
                            // object or field simply fails that comparison.
                            Object is_vip = json2.hq(data,"is_member");

                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is passed to gj.sc before the type check.
                                    gj.sc(index.home_hot_app_vip);
                                    if (zf.dy(app_type,"hot")){
                                        // Integer.parseInt throws NumberFormatException inside
                                        // this Runnable if home_hot_app_vip is not a plain
                                        // integer; values other than 0 and 1 fall through both
                                        // branches and show nothing.
                                        int fs = Integer.parseInt(index.home_hot_app_vip);
                                        if(fs==1) {
                                            if (zf.dy(is_vip, "true")) {
                                                // lj must be set before show() because the kp2
                                                // handler from __layoutIsLoaded builds its intent
                                                // from it.
                                                lj = url;
                                                bottomSheet.show();
                                                // Clearing the Material sheet container's background
                                                // lets the rounded drawable on xxbj1 show its
                                                // corners.
                                                bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                                                LinearLayout xxbj = st.xxbj(contentView, R.id.xxbj1).st;
                                                GradientDrawable drawable = new GradientDrawable();
                                                drawable.setShape(GradientDrawable.RECTANGLE);
                                                // setCornerRadii takes x/y pairs for top-left,
                                                // top-right, bottom-right and bottom-left, so only
                                                // the two top corners get a 50 px radius.
                                                drawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
                                                drawable.setColor(Color.parseColor("#F6F6F6"));
                                                // The 3 px stroke uses the same colour as the fill,
                                                // so the edge blends into the background.
                                                drawable.setStroke(3, Color.parseColor("#F6F6F6"));
                                                xxbj.setBackgroundDrawable(drawable);
                                                kp kp1 = st.kp(contentView, R.id.kp1);
                                                kp kp2 = st.kp(contentView, R.id.kp2);
                                                kp kp3 = st.kp(contentView, R.id.kp3);
                                                kp kp4 = st.kp(contentView, R.id.kp4);
                                                kp1.bwxgys("#FFFFFF");
                                                kp1.kpbjys(index.color);
                                                // kp1 only closes the sheet.
                                                kp1.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        bottomSheet.dismiss();
                                                    }
                                                });
                                                kp2.bwxgys("#EEEEEE");
                                                // In member branches kp2 also gets a handler here
                                                // that passes url to wl.fw; the free branches only
                                                // look kp2 up and leave it with the handler from
                                                // __layoutIsLoaded.
                                                kp2.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        bottomSheet.dismiss();
                                                        wl.fw(url);

                                                    }
                                                });
                                                kp3.bwxgys("#EEEEEE");
                                                // kp3 passes url to xt.jqbxr and shows a message
                                                // telling the user to open the copied link in a
                                                // browser.
                                                kp3.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        bottomSheet.dismiss();
                                                        xt.jqbxr(url);
                                                        gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
                                                    }
                                                });
                                                kp4.bwxgys("#EEEEEE");
                                                // kp4 shows a start-download message and closes the
                                                // sheet; it does not itself act on url.
                                                kp4.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        gj.ts("开始下载！");
                                                        bottomSheet.dismiss();
                                                    }
                                                });
                                            } else {
                                                // A reply whose is_member is not "true" shows a
                                                // membership-failed message and goes to the buy_vip
                                                // screen instead of the sheet.
                                                gj.ts("会员验证失败,请先开通会员！");
                                                gj.tz("buy_vip");
                                            }
                                        }else if(fs == 0){
                                            lj = url;
                                            bottomSheet.show();
                                            bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                                            LinearLayout xxbj = st.xxbj(contentView, R.id.xxbj1).st;
                                            GradientDrawable drawable = new GradientDrawable();
                                            drawable.setShape(GradientDrawable.RECTANGLE);
                                            drawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
                                            drawable.setColor(Color.parseColor("#F6F6F6"));
                                            drawable.setStroke(3, Color.parseColor("#F6F6F6"));
                                            xxbj.setBackgroundDrawable(drawable);
                                            kp kp1 = st.kp(contentView, R.id.kp1);
                                            st.kp(contentView, R.id.kp2);
                                            kp kp3 = st.kp(contentView, R.id.kp3);
                                            kp kp4 = st.kp(contentView, R.id.kp4);
                                            kp1.bwxgys("#FFFFFF");
                                            kp1.kpbjys(index.color);
                                            kp1.sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bottomSheet.dismiss();
                                                }
                                            });
                                            kp3.bwxgys("#EEEEEE");
                                            kp3.sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bottomSheet.dismiss();
                                                    xt.jqbxr(url);
                                                    gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
                                                }
                                            });
                                            kp4.bwxgys("#EEEEEE");
                                            kp4.sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    gj.ts("开始下载！");
                                                    bottomSheet.dismiss();
                                                }
                                            });
                                        }
                                    }else if (zf.dy(app_type,"lanzou")){
                                        // The "lanzou" list reads its flag from
                                        // home_app_lanzou_vip through String.valueOf, then
                                        // branches the same way as "hot": 1 needs is_member
                                        // "true", 0 opens the sheet directly.
                                        int fs = Integer.parseInt(String.valueOf(index.home_app_lanzou_vip));
                                        if(fs==1) {
                                            if (zf.dy(is_vip, "true")) {
                                                lj = url;
                                                bottomSheet.show();
                                                bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                                                LinearLayout xxbj = st.xxbj(contentView, R.id.xxbj1).st;
                                                GradientDrawable drawable = new GradientDrawable();
                                                drawable.setShape(GradientDrawable.RECTANGLE);
                                                drawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
                                                drawable.setColor(Color.parseColor("#F6F6F6"));
                                                drawable.setStroke(3, Color.parseColor("#F6F6F6"));
                                                xxbj.setBackgroundDrawable(drawable);
                                                kp kp1 = st.kp(contentView, R.id.kp1);
                                                kp kp2 = st.kp(contentView, R.id.kp2);
                                                kp kp3 = st.kp(contentView, R.id.kp3);
                                                kp kp4 = st.kp(contentView, R.id.kp4);
                                                kp1.bwxgys("#FFFFFF");
                                                kp1.kpbjys(index.color);
                                                kp1.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        bottomSheet.dismiss();
                                                    }
                                                });
                                                kp2.bwxgys("#EEEEEE");
                                                kp2.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        bottomSheet.dismiss();
                                                        wl.fw(url);

                                                    }
                                                });
                                                kp3.bwxgys("#EEEEEE");
                                                kp3.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        bottomSheet.dismiss();
                                                        xt.jqbxr(url);
                                                        gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
                                                    }
                                                });
                                                kp4.bwxgys("#EEEEEE");
                                                kp4.sj.dj(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        gj.ts("开始下载！");
                                                        bottomSheet.dismiss();
                                                    }
                                                });
                                            } else {
                                                gj.ts("会员验证失败,请先开通会员！");
                                                gj.tz("buy_vip");
                                            }
                                        }else if(fs == 0){
                                            lj = url;
                                            bottomSheet.show();
                                            bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                                            LinearLayout xxbj = st.xxbj(contentView, R.id.xxbj1).st;
                                            GradientDrawable drawable = new GradientDrawable();
                                            drawable.setShape(GradientDrawable.RECTANGLE);
                                            drawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
                                            drawable.setColor(Color.parseColor("#F6F6F6"));
                                            drawable.setStroke(3, Color.parseColor("#F6F6F6"));
                                            xxbj.setBackgroundDrawable(drawable);
                                            kp kp1 = st.kp(contentView, R.id.kp1);
                                            st.kp(contentView, R.id.kp2);
                                            kp kp3 = st.kp(contentView, R.id.kp3);
                                            kp kp4 = st.kp(contentView, R.id.kp4);
                                            kp1.bwxgys("#FFFFFF");
                                            kp1.kpbjys(index.color);
                                            kp1.sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bottomSheet.dismiss();
                                                }
                                            });
                                            kp3.bwxgys("#EEEEEE");
                                            kp3.sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bottomSheet.dismiss();
                                                    xt.jqbxr(url);
                                                    gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
                                                }
                                            });
                                            kp4.bwxgys("#EEEEEE");
                                            kp4.sj.dj(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    gj.ts("开始下载！");
                                                    bottomSheet.dismiss();
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }else{
            // Without a token, the sheet is only shown when main.pure_open equals 1, with the same
            // kp1, kp3 and kp4 handlers as the free branch.
            if(zf.dy(main.pure_open,1)){
                lj = url;
                bottomSheet.show();
                bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                LinearLayout xxbj = st.xxbj(contentView, R.id.xxbj1).st;
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0});
                drawable.setColor(Color.parseColor("#F6F6F6"));
                drawable.setStroke(3, Color.parseColor("#F6F6F6"));
                xxbj.setBackgroundDrawable(drawable);
                kp kp1 = st.kp(contentView, R.id.kp1);
                st.kp(contentView, R.id.kp2);
                kp kp3 = st.kp(contentView, R.id.kp3);
                kp kp4 = st.kp(contentView, R.id.kp4);
                kp1.bwxgys("#FFFFFF");
                kp1.kpbjys(index.color);
                kp1.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheet.dismiss();
                    }
                });
                kp3.bwxgys("#EEEEEE");
                kp3.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheet.dismiss();
                        xt.jqbxr(url);
                        gj.ts("下载链接复制成功！\n使用浏览器访问即可！");
                    }
                });
                kp4.bwxgys("#EEEEEE");
                kp4.sj.dj(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gj.ts("开始下载！");
                        bottomSheet.dismiss();
                    }
                });
            }else{
                // Any other pure_open value leaves the sheet closed and only shows the login
                // prompt.
                gj.ts("请登录！");
            }
        }
    }
    public Context context;
    private void handleKp10Click(View view) {
        gj.ts("开发中！");
    }
    /**
     * Returning false for every URL means no link is intercepted here; the page decides where it
     * navigates.
     */
    private boolean shouldOverrideUrlLoadingImpl(WebView view, String url) {
        return false;
    }
    /**
     * Derives a direct file link from lanzou_url and then runs 下载, which decides where it is
     * opened.
     */
    private void handleKp7Click(View view) {
        gj.xc(new Thread() {
            @Override
            public void run() {
                // zf.th is given ".com/" and ".com/tp/" so the request goes to the /tp/ form of
                // the share link, again with the mobile User-Agent.
                String apkurl = zf.th(lanzou_url,".com/",".com/tp/");
                String apkh =wl.hq(apkurl,null,"utf-8",null,true,"User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept=*/*||accept-language=zh-CN",20000,20000,null);
                String tedomain = zf.qc(apkh,"tedomain = '","';");
                String domianload = zf.qc(apkh,"domianload = '","';");
                // file_url joins the values zf.qc returns for the tedomain and domianload markers;
                // if either marker is missing the join carries whatever zf.qc returns for it.
                String file_url = tedomain+domianload;
                gj.jmxc(new Runnable() {
                    @Override
                    public void run() {
                        // local_file_url is set inside the Runnable just before 下载 runs, since 下载
                        // reads only that field.
                        local_file_url = file_url;
                        下载();
                    }
                });
            }
        });
    }

    /**
     * These listener fields forward to the private handle methods; _$_viewAutomaticSettingEvent
     * attaches them to the views and the WebView.
     */
    private View.OnClickListener onXxbj2ClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            handleXxbj2Click(view);
        }
    };
    private onWebViewClient onPageWebViewClient = new onWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return shouldOverrideUrlLoadingImpl(view, url);
        }
    };
    /**
     * Attached to the llq1 WebView, so each download the page starts goes to handleDownloadStart
     * with the WebView's arguments.
     */
    private DownloadListener onDownloadStartListener = new DownloadListener() {
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            handleDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
    };
    /**
     * Attached to kp13; it leads to handleDownloadClick, which opens lanzou_url itself rather than
     * the derived file link.
     */
    private View.OnClickListener onDownloadClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            handleDownloadClick(view);
        }
    };
    private View.OnClickListener onKp12ClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            handleKp12Click(view);
        }
    };
    private void handleKp12Click(View view) {

    }

    private View.OnClickListener onKp7ClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            handleKp7Click(view);
        }
    };
    private View.OnClickListener onKp10ClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            handleKp10Click(view);
        }
    };
    // VIP-only lists check the user's membership before opening the file link
    public void 下载() {
        // Opens local_file_url, so handleKp7Click must have set it first; with no token only
        // main.pure_open equal to 1 opens it, and anything else does nothing.
        if(!zf.dy(index.token,null)) {
            // Here app_type is the static field set in onCreate, not a fresh sj.hqtz read.
            if(zf.dy(app_type,"hot")){
                // Parsed outside any Thread, so a non-integer home_hot_app_vip throws
                // NumberFormatException from the click itself.
                int fs = Integer.parseInt(index.home_hot_app_vip);
                if(fs==1) {
                    // Flag 1 checks membership first; a message without "成功" ends the thread with
                    // no feedback at all.
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            String load_url = main.url + "index.php?c=api&m=getUser";
                            String[] canshu = {"token=" + index.token};
                            String rs2 = wl.hq(load_url, canshu, "utf-8");
                            zf.json json2 = zf.json(rs2);
                            JSONObject jsodata2 = json2.json;
                            Object message = json2.hq(jsodata2, "message");
                            if (zf.cz(message, "成功")) {
                                Object data = json2.hq(jsodata2, "data");
                                Object is_vip = json2.hq(data, "is_member");
                                if (zf.dy(is_vip, "true")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Links containing "file/?" go to llq.zrwz; other
                                            // links go to wl.fw when zf.cjw(local_file_url, null)
                                            // holds and to llq.zrwz when it does not.
                                            if (zf.cz(local_file_url, "file/?")) {
                                                llq.zrwz(local_file_url);
                                            } else if (zf.cjw(local_file_url, null)) {
                                                wl.fw(local_file_url);
                                            } else {
                                                llq.zrwz(local_file_url);
                                            }
                                        }
                                    });
                                } else {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts("会员验证失败,请先开通会员！");
                                            gj.tz("buy_vip");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }else if(fs ==0){
                    // Flag 0 skips the member check, and the Thread only hands the same routing
                    // Runnable to gj.jmxc.
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    if (zf.cz(local_file_url, "file/?")) {
                                        llq.zrwz(local_file_url);
                                    } else if (zf.cjw(local_file_url, null)) {
                                        wl.fw(local_file_url);
                                    } else {
                                        llq.zrwz(local_file_url);
                                    }
                                }
                            });
                        }
                    });
                }
            }else if(zf.dy(app_type,"lanzou")){
                // The "lanzou" list mirrors the "hot" list, taking its flag from
                // home_app_lanzou_vip; other app_type values do nothing.
                int fs = Integer.parseInt(String.valueOf(index.home_app_lanzou_vip));
                if(fs==1) {
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            String load_url = main.url + "index.php?c=api&m=getUser";
                            String[] canshu = {"token=" + index.token};
                            String rs2 = wl.hq(load_url, canshu, "utf-8");
                            zf.json json2 = zf.json(rs2);
                            JSONObject jsodata2 = json2.json;
                            Object message = json2.hq(jsodata2, "message");
                            if (zf.cz(message, "成功")) {
                                Object data = json2.hq(jsodata2, "data");
                                Object is_vip = json2.hq(data, "is_member");
                                if (zf.dy(is_vip, "true")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (zf.cz(local_file_url, "file/?")) {
                                                llq.zrwz(local_file_url);
                                            } else if (zf.cjw(local_file_url, null)) {
                                                wl.fw(local_file_url);
                                            } else {
                                                llq.zrwz(local_file_url);
                                            }
                                        }
                                    });
                                } else {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts("会员验证失败,请先开通会员！");
                                            gj.tz("buy_vip");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }else if (fs==0){
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    if (zf.cz(local_file_url, "file/?")) {
                                        llq.zrwz(local_file_url);
                                    } else if (zf.cjw(local_file_url, null)) {
                                        wl.fw(local_file_url);
                                    } else {
                                        llq.zrwz(local_file_url);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }else{
            // Without a token, this routing runs directly, with no Thread or Runnable around it.
            if(zf.dy(main.pure_open,1)){
                if (zf.cz(local_file_url, "file/?")) {
                    llq.zrwz(local_file_url);
                } else if (zf.cjw(local_file_url, null)) {
                    wl.fw(local_file_url);
                } else {
                    llq.zrwz(local_file_url);
                }
            }
        }
    }
    /**
     * kp13's handler follows the same token, type, flag and member checks as 下载 but always passes
     * lanzou_url to wl.fw, so it needs no prior kp7 step.
     */
    private void handleDownloadClick(View view) {
        if(!zf.dy(index.token,null)) {
            if(zf.dy(app_type,"hot")){
                int fs = Integer.parseInt(index.home_hot_app_vip);
                if(fs==1) {
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            String load_url = main.url + "index.php?c=api&m=getUser";
                            String[] canshu = {"token=" + index.token};
                            String rs2 = wl.hq(load_url, canshu, "utf-8");
                            zf.json json2 = zf.json(rs2);
                            JSONObject jsodata2 = json2.json;
                            Object message = json2.hq(jsodata2, "message");
                            if (zf.cz(message, "成功")) {
                                Object data = json2.hq(jsodata2, "data");
                                Object is_vip = json2.hq(data, "is_member");
                                if (zf.dy(is_vip, "true")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {

                                            // A member gets the original share link rather than
                                            // the derived file link.
                                            wl.fw(lanzou_url);
                                        }
                                    });
                                } else {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts("会员验证失败,请先开通会员！");
                                            gj.tz("buy_vip");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }else if(fs==0){
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    wl.fw(lanzou_url);
                                }
                            });
                        }
                    });
                }
            }else if(zf.dy(app_type,"lanzou")){
                int fs = Integer.parseInt(String.valueOf(index.home_app_lanzou_vip));
                if(fs==1) {
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            String load_url = main.url + "index.php?c=api&m=getUser";
                            String[] canshu = {"token=" + index.token};
                            String rs2 = wl.hq(load_url, canshu, "utf-8");
                            zf.json json2 = zf.json(rs2);
                            JSONObject jsodata2 = json2.json;
                            Object message = json2.hq(jsodata2, "message");
                            if (zf.cz(message, "成功")) {
                                Object data = json2.hq(jsodata2, "data");
                                Object is_vip = json2.hq(data, "is_member");
                                if (zf.dy(is_vip, "true")) {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {

                                            wl.fw(lanzou_url);
                                        }
                                    });
                                } else {
                                    gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            gj.ts("会员验证失败,请先开通会员！");
                                            gj.tz("buy_vip");
                                        }
                                    });
                                }
                            }
                        }
                    });
                }else if(fs== 0){
                    gj.xc(new Thread() {
                        @Override
                        public void run() {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    wl.fw(lanzou_url);
                                }
                            });
                        }
                    });
                }
            }
        }else{
            // Without a token the link is opened only when main.pure_open equals 1; otherwise the
            // click has no visible effect.
            if(zf.dy(main.pure_open,1)){
                wl.fw(lanzou_url);
            }
        }
    }
    /**
     * Static, so the value stays in the class across instances until the next onCreate assigns it.
     */
    public static Object app_type;
    /**
     * Filled from the page text in the onCreate thread and read on the UI side through the gj.jmxc
     * Runnable.
     */
    public Object local_des = null;
    public Object local_type = null;
    public Object local_user = null;
    public llq llq = null;
    /**
     * Written by handleKp7Click and read by every branch of 下载.
     */
    public Object local_file_url = null;
    /**
     * Source page for the onCreate text search, the /tp/ link in handleKp7Click and the target of
     * handleDownloadClick.
     */
    public Object lanzou_url = null;
    public Object 推荐_url = null;
    public Object download_url = null;
    public Object file_url = null;
    public Object name = null;
    public Object img = null;
    /**
     * Only written by qr_code.
     */
    public Object qr_code_api = null;
    public final lanzou_app lei = this;
    public final lanzou_app 类 = this;
    /**
     * Fills the v7lb1 list with entries from the folder page at 推荐_url, filling the adapter ad
     * inside a Thread body and calling ad.sx from a gj.jmxc Runnable.
     */
    public void 推荐(){
        v7lb v7 = st.v7lb(R.id.v7lb1);
        v7lb.UserAdapter ad = v7.v7lbspq(app_lanzou_app_tj_list.class,R.layout.app_lanzou_app_tj_list);
        // A span count of 2 with HORIZONTAL orientation lays the items out in two rows that scroll
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(this,2);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        v7.st.setLayoutManager(manager);
        gj.xc(new Thread() {
            @Override
            public void run() {
                // Returns early when 推荐_url equals null, leaving the adapter empty.
                if(zf.dy(推荐_url,null)){
                    return;
                }
                // The request parameters below are all read out of the first text/javascript
                // script block of this page.
                String rs_1 = wl.hq(推荐_url,"","utf-8",null,true, main.ua,20000,20000,null);
                // Folder listing parameters are taken from the page's inline script
                String s = zf.qc(rs_1,"<script type=\"text/javascript\">","</script>");
                String url = zf.qc(s,"url : '","',");
                // path is everything after ".com/" in 推荐_url; root uses zf.th with path and "" and
                // u uses it with path and the script's url value, so the image paths and the list
                // request share the host part of 推荐_url.
                String path = zf.qc(推荐_url,".com/",null);
                String root = zf.th(推荐_url,path,"");
                String u = zf.th(推荐_url,path,url);
                String lx = zf.qc(s,"'lx':",",");
                String fid = zf.qc(s,"'fid':",",");
                String uid = zf.qc(s,"'uid':'","',");
                String rep = zf.qc(s,"'rep':'","',");
                // t and k are indirect: the script names a variable, and its value is read from
                // the matching var declaration; for a name x the lookup uses "var x = '".
                String t_name = zf.qc(s,"'t':",",");
                String t_ = zf.qc(s,"var "+t_name+" = '","';");
                String k_name = zf.qc(s,"'k':",",");
                String k_ = zf.qc(s,"var "+k_name+" = '","';");
                String up = zf.qc(s,"'up':",",");
                String vip = zf.qc(s,"'vip':'","',");
                // Every entry after the first starts with '&', pg is fixed at 1 and webfoldersign
                // is sent with an empty value.
                String[] canshu2 = {
                        "lx="+lx,
                        "&fid="+fid,
                        "&uid="+uid,
                        "&pg="+(1),
                        "&rep="+rep,
                        "&t="+t_,
                        "&k="+k_,
                        "&up="+up,
                        "&vip="+vip,
                        "&webfoldersign=",
                };
                String rs = wl.hq(u,canshu2,"utf-8",null,true, main.ua,20000,20000,null);
                zf.json json = zf.json(rs);
                JSONObject jsodata = json.json;
                // zt is turned into an int with Integer.parseInt, which throws
                // NumberFormatException if the reply's value is not numeric; only zt equal to 1
                // adds items.
                int code =Integer.parseInt(String.valueOf(json.hq(jsodata,"zt")));
                if(code==1) {
                    JSONArray text = json.dxlb(jsodata, "text");
                    int length = json.cd(text);
                    // Always ten iterations regardless of length, and each picks its item with
                    // zf.sjs(0, length - 1), so the same item can be added more than once.
                    for (int i = 1; i <= 10; i++) {
                        Object s1 = json.hq(text, zf.sjs(0, length - 1));
                        Object icon = json.hq(s1, "icon");
                        Object id = json.hq(s1, "id");
                        Object name = json.hq(s1, "name_all");
                        Object daxiao = json.hq(s1, "size");
                        Object times = json.hq(s1, "time");
                        json.hq(s1, "p_ico");
                        Object ico = json.hq(s1, "ico");
                        new StringBuilder(String.valueOf(main.lanzou_icon_url)).append(ico).toString();
                        // icon values "folder", "zip", "txt", "ipa" and "exe" map to root +
                        // "images/type/<icon>.gif"; for other icons a null ico gives apk.gif and
                        // any other ico is appended to main.lanzou_icon_url, so icon "zip" gives
                        // root + "images/type/zip.gif".
                        Object img = zf.dy(icon, "folder") ? root+"images/type/folder.gif" :
                                zf.dy(icon, "zip") ? root+"images/type/zip.gif" :
                                        zf.dy(icon, "txt") ? root+"images/type/txt.gif" :
                                                zf.dy(icon,"ipa") ? root+"images/type/ipa.gif":
                                                       zf.dy(icon,"exe") ? root+"images/type/exe.gif":
                                                               zf.dy(ico, null) ? root+"images/type/apk.gif" : new StringBuilder(String.valueOf(main.lanzou_icon_url)).append(ico).toString();
                        // The five ids and five values are paired by position: name to wb1, time
                        // to wb2, size to wb3, image to wb5 and id to wb6.
                        int[] ids = {R.id.wb1, R.id.wb2, R.id.wb3,R.id.wb5, R.id.wb6};
                        Object[] obj = {name, times, daxiao, img,id};
                        ad.j(ids, obj);
                    }
                    // Only ad.sx goes through gj.jmxc; the ten ad.j calls run in the Thread body.
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            ad.sx();
                        }
                    });
                }


            }
        });


    }

    @Override
    public void __layoutIsLoaded(final Activity av, View p0) {
        // Builds the download sheet once per layout load; every handleDownloadStart call reuses
        // this instance and contentView.
        bottomSheet = new BottomSheetDialog(av);
        contentView = bottomSheet.getLayoutInflater().inflate(R.layout.app_lanzou_down_type,null);
        bottomSheet.setContentView(contentView);
        // kp2 in the sheet opens the stored link in an external app
        st.kp(contentView, R.id.kp2).sj.dj(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                // Uses whatever lj holds at tap time; with no app to handle the ACTION_VIEW
                // intent, startActivity throws ActivityNotFoundException.
                Uri uri = Uri.parse(lj);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                av.startActivity(intent);

            }
        });
    }

    /**
     * Passing a null view makes the lookups below go through findViewById(av, p0, ...) with this
     * activity.
     */
    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(Activity av, View p0) {
        LinearLayout xxbj2 = (LinearLayout) findViewById(av, p0, R.id.xxbj2);
        xxbj2.setOnClickListener(onXxbj2ClickListener);
        // Any exception from csh() is caught and ignored, so the listener setup below still runs.
        try{
            st.llq(R.id.llq1).csh();
        }catch (Exception e){

        }
        WebView webView =(WebView) findViewById(av, p0, R.id.llq1);
        // The download listener and page client must be set here for handleDownloadStart and
        // shouldOverrideUrlLoadingImpl to be reached.
        webView.setDownloadListener(onDownloadStartListener);
        webView.setWebViewClient(onPageWebViewClient);


        // kp10 shows an in-development message and kp12 reaches an empty handler; kp11 and wb10
        // are looked up but get no listener.
        CardView kp10 = (CardView) findViewById(av, p0, R.id.kp10);
        kp10.setOnClickListener(onKp10ClickListener);
        CardView kp11 = (CardView) findViewById(av, p0, R.id.kp11);
        CardView kp7 = (CardView) findViewById(av, p0, R.id.kp7);
        kp7.setOnClickListener(onKp7ClickListener);
        CardView kp12 = (CardView) findViewById(av, p0, R.id.kp12);
        kp12.setOnClickListener(onKp12ClickListener);
        TextView _wb10 = (TextView) findViewById(av, p0, R.id.wb10);
        CardView kp13 = (CardView) findViewById(av, p0, R.id.kp13);
        kp13.setOnClickListener(onDownloadClickListener);


        // Called last so the sheet and its kp2 handler are built after all page listeners are in
        // place.
        __layoutIsLoaded(av,p0);
    }
}
