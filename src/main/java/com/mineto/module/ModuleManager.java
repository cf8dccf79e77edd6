package com.mineto.module;

import android.content.Context;

import com.mineto.sdk.image.ImageLoader;

/**
 * Sets up the SDK's shared modules at start-up, so they hold the application context.
 */
public class ModuleManager {
    private static volatile ModuleManager instance;

    public static ModuleManager getInstance() {
        if (instance == null) {
            synchronized (ModuleManager.class) {
                if (instance == null) {
                    instance = new ModuleManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        ImageLoader.getInstance(context.getApplicationContext());
    }
}
