package unnamed;

import android.content.Context;

public class ProcessNameUtil {

    /**
     * The package that should act among this app and its sibling: the target when it is given and
     * installed, otherwise this app.
     */
    public static String getRunningPackageName(Context context, String targetPackageName) {
        if (!StringUtil.isEmpty(targetPackageName)) {
            try {
                context.getPackageManager().getPackageInfo(targetPackageName, 0);
                return targetPackageName;
            } catch (Exception e) {
            }
        }
        return context.getPackageName();
    }
}
