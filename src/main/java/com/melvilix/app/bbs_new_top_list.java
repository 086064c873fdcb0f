/*
 * Sets up the bbs_new_top_list screen with no behaviour of its own. onCreate inflates the layout
 * and calls the no-argument setup, which passes the activity and a null view to the overload, and
 * that overload only runs the inherited __layoutIsLoaded.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import i.app.iActivity;

public class bbs_new_top_list extends iActivity {

    public final bbs_new_top_list lei = this;
    public final bbs_new_top_list 类 = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_new_top_list);
        _$_viewAutomaticSettingEvent();
    }

    @Override
    public void _$_viewAutomaticSettingEvent(Activity _Activity, View _View) {
        __layoutIsLoaded(_Activity, _View);

    }

    private void _$_viewAutomaticSettingEvent() {
        _$_viewAutomaticSettingEvent(bbs_new_top_list.this, null);
    }
}
