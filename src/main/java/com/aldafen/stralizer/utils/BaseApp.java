package com.aldafen.stralizer.utils;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public class BaseApp extends Application {

    public static BaseApp instance;

    /**
     * Set when the system constructs the Application, so the static helpers throw
     * NullPointerException if called before that.
     */
    public BaseApp() {
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Converts density-independent pixels to pixels, e.g. 8 dp at density 2.0 gives 16 px.
     */
    public static float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getAppContext().getResources().getDisplayMetrics();
        return dp * displayMetrics.density;
    }

}
