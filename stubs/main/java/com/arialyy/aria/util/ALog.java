// Stand-in for Aria's com.arialyy.aria.util.ALog (Aria is not on Maven Central): debug logging to logcat.
package com.arialyy.aria.util;

import android.util.Log;

public class ALog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
