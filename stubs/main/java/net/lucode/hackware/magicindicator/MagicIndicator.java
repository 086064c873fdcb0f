// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.MagicIndicator (JitPack only, not on Maven Central):
// the container a tab strip is built into (the app's xg.db fills it).
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library class, this stub has no setNavigator or page-scroll callbacks.
 */
public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
