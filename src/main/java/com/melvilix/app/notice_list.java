/*
 * Shows the notice_list layout with no handlers. onCreate sets the content view, then calls
 * __layoutIsLoaded through _$_viewAutomaticSettingEvent with a null root view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class notice_list extends iActivity
{
    public final com.melvilix.app.notice_list lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_list);
        _$_viewAutomaticSettingEvent();
    }
    public final com.melvilix.app.notice_list 类=this;
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,null);
    }
    @Override
    public void _$_viewAutomaticSettingEvent(final Activity activity, View rootView)
    {
        __layoutIsLoaded(activity,rootView);
    }
}
