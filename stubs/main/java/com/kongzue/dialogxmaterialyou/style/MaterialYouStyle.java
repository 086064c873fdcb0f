// Stand-in for DialogX's Material You style com.kongzue.dialogxmaterialyou.style.MaterialYouStyle (not on Maven
// Central): DialogX's own Material style from the served DialogX 0.0.49.
package com.kongzue.dialogxmaterialyou.style;

import com.kongzue.dialogx.style.MaterialStyle;

public class MaterialYouStyle extends MaterialStyle {
    public static MaterialYouStyle style() {
        return new MaterialYouStyle();
    }
}
