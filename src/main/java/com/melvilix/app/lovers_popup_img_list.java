/*
 * Shows a single image entry and lets the user delete it. Once the layout is built, the text in
 * wb1 is taken as an image URL, and Glide loads it into tx1. A tap on card kp1 can open a confirm
 * dialog. Confirming edits the text of wb3 on lovers.e and removes the clicked row from
 * lovers.spq1. Both of those are static members of lovers, so this screen changes state that
 * lovers owns.
 */
package com.melvilix.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.wb;

public class lovers_popup_img_list extends iActivity
{
    public final com.melvilix.app.lovers_popup_img_list lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovers_popup_img_list);
        _$_viewAutomaticSettingEvent();
    }
    @Override
    public void __layoutIsLoaded(Activity activity,View rootView)
    {
        TextView wb1 = (TextView) rootView.findViewById(R.id.wb1);
        // The text goes to Glide unchanged, and an empty value is not checked for before the load.
        String url = wb1.getText().toString();
        ImageView img = (ImageView) rootView.findViewById(R.id.tx1);
        Glide.with(activity).load(url).into(img);
    }
    public final com.melvilix.app.lovers_popup_img_list 类=this;
    private void onCardClick(View view)
    {
        lb lb=sj.lb(view);
        // The dialog opens only when the zf.dy test of lovers.抽取位置 against the empty string
        // passes; otherwise the tap has no effect.
        if (zf.dy(lovers.抽取位置,""))
        {
            st.tc("","","是否删除这张图片","删除","取消", new DialogInterface.OnClickListener(){
 public void onClick(DialogInterface dialoginterface, int n){
      Object image = lb.lbcfsj(R.id.wb1);
      wb wb3 = st.wb(lovers.e, R.id.wb3);
      String imageList = wb3.zf();
      // drop this image's entry from the comma-separated list
      imageList = zf.th(imageList,image + ",","");
      wb3.zf(imageList);
      // The position comes from the same clicked item whose wb1 value was just taken out of wb3's
      // text, so the row removed from lovers.spq1 matches the entry dropped from the list.
      int position = lb.lbcfwz();
      lovers.spq1.sc(position);
      lovers.spq1.sx();
 }
}, new DialogInterface.OnClickListener(){
 public void onClick(DialogInterface dialoginterface, int n){
      // The cancel button leaves wb3 and lovers.spq1 untouched.
      gj.sc("取消");
 }
} );
            
        }
    }
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,getWindow().getDecorView());
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View rootView)
    {
        CardView kp1=(CardView) findViewById(activity,rootView,R.id.kp1);
        kp1.setOnClickListener(cardClickListener);
        __layoutIsLoaded(activity,rootView);
    }
    /**
     * The field is initialised during construction, before onCreate runs, so it is non-null when
     * kp1 receives it.
     */
    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            onCardClick(view);
        }
    };
}
