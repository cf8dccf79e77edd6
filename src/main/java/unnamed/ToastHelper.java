package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * 使用全局Context显示
     */
    public static void showToast(String message) {
        Toast.makeText(AppContextHolder2.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
