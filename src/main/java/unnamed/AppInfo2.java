package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 通知管理中的一个应用，selected表示其通知被拦截
 */
public class AppInfo2 {
    public String appName;
    public Drawable icon;
    public String packageName;
    public boolean selected;
}
