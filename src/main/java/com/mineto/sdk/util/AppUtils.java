package com.mineto.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AppUtils {
    private static final String STORE_PACKAGE = "com.android.vending";
    private static boolean storeInstalled;

    public static void init(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            storeInstalled = true;
        } catch (Exception e) {
            storeInstalled = false;
        }
    }

    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Opens the url in whatever handles it; the context may be the application's, so a new task.
     */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    public static class StoreLauncher {

        /**
         * With preferStore the Play Store app opens the link when it is installed, else any handler.
         */
        public static void launch(Context context, String url, boolean preferStore) {
            if (preferStore && storeInstalled) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(STORE_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Logger.e(e);
                }
            }
            openUrl(context, url);
        }
    }
}
