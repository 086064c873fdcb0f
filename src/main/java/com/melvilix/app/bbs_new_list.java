/*
 * Fills one post item from its view. It reads the post body from wb3 and the avatar URL and
 * publish time bound to the item, pulls every img src out of the body, and shows one of six fixed
 * image containers chosen by the number of images. The publish time is shown through toTimeAgo,
 * the body without its image tags goes to wb2, and the joined URL list is kept in the image field.
 * On each call it also prepares a 3-column grid v7lb1 with an adapter for bbs_new_img_list cells.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 动态最新列表项Activity
 * 包含：按图片数量切换图文布局（1~6图/多图+N）、发布时间相对显示
 */
public class bbs_new_list extends iActivity {

    // 图片网格列表适配器（加载bbs_new_img_list布局）
    public v7lb.UserAdapter spq = null;
    // 当前列表项的图片URL（逗号分隔）
    public String image;

    public final bbs_new_list lei = this;
    public final bbs_new_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_new_list);
        _$_viewAutomaticSettingEvent();
    }

    /**
     * 列表项初始化：按图片数量显示不同布局（1~6图/多图+N），解析URL列表
     */
    @Override
    public void __layoutIsLoaded(Activity _Activity, View _View) {
        // 获取内容文本（wb3）
        wb wb3 = st.wb(_View, R.id.wb3);
        String content = wb3.zf();

        // 图标着色（默认灰色#757575）
        tx tx23 = st.tx(_View, R.id.tx23);
        tx tx24 = st.tx(_View, R.id.tx24);
        tx tx25 = st.tx(_View, R.id.tx25);
        tx23.st.setColorFilter(Color.parseColor("#757575"));
        tx24.st.setColorFilter(Color.parseColor("#757575"));
        tx25.st.setColorFilter(Color.parseColor("#757575"));

        // 获取列表项绑定数据（-2:头像URL, -1:发布时间）
        sj.lb itemData = sj.lb(_View);
        Object avatarObj = itemData.lbcfsj(Integer.valueOf(-2));

        // 加载用户头像（为空用默认图）
        tx tx1 = st.tx(_View, R.id.tx1);
        if (!zf.dy(avatarObj, null)) {
            Glide.with(_Activity).load(avatarObj).into(tx1.st);
        } else {
            tx1.tx(R.mipmap.user_avatar);
        }

        // 解析发布时间并显示相对时间
        String timeStr = String.valueOf(itemData.lbcfsj(Integer.valueOf(-1)));
        wb wb7 = st.wb(_View, R.id.wb7);
        // Text that does not fit the yyyy-MM-dd HH:mm:ss pattern makes parse throw, and the catch
        // then sets wb7 to an empty string instead of leaving an earlier value there.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date time = sdf.parse(timeStr);
            wb7.zf(toTimeAgo(time));
        } catch (Exception e) {
            e.printStackTrace();
            wb7.zf("");
        }

        // 图片控件（tx2-tx22，共21个）
        tx tx2 = st.tx(_View, R.id.tx2);
        tx tx3 = st.tx(_View, R.id.tx3);
        tx tx4 = st.tx(_View, R.id.tx4);
        tx tx5 = st.tx(_View, R.id.tx5);
        tx tx6 = st.tx(_View, R.id.tx6);
        tx tx7 = st.tx(_View, R.id.tx7);
        tx tx8 = st.tx(_View, R.id.tx8);
        tx tx9 = st.tx(_View, R.id.tx9);
        tx tx10 = st.tx(_View, R.id.tx10);
        tx tx11 = st.tx(_View, R.id.tx11);
        tx tx12 = st.tx(_View, R.id.tx12);
        tx tx13 = st.tx(_View, R.id.tx13);
        tx tx14 = st.tx(_View, R.id.tx14);
        tx tx15 = st.tx(_View, R.id.tx15);
        tx tx16 = st.tx(_View, R.id.tx16);
        tx tx17 = st.tx(_View, R.id.tx17);
        tx tx18 = st.tx(_View, R.id.tx18);
        tx tx19 = st.tx(_View, R.id.tx19);
        tx tx20 = st.tx(_View, R.id.tx20);
        tx tx21 = st.tx(_View, R.id.tx21);
        tx tx22 = st.tx(_View, R.id.tx22);

        // 更多图片标签（xxbj18）
        xxbj xxbj18 = st.xxbj(_View, R.id.xxbj18);

        // 更多图片数量文本（+N）
        wb wb8 = st.wb(_View, R.id.wb8);

        // 图片布局区域（kp2~kp7，分别对应不同图片数量）
        kp kp2 = st.kp(_View, R.id.kp2);
        kp kp3 = st.kp(_View, R.id.kp3);
        kp kp4 = st.kp(_View, R.id.kp4);
        kp kp5 = st.kp(_View, R.id.kp5);
        kp kp6 = st.kp(_View, R.id.kp6);
        kp kp7 = st.kp(_View, R.id.kp7);

        // 初始化图片网格列表（v7lb1，关闭嵌套滚动，3列网格）
        v7lb v7lb1 = st.v7lb(_View, R.id.v7lb1);
        // Nested scrolling is turned off so that the inner grid does not take scroll gestures away
        // from an enclosing scrolling container.
        v7lb1.st.setNestedScrollingEnabled(false);
        // spq is replaced on every call, and the grid gets its layout manager and adapter here;
        // this method adds none of the parsed URLs to it.
        spq = v7lb1.v7lbspq(bbs_new_img_list.class, R.layout.bbs_new_img_list);
        // 创建网格布局（3列）
        GridLayoutManager manager = new GridLayoutManager(_Activity, 3);
        v7lb1.st.setLayoutManager(manager);

        // 从内容中解析图片URL列表（HTML img标签）
        String noSpace = content.replaceAll("\\s+", " ").trim();
        // Group 1 captures a src value in single or double quotes; an img tag with class a and src
        // x.jpg yields x.jpg, and a tag without a quoted src is not matched.
        Pattern pattern = Pattern.compile("<img\\s+[^>]*src=[\"']([^\"']+)[\"'][^>]*>");
        Matcher matcher = pattern.matcher(noSpace);
        StringBuilder imgUrls = new StringBuilder();
        while (matcher.find()) {
            // A comma is added only between URLs, so the joined string never starts or ends with a
            // comma.
            if (imgUrls.length() > 0) {
                imgUrls.append(",");
            }
            imgUrls.append(matcher.group(1));
        }
        // With no images the joined string is empty, and split still returns one empty element, so
        // the length-1 case below must test for an empty first entry.
        String[] imgArr = imgUrls.toString().split(",");

        // ===== 按图片数量切换显示（1~6图/多图+N） =====
        if (imgArr.length == 1) {
            if (imgArr[0].isEmpty()) {
                kp2.kjd("gone");
                kp3.kjd("gone");
                kp4.kjd("gone");
                kp5.kjd("gone");
                kp6.kjd("gone");
                kp7.kjd("gone");
                xxbj18.kjd("gone");
            } else {
                Glide.with(_Activity).load(imgArr[0]).into(tx7.st);
                kp2.kjd("gone");
                kp3.kjd("gone");
                kp4.kjd("visible");
                kp5.kjd("gone");
                kp6.kjd("gone");
                kp7.kjd("gone");
                xxbj18.kjd("gone");
            }
        } else if (imgArr.length == 2) {
            Glide.with(_Activity).load(imgArr[0]).into(tx5.st);
            Glide.with(_Activity).load(imgArr[1]).into(tx6.st);
            kp2.kjd("gone");
            kp3.kjd("visible");
            kp4.kjd("gone");
            kp5.kjd("gone");
            kp6.kjd("gone");
            kp7.kjd("gone");
            xxbj18.kjd("gone");
        } else if (imgArr.length == 3) {
            // For three images the URLs are handed to the tx views' own tx method instead of to
            // Glide.
            tx2.tx(imgArr[0]);
            tx3.tx(imgArr[1]);
            tx4.tx(imgArr[2]);
            kp6.kjd("gone");
            kp7.kjd("gone");
            xxbj18.kjd("gone");
            kp2.kjd("visible");
            kp3.kjd("gone");
            kp4.kjd("gone");
            kp5.kjd("gone");
            kp6.kjd("gone");
            kp7.kjd("gone");
            xxbj18.kjd("gone");
        } else if (imgArr.length == 4) {
            Glide.with(_Activity).load(imgArr[0]).into(tx8.st);
            Glide.with(_Activity).load(imgArr[1]).into(tx9.st);
            Glide.with(_Activity).load(imgArr[2]).into(tx10.st);
            Glide.with(_Activity).load(imgArr[3]).into(tx11.st);
            kp2.kjd("gone");
            kp3.kjd("gone");
            kp4.kjd("gone");
            kp5.kjd("visible");
            kp6.kjd("gone");
            kp7.kjd("gone");
            xxbj18.kjd("gone");
        } else if (imgArr.length == 5) {
            Glide.with(_Activity).load(imgArr[0]).into(tx12.st);
            Glide.with(_Activity).load(imgArr[1]).into(tx13.st);
            Glide.with(_Activity).load(imgArr[2]).into(tx14.st);
            Glide.with(_Activity).load(imgArr[3]).into(tx15.st);
            Glide.with(_Activity).load(imgArr[4]).into(tx16.st);
            kp2.kjd("gone");
            kp3.kjd("gone");
            kp4.kjd("gone");
            kp5.kjd("gone");
            kp6.kjd("visible");
            kp7.kjd("gone");
            xxbj18.kjd("gone");
        } else if (imgArr.length == 6) {
            Glide.with(_Activity).load(imgArr[0]).into(tx17.st);
            Glide.with(_Activity).load(imgArr[1]).into(tx18.st);
            Glide.with(_Activity).load(imgArr[2]).into(tx19.st);
            Glide.with(_Activity).load(imgArr[3]).into(tx20.st);
            Glide.with(_Activity).load(imgArr[4]).into(tx21.st);
            Glide.with(_Activity).load(imgArr[5]).into(tx22.st);
            kp2.kjd("gone");
            kp3.kjd("gone");
            kp4.kjd("gone");
            kp5.kjd("gone");
            kp6.kjd("gone");
            kp7.kjd("visible");
            xxbj18.kjd("gone");
        } else if (imgArr.length > 6) {
            // 超过6图：显示前6张并显示+N
            Glide.with(_Activity).load(imgArr[0]).into(tx17.st);
            Glide.with(_Activity).load(imgArr[1]).into(tx18.st);
            Glide.with(_Activity).load(imgArr[2]).into(tx19.st);
            Glide.with(_Activity).load(imgArr[3]).into(tx20.st);
            Glide.with(_Activity).load(imgArr[4]).into(tx21.st);
            Glide.with(_Activity).load(imgArr[5]).into(tx22.st);
            kp2.kjd("gone");
            kp3.kjd("gone");
            kp4.kjd("gone");
            kp5.kjd("gone");
            kp6.kjd("gone");
            kp7.kjd("visible");
            wb8.zf("+" + imgArr.length);       // 显示图片总数
            xxbj18.kjd("visible");
        }

        // 内容文本过滤图片标签（显示纯文字内容）
        String textOnly = noSpace.replaceAll("<img\\s+[^>]*src=[\"']([^\"']+)[\"'][^>]*>", "");
        textOnly = zf.th(textOnly, "<br>", "");
        textOnly = zf.th(textOnly, "<p>", "");
        textOnly = zf.th(textOnly, "</p>", "");
        wb wb2 = st.wb(_View, R.id.wb2);
        wb2.zfhtml(textOnly);

        // 保存当前图片URL列表
        image = imgUrls.toString();
    }

    /**
     * 相对时间转换（秒前/分钟前/小时前/天前/个月前/年前）
     * @param date 目标时间
     * @return 相对时间字符串
     */
    public static String toTimeAgo(Date date) {
        // Each unit comes from the same millisecond difference and is truncated, and the first
        // unit below its limit wins; 90 minutes gives 5400 seconds and 90 minutes, both too large,
        // then 1 hour, so the result is 1小时前.
        Date now = new Date();
        long second = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - date.getTime());
        long minute = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - date.getTime());
        long hour = TimeUnit.MILLISECONDS.toHours(now.getTime() - date.getTime());
        long day = TimeUnit.MILLISECONDS.toDays(now.getTime() - date.getTime());
        // A date in the future gives a negative difference, which falls into this first branch and
        // returns a negative count of seconds.
        if (second < 60) {
            return second + "秒前";
        }
        if (minute < 60) {
            return minute + "分钟前";
        }
        if (hour < 24) {
            return hour + "小时前";
        }
        if (day < 30) {
            return day + "天前";
        }
        // Months count as 30 days and years as 365, so 45 days gives 1个月前 and 400 days gives 1年前.
        if (day < 365) {
            return (day / 30) + "个月前";
        }
        return (day / 365) + "年前";
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _Activity, View _View) {
        __layoutIsLoaded(_Activity, _View);
    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(bbs_new_list.this, null);
    }
}
