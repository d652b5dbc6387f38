/*
 * Wraps a BitmapDrawable as a cacheable resource: its size is the byte size of the drawable's
 * bitmap, initialize prepares that bitmap for drawing, and recycle gives the bitmap to the pool
 * passed in.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends DrawableResource<BitmapDrawable> implements Initializable {

	public final BitmapPool bitmapPool;

	public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
		super(drawable);
		this.bitmapPool = bitmapPool;
	}

	@NonNull
	@Override
	public Class<BitmapDrawable> getResourceClass() {
		return BitmapDrawable.class;
	}

	@Override
	public int getSize() {
		return Util.getBitmapByteSize(drawable.getBitmap());
	}

	@Override
	public void initialize() {
		drawable.getBitmap().prepareToDraw();
	}

	@Override
	public void recycle() {
		bitmapPool.put(drawable.getBitmap());
	}
}
