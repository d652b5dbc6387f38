// Stand-in for com.yalantis.ucrop.UCrop (uCrop, io.github.lucksiege:ucrop), not served.
// There is no crop screen here: start() copies the source image unchanged to the destination and
// answers the fragment at once with RESULT_OK and the output Uri, the way UCropActivity answers.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options;
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Unlike uCrop, which opens its crop screen from the fragment, no screen opens here: the
     * result is posted to the main looper, so onActivityResult runs after start has returned,
     * never inside it.
     */
    public void start(Context context, Fragment fragment, int requestCode) {
        Intent result = new Intent();
        int resultCode;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream again = context.getContentResolver().openInputStream(destination)) {
                BitmapFactory.decodeStream(again, null, bounds);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, bounds.outWidth);
            result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, bounds.outHeight);
            if (bounds.outHeight > 0) {
                // The ratio is the whole copied image's width over height (1200 by 800 gives 1.5),
                // where uCrop reports the cropped area's; no offset extras are put either, unlike
                // uCrop's result.
                result.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, bounds.outWidth / (float) bounds.outHeight);
            }
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    /** Crop screen settings; kept so callers can set them, the stand-in has no screen to apply them to. */
    public static class Options {
        private final android.os.Bundle bundle = new android.os.Bundle();

        public void setFreeStyleCropEnabled(boolean enabled) { bundle.putBoolean("freeStyleCrop", enabled); }
        public void setShowCropGrid(boolean show) { bundle.putBoolean("showCropGrid", show); }
        public void setCircleDimmedLayer(boolean circle) { bundle.putBoolean("circleDimmedLayer", circle); }
        public void setShowCropFrame(boolean show) { bundle.putBoolean("showCropFrame", show); }
        public void withAspectRatio(float x, float y) { bundle.putFloat("aspectRatioX", x); bundle.putFloat("aspectRatioY", y); }
        public void setCropOutputPathDir(String dir) { bundle.putString("cropOutputPathDir", dir); }
        public void isCropDragSmoothToCenter(boolean smooth) { bundle.putBoolean("dragSmoothToCenter", smooth); }
        public void isForbidCropGifWebp(boolean forbid) { bundle.putBoolean("forbidCropGifWebp", forbid); }
        public void isForbidSkipMultipleCrop(boolean forbid) { bundle.putBoolean("forbidSkipCrop", forbid); }
        public void setMaxScaleMultiplier(float multiplier) { bundle.putFloat("maxScaleMultiplier", multiplier); }
        public void isDarkStatusBarBlack(boolean dark) { bundle.putBoolean("darkStatusBarBlack", dark); }
        public void setStatusBarColor(int color) { bundle.putInt("statusBarColor", color); }
        public void setToolbarColor(int color) { bundle.putInt("toolbarColor", color); }
        public void setToolbarWidgetColor(int color) { bundle.putInt("toolbarWidgetColor", color); }

        public android.os.Bundle getOptionBundle() { return bundle; }
    }
}
