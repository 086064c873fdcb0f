/*
 * Holds a static page number ys that starts at 1. he parses its string into ys and returns the new
 * value, and a non-numeric string throws NumberFormatException before ys changes.
 */
package com.melvilix.app;

import i.app.iClass;
import i.runlibrary.app.AppInfo;

public class page extends iClass
{
    public final com.melvilix.app.page lei=this;
    public Object he(String index)
    {
        ys = Integer.parseInt(index);
        return ys;
    }
    public final com.melvilix.app.page 类=this;
    public static int ys = 1;
    public page(AppInfo appInfo)
    {
        super(appInfo);
    }
}
