package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Preconditions;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Abstract class for resources that wrap drawables.
 *
 * @param <T> The type of {@link android.graphics.drawable.Drawable} returned by {@link #get()}.
 */
public abstract class DrawableResource<T extends Drawable> implements RecyclableResource<T>, Initializable
{
    public final T drawable;

    public DrawableResource(T drawable)
    {
        this.drawable = (T) Preconditions.checkNotNull(drawable);
    }

    /**
     * {@inheritDoc}
     * <p/>
     * <p> If possible, may use {@link android.graphics.drawable.Drawable.ConstantState#newDrawable()} to
     * obtain a new copy of the drawable. If it is not possible to obtain a new copy, returns
     * the wrapped drawable instead. </p>
     */
    @NonNull
    @Override
    public final T get()
    {
        final Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable :
                (T) constantState.newDrawable();
    }

    @Override public void initialize()
    {
        T created = drawable;
        if (created instanceof BitmapDrawable) {
            ((BitmapDrawable) created).getBitmap().prepareToDraw();
        } else if (created instanceof GifDrawable) {
            ((GifDrawable) created).getFirstFrame().prepareToDraw();
        }
    }
}
