/*
 * Gives Glide load options whose chainable setters keep the GlideOptions type, so a chain of calls
 * never falls back to plain RequestOptions. Most static factories start from a fresh instance and
 * apply one setter. Six of them (center crop, center inside, fit center, circle crop, no
 * transformation, no animation) instead build their options once, keep them in a static field and
 * mark them autoClone, so later changes go to copies. Instance overrides delegate to
 * RequestOptions and downcast the result, which holds because the parent returns either this
 * object or a clone of it.
 */
package com.telvoro.common.http.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;

/**
 * {@link RequestOptions} whose builder methods all return {@link GlideOptions}, plus static
 * builders for each of them.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
	/**
	 * @see BaseRequestOptions#sizeMultiplier(float)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
		// The value scales the loaded size against the target; for example, 0.5 with a 400 by 200
		// target loads about 200 by 100.
		return new GlideOptions().sizeMultiplier(value);
	}

	/**
	 * @see BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
		// Each call makes a new instance, so further chaining by one caller never alters options
		// held by another.
		return new GlideOptions().diskCacheStrategy(strategy);
	}

	/**
	 * @see BaseRequestOptions#priority(Priority)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions priorityOf(@NonNull Priority priority) {
		// Priority only orders this load against other pending loads; it does not change the
		// result.
		return new GlideOptions().priority(priority);
	}

	/**
	 * @see BaseRequestOptions#placeholder(Drawable)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
		// Drawable form; the int overload below takes a resource id, and Java picks between them
		// by the argument's type.
		return new GlideOptions().placeholder(drawable);
	}

	/**
	 * @see BaseRequestOptions#error(Drawable)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions errorOf(@Nullable Drawable drawable) {
		// Sets what is shown when the load fails, as opposed to the placeholder shown while it
		// runs.
		return new GlideOptions().error(drawable);
	}

	/**
	 * @see BaseRequestOptions#placeholder(int)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
		// The resource id is resolved into a drawable when the request runs, not here.
		return new GlideOptions().placeholder(resourceId);
	}

	/**
	 * @see BaseRequestOptions#error(int)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions errorOf(@DrawableRes int id) {
		return new GlideOptions().error(id);
	}

	/**
	 * @see BaseRequestOptions#skipMemoryCache(boolean)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions skipMemoryCacheOf(boolean skip) {
		// Passing true makes this load neither read from nor write to the memory cache.
		return new GlideOptions().skipMemoryCache(skip);
	}

	/**
	 * @see BaseRequestOptions#override(int, int)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions overrideOf(int width, int height) {
		// Fixes the pixel size to load instead of measuring the target view.
		return new GlideOptions().override(width, height);
	}

	/**
	 * @see BaseRequestOptions#override(int)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions overrideOf(int size) {
		// Square shorthand: overrideOf(200) behaves like overrideOf(200, 200).
		return new GlideOptions().override(size);
	}

	/**
	 * @see BaseRequestOptions#signature(Key)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions signatureOf(@NonNull Key signature) {
		// The key joins the cache key, so a new signature makes Glide treat the same model as a
		// different cache entry.
		return new GlideOptions().signature(signature);
	}

	/**
	 * @see BaseRequestOptions#timeout(int)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions timeoutOf(@IntRange(from = 0) int value) {
		// Timeout in milliseconds, applied to network fetches of the image.
		return new GlideOptions().timeout(value);
	}

	/**
	 * @see BaseRequestOptions#decode(Class)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
		// Restricts decoding to resources of the given class, for example Bitmap only.
		return new GlideOptions().decode(resourceClass);
	}

	/**
	 * @see BaseRequestOptions#encodeQuality(int)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int value) {
		// Quality from 0 to 100, used when bitmaps are compressed for the disk cache.
		return new GlideOptions().encodeQuality(value);
	}

	/**
	 * @see BaseRequestOptions#encodeFormat(Bitmap.CompressFormat)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
		// Compression format used when bitmaps are written to the disk cache.
		return new GlideOptions().encodeFormat(format);
	}

	/**
	 * @see BaseRequestOptions#frame(long)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions frameOf(@IntRange(from = 0) long value) {
		// The frame position is in microseconds and picks which frame of a video is decoded.
		return new GlideOptions().frame(value);
	}

	/**
	 * @see BaseRequestOptions#downsample(DownsampleStrategy)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
		// The strategy decides how far a large source is scaled down while decoding.
		return new GlideOptions().downsample(strategy);
	}

	/**
	 * @see BaseRequestOptions#format(DecodeFormat)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions formatOf(@NonNull DecodeFormat format) {
		// The format is a preference for the bitmap configuration, for example a cheaper format
		// without alpha.
		return new GlideOptions().format(format);
	}

	/**
	 * @see BaseRequestOptions#centerCrop()
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions centerCropTransform() {
		// Built lazily on the first call; every later call returns the same cached object.
		if (centerCropTransform2 == null) {
			// autoClone matters here: the shared instance is locked, so a caller who chains, say,
			// override(100) on it gets a modified clone instead of changing the options every
			// other caller sees.
			centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
		}
		return centerCropTransform2;
	}

	/**
	 * Null until centerCropTransform first runs; after that it holds the shared auto-cloning
	 * instance.
	 */
	private static GlideOptions centerCropTransform2;

	/**
	 * @see BaseRequestOptions#centerInside()
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions centerInsideTransform() {
		if (centerInsideTransform1 == null) {
			// Same caching pattern as centerCropTransform, for centerInside.
			centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
		}
		return centerInsideTransform1;
	}

	/**
	 * Null until centerInsideTransform first runs.
	 */
	private static GlideOptions centerInsideTransform1;

	/**
	 * @see BaseRequestOptions#fitCenter()
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions fitCenterTransform() {
		if (fitCenterTransform0 == null) {
			// Same caching pattern, for fitCenter.
			fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
		}
		return fitCenterTransform0;
	}

	/**
	 * Null until fitCenterTransform first runs.
	 */
	private static GlideOptions fitCenterTransform0;

	/**
	 * @see BaseRequestOptions#circleCrop()
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions circleCropTransform() {
		if (circleCropTransform3 == null) {
			// Same caching pattern, for circleCrop.
			circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
		}
		return circleCropTransform3;
	}

	/**
	 * Null until circleCropTransform first runs.
	 */
	private static GlideOptions circleCropTransform3;

	/**
	 * @see BaseRequestOptions#dontTransform()
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions noTransformation() {
		if (noTransformation4 == null) {
			// Same caching pattern, for options that apply no transformation at all.
			noTransformation4 = new GlideOptions().dontTransform().autoClone();
		}
		return noTransformation4;
	}

	/**
	 * Null until noTransformation first runs.
	 */
	private static GlideOptions noTransformation4;

	/**
	 * @see BaseRequestOptions#transform(Transformation)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
		// Not cached, because each call carries its own transformation.
		return new GlideOptions().transform(transformation);
	}

	/**
	 * @see BaseRequestOptions#dontAnimate()
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static GlideOptions noAnimation() {
		if (noAnimation5 == null) {
			// Same caching pattern, for options that turn off the load animation.
			noAnimation5 = new GlideOptions().dontAnimate().autoClone();
		}
		return noAnimation5;
	}

	/**
	 * Null until noAnimation first runs.
	 */
	private static GlideOptions noAnimation5;

	/**
	 * @see BaseRequestOptions#set(Option, Object)
	 */
	@SuppressWarnings("unused")
	@NonNull
	@CheckResult
	public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
		// The type parameter ties the value to the option, so a wrongly typed value fails at
		// compile time.
		return new GlideOptions().set(option, value);
	}

	@NonNull
	@Override
	public GlideOptions autoClone() {
		// The cast holds because the parent returns this same object after enabling auto-cloning.
		return (GlideOptions) super.autoClone();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
		// The values set on the other options are merged into these, and each value set there
		// overrides the same setting here.
		return (GlideOptions) super.apply(other);
	}

	@Override
	@NonNull
	public GlideOptions lock() {
		// Once locked, any setter throws unless auto-cloning is on, in which case it works on a
		// copy.
		return (GlideOptions) super.lock();
	}

	@Override
	@CheckResult
	public GlideOptions clone() {
		// Object.clone keeps the runtime class, so the cast is valid; a clone is unlocked and can
		// be edited even when the source is locked.
		return (GlideOptions) super.clone();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
		// Like the setters below, this returns this object, or a clone when auto-cloning is on, so
		// the downcast never fails.
		return (GlideOptions) super.set(option, value);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
		// Instance form of sizeMultiplierOf; same 0 to 1 range.
		return (GlideOptions) super.sizeMultiplier(value);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
		// Lets this load use a source-generator pool with no thread limit.
		return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions useAnimationPool(boolean flag) {
		// Runs decoding for this load on the pool set aside for animated resources.
		return (GlideOptions) super.useAnimationPool(flag);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions onlyRetrieveFromCache(boolean flag) {
		// With true, a load that is missing from both caches fails instead of fetching from the
		// source.
		return (GlideOptions) super.onlyRetrieveFromCache(flag);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		// Chooses which of source data and transformed resources are written to, and read from,
		// the disk cache.
		return (GlideOptions) super.diskCacheStrategy(strategy);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions priority(@NonNull Priority priority) {
		return (GlideOptions) super.priority(priority);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions placeholder(@Nullable Drawable drawable) {
		return (GlideOptions) super.placeholder(drawable);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions placeholder(@DrawableRes int id) {
		return (GlideOptions) super.placeholder(id);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions error(@Nullable Drawable drawable) {
		return (GlideOptions) super.error(drawable);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions error(@DrawableRes int id) {
		return (GlideOptions) super.error(id);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions fallback(@Nullable Drawable drawable) {
		// A fallback is shown when the model passed to the load is null, which the error image
		// does not cover.
		return (GlideOptions) super.fallback(drawable);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions fallback(@DrawableRes int id) {
		return (GlideOptions) super.fallback(id);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions theme(@Nullable Resources.Theme theme) {
		// The theme is used to resolve placeholder, error and fallback drawables given by resource
		// id.
		return (GlideOptions) super.theme(theme);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions skipMemoryCache(boolean skip) {
		return (GlideOptions) super.skipMemoryCache(skip);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions override(int width, int height) {
		return (GlideOptions) super.override(width, height);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions override(int size) {
		return (GlideOptions) super.override(size);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions signature(@NonNull Key signature) {
		return (GlideOptions) super.signature(signature);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions timeout(@IntRange(from = 0) int value) {
		// Same millisecond timeout as timeoutOf.
		return (GlideOptions) super.timeout(value);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions optionalCenterCrop() {
		// Optional form: a resource type with no matching transformation is left unchanged instead
		// of failing the load.
		return (GlideOptions) super.optionalCenterCrop();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions centerCrop() {
		// Non-optional form: a resource type with no center-crop transformation makes the load
		// fail.
		return (GlideOptions) super.centerCrop();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions optionalCenterInside() {
		return (GlideOptions) super.optionalCenterInside();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions centerInside() {
		// Scales down to fit inside the target, but never scales a smaller image up.
		return (GlideOptions) super.centerInside();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions optionalFitCenter() {
		return (GlideOptions) super.optionalFitCenter();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions fitCenter() {
		// Scales so that the whole image fits the target while keeping its aspect ratio.
		return (GlideOptions) super.fitCenter();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions optionalCircleCrop() {
		return (GlideOptions) super.optionalCircleCrop();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions circleCrop() {
		// Crops to a circle; pixels outside the circle become transparent.
		return (GlideOptions) super.circleCrop();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions decode(@NonNull Class<?> resourceClass) {
		return (GlideOptions) super.decode(resourceClass);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions disallowHardwareConfig() {
		// Forbids hardware bitmaps, for cases that need to read pixels from the result.
		return (GlideOptions) super.disallowHardwareConfig();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions format(@NonNull DecodeFormat format) {
		return (GlideOptions) super.format(format);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions frame(@IntRange(from = 0) long value) {
		// Frame position in microseconds, as in frameOf.
		return (GlideOptions) super.frame(value);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
		return (GlideOptions) super.downsample(strategy);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideOptions) super.encodeFormat(format);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int value) {
		return (GlideOptions) super.encodeQuality(value);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions dontAnimate() {
		// Turns off the transition when a loaded resource replaces the placeholder.
		return (GlideOptions) super.dontAnimate();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions dontTransform() {
		// Removes any transformation set earlier in the chain.
		return (GlideOptions) super.dontTransform();
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
		// A single bitmap transformation, applied to Bitmap and to bitmap-backed drawables.
		return (GlideOptions) super.transform(transformation);
	}

	@SafeVarargs
	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public final GlideOptions transform(
			@NonNull Transformation<Bitmap>... transformation) {
		// Several transformations are combined into one and run in the order given, so center crop
		// then rounded corners differs from the reverse.
		return (GlideOptions) super.transform(transformation);
	}

	@Deprecated
	@SafeVarargs
	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public final GlideOptions transforms(
			@NonNull Transformation<Bitmap>... transformation) {
		// Deprecated alias of the varargs transform above, with the same ordering.
		return (GlideOptions) super.transforms(transformation);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass,
									  @NonNull Transformation<Y> transformation) {
		// Registers a transformation for one resource class only, and a load of that class then
		// requires it.
		return (GlideOptions) super.transform(resourceClass, transformation);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
											  @NonNull Transformation<Y> transformation) {
		// Like the class-keyed transform, but a load of a resource class with no registered
		// transformation goes on untransformed.
		return (GlideOptions) super.optionalTransform(resourceClass, transformation);
	}

	@SuppressWarnings({ "unchecked", "CheckResult" })
	@Override
	@NonNull
	@CheckResult
	public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
		// Optional bitmap form: resources that cannot take a bitmap transformation pass through
		// unchanged.
		return (GlideOptions) super.optionalTransform(transformation);
	}
}
