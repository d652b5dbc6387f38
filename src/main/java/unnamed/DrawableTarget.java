/*
 * A Glide target base class that only keeps the Request that Glide hands to it through setRequest
 * and returns it from getRequest. Every load and lifecycle callback here is an empty no-op, and
 * the remaining Target methods are left for subclasses to implement.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class DrawableTarget<Z> implements Target<Z> {
    /**
     * This field is public, so code can read or replace it directly and bypass the two accessors.
     */
    public Request request;

    @Nullable
    @Override
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
