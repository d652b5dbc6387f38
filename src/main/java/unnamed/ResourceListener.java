/*
 * Callbacks for loading a resource of type R: failure with an optional GlideException, and success
 * with the resource and its DataSource. Each returns a boolean.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

import androidx.annotation.Nullable;

public interface ResourceListener<R>{
    boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target,
                         boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                            boolean isFirstResource);
}
