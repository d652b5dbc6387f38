/*
 * Each lookup returns the first registered entry that accepts the input data type and whose
 * resource type is a subtype of the requested one. An identity transcoder is used when no
 * conversion is needed. Every method synchronizes on the registry, so registration and lookup
 * never interleave. Entries keep their registration order, and duplicates are allowed.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the set of {@link ResourceTranscoder}s
 * indexed by the types they are able to transcode from and to.
 */
public class TranscoderRegistry {
    /**
     * Order matters: getTranscoder returns the earliest matching registration.
     */
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(
            @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        // If the data is already the requested type, for example BitmapDrawable asked as Drawable,
        // the unit transcoder is used without searching.
        if (resourceClass.isAssignableFrom(dataClass))  {
            return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
        }
        for (Entry<?, ?> entry : transcoders) {
            if (entry.handles(dataClass, resourceClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // No match throws instead of returning null.
        throw new IllegalArgumentException(
                "No transcoder registered to transcode from "
                        + dataClass
                        + " to "
                        + resourceClass);
    }

    public synchronized <Z, R> void register(
            @NonNull Class<Z> dataClass,
            @NonNull Class<R> resourceClass,
            @NonNull ResourceTranscoder<Z, R> transcoder) {
        transcoders.add(new Entry<>(dataClass, resourceClass, transcoder));
    }

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        // Same shortcut as getTranscoder: the requested class alone.
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass);
            return result;
        }

        for (Entry<?, ?> entry : transcoders) {
            // Collects the distinct resource classes of every matching entry; the contains check
            // removes those added by repeated registrations.
            if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                result.add((Class<R>) entry.resourceClass);
            }
        }
        return result;
    }

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;

        public final Class<R> resourceClass;

        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(@NonNull  Class<Z> dataClass,
              @NonNull Class<R> resourceClass,
              @NonNull ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        public boolean handles(
                @NonNull Class<?> dataClass,
                @NonNull Class<?> resourceClass) {
            // An entry for Bitmap to BitmapDrawable handles a request for Bitmap to Drawable,
            // because BitmapDrawable is a Drawable; an entry whose data class is Object accepts
            // any data class.
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
