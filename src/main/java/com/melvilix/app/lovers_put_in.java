/*
 * Shows the lovers_put_in layout and adds no handlers. onCreate sets the content view, then
 * reaches __layoutIsLoaded through _$_viewAutomaticSettingEvent, passing this activity and a null
 * root view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class lovers_put_in extends iActivity
{
    public final com.melvilix.app.lovers_put_in lei=this;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lovers_put_in);
        _$_viewAutomaticSettingEvent();
    }
    public final com.melvilix.app.lovers_put_in 类=this;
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
