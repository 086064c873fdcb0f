/*
 * Runs a purchase screen: a background fetch fills a three-column grid with every product whose
 * type is 2, and separately picks the first such product as the one to buy. It records that
 * product's id in the static order_id and passes its title to wj.xrwb for later display. A second
 * fetch reads a remote config and, when its switch is "开", shows an info bottom sheet. Three views
 * are wired to open an order-history sheet, a pay-method sheet and a complaint screen. Choosing a
 * method in the pay sheet sets buy_type, and confirming calls 生成订单, which sends buy_type, order_id
 * and index.token to create_trade and then routes the returned pay URL. order_id is only filled
 * once the product list has loaded, so the pay sheet cannot open before that.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import i.app.iActivity;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.zf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class buy_gold extends iActivity {
    /**
     * Static, so it is shared by every instance and keeps its value between visits until onCreate
     * clears it. It holds the id of the first type-2 product and is sent as "id=" by 生成订单.
     */
    public static String order_id = "";

    /* ---------- 成员字段 ---------- */
    // 商城列表
    public static v7lb lb1;

    /**
     * Adapter for lb1 whose rows use buy_shop_list2 and its layout. Rows are added with spq1.j,
     * given an id array and a value array whose entries pair by position.
     */
    public static v7lb.UserAdapter spq1;

    /**
     * This class only reads it, when the pay sheet puts it into wb4.
     */
    public static Object buy_price;

    /**
     * Holds null until a pay row is tapped, then "wxpay", "alipay" or "qqpay". onPayClick resets
     * it to null each time the sheet opens, so a choice from an earlier sheet cannot be reused.
     * Both confirm handlers refuse to continue while it is null, and 生成订单 sends it as "pay_type=".
     */
    public Object buy_type = null;

    /**
     * Read after a trade is created. With "app", the pay URL goes to gj.tz("buy_pay", ...) under
     * the key "order_url"; any other value sends it to wl.fw. The locals named pay_type in
     * onOrderClick and onPayClick hold server data and hide this field inside their blocks.
     */
    public String pay_type = "app";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_gold);
        // Must run after setContentView, because it looks up tx1, wb2, kp6 and kp7 by id in the
        // layout that was just set and attaches click listeners to them.
        _$_viewAutomaticSettingEvent();
        // 沉浸式状态栏
        xt.pm().ztl("#00000000", 1);

        // Clears any id left over from an earlier visit, because the field is static. Until the
        // product list arrives, onPayClick finds it empty.
        order_id = "";

        // 背景
        LinearLayout xxbj = findViewById(R.id.xxbj4);
        // Two opaque ARGB colours that differ only slightly, blended from bottom-left to top-right
        // by the drawable on the next line.
        int[] colors = {
                Color.parseColor("#FFF6EEE3"),
                Color.parseColor("#FFF5EDE0")
        };
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        xxbj.setBackground(gradient);

        // 套餐列表
        lb1 = st.v7lb(R.id.v7lb1);
        spq1 = lb1.v7lbspq(buy_shop_list2.class, R.layout.buy_shop_list2);
        // Three columns, so for example seven type-2 products lay out as rows of 3, 3 and 1. lei
        // serves as the Context.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(lei, 3);
        // lb1.st is the RecyclerView held by lb1, which is why the grid manager is set on it and
        // not on lb1.
        lb1.st.setLayoutManager(gridLayoutManager);

        // 获取商品信息
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    // Runs on the Thread handed to gj.xc, so the request does not run on the
                    // thread that called onCreate. json_data is final so the Runnable below can
                    // capture it.
                    final String json_data = wl.hq(main.url + "index.php?c=api&m=product&type=list", "utf-8");
                    // Nothing is added and order_id stays empty unless zf.cz(json_data, "获取成功")
                    // holds.
                    if (zf.cz(json_data, "获取成功")) {
                        zf.json json = zf.json(json_data);
                        Object data = json.hq(json.json, "data");
                        Object count = json.hq(data, "count");
                        JSONArray lists = json.dxlb(data, "lists");

                        // Parses the same json_data a second time with org.json, separately from
                        // the zf.json pass below that fills the grid. Because it is posted through
                        // gj.jmxc, its order relative to the row-adding loop is not fixed by this
                        // code.
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                wb wb15 = st.wb(R.id.wb15);
                                try {
                                    // 解析JSON
                                    JSONObject rootJson = new JSONObject(json_data);
                                    JSONObject dataJson = rootJson.getJSONObject("data");
                                    JSONArray listsArray = dataJson.getJSONArray("lists");

                                    String orderId = null; // 用于存储符合条件的ID
                                    String title = null; // 用于存储对应的标题
                                    String id = null; // 用于显示的ID

                                    // 遍历lists查找条件
                                    for (int i = 0; i < listsArray.length(); i++) {
                                        JSONObject item = listsArray.getJSONObject(i);
                                        // getInt also accepts the string "2", but it throws
                                        // JSONException when "type" is missing or not numeric. In
                                        // that case the catch at the end logs the error and
                                        // order_id keeps its earlier value.
                                        int type = item.getInt("type");

                                        // Takes only the first match. For lists
                                        // [{type:1,id:"5"},{type:2,id:"8",title:"A"},{type:2,id:"9"}],
                                        // order_id becomes "8" and "A" is stored. The item with id
                                        // "9" still gets a grid row, but it is never the one
                                        // ordered.
                                        if (type == 2) { // 找到符合条件的元素
                                            title = item.getString("title"); // 获取title
                                            orderId = item.getString("id"); // 获取id
                                            id = item.getString("id");
                                            break;                          // 找到第一个就退出循环
                                        }
                                    }

                                    // With no type-2 item, order_id stays "" from onCreate, and
                                    // wj.xrwb is not called. Whatever text an earlier visit left
                                    // at that path is what onPayClick reads.
                                    if (orderId != null) {
                                        // 更新全局 order_id
                                        order_id = orderId;
                                        // 更新文本显示
                                        wb15.zf(id);

                                        // onPayClick passes this same path to wj.dqwb and shows
                                        // the result after "游盒会员", so both places must use the
                                        // same path.
                                        String shopNameFile = main.file + "vip/shop_name.txt";
                                        wj.xrwb(shopNameFile, title);
                                    }

                                } catch (JSONException e) {
                                    gj.sc("JSON 解析错误: " + e.getMessage());
                                }
                            }
                        });

                        // Unlike the Runnable above, this loop adds a row for every item that
                        // zf.dy matches to type "2", not just the first one.
                        int length = json.cd(lists);
                        for (int j = 0; j < length; j++) {
                            final JSONObject object = json.dx(lists, j);
                            final Object type = json.hq(object, "type");

                            if (zf.dy(type, "2")) {
                                final Object id = json.hq(object, "id");
                                final Object title = json.hq(object, "title");
                                final Object title_fake = json.hq(object, "title_fake");
                                final Object tags = json.hq(object, "tags");
                                final Object detail = json.hq(object, "detail");
                                final Object price = json.hq(object, "price");
                                final Object old_price = json.hq(object, "old_price");

                                int[] adds = {R.id.wb1, R.id.wb3, R.id.wb4, R.id.wb5, R.id.wb6, R.id.wb7, R.id.wb8};
                                // Pairs by position with adds: wb1 title, wb3 price, wb4 old price
                                // prefixed with "￥" (30 becomes "￥30"), wb5 detail, wb6 id, wb7
                                // type, wb8 tags.
                                Object[] objs = {title, price, "￥" + old_price, detail, id, type, tags};
                                spq1.j(adds, objs);
                            }
                        }

                        // spq1.sx is posted once, after every row has been added, instead of once
                        // per row.
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                spq1.sx();
                            }
                        });
                    }
                } catch (Throwable r) {
                    // Any failure in the fetch or the parse ends up here. It is passed to gj.sc,
                    // the grid stays empty, and order_id keeps whatever it already held.
                    gj.sc("商城商品列表异常：" + r);
                }
            }
        });

        // Created here in onCreate and captured by the Runnable below. It is only filled and shown
        // when the config switch is on.
        BottomSheetDialog dialog = new BottomSheetDialog(lei);
        gj.xc(new Thread() {
            @Override
            public void run() {
                try {
                    String json_data = wl.hq(main.url + "index.php?c=api&m=get_api", "utf-8");
                    // The config is requested only when the first response passes zf.cz with
                    // "数据正常".
                    if (zf.cz(json_data, "数据正常")) {
                        // 获取配置
                        String json_datas = wl.hq(main.url + "index.php?c=api&m=getApi&name=Chennian", "utf-8");
                        // zf.th is applied four times before zf.json parses the text. In the last
                        // call, "\\" in Java source is a single backslash character, paired with
                        // an empty string.
                        json_datas = zf.th(json_datas, "\"{", "{");
                        json_datas = zf.th(json_datas, "}\"", "}");
                        json_datas = zf.th(json_datas, "\'", "\"");
                        json_datas = zf.th(json_datas, "\\", "");

                        zf.json json = zf.json(json_datas);
                        Object data = json.hq(json.json, "data");
                        Object top_list = json.hq(data, "配置");
                        Object 弹窗 = json.hq(top_list, "商城页面弹窗");
                        Object 状态 = json.hq(弹窗, "状态");
                        Object 弹窗_标题 = json.hq(弹窗, "标题");
                        Object 内容 = json.hq(弹窗, "内容");
                        String 弹窗_内容 = String.valueOf(内容);
                        Object 图片 = json.hq(弹窗, "图片");
                        String 弹窗_图片 = java.util.Objects.toString(图片, "");

                        // The sheet appears only when zf.dy matches the 状态 value to "开". Otherwise
                        // this fetch changes nothing on screen.
                        if (zf.dy(状态, "开")) {
                            gj.jmxc(new Runnable() {
                                @Override
                                public void run() {
                                    View popup_home = dialog.getLayoutInflater().inflate(R.layout.home_popup, null);
                                    dialog.setContentView(popup_home);
                                    dialog.show();
                                    // With the dialog not cancelable, back and outside taps do not
                                    // close it. Only the wb2 and kp2 click handlers below dismiss
                                    // it.
                                    dialog.setCancelable(false);
                                    // design_bottom_sheet is the Material container that holds the
                                    // inflated view. Making it transparent lets the rounded
                                    // drawable below show its corners.
                                    dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                                            .setBackgroundResource(android.R.color.transparent);

                                    LinearLayout linearLayout = st.xxbj(popup_home, R.id.xxbj1).st;
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                    // The eight values are x/y radius pairs for top-left,
                                    // top-right, bottom-right and bottom-left. Only the top
                                    // corners are rounded, at 50 px. The 3 px stroke has the same
                                    // white as the fill.
                                    float[] cornerRadii = {50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f};
                                    gradientDrawable.setCornerRadii(cornerRadii);
                                    gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
                                    gradientDrawable.setStroke(3, Color.parseColor("#FFFFFF"));
                                    linearLayout.setBackgroundDrawable(gradientDrawable);

                                    // 标题
                                    st.wb(popup_home, R.id.wb1).zf(弹窗_标题);
                                    wb wb2 = st.wb(popup_home, R.id.wb2);
                                    wb2.sj.dj(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });

                                    // 主内容 <br> 转换
                                    String s = zf.th(弹窗_内容, "<br>", "\n");
                                    wb wb3 = st.wb(popup_home, R.id.wb3);
                                    wb3.zf(s);

                                    // 海报区
                                    kp kp1 = st.kp(popup_home, R.id.kp1);
                                    kp kp2 = st.kp(popup_home, R.id.kp2);
                                    kp2.bwxgys("#32FFFFFF");
                                    kp2.sj.dj(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // tx1.st is the ImageView that Glide loads into, and kp1 is
                                    // the area that turns visible with it.
                                    tx tx1 = st.tx(popup_home, R.id.tx1);
                                    // The poster area is made visible only when the image URL is
                                    // not empty; a missing value counts as empty.
                                    if (!zf.dy(弹窗_图片, "")) {
                                        kp1.kjd("visible");
                                        // Glide.with(buy_gold.this) binds the request to this
                                        // activity's lifecycle.
                                        Glide.with(buy_gold.this).load(弹窗_图片).into(tx1.st);
                                        tx1.sj.dj(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // keys and values pair by position. They send the
                                                // image URL, position "1" and a title to the
                                                // "picture" target of gj.tz.
                                                String[] keys = {"img_url", "img_position", "title"};
                                                String[] values = {弹窗_图片, "1", "弹窗图片"};
                                                gj.tz("picture", keys, values);
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                } catch (Throwable r) {
                    gj.sc("首页弹窗异常：" + r);
                }
            }

        });
    }

    /* ---------------------- 生成订单 ---------------------- */
    public void 生成订单() {
        gj.sc(buy_type);
        // Example: buy_type "alipay", order_id "8" and a token "t1" give "pay_type=alipay", "id=8"
        // and "token=t1". The strings are joined as they are, with nothing encoded in this method.
        String url = main.url + "index.php?c=api&m=create_trade";
        String[] keys = {
                "pay_type=" + buy_type,
                "id=" + order_id,
                "token=" + index.token
        };
        gj.xc(new Thread() {
            @Override
            public void run() {
                // Runs on the Thread passed to gj.xc. url and keys are captured because they are
                // effectively final locals.
                final String json_data = wl.hq(url, keys, "utf-8");
                gj.sc(json_data);
                zf.json json = zf.json(json_data);
                JSONObject jsonObject = json.json;
                final Object message = json.hq(jsonObject, "message");
                // The server's message is shown in both branches. Only a message that passes zf.cz
                // with "成功" goes on to read data.out_trade_no.
                if (zf.cz(message, "成功")) {
                    Object data = json.hq(jsonObject, "data");
                    final Object out_trade_no = json.hq(data, "out_trade_no");
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts(message);
                            // The pay URL is the pay endpoint with out_trade_no added as a query
                            // value. For example, "T100" gives "...m=pay&out_trade_no=T100".
                            String order_url   = main.url + "index.php?c=api&m=pay&out_trade_no=" + out_trade_no;
                            // Here pay_type is the field, not server data, since no local of that
                            // name is in scope.
                            if (zf.dy(pay_type, "app")){
                                String[] keys = {"order_url"};
                                String[]values = {order_url};
                                gj.tz("buy_pay",keys,values);
                            }else{
                                wl.fw(order_url);
                            }
                        }
                    });

                } else {
                    gj.jmxc(new Runnable() {
                        @Override
                        public void run() {
                            gj.ts(message);
                        }
                    });
                }
            }
        });
    }

    /* ---------------------- 订单记录弹窗 ---------------------- */
    private void onOrderClick(View v) {
        // Built before the login check, so when zf.dy reports the token as null, a dialog is
        // created but never shown.
        BottomSheetDialog dialog = new BottomSheetDialog(lei);
        if (zf.dy(index.token, null)) {
            gj.ts("请先登录账户");
        } else {
            index.tousu = null;
            View popup_view = dialog.getLayoutInflater().inflate(R.layout.buy_order_popup, null);
            dialog.setContentView(popup_view);
            dialog.show();
            dialog.setCancelable(false);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            LinearLayout linearLayout = st.xxbj(popup_view, R.id.xxbj1).st;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            float[] cornerRadii = {50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f};
            gradientDrawable.setCornerRadii(cornerRadii);
            gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
            gradientDrawable.setStroke(3, Color.parseColor("#FFFFFF"));
            linearLayout.setBackgroundDrawable(gradientDrawable);

            wb wb2 = st.wb(popup_view, R.id.wb2);
            wb2.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            v7lb v7lb1 = st.v7lb(popup_view, R.id.v7lb1);
            // Turns off nested scrolling for the list inside the sheet.
            v7lb1.st.setNestedScrollingEnabled(false);
            v7lb.UserAdapter v7lbAdapter = v7lb1.v7lbspq(buy_order_list.class, R.layout.buy_order_list);

            gj.xc(new Thread() {
                @Override
                public void run() {
                    try {
                        String[] keys = {"token=" + index.token};
                        String url    = main.url + "index.php?c=api&m=myOrder";
                        String json_data = wl.hq(url, keys, "utf-8");
                        if (zf.cz(json_data, "获取成功")) {
                            zf.json json = zf.json(json_data);
                            Object data  = json.hq(json.json, "data");
                            JSONArray lists = json.dxlb(data, "lists");
                            int length = json.cd(lists);
                            // The pre-decrement visits indexes length-1 down to 0, so rows appear
                            // in reverse of server order: a length of 3 gives 2, 1, 0. A length of
                            // 0 runs nothing.
                            while (-1 < --length) {
                                JSONObject object = json.dx(lists, length);
                                final Object out_trade_no = json.hq(object, "out_trade_no");
                                final Object title        = json.hq(object, "title");
                                final Object product_id   = json.hq(object, "product_id");
                                final Object rmb          = json.hq(object, "rmb");
                                final Object pay_type     = json.hq(object, "pay_type");
                                final Object pay_status   = json.hq(object, "pay_status");
                                Object pay_time           = json.hq(object, "pay_time");
                                final Object create_time  = json.hq(object, "create_time");
                                // An order whose pay_time zf.dy matches to null is shown as "未支付"
                                // instead.
                                if (zf.dy(pay_time, null)) pay_time = "未支付";

                                int[] adds = {R.id.wb1, R.id.wb2, R.id.wb3,
                                        R.id.wb12, R.id.wb13, R.id.wb9, R.id.wb11};
                                // Pairs by position with adds: wb1 title, wb2 order number, wb3
                                // amount with "￥", wb12 pay type, wb13 status, wb9 pay time, wb11
                                // creation time.
                                Object[] objs = {title, "订单编号：" + out_trade_no, "￥" + rmb,
                                        pay_type, pay_status, pay_time, create_time};
                                v7lbAdapter.j(adds, objs);
                                // A refresh is posted once per row, not once at the end, so three
                                // orders post three sx calls.
                                gj.jmxc(new Runnable() {
                                    @Override
                                    public void run() {
                                        v7lbAdapter.sx();
                                    }
                                });
                            }
                        }
                    } catch (Throwable r) {
                        // A failure stops the loop. Rows that were already added stay in the
                        // adapter.
                        gj.sc("订单列表异常：" + r);
                    }
                }
            });
        }
    }

    /* ---------------------- 支付弹窗 ---------------------- */
    private void onPayClick(View v) {
        // Opens the pay-method sheet. This needs both a token and an order_id that are not empty
        // (null or "").
        BottomSheetDialog dialog   = new BottomSheetDialog(lei);
        // Passed to wj.dqwb on the calling thread, before the worker starts. getName is then used
        // in the sheet title after "游盒会员".
        String 获取类型 = main.file + "vip/shop_name.txt";
        String getName = wj.dqwb(获取类型);
        if (!zf.dy(index.token, null) && !zf.dy(order_id, null)) {
            // Clears the earlier choice so that the confirm button requires a fresh tap on a pay
            // row.
            buy_type   = null;
            gj.xc(new Thread() {
                @Override
                public void run() {
                    try {
                    String pay   = main.url + "index.php?c=api&m=get_pay_ditch";
                    String json_data = wl.hq(pay, "utf-8");
                    if (zf.cz(json_data, "获取成功")) {
                        zf.json json = zf.json(json_data);
                        Object data = json.hq(json.json, "data");
                        // Throws NumberFormatException when the flag is missing or not numeric.
                        // The catch below logs it, and the sheet then never appears.
                        int pay_ditch_off = Integer.parseInt(String.valueOf(json.hq(data, "pay_ditch_off")));
                        // This local holds the server's channel object and hides the pay_type
                        // field inside this Runnable.
                        Object pay_type = json.hq(data, "pay_type");
                        Object qq = json.hq(pay_type, "qq");
                        Object wx = json.hq(pay_type, "wx");
                        Object ali = json.hq(pay_type, "ali");
                        // A channel counts as available when zf.dy does not match its "tit" value
                        // to null. That decides whether its row is shown when pay_ditch_off is 1.
                        Object pay_type_qq_zt = json.hq(qq, "tit");
                        Object pay_type_wx_zt = json.hq(wx, "tit");
                        Object pay_type_ali_zt = json.hq(ali, "tit");

                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {
                                View popup_view = dialog.getLayoutInflater().inflate(R.layout.buy_pay_type, null);
                                dialog.setContentView(popup_view);
                                dialog.show();
                                dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                                        .setBackgroundResource(android.R.color.transparent);

                                LinearLayout linearLayout = st.xxbj(popup_view, R.id.xxbj1).st;
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                float[] cornerRadii = {50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f};
                                gradientDrawable.setCornerRadii(cornerRadii);
                                gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
                                gradientDrawable.setStroke(3, Color.parseColor("#FFFFFF"));
                                linearLayout.setBackgroundDrawable(gradientDrawable);

                                String getBuy_type = "游盒会员" + getName;
                                st.wb(popup_view, R.id.wb1).zf(getBuy_type);
                                // buy_price is static and is shown exactly as it stands when the
                                // sheet opens.
                                st.wb(popup_view, R.id.wb4).zf(buy_price);

                                kp kp4 = st.kp(popup_view, R.id.kp4);

                                // 按钮显隐
                                xdbj xdbj2 = st.xdbj(popup_view, R.id.xdbj2);
                                xdbj xdbj3 = st.xdbj(popup_view, R.id.xdbj3);
                                xdbj xdbj4 = st.xdbj(popup_view, R.id.xdbj4);
                                //支付方式选择
                                final tx tx2 = st.tx(popup_view, R.id.tx2);
                                final tx tx4 = st.tx(popup_view, R.id.tx4);
                                final tx tx6 = st.tx(popup_view, R.id.tx6);
                                // With 0, row visibility stays as the layout defines it. With 1,
                                // each row is shown or hidden from its "tit" value. For any other
                                // value, kp4 gets no listener, so tapping confirm does nothing.
                                if (pay_ditch_off == 0) {
                                    kp4.sj.dj(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (zf.dy(buy_type, null)) gj.ts("请选择支付方式！");
                                            else {
                                                生成订单();
                                                dialog.dismiss();
                                            }
                                        }
                                    });

                                } else if (pay_ditch_off == 1) {
                                    // When none of the three channels is available, a message is
                                    // shown at once and confirm only repeats that message. The row
                                    // listeners below are still attached.
                                    if (zf.dy(pay_type_wx_zt, null) && zf.dy(pay_type_ali_zt, null) && zf.dy(pay_type_qq_zt, null)) {
                                        gj.ts("暂无任何方式！");
                                        kp4.sj.dj(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                gj.ts("暂无任何支付方式！");
                                            }
                                        });
                                    } else {
                                        //微信
                                        if (!zf.dy(pay_type_wx_zt, null)) {
                                            xdbj2.kjd("visible");
                                        } else {
                                            xdbj2.kjd("gone");
                                        }
                                        //支付宝
                                        if (!zf.dy(pay_type_ali_zt, null)) {
                                            xdbj3.kjd("visible");
                                        } else {
                                            xdbj3.kjd("gone");
                                        }
                                        //QQ
                                        if (!zf.dy(pay_type_qq_zt, null)) {
                                            xdbj4.kjd("visible");
                                        } else {
                                            xdbj4.kjd("gone");
                                        }
                                        kp4.sj.dj(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (zf.dy(buy_type, null)) gj.ts("请选择支付方式！");
                                                else {

                                                    生成订单();
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                    }
                                }

                                // Each row marks its own icon with login_select_ok and the other
                                // two with login_select_no2, then sets buy_type. For example,
                                // tapping xdbj3 marks tx4 and sets "alipay".
                                xdbj2.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tx2.tx(R.mipmap.login_select_ok);
                                        tx4.tx(R.mipmap.login_select_no2);
                                        tx6.tx(R.mipmap.login_select_no2);
                                        buy_type = "wxpay";
                                    }
                                });

                                xdbj3.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tx2.tx(R.mipmap.login_select_no2);
                                        tx4.tx(R.mipmap.login_select_ok);
                                        tx6.tx(R.mipmap.login_select_no2);
                                        buy_type = "alipay";
                                    }
                                });

                                xdbj4.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tx2.tx(R.mipmap.login_select_no2);
                                        tx4.tx(R.mipmap.login_select_no2);
                                        tx6.tx(R.mipmap.login_select_ok);
                                        buy_type = "qqpay";
                                    }
                                });

                                wb wb2 = st.wb(popup_view, R.id.wb2);
                                wb2.sj.dj(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                    } catch (Throwable r) {
                        gj.sc("支付方式异常：" + r);
                    }
                }
            });
        }
    }

    /* ---------------------- 投诉页面 ---------------------- */
    private void onComplaintClick(View v) {
        // Opens the "user_complaint" target through gj.tz, with no extra values.
        gj.tz("user_complaint");
    }

    /* ---------------------- 点击监听 ---------------------- */
    private final View.OnClickListener complaintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onComplaintClick(v);
        }
    };

    private final View.OnClickListener payClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onPayClick(v);
        }
    };

    private final View.OnClickListener orderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onOrderClick(v);
        }
    };

    private void _$_viewAutomaticSettingEvent() {
        // Calls the overload below with this activity and no settingView, so the lookups go
        // through findViewById(self, settingView, id) with a null view.
        _$_viewAutomaticSettingEvent(this, null);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity self, View settingView) {
        ImageView tx1 = (ImageView) findViewById(self, settingView, R.id.tx1);
        TextView wb2 = (TextView) findViewById(self, settingView, R.id.wb2);
        CardView kp6 = (CardView) findViewById(self, settingView, R.id.kp6);
        CardView kp7 = (CardView) findViewById(self, settingView, R.id.kp7);

        // wb2 opens the order-history sheet, kp6 the pay sheet and kp7 the complaint screen.
        wb2.setOnClickListener(orderClickListener);
        kp6.setOnClickListener(payClickListener);
        kp7.setOnClickListener(complaintClickListener);

        // Called last, after all three listeners are attached.
        __layoutIsLoaded(self, settingView);
    }

    public final buy_gold 类 = this;

    /**
     * Set during construction, so it already refers to this activity when onCreate uses it as the
     * Context for the grid and for all three bottom sheets. 类 holds the same reference.
     */
    public final buy_gold lei = this;
}
