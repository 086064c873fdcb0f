// Stand-in for Aria's com.arialyy.aria.core.Aria (Aria is not on Maven Central): entry point of the downloader.
package com.arialyy.aria.core;

import android.content.Context;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    public static AriaManager init(Context context) {
        return AriaManager.init(context);
    }

    public static AriaManager get(Context context) {
        return AriaManager.init(context);
    }

    /** obj is the caller; a Context initialises Aria if needed, any other object uses the context given earlier. */
    public static DownloadReceiver download(Object obj) {
        AriaManager manager = obj instanceof Context ? AriaManager.init((Context) obj) : AriaManager.getInstance();
        return new DownloadReceiver(manager, obj);
    }
}
