package com.melvilix.app;

import android.app.Application;

import com.kongzue.dialogx.DialogX;

/**
 * Application start: DialogX has to be initialised before its first dialog.
 */
public class MelvilixApplication extends Application {
    @Override
    public void onCreate() {
        // super.onCreate runs first, and DialogX gets the application before any activity exists
        // to show a dialog.
        super.onCreate();
        DialogX.init(this);
    }
}
