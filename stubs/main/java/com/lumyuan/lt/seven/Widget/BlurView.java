// Stand-in for com.lumyuan.lt.seven.Widget.BlurView (not on Maven Central): a frame with a translucent frosted
// (milky white) background instead of a live blur of what lies behind it.
package com.lumyuan.lt.seven.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xB3F5F5F5);
    }
}
