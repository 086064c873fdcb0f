// Stand-in for Aria's com.arialyy.aria.util.CommonUtil (Aria is not on Maven Central): byte counts as text.
package com.arialyy.aria.util;

import java.math.BigDecimal;

public class CommonUtil {
    /** Same output as Aria: "0kb" below zero, bytes as "512.0b", else two decimals with kb/mb/gb/tb. */
    public static String formatFileSize(double size) {
        if (size < 0) return "0kb";
        if (size < 1024) return size + "b";
        String[] units = {"kb", "mb", "gb", "tb"};
        int u = 0;
        double v = size / 1024;
        while (v >= 1024 && u < units.length - 1) {
            v /= 1024;
            u++;
        }
        return new BigDecimal(Double.toString(v)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[u];
    }
}
