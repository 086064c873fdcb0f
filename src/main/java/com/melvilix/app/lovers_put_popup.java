/*
 * Shows the lovers_put_popup layout. onCreate sets the content view, then the setup method looks
 * up card kp3 through the base class's findViewById helper. It then calls __layoutIsLoaded with
 * this activity and a null root view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class lovers_put_popup extends iActivity
{
    public final com.melvilix.app.lovers_put_popup lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovers_put_popup);
        _$_viewAutomaticSettingEvent();
    }
    public final com.melvilix.app.lovers_put_popup 类=this;
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View rootView)
    {
        CardView kp3=(CardView) findViewById(activity,rootView,R.id.kp3);
        __layoutIsLoaded(activity,rootView);
    }
}
