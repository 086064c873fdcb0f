/*
 * Sets the selected_A_list layout and, with no listeners to attach, goes straight to
 * __layoutIsLoaded with this activity and a null view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class selected_A_list extends iActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selected_A_list);
        _$_viewAutomaticSettingEvent();
    }


    private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(this, null); }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        
        __layoutIsLoaded(activity, view);
    }
    
    public final selected_A_list lei = this;
    public final selected_A_list 类 = this;
    
}
