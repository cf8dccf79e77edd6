/*
 * Holds the process-wide SDK state (app key, context, init flag, debug flag and GDPR listener) and
 * starts the other modules. Both init variants set the context and then call initModules. That
 * method runs AppUtils, then PrivacyChecker registration, then ModuleManager, and refreshes the
 * ConfigManager last, so the GDPR callback is already in place when the refresh starts. Other
 * classes reach the context through getContext, which throws until an init has set the flag. The
 * class also provides a device id, cached in memory and in preferences.
 */
package com.mineto.sdk.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mineto.GDPRStatusCheckListener;
import com.mineto.module.ModuleManager;
import com.mineto.sdk.config.ConfigManager;
import com.mineto.sdk.exception.InitException;
import com.mineto.sdk.util.AppUtils;
import com.mineto.sdk.util.PrefsUtils;

import java.util.UUID;

public class Sdk {
    private static volatile Sdk instance;
    private String appKey;
    private boolean initialized;
    private boolean debugMode;
    private Context context;

    public static Sdk getInstance() {
        if (instance == null) {
            synchronized (Sdk.class) {
                if (instance == null) {
                    instance = new Sdk();
                }
            }
        }
        return instance;
    }

    /**
     * Failures are logged, never thrown; calling again with the same key is rejected, but a
     * different key reinitializes all modules. A module setup that throws leaves the SDK
     * uninitialized and without a key.
     */
    public void init(Context context, String appKey) {
        try {
            if (context == null) {
                throw new InitException("Context is null");
            }
            if (TextUtils.isEmpty(appKey)) {
                throw new InitException("appkey is null");
            }
            // On the first call appKey is null, so the comparison is false and initialization goes
            // ahead.
            if (appKey.equals(this.appKey)) {
                throw new InitException("Already initialized");
            }
            this.appKey = appKey;
            // The flag is set before initModules so that a module calling getContext during setup
            // does not hit the not-initialized exception.
            this.initialized = true;
            this.context = context;
            initModules();
            Log.i("MinetoSDK", "Initialization success");
        } catch (Exception e) {
            // An InitException from the checks leaves the earlier state unchanged. Any other
            // failure clears the flag and key but keeps the context stored on the line above.
            if (!(e instanceof InitException)) {
                this.initialized = false;
                this.appKey = null;
            }
            logInitError(e);
        }
    }

    /**
     * This variant skips key checks and runs only once, but because it leaves appKey null, a later
     * init(context, key) still reinitializes all modules.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.context = context;
        initModules();
    }

    private void initModules() {
        AppUtils.init(context);
        PrivacyChecker.getInstance().register();
        ModuleManager.getInstance().init(context);
        ConfigManager.getInstance().refresh();
    }

    private void logInitError(Exception e) {
        if (e instanceof InitException) {
            Log.e("MinetoSDK", String.format("Initialization failed:%s.", e.getMessage()));
        } else {
            Log.e("MinetoSDK", "Initialization failed.", e);
        }
    }

    public void setPrivacyAuthorized(boolean authorized) {
        // Uses the stored context, so calling this before any init passes a null context to
        // PrefsUtils.
        PrefsUtils.put(context, "privacy_authorization_status", authorized);
    }

    public boolean isPrivacyAuthorized() {
        return (boolean) PrefsUtils.get(context, "privacy_authorization_status", false);
    }

    public Context getContext() {
        if (!initialized) {
            // Callers that run before init, such as AdHelper's constructor or ReportManager's
            // background task, get this exception.
            throw new NullPointerException("quark sdk is not initialized");
        }
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void setDebugMode(boolean debug) {
        this.debugMode = debug;
    }

    private GDPRStatusCheckListener gdprListener;

    public void setGdprListener(GDPRStatusCheckListener gdprListener) {
        this.gdprListener = gdprListener;
    }

    public GDPRStatusCheckListener getGdprListener() {
        return gdprListener;
    }

    /**
     * Static, so every Sdk instance and thread shares the one cached id.
     */
    private static String deviceId;

    /**
     * Looks in memory first, then in the "cud" preference, then generates an id. A stored empty
     * string counts as no id.
     */
    public String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        deviceId = readStoredDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return generateDeviceId(context);
    }

    private String generateDeviceId(Context context) {
        // The interned string serves as a process-wide lock object.
        synchronized ("f6d1a40c-2b40-4e76-b683-dc79f4994af0".intern()) {
            // Checks again under the lock, so two callers that both missed the cache get the same
            // id. The id is stored before it is published to the field.
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            String id = UUID.randomUUID().toString();
            storeDeviceId(context, id);
            deviceId = id;
            return deviceId;
        }
    }

    private String readStoredDeviceId(Context context) {
        return (String) PrefsUtils.get(context, "cud", "");
    }

    private void storeDeviceId(Context context, String id) {
        PrefsUtils.put(context, "cud", id);
    }
}
