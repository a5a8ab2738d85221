package com.aldafen.stralizer.utils;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.squareup.picasso.PicassoProvider;

public class BaseApp extends Application {

    public static BaseApp instance;

    /**
     * Set when the system constructs the Application, so the static helpers throw
     * NullPointerException if called before that.
     */
    public BaseApp() {
        instance = this;
    }

    /** Picasso.get() takes its context from PicassoProvider; a host that creates no manifest providers leaves it unset. */
    @Override
    public void onCreate() {
        super.onCreate();
        new PicassoProvider().attachInfo(this, null);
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
