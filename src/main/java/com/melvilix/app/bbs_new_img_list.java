/*
 * Displays a single image cell. After onCreate inflates the layout, the no-argument setup hands
 * the window's decor view to __layoutIsLoaded, which reads the URL text from wb1 and has Glide
 * load it into tx1.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;

/**
 * 动态图片网格中的图片列表项布局
 */
public class bbs_new_img_list extends iActivity {

    public final bbs_new_img_list lei = this;
    public final bbs_new_img_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_new_img_list);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void __layoutIsLoaded(Activity _Activity, View _View) {
        // 初始化图片列表项，根据URL加载图片
        // 获取URL（wb1文本框）
        String url = ((TextView) _View.findViewById(R.id.wb1)).getText().toString();
        // 用Glide加载图片到tx1图片框
        ImageView imageView = (ImageView) _View.findViewById(R.id.tx1);
        Glide.with(_Activity).load(url).into(imageView);
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _Activity, View _View) {
        __layoutIsLoaded(_Activity, _View);
    }

    private void _$_viewAutomaticSettingEvent() {
        // The decor view is passed rather than null because __layoutIsLoaded calls findViewById on
        // _View directly, and a null view would throw at the first lookup.
        _$_viewAutomaticSettingEvent(bbs_new_img_list.this, getWindow().getDecorView());
    }
}
