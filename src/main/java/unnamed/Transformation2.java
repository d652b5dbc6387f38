/*
 * Glide cache key that also turns a recyclable resource into one sized for the requested output
 * width and height.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Transformation2<T> extends Key {

    @NonNull
    RecyclableResource<T> transform(@NonNull Context appContext, @NonNull RecyclableResource<T> input, int outWidth, int outHeight);
}
