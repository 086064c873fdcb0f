/*
 * Lays out one notice row. It tints wb1, wb3 and two backgrounds with index.color, and shows tx1
 * with a Glide load when wb5 holds a URL. It gives the last row a 50dp spacing and writes the
 * notice content into wb4 through zfhtml. Tapping the image opens the picture screen via gj.tz,
 * passing the row's URL, position and a title. The last-row test depends on
 * index.notice_info_count, which notice_code sets before adding rows.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.sj.lb;
import i.runlibrary.app.v.tx;

public class notice_info_list extends iActivity
{
    public final com.melvilix.app.notice_info_list lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_info_list);
        _$_viewAutomaticSettingEvent();
    }
    @Override
    public void __layoutIsLoaded(Activity activity,View rootView)
    {
        st.wb(rootView,R.id.wb1).zfys(index.color);
        st.wb(rootView,R.id.wb3).zfys(index.color);
        st.xdbj(rootView,R.id.xdbj2).bj(index.color);
        st.xdbj(rootView,R.id.xdbj3).bj(index.color);
        st.kp(rootView,R.id.kp1).bwxgys("#EEEEEE");
        // notice image url
        String noticeUrl = st.wb(rootView,R.id.wb5).zf();
        // Rows with an empty wb5 skip this block, so tx1 keeps whatever visibility the layout
        // gives it.
        if(!zf.dy(noticeUrl,"")){
            tx picture = st.tx(rootView,R.id.tx1);
            
            picture.gkb(true);
            picture.kjd("visible");
            TextView urlView = (TextView) rootView.findViewById(R.id.wb5);
            String url = urlView.getText().toString();
            ImageView img = (ImageView) rootView.findViewById(R.id.tx1);
            Glide.with(activity).load(url).into(img);
        }
        lb lb1 = sj.lb(rootView);
        // extra bottom margin for the last item
        if(lb1.lbcfwz() == Integer.parseInt(index.notice_info_count + "") - 1){
            st.kp(rootView,R.id.kp1).wbjxb("50dp");
        }
        //读取内容并转到html
        Object value = lb1.lbcfsj(-1);
        st.wb(rootView,R.id.wb4).zfhtml(value);
    }
    private void onImageClick(View view)
    {
        lb lb1 = sj.lb(view);
        Object imgurl = lb1.lbcfsj(R.id.wb5);
        int position = lb1.lbcfwz();
        // Keys and values pair by index, and the picture screen reads the URL back under img_url.
        String[] keys = {"img_url","img_position","title"};
        Object[] values = {imgurl,position,"更新插图"};
        gj.tz("picture" , keys , values);
    }
    public final com.melvilix.app.notice_info_list 类=this;
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View rootView)
    {
        ImageView tx1=(ImageView) findViewById(activity,rootView,R.id.tx1);
        tx1.setOnClickListener(imageClickListener);
        CardView kp1=(CardView) findViewById(activity,rootView,R.id.kp1);
        __layoutIsLoaded(activity,rootView);
    }
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            onImageClick(view);
        }
    };
}
