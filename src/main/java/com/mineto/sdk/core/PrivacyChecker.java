/*
 * Passes the result of ConfigManager's GDPR status check to the listener held in Sdk, and decides
 * whether advertising is allowed. Callbacks arrive only after register has set this instance as
 * ConfigManager's callback; Sdk.initModules does this before it refreshes the config.
 */
package com.mineto.sdk.core;

import com.mineto.sdk.config.ConfigManager;
import com.mineto.sdk.util.AppUtils;
import com.mineto.sdk.util.ParamEncoder;

public class PrivacyChecker implements ConfigManager.GdprStatusCallback {
    private static PrivacyChecker instance;

    public void register() {
        ConfigManager.getInstance().setStatusCallback(this);
    }

    public static PrivacyChecker getInstance() {
        if (instance == null) {
            instance = new PrivacyChecker();
        }
        return instance;
    }

    @Override
    public void onStatusChecked() {
        // Success and failure are handled the same way: the listener receives the current status
        // and is then cleared, so it fires once for each time it is set.
        if (Sdk.getInstance().getGdprListener() != null) {
            Sdk.getInstance().getGdprListener().checked(ConfigManager.getInstance().getGdprStatus());
            Sdk.getInstance().setGdprListener(null);
        }
    }

    @Override
    public void onStatusFailed() {
        if (Sdk.getInstance().getGdprListener() != null) {
            Sdk.getInstance().getGdprListener().checked(ConfigManager.getInstance().getGdprStatus());
            Sdk.getInstance().setGdprListener(null);
        }
    }

    /**
     * Returns true when the config allows it, or when both ParamEncoder.getSdkVersion() and the
     * app's target SDK version are at least 28; otherwise returns false.
     */
    public boolean isAdvertisingAllowed() {
        if (ConfigManager.getInstance().getConfig().isAllowed()) {
            return true;
        }
        if (ParamEncoder.getSdkVersion() >= 28 &&
                (AppUtils.getTargetSdkVersion(Sdk.getInstance().getContext()) >= 28)) {
            return true;
        }
        return false;
    }
}
