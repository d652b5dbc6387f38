/*
 * Static helpers around Glide for loading images into ImageViews, playing a GIF once with a
 * completion callback, showing a video frame, and saving remote images. Most load variants just
 * pick flag values and funnel into loadInternal, which applies the placeholder, error image,
 * circle or rounded-corner transform and decode format. Every load method except loadVideoFrame
 * first returns silently when the Context is a destroyed Activity. The download helpers start a
 * thread that blocks on a Glide download, then hand the file to FileUtils2 and report the outcome
 * with a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telvoro.common.http.glide.GlideApp;
import com.telvoro.common.http.glide.GlideRequest;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ImageLoader2 {


    /**
     * Called once after a GIF from loadGifWithCallback has had time to finish one loop, posted on
     * the ImageView's message queue.
     */
    public interface Callback2{
        void onDone();
    }

    //加载一张普通的图片 处理了页面关闭问题
    public static void loadImage(Context mContext, @NonNull String url, ImageView iv) {

        // This variant checks only isDestroyed, while loadInternal also skips finishing
        // activities.
        if(mContext instanceof  Activity )
        {
            if( ((Activity)mContext).isDestroyed())
                return ;
        }
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                ;
        Glide.with(mContext)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Returning false in both callbacks lets Glide carry on with its default
                        // handling of setting the image or the failure state.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)

                .into(iv);


    }
    /**
     * No custom placeholder or error image, no shape transform, and SIZE_DEFAULT, which is below
     * SIZE_LARGE_IMG, so full ARGB decoding is kept.
     */
    public static void loadDefault(Context mContext, @NonNull Object obj, @NonNull ImageView iv) {
        loadInternal(mContext,0,0,false,false,0,obj,iv,SIZE_DEFAULT);
    }

    public static void load(Context mContext, @NonNull Object obj, @NonNull ImageView iv) {
        loadDefault(mContext, obj, iv);
    }

    // loadImage that shows error when the load fails
    public static void loadImage(Context mContext, @NonNull String url, @DrawableRes int error, ImageView iv) {
        if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .error(error);
        Glide.with(mContext).load(url).apply(options).into(iv);
    }

    public static void loadWithPlaceholder(Context mContext, @NonNull Object obj, @DrawableRes int error, @NonNull ImageView iv) {
        // The drawable given here goes into loadInternal's error slot; the placeholder stays the
        // default transparent one.
        loadInternal(mContext,0,error,false,false,0,obj,iv,SIZE_DEFAULT);
    }

    public static void loadWithSize(Context mContext, @NonNull Object obj, @NonNull ImageView iv, int size) {
        loadInternal(mContext,0,0,false,false,0,obj,iv,size);
    }

    public static void loadWithPlaceholderAndSize(Context mContext, @NonNull Object obj, @NonNull ImageView iv, @DrawableRes int placeholder, int size) {
        // Unlike loadWithPlaceholder, this passes the drawable as the real placeholder, and the
        // caller's size can reach SIZE_LARGE_IMG to switch on RGB_565.
        loadInternal(mContext,placeholder,0,false,false,0,obj,iv,size);
    }

    public static void loadCircle(Context mContext, @NonNull Object obj, @NonNull ImageView iv) {
        // SIZE_CIRCLE (100) never triggers RGB_565, and the circle transform ignores the corner
        // radius.
        loadInternal(mContext,0,0,true,false,0,obj,iv,SIZE_CIRCLE);
    }

    public static void loadCircleWithPlaceholder(Context mContext, @NonNull Object obj, @DrawableRes int error, @NonNull ImageView iv) {
        loadInternal(mContext,0,error,true,false,0,obj,iv,SIZE_CIRCLE);
    }

    /**
     * An instance method, reached through create(); the radius 4 is passed but has no effect
     * because both shape flags are false.
     */
    public void loadThumbnail(@NonNull Context mContext, @NonNull Object obj, @NonNull ImageView iv) {
        loadInternal(mContext,0,0,false,false,4,obj,iv,SIZE_THUMBNAIL);
    }

    public static void loadRounded(Context mContext, @NonNull Object obj, @NonNull ImageView iv) {
        // Rounds corners with a 4 dp radius, converted to pixels inside loadInternal.
        loadInternal(mContext,0,0,false,true,4,obj,iv,SIZE_DEFAULT);
    }

    public static void loadRounded(Context mContext, @NonNull Object obj, @DrawableRes int error, @NonNull ImageView iv) {
        loadRoundedDefault(mContext, obj, error, iv);
    }

    public static void loadRoundedDefault(Context mContext, @NonNull Object obj, @DrawableRes int error, @NonNull ImageView iv) {
        loadInternal(mContext,0,error,false,true,4,obj,iv,SIZE_DEFAULT);
    }

    public static void loadRoundedWithSize(Context mContext, @NonNull Object obj, @NonNull ImageView iv, int size) {
        loadInternal(mContext,0,0,false,true,4,obj,iv,size);
    }

    public static void loadRoundedWithPlaceholder(Context mContext, @NonNull Object obj, @DrawableRes int error, @NonNull ImageView iv, int size) {
        // As in loadWithPlaceholder, the drawable fills the error slot, not the placeholder.
        loadInternal(mContext,0,error,false,true,4,obj,iv,size);
    }

    public static void loadRoundedWithError(Context mContext, @NonNull Object obj, @DrawableRes int placeholder, @DrawableRes int error, @NonNull ImageView iv, int size) {
        // The only rounded variant that sets both the placeholder and the error image.
        loadInternal(mContext,placeholder,error,false,true,4,obj,iv,size);
    }

    /**
     * 核心加载逻辑
     */
    public static void loadInternal(Context context, @DrawableRes int placeholder, @DrawableRes int error,
                                     boolean isCircle, boolean isRoundedCorners, int cornerRadius,
                                     @NonNull Object source, @NonNull ImageView iv, int size) {
        // Activity状态检查
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Glide rejects loads for a destroyed Activity, so the request is skipped there and
            // for a finishing one.
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        GlideRequest<Drawable> request = GlideApp.with(context).load(source);

        // 占位图处理
        if (placeholder != 0) {
            request.placeholder(placeholder);
        } else {
            // Android resource ids are never 0, so 0 means none was given and a transparent
            // background is used instead.
            request.placeholder(com.yuan.basemodule.R.drawable.transparent_bg);
        }

        // 错误图处理
        if (error != 0) {
            request.error(error);
        }

        // 圆形或圆角变换
        if (isCircle) {
            request.transform(new MultiTransformation<>(
                    new CenterCrop(),
                    new CircleCrop()
            ));
        } else if (isRoundedCorners) {
            request.transform(new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCornersTransform(ScreenUtils.dp2px(context, cornerRadius))
            ));
        }

        // 空图防护
        if (source instanceof String) {
            // Only String sources are checked. An empty string starts a separate load of the error
            // drawable, or ic_default_img, without placeholder or transform, and the request built
            // above is never started.
            String urlStr = source.toString();
            if (TextUtils.isEmpty(urlStr)) {
                GlideApp.with(context)
                        .load(error != 0 ? error : com.yuan.basemodule.R.drawable.ic_default_img)
                        .into(iv);
                return;
            }

            // With the constants below, none of the fixed helper sizes (100, 200, 250) reaches
            // 300; only callers passing their own size of 300 or more get the smaller RGB_565
            // decode.
            if(size >= SIZE_LARGE_IMG){
                request.format(DecodeFormat.PREFER_RGB_565);
            }
        }

        request.into(iv);
    }

    public static void loadGifWithCallback(Context mContext, int resId, ImageView iv, Callback2 callback2) {

        // Skipping both memory and disk cache makes every call decode the GIF afresh, so
        // onResourceReady and the callback fire each time.
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if(mContext instanceof  Activity )
        {
            if( ((Activity)mContext).isDestroyed())
                return ;
        }
        Glide.with(mContext)
                .asGif()
                .load(resId)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                        try {
                            // 通过反射取出每帧时长，累加得到一次播放的总时长
                            Field drawableField = GifDrawable.class.getDeclaredField(StringDecoder.decode("", ""));
                            drawableField.setAccessible(true);

                            Class nestedClass = Class.forName(StringDecoder.decode("", ""));
                            Field nestedField = nestedClass.getDeclaredField(StringDecoder.decode("", ""));
                            nestedField.setAccessible(true);

                            Class sourceOwnerClass = Class.forName(StringDecoder.decode("", ""));
                            Field sourceField = sourceOwnerClass.getDeclaredField(StringDecoder.decode("", ""));
                            sourceField.setAccessible(true);

                            Class<?> sourceClass = Class.forName(StringDecoder.decode("", ""));
                            Object delaySource = sourceField.get(nestedField.get(drawableField.get(resource)));
                            Method frameDelayMethod = sourceClass.getDeclaredMethod(StringDecoder.decode("", ""), int.class);
                            frameDelayMethod.setAccessible(true);
                            // Limiting playback to one loop makes the summed frame delays equal
                            // the time until the animation stops.
                            resource.setLoopCount(1);//循环次数
                            int frameCount = resource.getFrameCount();
                            int duration = 0;
                            for(int i = 0; i < frameCount; i++) {
                                // Adds each frame's delay, e.g. 10 frames of 100 ms each give a
                                // 1000 ms wait before onDone.
                                duration += (int) frameDelayMethod.invoke(delaySource, i);
                            }
                            // The delay counts from when the resource is ready, not from the first
                            // drawn frame, and the Runnable tolerates a null callback.
                            iv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(callback2 != null){
                                        callback2.onDone();
                                    }
                                }
                            },duration);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(iv);
    }

    public static void loadResource(Context mContext, @DrawableRes int resId, ImageView iv) {
        // Same uncached options as the GIF loader, so the drawable is decoded again on every call.
        RequestOptions options = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        if(mContext instanceof  Activity )
        {
            if( ((Activity)mContext).isDestroyed())
                return ;
        }
        Glide.with(mContext)
                .load(resId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(iv);


    }

    public static void loadVideoFrame(Context context, Uri uri, ImageView imageView, long frameTimeMicros) {
        // frameOf picks the frame nearest the given time in microseconds; the transform hands the
        // bitmap back unchanged.
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros)
                .set(VideoDecoder.FRAME_OPTION, 3)
                .placeholder(com.yuan.basemodule.R.drawable.ic_video_error)
                .error(com.yuan.basemodule.R.drawable.ic_video_load)
                .transform(new BitmapTransformation() {
                    @Override
                    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        return toTransform;
                    }

                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

                    }
                });

        Glide.with(context).load(uri).apply(options).into(imageView);
    }


    /**
     * The only way to reach the instance method loadThumbnail; each call returns a new, stateless
     * object.
     */
    public ImageLoader2 create() {
        return new ImageLoader2();
    }

    /**
     * Size hints only: loadInternal compares them with SIZE_LARGE_IMG and never passes them to
     * Glide as dimensions.
     */
    public static final int SIZE_THUMBNAIL = 200;
    public static final int SIZE_CIRCLE = 100;
    public static final int SIZE_DEFAULT = 250;
    public static final int SIZE_LARGE_IMG = 300;


    //异步下载方法
    public static void saveUriAsync(final Activity context, Uri uri) {
        // When the external storage state differs from the required value, the download is refused
        // with a toast.
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode("", ""))) {
            ToastUtils.show(StringDecoder.decode("", ""));
            return;
        }
        // downloadUri blocks on Future.get, which Glide does not allow on the main thread, hence
        // the new thread.
        new Thread(() -> downloadUri(context, uri)).start();

    }

    //异步下载方法
    public static void downloadFileAsync(final Activity context, String uri) {
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode("", ""))) {
            ToastUtils.show(StringDecoder.decode("", ""));
            return;
        }
        new Thread(() -> downloadFile(context, uri)).start();

    }

    //下载方法
    public static void downloadUri(Activity context, Uri uri) {
        //同步等待下载完成
        Future target = Glide.with(context)
                .load(uri)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        File resource = null;
        try {
            // If the download fails or is interrupted, resource stays null and the method still
            // goes on to save it.
            resource = (File) target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Takes the text after the last separator; when none is found, lastIndexOf gives -1, so +1
        // yields 0 and the whole URI string is used.
        String fileName = uri.toString().substring(uri.toString().lastIndexOf(StringDecoder.decode("", "")) + 1);

        if (TextUtils.isEmpty(fileName)) {
            // An empty name, e.g. a URI ending in the separator, is replaced by the current time
            // in milliseconds plus a suffix.
            fileName = System.currentTimeMillis() + StringDecoder.decode("", "");
        }
        if (!fileName.contains(StringDecoder.decode("", ""))) {
            fileName += StringDecoder.decode("", "");
        }
        // A non-null result from insertImageFile selects the success toast; null selects the
        // failure toast.
        if (FileUtils2.insertImageFile(context, resource, fileName) != null) {
            ToastUtils.show(StringDecoder.decode("", ""));
        } else {
            ToastUtils.show(StringDecoder.decode("", ""));
        }
    }

    /**
     * Same flow as downloadUri, but it reads the name from the plain String URL.
     */
    public static void downloadFile(Activity context, String uri) {
        //同步等待下载完成
        Future target = Glide.with(context)
                .load(uri)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        File resource = null;
        try {
            resource = (File) target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String fileName = uri.substring(uri.lastIndexOf(StringDecoder.decode("", "")) + 1);

        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + StringDecoder.decode("", "");
        }
        if (!fileName.contains(StringDecoder.decode("", ""))) {
            fileName += StringDecoder.decode("", "");
        }
        if (FileUtils2.insertImageFile(context, resource, fileName) != null) {
            ToastUtils.show(StringDecoder.decode("", ""));
        } else {
            ToastUtils.show(StringDecoder.decode("", ""));
        }
    }

}
