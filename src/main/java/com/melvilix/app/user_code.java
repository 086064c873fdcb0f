/*
 * Fills a profile page and a second page with the data of the user identified by index.token, as
 * fetched from the server. user first styles the profile header (white icons, a panel with rounded
 * top corners, a random light gradient and a title bar driven by scrolling). It then requests
 * getUser inside a Thread handed to gj.xc, and pushes the parsed fields into widgets inside a
 * Runnable handed to gj.jmxc. user_info runs only that fetch-and-fill half. Both methods read
 * their root views from index.ymgl[3] and index.home_ymgl[1], write the shared field ay and set
 * the index.user_* strings.
 */
package com.melvilix.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;

import i.app.iClass;
import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Random;

public class user_code extends iClass {

    /**
     * Set at the start of user and user_info and read later by the Glide calls inside the deferred
     * Runnable, so the Context from the most recent call is the one those loads use.
     */
    public Context ay;
    public final user_code lei = this;
    public final user_code 类 = this;

    public user_code(AppInfo info) {
        super(info);
    }

    public void user(Context cont) {
        ay = cont;

        // Every widget below is looked up under one of these two roots: user holds the profile
        // widgets, and game holds the wb3, wb4, tx4 and tx7 that receive the nickname, membership
        // text and avatar. Both array slots must already hold views when this runs.
        View user = index.ymgl[3];
        View game = index.home_ymgl[1];

        tx tx1 = st.tx(user, R.id.tx1);
        tx tx2 = st.tx(user, R.id.tx2);
        tx tx3 = st.tx(user, R.id.tx3);
        // The icons start white to match the transparent header shown at scroll position 0; the
        // scroll listener turns them black when the header turns white and back to white at the
        // top.
        tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));
        tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));
        tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));

        // xxbj1, wb1 and kp1 are captured by the scroll listener below. wb1 is also the view that
        // later receives the nickname, so the text that appears with the title bar is the user's
        // name.
        xxbj xxbj1 = st.xxbj(user, R.id.xxbj1);
        wb wb1 = st.wb(user, R.id.wb1);
        kp kp1 = st.kp(user, R.id.kp1);

        //首页圆角背景设置
        LinearLayout xxbj5 = st.xxbj(user, R.id.xxbj5).st;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded (radius 60 px) and the bottom edge
        // stays square.
        drawable.setCornerRadii(new float[]{60, 60, 60, 60, 0, 0, 0, 0});
        drawable.setColor(Color.parseColor("#FFFFFF"));//背景颜色
        // A 3 px stroke in the same white as the fill, so the border blends into the background.
        drawable.setStroke(3, Color.parseColor("#FFFFFF"));//边框宽度和颜色
        xxbj5.setBackgroundDrawable(drawable);


        //顶部背景
        LinearLayout xxbj2 = user.findViewById(R.id.xxbj2);
        // A fresh Random on every call means the header gradient changes each time user runs.
        Random random = new Random();
        // nextInt(56) yields 0 to 55, so each channel falls in 200 to 255; for example draws of
        // 10, 55 and 0 give rgb(210, 255, 200), which always keeps the colour light.
        int startColor2 = Color.rgb(
                random.nextInt(56) + 200, random.nextInt(56) + 200, random.nextInt(56) + 200);
        int endColor2 = Color.rgb(
                random.nextInt(56) + 200, random.nextInt(56) + 200, random.nextInt(56) + 200);
        int bottomColor2 = Color.rgb(
                random.nextInt(56) + 200, random.nextInt(56) + 200, random.nextInt(56) + 200);
        int[] colors2 = {startColor2, endColor2, bottomColor2};
        // Three stops blended from the bottom-left corner to the top-right corner.
        GradientDrawable gradientDrawable2 = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR, colors2);
        xxbj2.setBackground(gradientDrawable2);

        //内容背景
        LinearLayout xxbj17 = user.findViewById(R.id.xxbj17);
        // Unlike the header, this panel gets a fixed two-stop gradient of near-identical warm
        // off-whites.
        int startColor17 = Color.parseColor("#FFF6EEE3");
        int endColor17 = Color.parseColor("#FFF5EDE0");
        int[] colors17 = {startColor17, endColor17};
        GradientDrawable gradientDrawable17 = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR, colors17);
        xxbj17.setBackground(gradientDrawable17);

        //滚动时切换标题栏样式
        NestedScrollView qtgd1 = st.qtgd(user, R.id.qtgd1).st;
        qtgd1.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar is switched on only while scrolling down and only once the
                // previous offset already exceeds 100. A move from 90 to 110 changes nothing, but
                // the next event from 110 to 120 applies it. Scrolling back up never undoes this
                // except at the very top.
                if (scrollY > oldScrollY) {

                    //下滑超过100时显示标题栏
                    if (oldScrollY > 100) {
                        xxbj1.st.setBackgroundColor(Color.WHITE);
                        // The same colour string is passed with 1 here and with 0 in the reset
                        // branch below, so the two branches mirror each other.
                        xt.pm().ztl("#00000000",1);
                        wb1.kjd("visible");
                        kp1.kjd("visible");
                        tx1.st.setColorFilter(Color.parseColor("#000000"));
                        tx2.st.setColorFilter(Color.parseColor("#000000"));
                        tx3.st.setColorFilter(Color.parseColor("#000000"));
                    }
                }
                //重置回顶部
                if (scrollY == 0) {
                    xt.pm().ztl("#00000000",0);
                    xxbj1.st.setBackgroundColor(Color.TRANSPARENT);
                    wb1.kjd("gone");
                    kp1.kjd("gone");
                    tx1.st.setColorFilter(Color.parseColor("#FFFFFF"));
                    tx2.st.setColorFilter(Color.parseColor("#FFFFFF"));
                    tx3.st.setColorFilter(Color.parseColor("#FFFFFF"));
                }
            }
        });


        //更新个人信息
        if (!zf.dy(index.token, "")) {

            // The request goes out only when the zf.dy test of index.token against the empty
            // string fails. Otherwise the method ends after the styling, and the profile widgets
            // keep whatever the layout gave them.
            String[] data = new String[]{"token=" + index.token};
            // The network call and JSON reads sit in this Thread's run, while every view change is
            // deferred into the Runnable passed to gj.jmxc. The locals captured across both, such
            // as user, game and the parsed values, are effectively final.
            gj.xc(new Thread() {
                @Override
                public void run() {
                    // The URL is main.url followed by index.php?c=api&m=getUser, and the token
                    // travels as the single "token=..." entry of data.
                    String data1 = wl.hq(main.url + "index.php?c=api&m=getUser", data, "utf-8");
                    // When the response fails the "获取成功" check, nothing further happens: no widget
                    // is updated and no message is shown.
                    if (zf.cz(data1, "获取成功")) {
                        zf.json json = zf.json(data1);

                        Object dt = json.hq(json.json, "data");

                        Object id = json.hq(dt, "id");
                        Object avatar = json.hq(dt, "avatar");
                        json.hq(dt, "bgimg");
                        Object signature = json.hq(dt, "signature");
                        Object username = json.hq(dt, "username");
                        Object nickname = json.hq(dt, "nickname");
                        Object sex = json.hq(dt, "sex");
                        // The server's "age" key holds a date rather than a number; it is kept as
                        // birthday and parsed as yyyy-M-d further down.
                        Object birthday = json.hq(dt, "age");
                        Object city = json.hq(dt, "city");
                        json.hq(dt, "email");
                        Object integral = json.hq(dt, "integral");
                        json.hq(dt, "member");
                        json.hq(dt, "login_time");
                        json.hq(dt, "create_time");
                        json.hq(dt, "state");
                        json.hq(dt, "token_expiration");
                        Object isMember = json.hq(dt, "is_member");
                        Object memberTime = json.hq(dt, "member_time");
                        json.hq(dt, "session_id");
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {

                                // String.valueOf on a null Object yields the text "null", so a
                                // missing field is stored as "null" rather than as a null
                                // reference.
                                index.user_sex = String.valueOf(sex);
                                index.user_age = String.valueOf(birthday);
                                index.user_city = String.valueOf(city);
                                st.wb(user, R.id.wb18).zf(id);

                                //设置用户等级
                                tx tx14 = st.tx(user, R.id.tx14);
                                wb wb19 = st.wb(user, R.id.wb19);

                                // The first branch is tested against "true" and the second against
                                // "false". For any other value tx14 and wb19 keep what they showed
                                // before, whereas the membership block further down falls into its
                                // else branch for anything other than "true".
                                if (zf.dy(isMember, "true")) {

                                    wb19.zf("会员用户");
                                    wb19.zfys("#A9937E");
                                    tx14.tx(R.mipmap.user_vip_icon);
                                } else if (zf.dy(isMember, "false")) {

                                    wb19.zf("普通用户");
                                    wb19.zfys("#424242");
                                    tx14.tx(R.mipmap.user_vip_icon_no);
                                }

                                //用户金币
                                st.wb(user, R.id.wb20).zf(integral + "金币");

                                //设置用户性别
                                tx tx16 = st.tx(user, R.id.tx16);
                                wb wb21 = st.wb(user, R.id.wb21);

                                // Only the codes "0", "1" and "2" are handled; any other value
                                // leaves tx16 and wb21 unchanged.
                                if (zf.dy(sex, "0")) {
                                    tx16.tx(R.mipmap.user_sex_0);
                                    wb21.zf("外星人");

                                } else if (zf.dy(sex, "1")) {
                                    tx16.tx(R.mipmap.user_sex_1);
                                    wb21.zf("男生");

                                } else if (zf.dy(sex, "2")) {
                                    tx16.tx(R.mipmap.user_sex_2);
                                    wb21.zf("女生");
                                }

                                wb wb22 = st.wb(user, R.id.wb22);
                                // The city text is shown when the zf.dy test against null fails;
                                // otherwise the fallback "未知地区" is shown.
                                if (!zf.dy(city, null)) {
                                    wb22.zf(city);
                                } else {
                                    wb22.zf("未知地区");
                                }

                                // The same name goes to wb1 and wb2 on the profile page and to wb3
                                // on the game page. Without a nickname, an id of 42 gives "用户_42"
                                // in all three.
                                if (!zf.dy(nickname, null)) {
                                    st.wb(user, R.id.wb1).zf(nickname);
                                    st.wb(user, R.id.wb2).zf(nickname);

                                    st.wb(game, R.id.wb3).zf(nickname);
                                } else {
                                    st.wb(user, R.id.wb1).zf("用户_" + id);
                                    st.wb(user, R.id.wb2).zf("用户_" + id);

                                    st.wb(game, R.id.wb3).zf("用户_" + id);
                                }

                                //个性签名
                                wb wb23 = st.wb(user, R.id.wb23);
                                wb wb26 = st.wb(user, R.id.wb26);
                                wb wb28 = st.wb(user, R.id.wb28);
                                // wb28 gets a "个性签名｜" prefix before the signature while wb23 and
                                // wb26 show it bare; all three share the same fallback text.
                                if (!zf.dy(signature, null)) {
                                    wb23.zf(signature);
                                    wb26.zf(signature);
                                    wb28.zf("个性签名｜" + signature);
                                } else {
                                    wb23.zf("还没留下什么痕迹～");
                                    wb26.zf("还没留下什么痕迹～");
                                    wb28.zf("还没留下什么痕迹～");
                                }

                                //计算年龄
                                wb wb24 = st.wb(user, R.id.wb24);
                                // The age is computed only when the value contains "-". A value
                                // that does not fit yyyy-M-d (for example one with a time part
                                // after the date) shows "未知年龄" as well.
                                if (zf.cz(birthday, "-")) {
                                    try {
                                    String ds = String.valueOf(birthday);
                                    DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-M-d");
                                    LocalDate startDate = LocalDate.parse(ds, pattern);
                                    LocalDate currentDate = LocalDate.now();
                                    // getYears counts only full years, so a birthday one day short
                                    // of 24 years ago yields 23. A date in the future gives a
                                    // negative or zero Period, and therefore a count of 0 or
                                    // below.
                                    Period age = Period.between(startDate, currentDate);
                                    int age1 = age.getYears();
                                    wb24.zf(age1 + "岁");
                                    } catch (DateTimeParseException e) {
                                        wb24.zf("未知年龄");
                                    }
                                } else {
                                    wb24.zf("未知年龄");
                                }

                                //修改会员信息
                                wb wb4 = st.wb(game, R.id.wb4);
                                tx tx7 = st.tx(game, R.id.tx7);
                                // Any isMember value other than "true", including null or an
                                // unexpected string, shows the expired text in grey with a light
                                // grey tint on tx7.
                                if (zf.dy(isMember, "true")) {
                                    wb4.zf("剩余会员时长：" + memberTime);
                                    wb4.zfys("#DECA95");
                                    tx7.st.setColorFilter(Color.parseColor("#DECA95"));
                                } else {
                                    wb4.zf("会员时长已过期");
                                    wb4.zfys("#424242");
                                    tx7.st.setColorFilter(Color.parseColor("#BDBDBD"));
                                }

                                //登录的用户名
                                st.wb(user, R.id.wb3).zf("账户：" + username);

                                //用户头像
                                tx tx5 = st.tx(user, R.id.tx5);
                                tx tx4 = st.tx(user, R.id.tx4);
                                tx tx04 = st.tx(game, R.id.tx4);
                                // When avatar fails the null test, the three image views are left
                                // untouched and index.user_avatar keeps its previous value.
                                if (!zf.dy(avatar, null)) {
                                    // With an avatar of "a.png", the URL becomes main.url +
                                    // "public/user/avatar/a.png", and the same string is stored in
                                    // index.user_avatar before the three loads.
                                    String url = main.url + "public/user/avatar/" + avatar;
                                    index.user_avatar = url;
                                    // Glide.with uses ay, the Context saved at the start of the
                                    // call, so each load is tied to that Context.
                                    Glide.with(ay).load(url).into(tx5.st);
                                    Glide.with(ay).load(url).into(tx4.st);

                                    Glide.with(ay).load(url).into(tx04.st);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Repeats the fetch-and-fill of user without restyling the header or registering the scroll
     * listener, so it can be called again to refresh the profile data on its own.
     */
    public void user_info(Context cont) {
        ay = cont;

        View user = index.ymgl[3];
        View game = index.home_ymgl[1];

        //更新个人信息
        if (!zf.dy(index.token, "")) {

            // As in user, an empty-string match on index.token skips the request entirely and
            // leaves every widget unchanged.
            String[] data = new String[]{"token=" + index.token};
            gj.xc(new Thread() {
                @Override
                public void run() {
                    String data1 = wl.hq(main.url + "index.php?c=api&m=getUser", data, "utf-8");
                    // Widgets change only on a response that passes the "获取成功" check; a failed or
                    // unexpected response leaves the previous profile on screen.
                    if (zf.cz(data1, "获取成功")) {
                        zf.json json = zf.json(data1);

                        Object dt = json.hq(json.json, "data");

                        Object id = json.hq(dt, "id");
                        Object avatar = json.hq(dt, "avatar");
                        json.hq(dt, "bgimg");
                        Object signature = json.hq(dt, "signature");
                        Object username = json.hq(dt, "username");
                        Object nickname = json.hq(dt, "nickname");
                        Object sex = json.hq(dt, "sex");
                        // The "age" key is again treated as a birth date, not a number of years.
                        Object birthday = json.hq(dt, "age");
                        Object city = json.hq(dt, "city");
                        json.hq(dt, "email");
                        Object integral = json.hq(dt, "integral");
                        json.hq(dt, "member");
                        json.hq(dt, "login_time");
                        json.hq(dt, "create_time");
                        json.hq(dt, "state");
                        json.hq(dt, "token_expiration");
                        Object isMember = json.hq(dt, "is_member");
                        Object memberTime = json.hq(dt, "member_time");
                        json.hq(dt, "session_id");
                        gj.jmxc(new Runnable() {
                            @Override
                            public void run() {

                                // These assignments overwrite the index.user_* values set by any
                                // earlier user or user_info call.
                                index.user_sex = String.valueOf(sex);
                                index.user_age = String.valueOf(birthday);
                                index.user_city = String.valueOf(city);
                                st.wb(user, R.id.wb18).zf(id);

                                //设置用户等级
                                tx tx14 = st.tx(user, R.id.tx14);
                                wb wb19 = st.wb(user, R.id.wb19);

                                // Neither branch runs for a value other than "true" or "false", so
                                // the level text and icon stay as they were.
                                if (zf.dy(isMember, "true")) {

                                    wb19.zf("会员用户");
                                    wb19.zfys("#A9937E");
                                    tx14.tx(R.mipmap.user_vip_icon);
                                } else if (zf.dy(isMember, "false")) {

                                    wb19.zf("普通用户");
                                    wb19.zfys("#424242");
                                    tx14.tx(R.mipmap.user_vip_icon_no);
                                }

                                //用户金币
                                st.wb(user, R.id.wb20).zf(integral + "金币");

                                //设置用户性别
                                tx tx16 = st.tx(user, R.id.tx16);
                                wb wb21 = st.wb(user, R.id.wb21);

                                // Unhandled sex codes leave the icon and text from any previous
                                // fill.
                                if (zf.dy(sex, "0")) {
                                    tx16.tx(R.mipmap.user_sex_0);
                                    wb21.zf("外星人");

                                } else if (zf.dy(sex, "1")) {
                                    tx16.tx(R.mipmap.user_sex_1);
                                    wb21.zf("男生");

                                } else if (zf.dy(sex, "2")) {
                                    tx16.tx(R.mipmap.user_sex_2);
                                    wb21.zf("女生");
                                }

                                wb wb22 = st.wb(user, R.id.wb22);
                                if (!zf.dy(city, null)) {
                                    wb22.zf(city);
                                } else {
                                    wb22.zf("未知地区");
                                }

                                // The nickname or its "用户_" + id fallback is written to both
                                // pages, just as in user.
                                if (!zf.dy(nickname, null)) {
                                    st.wb(user, R.id.wb1).zf(nickname);
                                    st.wb(user, R.id.wb2).zf(nickname);

                                    st.wb(game, R.id.wb3).zf(nickname);
                                } else {
                                    st.wb(user, R.id.wb1).zf("用户_" + id);
                                    st.wb(user, R.id.wb2).zf("用户_" + id);

                                    st.wb(game, R.id.wb3).zf("用户_" + id);
                                }

                                //个性签名
                                wb wb23 = st.wb(user, R.id.wb23);
                                wb wb26 = st.wb(user, R.id.wb26);
                                wb wb28 = st.wb(user, R.id.wb28);
                                if (!zf.dy(signature, null)) {
                                    wb23.zf(signature);
                                    wb26.zf(signature);
                                    wb28.zf("个性签名｜" + signature);
                                } else {
                                    wb23.zf("还没留下什么痕迹～");
                                    wb26.zf("还没留下什么痕迹～");
                                    wb28.zf("还没留下什么痕迹～");
                                }

                                //计算年龄
                                wb wb24 = st.wb(user, R.id.wb24);
                                // Same rule as in user: the age is computed only for values
                                // containing "-", and anything that does not parse as yyyy-M-d
                                // shows "未知年龄".
                                if (zf.cz(birthday, "-")) {
                                    try {
                                    String ds = String.valueOf(birthday);
                                    DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-M-d");
                                    LocalDate startDate = LocalDate.parse(ds, pattern);
                                    // The age is measured against the device's current date at the
                                    // moment the Runnable runs.
                                    LocalDate currentDate = LocalDate.now();
                                    Period age = Period.between(startDate, currentDate);
                                    int age1 = age.getYears();
                                    wb24.zf(age1 + "岁");
                                    } catch (DateTimeParseException e) {
                                        wb24.zf("未知年龄");
                                    }
                                } else {
                                    wb24.zf("未知年龄");
                                }

                                //修改会员信息
                                wb wb4 = st.wb(game, R.id.wb4);
                                tx tx7 = st.tx(game, R.id.tx7);
                                // Only the value "true" counts as a member here; every other value
                                // shows the expired state.
                                if (zf.dy(isMember, "true")) {
                                    wb4.zf("剩余会员时长：" + memberTime);
                                    wb4.zfys("#DECA95");
                                    tx7.st.setColorFilter(Color.parseColor("#DECA95"));
                                } else {
                                    wb4.zf("会员时长已过期");
                                    wb4.zfys("#424242");
                                    tx7.st.setColorFilter(Color.parseColor("#BDBDBD"));
                                }

                                //登录的用户名
                                st.wb(user, R.id.wb3).zf("账户：" + username);

                                //用户头像
                                tx tx5 = st.tx(user, R.id.tx5);
                                tx tx4 = st.tx(user, R.id.tx4);
                                tx tx04 = st.tx(game, R.id.tx4);
                                if (!zf.dy(avatar, null)) {
                                    // The avatar URL is built the same way as in user and
                                    // overwrites index.user_avatar on each successful refresh.
                                    String url = main.url + "public/user/avatar/" + avatar;
                                    index.user_avatar = url;
                                    Glide.with(ay).load(url).into(tx5.st);
                                    Glide.with(ay).load(url).into(tx4.st);

                                    Glide.with(ay).load(url).into(tx04.st);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
