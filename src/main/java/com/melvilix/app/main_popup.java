/*
 * Shows the main_popup layout. After the content view is set, the setup method looks up text view
 * wb1 through the base class helper, then calls __layoutIsLoaded with a null root view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import i.app.iActivity;

public class main_popup extends iActivity
{
    public final com.melvilix.app.main_popup lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_popup);
        _$_viewAutomaticSettingEvent();
    }
    public final com.melvilix.app.main_popup 类=this;
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View rootView)
    {
        TextView wb1=(TextView) findViewById(activity,rootView,R.id.wb1);
        __layoutIsLoaded(activity,rootView);
    }
}
