package nox.allfileremover;

import unnamed.BaseAppGlideModule;

public final class MyAppGlideModule extends BaseAppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false skips reading modules declared in the manifest.
        return false;
    }
}
