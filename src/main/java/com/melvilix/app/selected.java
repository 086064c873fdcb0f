/*
 * Shows the selected layout and routes clicks on the card kp1 through cardClickListener to
 * onCardClick. _$_viewAutomaticSettingEvent attaches that listener and then calls __layoutIsLoaded
 * with this activity and a null view.
 */
package com.melvilix.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import i.app.iActivity;

public class selected extends iActivity {

    public final selected lei = this;
    public final selected 类 = this;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selected);
        _$_viewAutomaticSettingEvent();
    }


    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCardClick(v);
        }
    };
    private void onCardClick(View v) {
    }
    
    
    
    /**
     * Called from onCreate after setContentView, so the layout is in place before kp1 is looked
     * up.
     */
    private void _$_viewAutomaticSettingEvent() { _$_viewAutomaticSettingEvent(this, null); }
    
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity, View view) {
        ((CardView)findViewById(activity, view, R.id.kp1)).setOnClickListener(cardClickListener);
        __layoutIsLoaded(activity, view);
    }
    
    
    
}
