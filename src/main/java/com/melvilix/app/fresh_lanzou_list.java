/*
 * Prepares a plain list row: when the layout is ready it loads an image into tx1 from the URL text
 * in wb3 and tints tx2 a fixed gray, and it wires no click handlers.
 */
package com.melvilix.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import i.app.iActivity;
import i.runlibrary.app.v.tx;

public class fresh_lanzou_list extends iActivity {

public final fresh_lanzou_list lei=this;

public final fresh_lanzou_list 类=this;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.fresh_lanzou_list);
    _$_viewAutomaticSettingEvent();
}

@Override
public void __layoutIsLoaded(Activity __thisActivity, View __contentView) {
// Layout Is Loaded
Glide.with(__thisActivity).load(((TextView) __contentView.findViewById(R.id.wb3)).getText().toString()).into((ImageView) __contentView.findViewById(R.id.tx1));
        tx imag_img2=st.tx(__contentView,R.id.tx2);
    // The colour string is parsed on every layout pass; Color.parseColor throws
    // IllegalArgumentException for a malformed value.
    imag_img2.st.setColorFilter(Color.parseColor("#757575"));

}

private void _$_viewAutomaticSettingEvent() {
	_$_viewAutomaticSettingEvent(this, getWindow().getDecorView());
}
@Override
public void _$_viewAutomaticSettingEvent(Activity __thisActivity, View __contentView) {
// With no listeners to attach, this override only triggers the layout pass.
__layoutIsLoaded(__thisActivity, __contentView);

}
}
