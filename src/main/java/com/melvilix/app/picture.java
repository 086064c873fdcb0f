/*
 * Full-screen image viewer. It reads the img_url value passed to it by sj.hqtz and adds a
 * PinchImageView that fills container xxbj1. Glide then loads the URL into that view. onCreate
 * wires card kp1 before the image work. Afterwards kp1 gets the colour #FFFFFF and an animation
 * built by jbtm(0,1) with cxsc(800).
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.boycy815.pinchimageview.PinchImageView;
import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.v.kp;

public class picture extends iActivity
{
    public final com.melvilix.app.picture lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture);
        _$_viewAutomaticSettingEvent();
        xt.pm().ztl("#00000000",1);
        String imgUrl = sj.hqtz("img_url");
        LinearLayout xxbj1 = (LinearLayout) findViewById(R.id.xxbj1);
        // The zoom view is created in code instead of the layout, so Glide targets it only after
        // it is added to xxbj1.
        PinchImageView view1 = new PinchImageView(this);
        // Width and height match the parent, so the zoom view fills the container.
        xxbj1.addView(view1,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(imgUrl).into(view1);
        kp kp = st.kp(R.id.kp1);
        kp.bwxgys("#FFFFFF");
        gj.Animationx animation =gj.dh().jbtm(0,1);
        animation.cxsc(800);
        kp.dh(animation);
    }
    public final com.melvilix.app.picture 类=this;
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View rootView)
    {
        CardView kp1=(CardView) findViewById(activity,rootView,R.id.kp1);
        kp1.setOnClickListener(cardClickListener);
        __layoutIsLoaded(activity,rootView);
    }
    private void onCardClick(View view)
    {
    }
    /**
     * The field is initialised during construction, so it already exists when
     * _$_viewAutomaticSettingEvent attaches it to kp1 in onCreate.
     */
    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view)
        {
            onCardClick(view);
        }
    };
}
