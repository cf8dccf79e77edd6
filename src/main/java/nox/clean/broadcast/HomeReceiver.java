package nox.clean.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AnalyticsReporter;

/**
 * 主界面打开时监听系统对话框关闭：按下Home键或最近任务键时打点
 */
public class HomeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            AnalyticsReporter.getInstance().reportBaseEvent(context, "HomeReceiver", "MAIN_HOME_KEY");
        } else if ("recentapps".equals(reason)) {
            AnalyticsReporter.getInstance().reportBaseEvent(context, "HomeReceiver", "MAIN_RECENT_APPS");
        }
    }
}
