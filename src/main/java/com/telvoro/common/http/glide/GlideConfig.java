package com.telvoro.common.http.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor writes GlideApp, GlideRequests and
 * GlideRequest from it into this package.
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    /**
     * Modules are not declared in the manifest, so it is not read.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
