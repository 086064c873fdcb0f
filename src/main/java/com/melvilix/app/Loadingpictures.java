package com.melvilix.app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture over HTTP for the download list's .apk icons (see MyThread).
 */
public class Loadingpictures {
    /**
     * Downloads and decodes the picture at url (surrounding whitespace, such as the newline MyThread's file reading
     * adds, is ignored); null when the address is bad, the request fails or the data is not a picture.
     */
    public static BitmapDrawable getInternetPicture(String url) {
        HttpURLConnection conn = null;
        try {
            // trim() matters because the address can arrive with a trailing newline, and an
            // untrimmed URL makes the request fail, which this method turns into null.
            conn = (HttpURLConnection) new URL(url.trim()).openConnection();
            // Connect and read are each bounded at 10 s, so a dead host costs the calling thread
            // at most about 20 s.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream yields null for data it cannot read as a picture; that null is
                // passed on instead of wrapping it.
                return bitmap == null ? null : new BitmapDrawable(Resources.getSystem(), bitmap);
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, the returns inside try included, so the connection is released
            // after a failed or empty decode too.
            if (conn != null) conn.disconnect();
        }
    }
}
