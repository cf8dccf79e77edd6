// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent), which no open registry serves.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Keeps each session event as "onResume <page>" / "onPause <page>", in order. */
public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    public static void onResume(Context context) {
        events.add("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        events.add("onPause " + context.getClass().getName());
    }
}
