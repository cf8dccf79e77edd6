package nox.clean.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PrefsHelper;

/**
 * 桌面快捷方式创建成功的回调：记下已创建，之后不再请求
 */
public class SystemLuncherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PrefsHelper.putBoolean(context, "SP_HAVE_CREATE_SHOUT_CUT", true);
    }
}
