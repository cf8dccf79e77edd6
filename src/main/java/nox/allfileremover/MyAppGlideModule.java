/*
 * Glide app module that turns off discovering Glide modules from the manifest.
 */
package nox.allfileremover;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
