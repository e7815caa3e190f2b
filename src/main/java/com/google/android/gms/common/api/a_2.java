package com.google.android.gms.common.api;

import android.app.Application;

/**
 * The app's Application; getInstance gives it to code that has no Context of its own.
 */
public class a_2 extends Application {
    private static a_2 instance;

    public static a_2 getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
