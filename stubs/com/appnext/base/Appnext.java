// Stand-in for the Appnext SDK start-up (com.appnext.base.Appnext), which no open registry serves.
package com.appnext.base;

import android.content.Context;

/** Keeps the application context it was started with. */
public class Appnext {
    public static Context context;

    public static void init(Context context) {
        Appnext.context = context.getApplicationContext();
    }
}
