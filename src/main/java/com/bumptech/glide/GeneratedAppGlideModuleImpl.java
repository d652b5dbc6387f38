/*
 * Connects Glide to the app's GlideConfig by forwarding option setup, component registration and
 * the manifest-parsing answer to the one GlideConfig built in the constructor. No module class is
 * excluded. Request managers come from GeneratedRequestManagerFactory, so every RequestManager
 * Glide hands out is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import androidx.annotation.NonNull;
import com.telvoro.common.http.glide.GlideConfig;
import java.util.Collections;
import java.util.Set;

/**
 * Loaded by {@link Glide} by reflection: hands Glide the app's {@link GlideConfig} and the
 * factory that makes {@link com.telvoro.common.http.glide.GlideRequests}.
 *
 * <p>Generated code, do not modify.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideConfig appGlideModule;

  /**
   * The Context is not kept; GlideConfig receives a context in each forwarded call instead.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideConfig();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // The empty set means no other module class is skipped.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
