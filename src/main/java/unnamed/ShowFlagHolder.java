package unnamed;

import android.content.Context;

/**
 * 清理界面可以展示的标记：跟随设置里的清理开关，锁屏时置为true，解锁后再展示
 */
public class ShowFlagHolder {

    private static boolean flag;

    public static void setFlag(boolean show) {
        flag = show;
    }

    public static void refresh(Context context) {
        flag = AppPrefs.isAppClean(context);
    }
}
